/*
 * Links a MendHistoryAdapter.ViewHolder's content and date fields to the TextViews with ids
 * mend_content and mend_date inside a row, and clears both on unbind.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class MendHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MendHistoryAdapter.ViewHolder target;

  @UiThread
  public MendHistoryAdapter$ViewHolder_ViewBinding(MendHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent or is not a TextView, rather than leaving the
    // field null.
    target.content = Utils.findRequiredViewAsType(source, R.id.mend_content, "field 'content'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.mend_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MendHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.date = null;
  }
}
