/*
 * Displays maintenance records, each row showing the date, mileage, time and mileage intervals,
 * and other items. Each row also gets one checked button per standard item the record marks.
 * getView always inflates a fresh row, and bindItem fills the text fields. addNormalProjects then
 * round-trips the record through JSON, matches each key against projectNames, and appends a styled
 * RadioButton for each matched key whose value reads as true.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.util.JsonFields;
import com.valtelio.rccadmin.bean.MaintainListRsp;
import com.valtelio.widget.RadioGroupEx;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintainHistoryAdapter extends BaseAdapter {

    /**
     * Each row pairs a field name as it appears in Gson's JSON for the record with the label shown
     * on its button. A field that is missing from this table never gets a button.
     */
    private String[][] projectNames = new String[][]{
            {"afterBrake", "后刹车片"},
            {"transOil", "变速箱油"},
            {"machineOil", "机油"},
            {"frontBrake", "前刹车片"},
            {"machineOilFilter", "机油滤清器"},
            {"outerBelt", "外部皮带"},
            {"airFilter", "空气滤清器"},
            {"brakeOil", "刹车油"},
            {"petrolFilter", "汽油滤清器"},
            {"balanceOil", "悬挂平衡油"},
            {"airConditioningFilter", "空调滤清器"},
            {"frontDifferentialOil", "前差速器油"},
            {"sparkPlug", "火花塞"},
            {"afterDifferentialOil", "后差速器油"},
            {"steerOil", "转向助力油"},
            {"correctBelt", "正时皮带"},
            {"wiperBlade", "雨刷片"}
    };
    private Context context;
    private List<MaintainListRsp.MaintainListBean> maintainList;

    @Override
    public Object getItem(int position) {
        return getMaintain(position);
    }

    public MaintainHistoryAdapter(Context context, List<MaintainListRsp.MaintainListBean> maintainList) {
        this.context = context;
        this.maintainList = maintainList;
    }

    @Override
    public int getCount() {
        return maintainList.size();
    }

    public MaintainListRsp.MaintainListBean getMaintain(int position) {
        return maintainList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always inflated anew, since project buttons are appended to normalPro on every bind
        convertView = View.inflate(context, R.layout.item_maintain_history, null);
        // Because a new row is made on every call, the tag only serves to hand the fresh holder to
        // bindItem, and convertView is ignored.
        convertView.setTag(new ViewHolder(convertView));
        bindItem(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder) {
        MaintainListRsp.MaintainListBean maintenance = getMaintain(position);
        viewHolder.date.setText(maintenance.getMaintainDate());
        // Numeric values go through String.valueOf so that setText receives text; an int passed
        // directly would be read as a string resource id.
        viewHolder.mtnMil.setText(String.valueOf(maintenance.getMaintainMileage()));
        viewHolder.timeInterval.setText(String.valueOf(maintenance.getTimeInterval()));
        viewHolder.milInterval.setText(String.valueOf(maintenance.getMileageInterval()));
        viewHolder.otherPro.setText(maintenance.getOthers());
        addNormalProjects(maintenance, viewHolder);
    }

    private void addNormalProjects(MaintainListRsp.MaintainListBean maintenance, ViewHolder viewHolder) {
        Gson gson = new Gson();
        try {
            // The record is turned into JSON text by gson.toJson and parsed back, so its fields can be
            // walked by name.
            JSONObject jsonSelf = new JSONObject(gson.toJson(maintenance));
            // Buttons appear in the order the JSON keys are iterated, not in the order of
            // projectNames. Fields that Gson leaves out, such as null ones, are never visited.
            for (Iterator<String> iterator = jsonSelf.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                // Every key is checked against all 17 table rows, so 30 keys make 510 comparisons
                // per bind. A key that matches no row adds nothing.
                for (String[] keyValue : projectNames) {
                    if (keyValue[0].equals(key)) {
                        // Only keys that JsonFields.getBoolean reports as true get a button. For
                        // example, brakeOil true and sparkPlug false adds one button, carrying the
                        // brakeOil row's label.
                        if (JsonFields.getBoolean(jsonSelf, key)) {
                            RadioButton checkBox = new RadioButton(context);
                            checkBox.setText(keyValue[1]);
                            checkBox.setChecked(true);
                            // The radio circle is removed so the check_box_bg drawable set below
                            // is the only marker beside the label.
                            checkBox.setButtonDrawable(null);
                            Drawable bgDrawable = ContextCompat.getDrawable(context, R.drawable.check_box_bg);
                            if (bgDrawable != null) {
                                // setCompoundDrawables draws nothing unless bounds are set first,
                                // so the size comes from the drawable's own minimum width and
                                // intrinsic height.
                                bgDrawable.setBounds(0, 0, bgDrawable.getMinimumWidth(), bgDrawable.getIntrinsicHeight());
                                checkBox.setCompoundDrawables(bgDrawable, null, null, null);
                            }
                            checkBox.setCompoundDrawablePadding(20);
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(20, 0, 20, 0);
                            checkBox.setLayoutParams(params);
                            viewHolder.normalPro.addView(checkBox);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // On a parse failure the stack trace is printed, and the row keeps its text fields
            // plus any buttons already added.
            e.printStackTrace();
        }
    }

    static class ViewHolder {
        @BindView(R.id.mtn_date)
        TextView date;
        @BindView(R.id.mtn_mileage)
        TextView mtnMil;
        @BindView(R.id.time_interval)
        TextView timeInterval;
        @BindView(R.id.mileage_interval)
        TextView milInterval;
        @BindView(R.id.normal_project)
        RadioGroupEx normalPro;
        @BindView(R.id.other_project)
        TextView otherPro;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
