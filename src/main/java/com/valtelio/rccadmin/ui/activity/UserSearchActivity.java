/*
 * Runs a paged user search with pull-to-refresh and pull-up-to-load-more, 10 users per page.
 * reload resets to page 1 with loadingMore false. A pull-up requests the current pageIndex with
 * loadingMore true. showUserList then replaces or appends the results and advances pageIndex. The
 * keyword comes from the input, and the key type comes from a popup condition list. Tapping a row
 * opens UserDetailsActivity with that user's id.
 */
package com.valtelio.rccadmin.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.bean.SearchCondition;
import com.valtelio.rccadmin.bean.UserListRsp;
import com.valtelio.rccadmin.ui.adapter.UserListAdapter;
import com.valtelio.rccadmin.ui.view.UserSearchView;
import com.valtelio.rccadmin.ui.presenter2.UserSearchPresenter;
import com.valtelio.widget.ConditionPopupWindow;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_user_search, titleId = R.string.user_search)
public class UserSearchActivity extends BaseActivity implements UserSearchView,
        ConditionPopupWindow.ConditionListener {

    /**
     * These views are assigned by UserSearchActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.search_condition)
    TextView mKeyType;
    @BindView(R.id.divider_line)
    TextView mDividerLine;
    @BindView(R.id.keyword_input)
    EditText mKeywordInput;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected UserSearchPresenter newPresenter() {
        return new UserSearchPresenter(this);
    }

    @Override
    protected void initViews() {
        // The adapter wraps userList itself. Changes to the list show on screen only after
        // notifyDataSetChanged.
        userListAdapter = new UserListAdapter(this, userList);
        mListView.setAdapter(userListAdapter);

        // The starting condition has an empty key name, which is the same case onConditionSelected
        // treats as having no key type.
        searchCondition = new SearchCondition("", "");
        showLoading("");
    }

    private ConditionPopupWindow keyTypeDropDown;
    private List<UserListRsp.UserListBean> userList = new ArrayList<>();
    private UserListAdapter userListAdapter;
    private boolean loadingMore;
    /**
     * Holds the next page to request. reload sets it to 1, and each successful result adds 1. For
     * example, refresh loads page 1 and pageIndex becomes 2, then a pull-up loads page 2 and it
     * becomes 3.
     */
    private int pageIndex;
    private SearchCondition searchCondition;

    @Override
    protected void initData() {
        // The row position indexes userList directly, because the adapter shows that same list.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", userList.get(position).getUser().getId());
            navigateTo(UserDetailsActivity.class, bundle);
        });

        mPtrLayout.setPtrHandler(new PtrHandler2() {

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                // Loading more is allowed only when the list cannot scroll further down.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            // loads the next page and appends it to the list
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // It is set before the request, so the result is appended instead of replacing the
                // list.
                loadingMore = true;
                String keyWord = mKeywordInput.getText().toString().trim();
                ((UserSearchPresenter) presenter).searchUsers(keyWord, searchCondition.getKeyName(), pageIndex, 10);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh is allowed only when the list is scrolled to the top.
                return in.srain.cube.views.ptr.PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            // reloads the list from the first page
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reload();
            }
        });

        // This starts a refresh, which calls onRefreshBegin and so runs the first reload.
        mPtrLayout.autoRefresh();

    }

    @OnClick(R.id.search_condition)
    public void onClickKeyType() {
        hideSoftInput(mKeywordInput);

        // The popup is built once, on first use, and then reused.
        if (keyTypeDropDown == null) {
            String[] keyValues = getResources().getStringArray(R.array.user_search_value);
            String[] keyNames = getResources().getStringArray(R.array.user_search_key);
            List<SearchCondition> searchConditions = new ArrayList<>();

            // Names and values are paired by index, so user_search_value needs at least as many
            // entries as user_search_key.
            for (int i = 0; i < keyNames.length; i++) {
                searchConditions.add(new SearchCondition(keyNames[i], keyValues[i]));
            }

            keyTypeDropDown = new ConditionPopupWindow(this, searchConditions, this);
            // The key-type view is shown as selected only while the popup is open.
            keyTypeDropDown.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mKeyType.setSelected(false);
                }
            });
        }

        keyTypeDropDown.showAsDropDown(mDividerLine);
        mKeyType.setSelected(true);
    }

    @OnClick(R.id.search_btn)
    public void onClickSearch() {
        // A blank keyword stops only this button. A pull-to-refresh still searches with an empty
        // keyword.
        if (TextUtils.isEmpty(mKeywordInput.getText().toString().trim())) {
            return;
        }

        showLoading("");
        hideSoftInput(mKeywordInput);
        reload();
    }

    @Override
    public void onConditionSelected(SearchCondition condition) {
        // A condition with an empty key name resets the label to the search_keyword text.
        if (!TextUtils.isEmpty(condition.getKeyName())) {
            mKeyType.setText(condition.getKeyValue());
        } else {
            mKeyType.setText(getString(R.string.search_keyword));
        }

        // The new condition takes effect on the next request. Choosing it does not start a search.
        searchCondition = condition;
    }

    @Override
    public void showUserList(List<UserListRsp.UserListBean> list) {
        // During a refresh the old rows are dropped. During a load-more they are kept.
        if (!loadingMore) {
            userList.clear();
        }

        userList.addAll(list);
        userListAdapter.notifyDataSetChanged();
        mPtrLayout.refreshComplete();
        // This increments even when the page is empty.
        pageIndex++;
    }

    /**
     * It ends the pull gesture as well as showing the message. On a refresh it also empties the
     * list, so stale rows are not left under a failed search.
     */
    @Override
    public void showToast(String message) {
        makeToast(message);
        mPtrLayout.refreshComplete();

        if (!loadingMore) {
            userList.clear();
        }

        userListAdapter.notifyDataSetChanged();
    }

    /**
     * This is the shared first-page path for pull-to-refresh, the search button and autoRefresh.
     */
    private void reload() {
        loadingMore = false;
        pageIndex = 1;
        String keyWord = mKeywordInput.getText().toString().trim();
        ((UserSearchPresenter) presenter).searchUsers(keyWord, searchCondition.getKeyName(), pageIndex, 10);
    }
}
