/*
 * Wires the five rows of SettingActivity (update password, user terms, privacy policy, about and
 * exit) to its click handlers. The constructor finds each row under the source view and attaches a
 * debouncing listener that calls the matching method. The views are kept in fields so unbind can
 * detach the listeners. Unlike the other bindings here, none of these views is stored in the
 * activity itself.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These view fields are held only so unbind can reach them; the activity never receives these
   * views.
   */
  private View updatePwdView;

  private View userTermsView;

  private View privacyPolicyView;

  private View aboutView;

  private View exitView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each view is saved to its field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.update_pwd, "method 'clickUpdatePassword'");
    updatePwdView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpdatePassword();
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
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'clickPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'clickAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'clickExit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Here the field itself is nulled without a local copy, since the listener removal below needs
    // only the saved views.
    target = null;

    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    userTermsView.setOnClickListener(null);
    userTermsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
