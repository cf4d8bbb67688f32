/*
 * Connects an InsuranceHistoryAdapter.ViewHolder's company, startDate and endDate fields to the
 * TextViews with ids insurance_cpy, insurance_start and insurance_end under a row, and clears them
 * on unbind.
 */
package com.valtelio.rccadmin.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class InsuranceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuranceHistoryAdapter.ViewHolder target;

  @UiThread
  public InsuranceHistoryAdapter$ViewHolder_ViewBinding(InsuranceHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails during construction if its id is absent from the row, so the row
    // layout must contain all three views.
    target.company = Utils.findRequiredViewAsType(source, R.id.insurance_cpy, "field 'company'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.insurance_start, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.insurance_end, "field 'endDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceHistoryAdapter.ViewHolder target = this.target;
    // unbind nulls target first, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company = null;
    target.startDate = null;
    target.endDate = null;
  }
}
