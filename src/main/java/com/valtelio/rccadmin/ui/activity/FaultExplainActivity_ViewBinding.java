/*
 * Connects FaultExplainActivity's list and empty-state views to its fields and makes the empty
 * view call refresh when tapped. The bindings last until unbind, which clears them and the click
 * listener and may run only once.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class FaultExplainActivity_ViewBinding implements Unbinder {
  private FaultExplainActivity target;

  private View emptyListView;

  @UiThread
  public FaultExplainActivity_ViewBinding(final FaultExplainActivity target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    // The one view serves as both the mEmptyView field and the refresh click target, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.empty_list_view, "field 'mEmptyView' and method 'refresh'");
    target.mEmptyView = Utils.castView(view, R.id.empty_list_view, "field 'mEmptyView'", TextView.class);
    emptyListView = view;
    // Debouncing keeps rapid taps from firing several reload requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultExplainActivity target = this.target;
    // Throws on a second call, since the fields and listener are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;

    emptyListView.setOnClickListener(null);
    emptyListView = null;
  }
}
