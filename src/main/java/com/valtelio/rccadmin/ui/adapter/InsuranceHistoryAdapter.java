/*
 * Renders InsuranceAndInspectionBean records in one of two formats, chosen once by the type passed
 * to the constructor. Every row uses the same three TextViews from item_insurance_history.
 * bindItem fills them from formatted string resources: either the inspection cycle and last
 * inspection date, or the company with start and end dates. Rows are recycled through a tag-stored
 * ViewHolder.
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
import com.valtelio.rccadmin.bean.InsuranceAndInspectionBean;

import java.util.List;

public class InsuranceHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<InsuranceAndInspectionBean> records;
    /**
     * type holds a string resource id that bindItem compares against R.string.inspection_history
     * and R.string.insurance_history. Any other value leaves the rows with the layout's own text.
     */
    private int type;

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public InsuranceHistoryAdapter(Context context, List<InsuranceAndInspectionBean> records, int type) {
        this.context = context;
        this.records = records;
        this.type = type;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    public InsuranceAndInspectionBean getRecord(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_insurance_history, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindItem(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder) {
        InsuranceAndInspectionBean bean = getRecord(position);
        switch (type) {
            // In inspection mode the company line is hidden and the other two lines are reused.
            // For example, a cycle of 12 becomes the string "12" and is placed into the
            // inspection_cycle format.
            case R.string.inspection_history:
                viewHolder.company.setVisibility(View.GONE);
                viewHolder.startDate.setText(String.format(context.getString(R.string.inspection_cycle), String.valueOf(bean.getYearlyInspectionCycle())));
                viewHolder.endDate.setText(String.format(context.getString(R.string.inspection_start_time), bean.getLastYearlyInspectionDate()));
                break;
            // Insurance mode does not touch company visibility. Because type is fixed for each
            // adapter, a row hidden by the inspection branch never reaches this case.
            case R.string.insurance_history:
                viewHolder.company.setText(String.format(context.getString(R.string.insurance_cpy), bean.getInsuranceCompany()));
                viewHolder.startDate.setText(String.format(context.getString(R.string.insurance_start_time), bean.getInsuranceBeginDate()));
                viewHolder.endDate.setText(String.format(context.getString(R.string.insurance_end_time), bean.getInsuranceEndDate()));
                break;
        }
    }

    static class ViewHolder {
        @BindView(R.id.insurance_cpy)
        TextView company;
        @BindView(R.id.insurance_start)
        TextView startDate;
        @BindView(R.id.insurance_end)
        TextView endDate;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
