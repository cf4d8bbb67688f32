/*
 * Connects MainActivity's fields and click methods to the views in its layout. The constructor
 * looks up each view by id and stores the six counters and the bar chart in the activity's fields.
 * It gives each of eleven clickable views a debouncing listener: nine call startAlarmUsers, one
 * calls clickSetting and one calls startUserSearch. Every clickable view is also kept in a private
 * field so unbind can detach its listener. unbind clears the activity's fields and listeners and
 * may run only once.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.valtelio.rccadmin.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private MainActivity target;

  /**
   * Views that received listeners, kept only so unbind can remove them. The six alarm and count
   * views also back activity fields; the last five are click-only.
   */
  private View removeAlarmItem;
  private View rolloverAlarmItem;
  private View impactAlarmItem;
  private View faultAlarmItem;
  private View subscribeReportItem;
  private View bindBodyNumItem;
  private View settingItem;
  private View searchItem;
  private View maintainReportItem;
  private View insuranceReportItem;
  private View inspectionReportItem;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException whose message includes this description
    // when the layout lacks the id, so a missing view fails at binding time rather than later as a
    // null. castView likewise fails when the view is not a TextView.
    View removeAlarm =
        Utils.findRequiredView(source, R.id.remove_alarm, "field 'mRemoveAlarmView' and method 'startAlarmUsers'");
    target.mRemoveAlarmView = Utils.castView(removeAlarm, R.id.remove_alarm, "field 'mRemoveAlarmView'", TextView.class);
    removeAlarmItem = removeAlarm;
    // The listener ignores rapid repeat clicks and passes on the clicked view, whose id
    // startAlarmUsers uses to pick the title.
    removeAlarm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
    View rolloverAlarm =
        Utils.findRequiredView(source, R.id.rollover_alarm, "field 'mRolloverAlarmView' and method 'startAlarmUsers'");
    target.mRolloverAlarmView = Utils.castView(rolloverAlarm, R.id.rollover_alarm, "field 'mRolloverAlarmView'", TextView.class);
    rolloverAlarmItem = rolloverAlarm;
    rolloverAlarm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
    View impactAlarm =
        Utils.findRequiredView(source, R.id.impact_alarm, "field 'mImpactAlarmView' and method 'startAlarmUsers'");
    target.mImpactAlarmView = Utils.castView(impactAlarm, R.id.impact_alarm, "field 'mImpactAlarmView'", TextView.class);
    impactAlarmItem = impactAlarm;
    impactAlarm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
    View faultAlarm =
        Utils.findRequiredView(source, R.id.fault_alarm, "field 'mFaultAlarmView' and method 'startAlarmUsers'");
    target.mFaultAlarmView = Utils.castView(faultAlarm, R.id.fault_alarm, "field 'mFaultAlarmView'", TextView.class);
    faultAlarmItem = faultAlarm;
    faultAlarm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
    View subscribeReport =
        Utils.findRequiredView(source, R.id.subscribe_report, "field 'mSubscribeReportView' and method 'startAlarmUsers'");
    target.mSubscribeReportView = Utils.castView(subscribeReport, R.id.subscribe_report, "field 'mSubscribeReportView'", TextView.class);
    subscribeReportItem = subscribeReport;
    subscribeReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
    View bindBodyNum =
        Utils.findRequiredView(source, R.id.bind_body_num, "field 'mBindBodyNumView' and method 'startAlarmUsers'");
    target.mBindBodyNumView = Utils.castView(bindBodyNum, R.id.bind_body_num, "field 'mBindBodyNumView'", TextView.class);
    bindBodyNumItem = bindBodyNum;
    bindBodyNum.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
    // The chart is bound as a field only; it has no click handler, so it is not kept for unbind.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
    // Setting and search call no-argument methods, so the clicked view is not passed on.
    View setting =
        Utils.findRequiredView(source, R.id.main_setting, "method 'clickSetting'");
    settingItem = setting;
    setting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    View searchView =
        Utils.findRequiredView(source, R.id.main_search, "method 'startUserSearch'");
    searchItem = searchView;
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUserSearch();
      }
    });
    // The three report views are click-only: they route through startAlarmUsers like the counters
    // but set no activity field.
    View maintainReport =
        Utils.findRequiredView(source, R.id.maintain_report, "method 'startAlarmUsers'");
    maintainReportItem = maintainReport;
    maintainReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
    View insuranceReport =
        Utils.findRequiredView(source, R.id.insurance_report, "method 'startAlarmUsers'");
    insuranceReportItem = insuranceReport;
    insuranceReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
    View inspectionReport =
        Utils.findRequiredView(source, R.id.inspection_report, "method 'startAlarmUsers'");
    inspectionReportItem = inspectionReport;
    inspectionReport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startAlarmUsers(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemoveAlarmView = null;
    target.mRolloverAlarmView = null;
    target.mImpactAlarmView = null;
    target.mFaultAlarmView = null;
    target.mSubscribeReportView = null;
    target.mBindBodyNumView = null;
    target.mBarChart = null;

    removeAlarmItem.setOnClickListener(null);
    removeAlarmItem = null;
    rolloverAlarmItem.setOnClickListener(null);
    rolloverAlarmItem = null;
    impactAlarmItem.setOnClickListener(null);
    impactAlarmItem = null;
    faultAlarmItem.setOnClickListener(null);
    faultAlarmItem = null;
    subscribeReportItem.setOnClickListener(null);
    subscribeReportItem = null;
    bindBodyNumItem.setOnClickListener(null);
    bindBodyNumItem = null;
    settingItem.setOnClickListener(null);
    settingItem = null;
    searchItem.setOnClickListener(null);
    searchItem = null;
    maintainReportItem.setOnClickListener(null);
    maintainReportItem = null;
    insuranceReportItem.setOnClickListener(null);
    insuranceReportItem = null;
    inspectionReportItem.setOnClickListener(null);
    inspectionReportItem = null;
  }
}
