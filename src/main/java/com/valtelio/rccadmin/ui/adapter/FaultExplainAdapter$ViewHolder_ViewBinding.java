/*
 * Attaches a FaultExplainAdapter.ViewHolder's code field to a TextView and its content field to an
 * AlignTextView, both found by id under a row's root view. unbind detaches both fields and throws
 * if the bindings were already cleared.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;
import com.valtelio.widget.AlignTextView;

public class FaultExplainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaultExplainAdapter.ViewHolder target;

  @UiThread
  public FaultExplainAdapter$ViewHolder_ViewBinding(FaultExplainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    // This lookup checks the view against AlignTextView, matching the holder's field type, so a
    // plain TextView at R.id.content would fail.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AlignTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultExplainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.content = null;
  }
}
