/*
 * Connects FeedbackActivity to its layout. The constructor looks up the two text fields and the
 * submit button inside source and routes button taps to clickSubmit, and unbind reverses this;
 * unbind may run only once.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can detach the click listener, since the activity itself holds no field for the
   * button.
   */
  private View commitButton;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is not an
    // EditText.
    target.mSuggestionView = Utils.findRequiredViewAsType(source, R.id.suggestion_view, "field 'mSuggestionView'", EditText.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.email_view, "field 'mEmailView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'clickSubmit'");
    commitButton = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap yields one
    // clickSubmit call and one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuggestionView = null;
    target.mEmailView = null;

    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
