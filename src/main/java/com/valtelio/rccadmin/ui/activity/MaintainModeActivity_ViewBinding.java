/*
 * Connects MaintainModeActivity to its layout. The constructor finds the date row, the two date
 * labels and the maintain switch under the source view, stores them in the activity's fields, and
 * routes clicks on the switch to onSwitchChanged. unbind undoes this once by clearing the fields
 * and the click listener, and a second call throws because the target is already null.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class MaintainModeActivity_ViewBinding implements Unbinder {
  private MaintainModeActivity target;

  /**
   * Kept so unbind can still detach the switch's click listener after the activity's mSwitch field
   * has been cleared.
   */
  private View maintainSwitchView;

  @UiThread
  public MaintainModeActivity_ViewBinding(final MaintainModeActivity target, View source) {
    this.target = target;

    View view;
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'mDateView'", LinearLayout.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate'", TextView.class);
    // A single lookup serves both the mSwitch field and the click source, and its description
    // names both so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.maintain_switch, "field 'mSwitch' and method 'onSwitchChanged'");
    target.mSwitch = Utils.castView(view, R.id.maintain_switch, "field 'mSwitch'", CheckBox.class);
    maintainSwitchView = view;
    // A click triggers onSwitchChanged, not a checked-state listener, and the debouncing listener
    // drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchChanged();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateView = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mSwitch = null;

    maintainSwitchView.setOnClickListener(null);
    maintainSwitchView = null;
  }
}
