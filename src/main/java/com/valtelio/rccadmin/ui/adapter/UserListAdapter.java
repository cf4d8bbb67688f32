/*
 * Shows a list of users with their car and device data as item_search_user rows. getView reuses
 * rows through a ViewHolder kept in the view tag. bindView fills the license, full name, car brand
 * series, car color and first device serial number from one UserListBean. Every field is set on
 * each bind, so nothing from the row's previous user stays visible.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.bean.UserListRsp;

import java.util.List;

public class UserListAdapter extends BaseAdapter {

    /**
     * Kept as passed in and read on every call, so it must not be null.
     */
    private List<UserListRsp.UserListBean> users;
    private Context context;

    public UserListAdapter(Context context, List<UserListRsp.UserListBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return getUserBean(i);
    }

    public UserListRsp.UserListBean getUserBean(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflate only when no row is offered for reuse. A reused row already carries its holder.
        if (view == null) {
            view = View.inflate(context, R.layout.item_search_user, null);
            view.setTag(new ViewHolder(view));
        }
        bindView(i, (ViewHolder) view.getTag());
        return view;
    }

    private void bindView(int i, ViewHolder holder) {
        // getCarInfo, getUser and getDeviceList are dereferenced without checks, so each bean must
        // have all three non-null.
        UserListRsp.UserListBean bean = getUserBean(i);
        // An empty license clears the field, so a recycled row shows none of the last user's.
        if (!TextUtils.isEmpty(bean.getCarInfo().getLicense())) {
            holder.license.setText(bean.getCarInfo().getLicense());
        } else {
            holder.license.setText("");
        }
        holder.fullName.setText(bean.getUser().getFullName());
        holder.brand.setText(bean.getCarInfo().getBrandSeries());
        holder.color.setText(bean.getCarInfo().getCarColor());
        // Only the first device's serial number is shown. With an empty list the field is cleared.
        if (bean.getDeviceList().size() > 0) {
            holder.deviceId.setText(bean.getDeviceList().get(0).getSerialNumber());
        } else {
            holder.deviceId.setText("");
        }
    }

    static class ViewHolder {
        @BindView(R.id.car_license)
        TextView license;
        @BindView(R.id.full_name)
        TextView fullName;
        @BindView(R.id.device_id)
        TextView deviceId;
        @BindView(R.id.car_brand)
        TextView brand;
        @BindView(R.id.car_color)
        TextView color;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
