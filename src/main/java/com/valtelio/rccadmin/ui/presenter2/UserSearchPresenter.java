/*
 * Searches users page by page through the older UserListPresenter, which uses this class as its
 * view. Results and errors both close loading first and then go to UserSearchView. Replies that
 * arrive after the view detaches are dropped.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.UserListRsp;
import com.valtelio.rccadmin.ui.presenter.UserListContract;
import com.valtelio.rccadmin.ui.presenter.UserListPresenter;
import com.valtelio.rccadmin.ui.view.UserSearchView;

import java.util.List;

/**
 * Searches users page by page through UserListPresenter. The view shows loading before a search.
 */
public class UserSearchPresenter extends BasePresenter<UserSearchView>
        implements UserListContract.UserListView {

    private UserListContract model;

    public UserSearchPresenter(Context context) {
        this.model = new UserListPresenter(context, this);
    }

    /**
     * The keyword, key name, page and size are passed on unchanged; this presenter keeps no paging
     * state.
     */
    public void searchUsers(String keyword, String keyName, int page, int size) {
        model.loadUserList(keyword, keyName, page, size);
    }

    @Override
    public void showUserList(List<UserListRsp.UserListBean> userListBeans) {
        if (isViewAttached() && getView() != null) {
            // Loading is closed before the list or the error is shown.
            getView().hideLoading();
            getView().showUserList(userListBeans);
        }
    }

    @Override
    public void showError(String error) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showError(error);
        }
    }
}
