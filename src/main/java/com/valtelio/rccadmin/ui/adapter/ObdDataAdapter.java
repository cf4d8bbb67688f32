/*
 * Lists OBD data items, each shown as an item_obd_data row with name, value and range. Rows handed
 * back by the list are reused. The ViewHolder kept in each row's tag lets bindView refill the
 * three text views for whatever position the row now shows.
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
import com.valtelio.rccadmin.bean.ObdData;

import java.util.List;

public class ObdDataAdapter extends BaseAdapter {

    /**
     * Read on every getCount and getItemData call, so it must be non-null. The adapter keeps the
     * caller's own list rather than a copy.
     */
    private List<ObdData> items;
    private Context context;

    public ObdDataAdapter(Context context, List<ObdData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemData(i);
    }

    public ObdData getItemData(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a freshly inflated row gets a new holder. Reused rows keep the one set here.
        if (view == null) {
            view = View.inflate(context, R.layout.item_obd_data, null);
            view.setTag(new ViewHolder(view));
        }
        bindView(i, (ViewHolder) view.getTag());
        return view;
    }

    private void bindView(int i, ViewHolder viewHolder) {
        ObdData data = getItemData(i);
        viewHolder.title.setText(data.getName());
        viewHolder.value.setText(data.getValue());
        viewHolder.range.setText(data.getRange());
    }

    static class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.range)
        TextView range;

        private ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
