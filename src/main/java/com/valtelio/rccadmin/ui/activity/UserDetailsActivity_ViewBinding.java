/*
 * Connects UserDetailsActivity to its inflated layout. The constructor looks up each id under the
 * source view and assigns the activity's TextView fields. It also attaches click listeners to the
 * six menu views, and each listener forwards the tap to onClickTopMenu. The menu views are held in
 * fields so that unbind can detach their listeners. unbind clears every field it assigned, and a
 * second unbind call throws IllegalStateException.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
    /**
     * It is null once unbind has run, and unbind relies on that to detect a repeated call.
     */
    private UserDetailsActivity target;

    /**
     * These are kept only so unbind can remove the listeners it attached to these six views.
     */
    private View viewAddMaintain;
    private View viewCarObd;
    private View viewCarTrack;
    private View viewCarLocation;
    private View viewMaintainMode;
    private View viewMaintainHistory;

    /**
     * Must run on the UI thread after the layout is inflated. Each required lookup fails with an
     * exception if its id is missing or holds a view of another type.
     */
    @UiThread
    public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error message when the lookup fails.
        target.mFullName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'mFullName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.info_phone, "field 'mPhone'", TextView.class);
        target.mGender = Utils.findRequiredViewAsType(source, R.id.info_gender, "field 'mGender'", TextView.class);
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'mBirthday'", TextView.class);
        target.mLicense = Utils.findRequiredViewAsType(source, R.id.info_license, "field 'mLicense'", TextView.class);
        target.mOutput = Utils.findRequiredViewAsType(source, R.id.info_output, "field 'mOutput'", TextView.class);
        target.mMotorNum = Utils.findRequiredViewAsType(source, R.id.info_motor, "field 'mMotorNum'", TextView.class);
        target.mBodyNum = Utils.findRequiredViewAsType(source, R.id.info_body, "field 'mBodyNum'", TextView.class);
        target.mBrand = Utils.findRequiredViewAsType(source, R.id.info_brand, "field 'mBrand'", TextView.class);
        target.mMtnDate = Utils.findRequiredViewAsType(source, R.id.maintain_date, "field 'mMtnDate'", TextView.class);
        target.mMtnMileage = Utils.findRequiredViewAsType(source, R.id.maintain_mileage, "field 'mMtnMileage'", TextView.class);
        target.mMtnTimeInterval = Utils.findRequiredViewAsType(source, R.id.mtn_time_interval, "field 'mMtnTimeInterval'", TextView.class);
        target.mMtnMilInterval = Utils.findRequiredViewAsType(source, R.id.mtn_mil_interval, "field 'mMtnMilInterval'", TextView.class);
        target.mInsuranceStart = Utils.findRequiredViewAsType(source, R.id.insurance_start, "field 'mInsuranceStart'", TextView.class);
        target.mInsuranceEnd = Utils.findRequiredViewAsType(source, R.id.insurance_end, "field 'mInsuranceEnd'", TextView.class);
        target.mInspectionDate = Utils.findRequiredViewAsType(source, R.id.inspection_date, "field 'mInspectionDate'", TextView.class);
        target.mInspectionInterval = Utils.findRequiredViewAsType(source, R.id.inspection_interval, "field 'mInspectionInterval'", TextView.class);
        target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'mDeviceId'", TextView.class);
        target.mSimCard = Utils.findRequiredViewAsType(source, R.id.sim_card, "field 'mSimCard'", TextView.class);
        target.mDeviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'mDeviceType'", TextView.class);
        target.mDeviceModel = Utils.findRequiredViewAsType(source, R.id.device_model, "field 'mDeviceModel'", TextView.class);
        // Each menu id is wired the same way: look up the view, remember it, then attach a
        // debouncing listener.
        view = Utils.findRequiredView(source, R.id.add_maintain, "method 'onClickTopMenu'");
        viewAddMaintain = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled. A quick double tap therefore starts only one navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed through, so onClickTopMenu can switch on its id.
                target.onClickTopMenu(v);
            }
        });
        // This wires the car_obd menu view.
        view = Utils.findRequiredView(source, R.id.car_obd, "method 'onClickTopMenu'");
        viewCarObd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopMenu(v);
            }
        });
        // This wires the car_track menu view.
        view = Utils.findRequiredView(source, R.id.car_track, "method 'onClickTopMenu'");
        viewCarTrack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopMenu(v);
            }
        });
        // This wires the car_location menu view.
        view = Utils.findRequiredView(source, R.id.car_location, "method 'onClickTopMenu'");
        viewCarLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopMenu(v);
            }
        });
        // This wires the maintain_mode menu view.
        view = Utils.findRequiredView(source, R.id.maintain_mode, "method 'onClickTopMenu'");
        viewMaintainMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopMenu(v);
            }
        });
        // This wires the maintain_history menu view.
        view = Utils.findRequiredView(source, R.id.maintain_history, "method 'onClickTopMenu'");
        viewMaintainHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTopMenu(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of the method
        // can still reach the activity.
        UserDetailsActivity target = this.target;
        // unbind may be called only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // It is cleared first, so any later call hits the check above.
        this.target = null;

        // Nulling the fields lets the views be released together with the layout. Any use of them
        // after this throws NullPointerException.
        target.mFullName = null;
        target.mPhone = null;
        target.mGender = null;
        target.mBirthday = null;
        target.mLicense = null;
        target.mOutput = null;
        target.mMotorNum = null;
        target.mBodyNum = null;
        target.mBrand = null;
        target.mMtnDate = null;
        target.mMtnMileage = null;
        target.mMtnTimeInterval = null;
        target.mMtnMilInterval = null;
        target.mInsuranceStart = null;
        target.mInsuranceEnd = null;
        target.mInspectionDate = null;
        target.mInspectionInterval = null;
        target.mDeviceId = null;
        target.mSimCard = null;
        target.mDeviceType = null;
        target.mDeviceModel = null;

        // Removing the listeners drops their references to the activity.
        viewAddMaintain.setOnClickListener(null);
        viewAddMaintain = null;
        viewCarObd.setOnClickListener(null);
        viewCarObd = null;
        viewCarTrack.setOnClickListener(null);
        viewCarTrack = null;
        viewCarLocation.setOnClickListener(null);
        viewCarLocation = null;
        viewMaintainMode.setOnClickListener(null);
        viewMaintainMode = null;
        viewMaintainHistory.setOnClickListener(null);
        viewMaintainHistory = null;
    }
}
