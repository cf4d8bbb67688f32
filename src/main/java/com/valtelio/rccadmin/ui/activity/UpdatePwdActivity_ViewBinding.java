/*
 * Binds UpdatePwdActivity's three password fields by id and sends confirm_btn clicks to
 * onClickConfirm. unbind nulls the fields, removes the click listener and clears target, so a
 * second unbind throws IllegalStateException.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View confirmButton;

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'mOldPwd'", EditText.class);
    target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPwd'", EditText.class);
    target.mPwdAgain = Utils.findRequiredViewAsType(source, R.id.password_again, "field 'mPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClickConfirm'");
    confirmButton = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has caught up
    // after the first, so a quick double tap calls onClickConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwd = null;
    target.mNewPwd = null;
    target.mPwdAgain = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
