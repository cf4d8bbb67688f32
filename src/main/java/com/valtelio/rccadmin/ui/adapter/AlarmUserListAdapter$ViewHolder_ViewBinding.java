/*
 * Binds the thirteen TextViews of one alarm-list row into an AlarmUserListAdapter.ViewHolder, and
 * later clears them. The constructor looks up each view by id in the inflated row and stores it in
 * the holder's matching field. unbind drops the holder reference and nulls every field, and it may
 * be called only once per binding.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class AlarmUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    private AlarmUserListAdapter.ViewHolder holder;

    @UiThread
    public AlarmUserListAdapter$ViewHolder_ViewBinding(AlarmUserListAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws an exception that names the quoted field when the id is
        // missing from source or the view is not a TextView. A layout change therefore fails here
        // at bind time instead of surfacing later as a null.
        holder.license = Utils.findRequiredViewAsType(source, R.id.car_license, "field 'license'", TextView.class);
        holder.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", TextView.class);
        holder.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
        holder.brand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'brand'", TextView.class);
        holder.color = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'color'", TextView.class);
        holder.alarmStatus = Utils.findRequiredViewAsType(source, R.id.alarm_status, "field 'alarmStatus'", TextView.class);
        holder.alarmTime = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'alarmTime'", TextView.class);
        holder.location = Utils.findRequiredViewAsType(source, R.id.alarm_location, "field 'location'", TextView.class);
        holder.faultCode = Utils.findRequiredViewAsType(source, R.id.alarm_fault, "field 'faultCode'", TextView.class);
        holder.dealWith = Utils.findRequiredViewAsType(source, R.id.deal_with, "field 'dealWith'", TextView.class);
        holder.alarmMap = Utils.findRequiredViewAsType(source, R.id.alarm_map, "field 'alarmMap'", TextView.class);
        holder.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
        holder.clean = Utils.findRequiredViewAsType(source, R.id.fault_clean, "field 'clean'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        AlarmUserListAdapter.ViewHolder holder = this.holder;
        // A second call throws instead of quietly doing nothing.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;

        // Nulling each field releases the row's views, so the holder no longer keeps them
        // reachable.
        holder.license = null;
        holder.fullName = null;
        holder.deviceId = null;
        holder.brand = null;
        holder.color = null;
        holder.alarmStatus = null;
        holder.alarmTime = null;
        holder.location = null;
        holder.faultCode = null;
        holder.dealWith = null;
        holder.alarmMap = null;
        holder.userInfo = null;
        holder.clean = null;
    }
}
