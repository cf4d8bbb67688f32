/*
 * Binds AlarmDisposeActivity's content field and routes taps on submit_btn through a debounced
 * listener to clickSubmit. unbind clears the field, detaches the listener and drops the stored
 * button.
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

public class AlarmDisposeActivity_ViewBinding implements Unbinder {
  private AlarmDisposeActivity target;

  private View submitButton;

  @UiThread
  public AlarmDisposeActivity_ViewBinding(AlarmDisposeActivity target, View source) {
    this.target = target;

    View view;
    target.mInputContent = Utils.findRequiredViewAsType(source, R.id.dispose_content, "field 'mInputContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'clickSubmit'");
    submitButton = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so one double
    // tap does not call clickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDisposeActivity target = this.target;
    // unbind may run only once; the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputContent = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
