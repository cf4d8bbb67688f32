/*
 * Connects the four TextView fields of a BookHistoryAdapter.ViewHolder to views found by id under
 * a row's root view, and disconnects them again. The constructor fills every field in one pass.
 * unbind then nulls both its own target and those fields, and it may be called only once.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class BookHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookHistoryAdapter.ViewHolder target;

  @UiThread
  public BookHistoryAdapter$ViewHolder_ViewBinding(BookHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches beneath source and fails if the id is missing or is not a TextView. The
    // quoted text names the field in that failure message.
    target.bookContent = Utils.findRequiredViewAsType(source, R.id.book_content, "field 'bookContent'", TextView.class);
    target.bookDate = Utils.findRequiredViewAsType(source, R.id.book_date, "field 'bookDate'", TextView.class);
    target.disposeDate = Utils.findRequiredViewAsType(source, R.id.dispose_date, "field 'disposeDate'", TextView.class);
    target.disposeTips = Utils.findRequiredViewAsType(source, R.id.dispose_tips, "field 'disposeTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookContent = null;
    target.bookDate = null;
    target.disposeDate = null;
    target.disposeTips = null;
  }
}
