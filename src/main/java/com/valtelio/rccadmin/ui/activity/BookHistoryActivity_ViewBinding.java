/*
 * Butter Knife binding for BookHistoryActivity: the constructor finds the pull-to-refresh layout
 * and the list view by id in source and stores them in the activity's fields, and unbind clears
 * those fields again.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BookHistoryActivity_ViewBinding implements Unbinder {
  private BookHistoryActivity target;

  @UiThread
  public BookHistoryActivity_ViewBinding(BookHistoryActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or of the wrong type, naming the field in the message.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHistoryActivity target = this.target;
    // Unbinding works only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mListView = null;
  }
}
