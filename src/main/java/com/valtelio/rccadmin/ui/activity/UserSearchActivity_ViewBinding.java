/*
 * Connects UserSearchActivity to its layout. It assigns the five view fields and sends clicks on
 * the key-type view and the search button to onClickKeyType and onClickSearch through debouncing
 * listeners. unbind clears the fields and the listeners, and a second unbind call throws
 * IllegalStateException.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserSearchActivity_ViewBinding implements Unbinder {
    private UserSearchActivity target;

    private View viewSearchCondition;
    private View viewSearchBtn;

    @UiThread
    public UserSearchActivity_ViewBinding(final UserSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_classic_header_rotate_view, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        // One lookup serves both the mKeyType field and its click handler. castView then checks
        // that this view is a TextView.
        view = Utils.findRequiredView(source, R.id.search_condition, "field 'mKeyType' and method 'onClickKeyType'");
        target.mKeyType = Utils.castView(view, R.id.search_condition, "field 'mKeyType'", TextView.class);
        viewSearchCondition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on, because onClickKeyType takes no arguments.
                target.onClickKeyType();
            }
        });
        target.mDividerLine = Utils.findRequiredViewAsType(source, R.id.divider_line, "field 'mDividerLine'", TextView.class);
        target.mKeywordInput = Utils.findRequiredViewAsType(source, R.id.keyword_input, "field 'mKeywordInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClickSearch'");
        viewSearchBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSearchActivity target = this.target;
        // unbind may run only once, because target is cleared just after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrLayout = null;
        target.mListView = null;
        target.mKeyType = null;
        target.mDividerLine = null;
        target.mKeywordInput = null;

        // Removing the listeners drops their references to the activity.
        viewSearchCondition.setOnClickListener(null);
        viewSearchCondition = null;
        viewSearchBtn.setOnClickListener(null);
        viewSearchBtn = null;
    }
}
