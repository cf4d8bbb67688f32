/*
 * Wires the five TextViews of a UserListAdapter.ViewHolder (license, full name, device id, brand,
 * color) to views found by id in a row, and unbind releases each by setting it to null.
 * ButterKnife.bind in the holder's constructor locates this class through its name.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class UserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.ViewHolder target;

  @UiThread
  public UserListAdapter$ViewHolder_ViewBinding(UserListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with that id, and the error names the
    // field.
    target.license = Utils.findRequiredViewAsType(source, R.id.car_license, "field 'license'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", TextView.class);
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'brand'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.car_color, "field 'color'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.ViewHolder target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.license = null;
    target.fullName = null;
    target.deviceId = null;
    target.brand = null;
    target.color = null;
  }
}
