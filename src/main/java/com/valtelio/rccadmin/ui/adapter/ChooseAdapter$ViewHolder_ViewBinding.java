/*
 * Points a ChooseAdapter.ViewHolder's condition field at the TextView with id condition inside a
 * row, and nulls it on unbind.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class ChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseAdapter.ViewHolder target;

  @UiThread
  public ChooseAdapter$ViewHolder_ViewBinding(ChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAdapter.ViewHolder target = this.target;
    // target is nulled before the field is cleared, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.condition = null;
  }
}
