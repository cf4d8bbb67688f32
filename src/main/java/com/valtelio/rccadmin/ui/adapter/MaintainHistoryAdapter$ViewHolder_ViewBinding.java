/*
 * Binds the six fields of a MaintainHistoryAdapter.ViewHolder to views in a maintenance row. Five
 * are TextViews for the date, mileage, both intervals and other items, and one is a RadioGroupEx
 * container. unbind clears the target and all six fields, and throws if the bindings are already
 * cleared.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;
import com.valtelio.widget.RadioGroupEx;

public class MaintainHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaintainHistoryAdapter.ViewHolder target;

  @UiThread
  public MaintainHistoryAdapter$ViewHolder_ViewBinding(MaintainHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.mtn_date, "field 'date'", TextView.class);
    target.mtnMil = Utils.findRequiredViewAsType(source, R.id.mtn_mileage, "field 'mtnMil'", TextView.class);
    target.timeInterval = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'timeInterval'", TextView.class);
    target.milInterval = Utils.findRequiredViewAsType(source, R.id.mileage_interval, "field 'milInterval'", TextView.class);
    // normal_project is looked up as a RadioGroupEx, and the adapter adds its project buttons to
    // this container at bind time.
    target.normalPro = Utils.findRequiredViewAsType(source, R.id.normal_project, "field 'normalPro'", RadioGroupEx.class);
    target.otherPro = Utils.findRequiredViewAsType(source, R.id.other_project, "field 'otherPro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.mtnMil = null;
    target.timeInterval = null;
    target.milInterval = null;
    target.normalPro = null;
    target.otherPro = null;
  }
}
