/*
 * Fills ObdDataActivity's pull-to-refresh frame and list view from the source view, finding each
 * by id and checking it against its type. unbind clears both once, and a second unbind throws
 * because the target was already nulled.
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

public class ObdDataActivity_ViewBinding implements Unbinder {
  private ObdDataActivity target;

  @UiThread
  public ObdDataActivity_ViewBinding(ObdDataActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the layout lacks the id.
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObdDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mListView = null;
  }
}
