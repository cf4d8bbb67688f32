/*
 * Assigns AddMendActivity's two text fields from the inflated layout and clears them on unbind. No
 * click handler is bound here, because the activity attaches its own listener to the submit
 * button.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class AddMendActivity_ViewBinding implements Unbinder {
  private AddMendActivity target;

  @UiThread
  public AddMendActivity_ViewBinding(AddMendActivity target, View source) {
    this.target = target;

    target.mMendContent = Utils.findRequiredViewAsType(source, R.id.mend_content, "field 'mMendContent'", EditText.class);
    target.mPushContent = Utils.findRequiredViewAsType(source, R.id.push_content, "field 'mPushContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMendActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMendContent = null;
    target.mPushContent = null;
  }
}
