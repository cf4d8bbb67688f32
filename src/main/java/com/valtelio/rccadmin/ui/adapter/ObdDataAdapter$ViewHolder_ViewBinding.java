/*
 * Binds the title, value and range TextViews of an ObdDataAdapter.ViewHolder to views found by id
 * in the row, and unbind nulls them again. ButterKnife.bind, called from the holder's constructor,
 * reaches this class by its name.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class ObdDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ObdDataAdapter.ViewHolder target;

  @UiThread
  public ObdDataAdapter$ViewHolder_ViewBinding(ObdDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObdDataAdapter.ViewHolder target = this.target;
    // Detaching target before the fields are cleared makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.value = null;
    target.range = null;
  }
}
