/*
 * Supplies rows for a list of alarm records, one row per UserListBean, and shapes every row
 * according to alarmType, an R.string id chosen by the caller. getView inflates item_alarm_user
 * only when no view is recycled and caches a ViewHolder in the view's tag. bindItem fills the
 * shared car, user and device texts; a switch then sets the type's status, time, location and
 * visibility and records a title resource in titleRes. Click listeners installed on each bind read
 * alarmType and titleRes when tapped. Most dispose actions go to OnAlarmActionListener as a ready
 * Intent, clean requests pass the device id, and history, map and user screens start directly from
 * context.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.baidu.mapapi.model.LatLng;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.ui.activity.AlarmDisposeActivity;
import com.valtelio.rccadmin.ui.activity.BookHistoryActivity;
import com.valtelio.rccadmin.ui.activity.CarLocationActivity;
import com.valtelio.rccadmin.ui.activity.FaultExplainActivity;
import com.valtelio.rccadmin.ui.activity.InsuranceHistoryActivity;
import com.valtelio.rccadmin.ui.activity.MaintainHistoryActivity;
import com.valtelio.rccadmin.ui.activity.MendHistoryActivity;
import com.valtelio.rccadmin.ui.activity.UserDetailsActivity;

import java.util.List;

/**
 * 通用警报用户列表适配器，各类警报共用
 */
public class AlarmUserListAdapter extends BaseAdapter {
    /**
     * Stored by reference, so changes made through the caller's list show up after
     * notifyDataSetChanged. getCount and getUserBean index it directly.
     */
    private List<AlarmUserListRps.UserListBean> userList;
    private Context context;
    /**
     * An R.string resource id used as a type key. Only the ids matched in bindItem's switch change
     * a row; any other id leaves the type-specific views as they were.
     */
    private int alarmType;
    /**
     * Written by bindItem and read later by the dealWith and alarmMap listeners as the "title"
     * extra. It is one field shared by all rows, not a value stored per item.
     */
    private int titleRes;
    /**
     * Receives dispose intents and device-clean requests. Only the clean listener checks it for
     * null before use.
     */
    private OnAlarmActionListener listener;

    /**
     * Returns the UserListBean itself, the same object getUserBean gives.
     */
    @Override
    public Object getItem(int position) {
        return getUserBean(position);
    }

    /**
     * The adapter only builds the dispose Intent or supplies the device id; the host decides how
     * to launch the Intent and how to carry out the clean.
     */
    public interface OnAlarmActionListener {
        void onDeviceClean(int deviceId);
        void onDisposeRequested(Intent intent);
    }

    /**
     * titleRes is not set here, so it stays 0 until the first bindItem call.
     */
    public AlarmUserListAdapter(Context context, List<AlarmUserListRps.UserListBean> userList, int alarmType, OnAlarmActionListener listener) {
        this.context = context;
        this.userList = userList;
        this.alarmType = alarmType;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // An empty list gives an empty view.
        return userList.size();
    }

