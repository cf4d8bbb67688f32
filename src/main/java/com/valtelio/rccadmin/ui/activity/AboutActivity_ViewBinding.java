/*
 * Connects AboutActivity to its inflated layout. The constructor looks up the version label and
 * the two clickable rows in source and keeps the rows so unbind can detach their listeners later.
 * Clicks reach clickVersionCheck and clickFeedback through debounced listeners.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View versionCheckButton;
  private View feedbackButton;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the member
    // in that error.
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'mAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_check, "method 'clickVersionCheck'");
    versionCheckButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVersionCheck();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'clickFeedback'");
    feedbackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may run only once. A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppVersion = null;

    versionCheckButton.setOnClickListener(null);
    versionCheckButton = null;
    feedbackButton.setOnClickListener(null);
    feedbackButton = null;
  }
}
