/*
 * Binds the three view fields of AlarmUsersActivity from a view tree and clears them again on
 * unbind. Every lookup is required, so the layout must be in place before the constructor runs.
 * Unbinding is allowed once; after that, the activity holds no views.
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

/**
 * Fields only, with no click bindings.
 */
public class AlarmUsersActivity_ViewBinding implements Unbinder {
  private AlarmUsersActivity target;

  @UiThread
  public AlarmUsersActivity_ViewBinding(AlarmUsersActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mNoMessage = Utils.findRequiredViewAsType(source, R.id.no_message, "field 'mNoMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmUsersActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means this object no longer holds on to the activity.
    this.target = null;

    target.mPtrLayout = null;
    target.mListView = null;
    target.mNoMessage = null;
  }
}
