/*
 * Lists SearchCondition entries as single-text rows and marks one of them selected.
 * selectedPosition starts at 0, so the first row is marked until setSelectedPosition is called.
 * That setter only stores the index, and rows show the change once the widget calls getView again.
 * Rows are recycled through the tag-stored ViewHolder, and bindItem sets each row's text to the
 * entry's key value.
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
import com.valtelio.rccadmin.bean.SearchCondition;

import java.util.List;

public class ChooseAdapter extends BaseAdapter {

    private List<SearchCondition> conditions;
    private Context context;
    private int selectedPosition = 0;

    public ChooseAdapter(Context context, List<SearchCondition> conditions) {
        this.context = context;
        this.conditions = conditions;
    }

    @Override
    public Object getItem(int position) {
        return getCondition(position);
    }

    @Override
    public int getCount() {
        return conditions.size();
    }

    public SearchCondition getCondition(int position) {
        return conditions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_choose_condition, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindItem(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder) {
        viewHolder.condition.setText(getCondition(position).getKeyValue());
        // Both branches set the selected state because a recycled TextView may still be selected
        // from the row it showed before. With three rows and selectedPosition 1, only the middle
        // row ends up selected.
        if (position == selectedPosition) {
            viewHolder.condition.setSelected(true);
        } else {
            viewHolder.condition.setSelected(false);
        }
    }

    static class ViewHolder {
        @BindView(R.id.condition)
        TextView condition;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
