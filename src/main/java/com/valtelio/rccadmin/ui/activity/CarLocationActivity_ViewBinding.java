/*
 * Connects CarLocationActivity's views to its fields by id and attaches listeners that call its
 * handlers. The constructor looks up each required view, casts it to the field type and assigns
 * it. It keeps the views that carry listeners so that unbind can detach them. unbind clears the
 * fields and listeners and may run only once.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valtelio.rccadmin.R;

public class CarLocationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. The null check in unbind relies on this.
   */
  private CarLocationActivity target;

  private View trafficStatusView;

  private View satelliteStatusView;

  private View carLocationView;

  private View peopleLocationView;

  @UiThread
  public CarLocationActivity_ViewBinding(final CarLocationActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type fails here, which is why the activity can use these fields
    // without null checks until unbind.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRefreshAnimation = Utils.findRequiredViewAsType(source, R.id.refresh_animation, "field 'mRefreshAnimation'", ImageView.class);
    target.mRefreshAccount = Utils.findRequiredViewAsType(source, R.id.refresh_account, "field 'mRefreshAccount'", TextView.class);
    target.mTrackDate = Utils.findRequiredViewAsType(source, R.id.track_date, "field 'mTrackDate'", TextView.class);
    target.mTrackSpeed = Utils.findRequiredViewAsType(source, R.id.track_speed, "field 'mTrackSpeed'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_count, "field 'mTimeView'", LinearLayout.class);
    target.mTrackStatus = Utils.findRequiredViewAsType(source, R.id.track_status, "field 'mTrackStatus'", LinearLayout.class);
    // Both checkboxes share onSwitchChanged. castParam checks that the button is a CheckBox before
    // the activity's switch on its id.
    view = Utils.findRequiredView(source, R.id.traffic_status, "method 'onSwitchChanged'");
    trafficStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onSwitchChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSwitchChanged", 0, CheckBox.class), checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.satellite_status, "method 'onSwitchChanged'");
    satelliteStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onSwitchChanged(Utils.castParam(button, "onCheckedChanged", 0, "onSwitchChanged", 0, CheckBox.class), checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_location, "method 'moveCarLocation'");
    carLocationView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap moves the map only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moveCarLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.people_location, "method 'movePeopleLocation'");
    peopleLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.movePeopleLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarLocationActivity target = this.target;
    // A second call fails loudly instead of clearing already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mMapView is what makes the activity's location listener ignore later fixes.
    target.mMapView = null;
    target.mRefreshAnimation = null;
    target.mRefreshAccount = null;
    target.mTrackDate = null;
    target.mTrackSpeed = null;
    target.mTimeView = null;
    target.mTrackStatus = null;

    ((CompoundButton) trafficStatusView).setOnCheckedChangeListener(null);
    trafficStatusView = null;
    ((CompoundButton) satelliteStatusView).setOnCheckedChangeListener(null);
    satelliteStatusView = null;
    carLocationView.setOnClickListener(null);
    carLocationView = null;
    peopleLocationView.setOnClickListener(null);
    peopleLocationView = null;
  }
}
