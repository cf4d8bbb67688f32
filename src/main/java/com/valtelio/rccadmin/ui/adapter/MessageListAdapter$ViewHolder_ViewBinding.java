/*
 * Wires the four TextView fields of a MessageListAdapter.ViewHolder to views found by id in a row,
 * and unbind sets them back to null. ButterKnife.bind in the holder's constructor reaches this
 * class by its name.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id, and the quoted field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.msg_date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'content'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.msg_sign, "field 'sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.content = null;
    target.sign = null;
  }
}
