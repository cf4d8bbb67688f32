/*
 * Fills MendHistoryActivity's pull-to-refresh frame, list view and empty-message label from the
 * source view, finding each by id and checking it against its expected type. unbind clears the
 * same three fields once, and a repeated call throws because the target was already set to null.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MendHistoryActivity_ViewBinding implements Unbinder {
  private MendHistoryActivity target;

  @UiThread
  public MendHistoryActivity_ViewBinding(MendHistoryActivity target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mNoMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'mNoMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MendHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.mPtrLayout = null;
    target.mListView = null;
    target.mNoMessage = null;
  }
}
