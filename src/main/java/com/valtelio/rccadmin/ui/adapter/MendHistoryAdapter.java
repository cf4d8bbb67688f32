/*
 * Lists MendListRsp.MendListBean records, one row per record showing its content and its mend
 * date. getView inflates item_mend_history only when no recycled row is given, and stores a
 * ViewHolder as the row's tag. bindItem overwrites both TextViews for the current position, so
 * reused rows carry no stale text.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.bean.MendListRsp;

import java.util.List;

public class MendHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<MendListRsp.MendListBean> mends;

    @Override
    public Object getItem(int position) {
        return getMend(position);
    }

    public MendHistoryAdapter(Context context, List<MendListRsp.MendListBean> mends) {
        this.context = context;
        this.mends = mends;
    }

    @Override
    public int getCount() {
        return mends.size();
    }

    public MendListRsp.MendListBean getMend(int position) {
        return mends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows pay for inflation and id lookups; a recycled row brings its holder back
        // through getTag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_mend_history, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindItem(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder) {
        MendListRsp.MendListBean mend = getMend(position);
        viewHolder.content.setText(mend.getContent());
        viewHolder.date.setText(mend.getMendDate());
    }

    static class ViewHolder {
        @BindView(R.id.mend_content)
        TextView content;
        @BindView(R.id.mend_date)
        TextView date;

        /**
         * The private constructor means holders are created only by this adapter's getView.
         */
        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
