/*
 * Connects LoginActivity to its layout. It fills the two text fields and two checkboxes, routes
 * checkbox changes to setAutoLogin and setRememberPwd, and routes button taps to clickLogin and
 * clickUserTerms. It keeps each listened-to view so unbind can detach its listener. Construction
 * throws if any required view is missing or has the wrong type, and unbind throws if called twice.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields exist only so unbind can remove the listeners; the activity has no fields
   * for the two clickable views.
   */
  private View autoLoginView;

  private View loginButton;

  private View rememberPwdView;

  private View userTermsView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mInputUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mInputUsername'", EditText.class);
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mInputPassword'", EditText.class);
    // Each checkbox is found once and serves both as the activity field and as the listener host.
    // castView checks that it is a CheckBox before assigning it.
    view = Utils.findRequiredView(source, R.id.auto_login, "field 'mAutoLogin' and method 'setAutoLogin'");
    target.mAutoLogin = Utils.castView(view, R.id.auto_login, "field 'mAutoLogin'", CheckBox.class);
    autoLoginView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.setAutoLogin(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_pwd, "field 'mRememberPwd' and method 'setRememberPwd'");
    target.mRememberPwd = Utils.castView(view, R.id.remember_pwd, "field 'mRememberPwd'", CheckBox.class);
    rememberPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.setRememberPwd(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'clickLogin'");
    loginButton = view;
    // Debounced, so a rapid double tap on login starts the permission request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_terms, "method 'clickUserTerms'");
    userTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUserTerms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a repeated unbind fails fast. After that the fields are nulled
    // and every listener is removed, so the views drop the anonymous listeners that reference the
    // activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputUsername = null;
    target.mInputPassword = null;
    target.mAutoLogin = null;
    target.mRememberPwd = null;

    ((CompoundButton) autoLoginView).setOnCheckedChangeListener(null);
    autoLoginView = null;
    ((CompoundButton) rememberPwdView).setOnCheckedChangeListener(null);
    rememberPwdView = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
    userTermsView.setOnClickListener(null);
    userTermsView = null;
  }
}