    public AlarmUserListRps.UserListBean getUserBean(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the position and not the record when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only a fresh view is inflated and given a holder. A recycled convertView already carries
        // its ViewHolder in the tag from an earlier call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_alarm_user, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        // Binding runs on every call, fresh or recycled, so the texts and listeners are rewritten
        // for the current position.
        bindItem(position, (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindItem(final int position, ViewHolder holder) {
        final AlarmUserListRps.UserListBean item = getUserBean(position);
        // The license, name, brand and colour texts are written only when car info is present, and
        // cleared otherwise, so a recycled row keeps nothing of its last item. An empty license
        // shows unknown_license.
        if (item.getCarInfo() != null) {
            if (!TextUtils.isEmpty(item.getCarInfo().getLicense())) {
                holder.license.setText(item.getCarInfo().getLicense());
            } else {
                holder.license.setText(R.string.unknown_license);
            }
            holder.fullName.setText(item.getUser().getFullName());
            holder.brand.setText(item.getCarInfo().getBrandSeries());
            holder.color.setText(item.getCarInfo().getCarColor());
        } else {
            holder.license.setText("");
            holder.fullName.setText("");
            holder.brand.setText("");
            holder.color.setText("");
        }
        // The device serial follows the same pattern: an absent device blanks the field.
        if (item.getDevice() != null)
            holder.deviceId.setText(item.getDevice().getSerialNumber());
        else
            holder.deviceId.setText("");

        // 每一项根据警报类型来设置文本内容
        switch (alarmType) {
            // region 碰撞警报
            case R.string.impact_alarm:
                // On impact rows, status 1 maps to status_ok and hides the dispose button, and any
                // other value shows it. For example, status 0 gives status_error with dealWith
                // visible.
                titleRes = R.string.impact_alarm_dispose;
                holder.alarmStatus.setText(getStatusTextRes(item.getImpact().getStatusX()));
                holder.alarmTime.setText(item.getImpact().getCreateDate());
                holder.location.setText(item.getAddress());
                if (item.getImpact().getStatusX() == 1) {
                    holder.dealWith.setVisibility(View.GONE);
                } else {
                    holder.dealWith.setVisibility(View.VISIBLE);
                }
                break;
            // endregion

            // region 故障警报
            case R.string.fault_alarm:
                // On fault rows the address is hidden and the clean button and error code are
                // shown. The map link is relabelled fault_explain, so tapping it opens the
                // explanation screen instead of a map.
                titleRes = R.string.fault_alarm_dispose;
                holder.location.setVisibility(View.GONE);
                holder.clean.setVisibility(View.VISIBLE);
                holder.faultCode.setVisibility(View.VISIBLE);
                holder.alarmStatus.setText(getStatusTextRes(item.getFault().getStatusX()));
                holder.faultCode.setText(item.getFault().getErrorCode());
                holder.alarmMap.setText(R.string.fault_explain);
                holder.alarmTime.setText(item.getFault().getCreateDate());
                if (item.getFault().getStatusX() == 1) {
                    holder.dealWith.setVisibility(View.GONE);
                } else {
                    holder.dealWith.setVisibility(View.VISIBLE);
                }
                break;
            // endregion

            // region 拆机警报
            case R.string.remove_alarm:
                // The remove type reuses its own label as the dispose title.
                titleRes = R.string.remove_alarm;
                holder.alarmStatus.setText(getStatusTextRes(item.getRemove().getStatusX()));
                holder.alarmTime.setText(item.getRemove().getCreateDate());
                holder.location.setText(item.getAddress());
                if (item.getRemove().getStatusX() == 1) {
                    holder.dealWith.setVisibility(View.GONE);
                } else {
                    holder.dealWith.setVisibility(View.VISIBLE);
                }
                break;
            // endregion

            // region 侧翻警报
            case R.string.roll_alarm:
                titleRes = R.string.roll_alarm_dispose;
                holder.alarmStatus.setText(getStatusTextRes(item.getRollover().getStatusX()));
                holder.alarmTime.setText(item.getRollover().getCreateDate());
                holder.location.setText(item.getAddress());
                if (item.getRollover().getStatusX() == 1) {
                    holder.dealWith.setVisibility(View.GONE);
                } else {
                    holder.dealWith.setVisibility(View.VISIBLE);
                }
                break;
            // endregion

            // region 年检警报
            case R.string.inspection_report:
                // Inspection rows are informational: time, location and the dispose button are
                // hidden, leaving only the status and the history link.
                titleRes = R.string.inspection_history;
                holder.alarmTime.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.dealWith.setVisibility(View.GONE);
                holder.alarmStatus.setText(getInspectionStatusRes(item.getYearlyInspection().getStatus()));
                holder.alarmMap.setText(R.string.inspection_history);
                break;
            // endregion

            // region 保险警报
            case R.string.insurance_report:
                titleRes = R.string.insurance_history;
                holder.alarmTime.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.dealWith.setVisibility(View.GONE);
                holder.alarmStatus.setText(getInsuranceStatusRes(item.getAutoInsurance().getStatus()));
                holder.alarmMap.setText(R.string.insurance_history);
                break;
            // endregion

            // region 维保警报
            case R.string.maintain_report:
                // Unlike the other cases, titleRes is not written here, so it keeps whatever value
                // it already had.
                holder.alarmTime.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
                holder.dealWith.setVisibility(View.GONE);
                // getMaintainStatusRes combines the time and mileage statuses, and a 1 on either
                // side outranks a 2.
                holder.alarmStatus.setText(getMaintainStatusRes(item.getMaintain().getTimeStatus(), item.getMaintain().getMileageStatus()));
                holder.alarmMap.setText(R.string.maintain_history);
                break;
            // endregion

            // region 约车警报
            case R.string.subscribe_report:
                // Book rows treat 3 as the finished status. Status 3 shows status_ok and hides
                // dealWith, while 1 (confirmed) and 2 (out_of_date) still offer it.
                titleRes = R.string.subscribe_dispose;
                holder.location.setVisibility(View.GONE);
                holder.faultCode.setVisibility(View.VISIBLE);
                holder.faultCode.setText(item.getBook().getContent());
                holder.alarmStatus.setText(getBookStatusRes(item.getBook().getStatusX()));
                holder.alarmTime.setText(item.getBook().getCreateDate());
                holder.alarmMap.setText(R.string.subscribe_history);
                if (item.getBook().getStatusX() == 3) {
                    holder.dealWith.setVisibility(View.GONE);
                } else {
                    holder.dealWith.setVisibility(View.VISIBLE);
                }
                break;
            // endregion

            // region 车架号绑定
            case R.string.bind_body_num:
                titleRes = R.string.bind_body_num;
                holder.alarmStatus.setText(getStatusTextRes(item.getBind().getStatusX()));
                holder.alarmTime.setText(item.getBind().getCreateDate());

                // Bind rows reuse the location and faultCode views for the read and bound body
                // numbers, each marked with its own left icon. getDrawable can return null, and in
                // that case the icon step is skipped.
                Drawable locDrawable = ContextCompat.getDrawable(context, R.drawable.ic_body_num_read);
                if (locDrawable != null) {
                    holder.location.setCompoundDrawablesWithIntrinsicBounds(locDrawable, null, null, null);
                }
                holder.location.setText(item.getBind().getRealCarBodyNum());
                Drawable faultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_body_num_bind);
                if (faultDrawable != null) {
                    holder.faultCode.setCompoundDrawablesWithIntrinsicBounds(faultDrawable, null, null, null);
                }
                holder.faultCode.setText(item.getBind().getBindCarBodyNum()); // 绑定的车架号码
                holder.faultCode.setVisibility(View.VISIBLE);

                // This type has no map or history link, so the link is hidden.
                holder.alarmMap.setVisibility(View.GONE);
                if (item.getBind().getStatusX() == 1) {
                    holder.dealWith.setVisibility(View.GONE);
                } else {
                    holder.dealWith.setVisibility(View.VISIBLE);
                }
                break;
            // endregion
            default:
                // An unknown alarmType leaves every type-specific view as it was, which on a
                // recycled row means the previous binding.
                break;
        }

        // Each bind installs a new listener that captures this position's item, so a recycled view
        // never acts on the row it showed before.
        holder.dealWith.setOnClickListener(new View.OnClickListener() { // 警报处理
            @Override
            public void onClick(View v) {
                switch (alarmType) {
                    case R.string.impact_alarm:
                    {
                        // Dispose intents carry titleRes and the alarm's own id; the host starts
                        // them through onDisposeRequested.
                        Intent intent = new Intent(context, AlarmDisposeActivity.class);
                        intent.putExtra("title", titleRes);
                        intent.putExtra("alarm_id", item.getImpact().getId());
                        listener.onDisposeRequested(intent);
                        break;
                    }
                    case R.string.fault_alarm:
                    {
                        Intent intent = new Intent(context, AlarmDisposeActivity.class);
                        intent.putExtra("title", titleRes);
                        intent.putExtra("alarm_id", item.getFault().getId());
                        listener.onDisposeRequested(intent);
                        break;
                    }
                    case R.string.remove_alarm:
                    {
                        Intent intent = new Intent(context, AlarmDisposeActivity.class);
                        intent.putExtra("title", titleRes);
                        intent.putExtra("alarm_id", item.getRemove().getId());
                        listener.onDisposeRequested(intent);
                        break;
                    }
                    case R.string.roll_alarm:
                    {
                        Intent intent = new Intent(context, AlarmDisposeActivity.class);
                        intent.putExtra("title", titleRes);
                        intent.putExtra("alarm_id", item.getRollover().getId());
                        listener.onDisposeRequested(intent);
                        break;
                    }
                    case R.string.subscribe_report:
                    {
                        Intent intent = new Intent(context, AlarmDisposeActivity.class);
                        intent.putExtra("title", titleRes);
                        intent.putExtra("alarm_id", item.getBook().getId());
                        listener.onDisposeRequested(intent);
                        break;
                    }
                    // The maintain type starts MendHistoryActivity directly through context
                    // instead of going through the listener.
                    case R.string.maintain_report: { // 维修保养记录
                        Intent intent = new Intent(context, MendHistoryActivity.class);
                        intent.putExtra("car_info_id", item.getCarInfo().getId());
                        context.startActivity(intent);
                        break;
                    }
                    case R.string.bind_body_num:
                    {
                        Intent intent = new Intent(context, AlarmDisposeActivity.class);
                        intent.putExtra("title", titleRes);
                        intent.putExtra("alarm_id", item.getBind().getId());
                        listener.onDisposeRequested(intent);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // Sends the device's id, not the serial number shown in deviceId.
        holder.clean.setOnClickListener(new View.OnClickListener() { // 故障灯清除（仅设备故障灯故障）
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeviceClean(item.getDevice().getId());
                }
            }
        });
        holder.alarmMap.setOnClickListener(new View.OnClickListener() { // 故障说明、地图查看位置、年检、保险、维保、约车历史
            @Override
            public void onClick(View v) {
                // Stays null for types with no target here, such as bind_body_num or an unknown
                // alarmType, and in that case nothing starts.
                Intent intent = null;
                switch (alarmType) {
                    case R.string.impact_alarm: // 定位
                    {
                        intent = new Intent(context, CarLocationActivity.class);
                        // Location screens get the whole row as Gson JSON plus the alarm's own
                        // coordinates as a LatLng, latitude first.
                        intent.putExtra("user_bean", toJson(item));
                        intent.putExtra("lat_lon", new LatLng(item.getImpact().getLat(), item.getImpact().getLon()));
                        break;
                    }
                    case R.string.fault_alarm: // 故障说明
                    {
                        intent = new Intent(context, FaultExplainActivity.class);
                        intent.putExtra("error_code", item.getFault().getErrorCode());
                        break;
                    }
                    case R.string.remove_alarm: // 定位
                    {
                        intent = new Intent(context, CarLocationActivity.class);
                        intent.putExtra("user_bean", toJson(item));
                        intent.putExtra("lat_lon", new LatLng(item.getRemove().getLat(), item.getRemove().getLon()));
                        break;
                    }
                    case R.string.roll_alarm: // 定位
                    {
                        intent = new Intent(context, CarLocationActivity.class);
                        intent.putExtra("user_bean", toJson(item));
                        intent.putExtra("lat_lon", new LatLng(item.getRollover().getLat(), item.getRollover().getLon()));
                        break;
                    }
                    case R.string.subscribe_report: // 约车历史
                    {
                        intent = new Intent(context, BookHistoryActivity.class);
                        intent.putExtra("user_id", item.getUser().getId());
                        break;
                    }
                    // Inspection and insurance share one history screen, told apart by the title
                    // extra taken from titleRes.
                    case R.string.inspection_report: // 年检历史
                    case R.string.insurance_report: // 保险历史
                    {
                        intent = new Intent(context, InsuranceHistoryActivity.class);
                        intent.putExtra("title", titleRes);
                        intent.putExtra("car_info_id", item.getCarInfo().getId());
                        break;
                    }
                    case R.string.maintain_report: { // 维保历史
                        intent = new Intent(context, MaintainHistoryActivity.class);
                        intent.putExtra("car_info_id", item.getCarInfo().getId());
                        break;
                    }
                    default:
                        break;
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
        holder.userInfo.setOnClickListener(new View.OnClickListener() { // 用户资料
            @Override
            public void onClick(View v) {
                // Opens the user's detail screen by user id, whatever the alarm type.
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("user_id", item.getUser().getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Serializes the bean's fields as they are when the user taps, using a new Gson for each call.
     */
    private String toJson(AlarmUserListRps.UserListBean bean) {
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    /**
     * The 1 check runs first. For example, time 2 with mileage 1 gives maintain_now, time 0 with
     * mileage 2 gives maintain_over, and 0 with 0 gives status_normal.
     */
    private int getMaintainStatusRes(int time, int mileage) {
        if (time == 1 || mileage == 1) {
            return R.string.maintain_now;
        } else if (time == 2 ||  mileage == 2) {
            return R.string.maintain_over;
        } else {
            return R.string.status_normal;
        }
    }

    /**
     * Only 1 counts as handled; 0, 2 or any other value shows status_error.
     */
    private int getStatusTextRes(int status){
        if (status == 1){
            return R.string.status_ok;
        }else{
            return R.string.status_error;
        }
    }

    /**
     * Any value outside 1 to 3, such as 0, reads as unconfirmed.
     */
    private int getBookStatusRes(int status) {
        if (status == 1) {
            return R.string.confirmed;
        } else if (status == 2) {
            return R.string.out_of_date;
        } else if (status == 3) {
            return R.string.status_ok;
        } else {
            return R.string.unconfirmed;
        }
    }

    /**
     * Values 1 and 2 map to the now and over labels and anything else to status_normal;
     * getInspectionStatusRes has the same shape.
     */
    private int getInsuranceStatusRes(int status) {
        if (status == 1){
            return R.string.insurance_now;
        } else if (status == 2) {
            return R.string.insurance_over;
        } else {
            return R.string.status_normal;
        }
    }

    private int getInspectionStatusRes(int status) {
        if (status == 1) {
            return R.string.inspection_now;
        } else if (status == 2) {
            return R.string.inspection_over;
        } else {
            return R.string.status_normal;
        }
    }

    /**
     * The fields are not private so that the ButterKnife binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.full_name)    TextView fullName;
        @BindView(R.id.car_license)  TextView license;
        @BindView(R.id.device_id)    TextView deviceId;
        @BindView(R.id.car_brand)    TextView brand;
        @BindView(R.id.car_color)    TextView color;
        @BindView(R.id.alarm_status) TextView alarmStatus;
        @BindView(R.id.alarm_time)   TextView alarmTime;
        @BindView(R.id.alarm_location) TextView location;
        @BindView(R.id.alarm_fault)  TextView faultCode;
        @BindView(R.id.deal_with)    TextView dealWith;
        @BindView(R.id.alarm_map)    TextView alarmMap;
        @BindView(R.id.user_info)    TextView userInfo;
        @BindView(R.id.fault_clean)     TextView clean;

        private ViewHolder(View view) {
            // ButterKnife.bind fills the @BindView fields from view. The returned Unbinder is not
            // kept, so the holder keeps its views referenced for as long as it lives.
            ButterKnife.bind(this, view);
        }
    }
}
