/*
 * Loads one user's details through the older UserInfoPresenter, which uses this class as its view,
 * and passes the reply or the error on to UserDetailsView. Either answer closes loading first.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.UserInfoRsp;
import com.valtelio.rccadmin.ui.presenter.UserInfoContract;
import com.valtelio.rccadmin.ui.presenter.UserInfoPresenter;
import com.valtelio.rccadmin.ui.view.UserDetailsView;

/**
 * Loads one user's details through UserInfoPresenter and shows them on UserDetailsView.
 */
public class UserDetailsPresenter extends BasePresenter<UserDetailsView>
        implements UserInfoContract.UserInfoView {

    private UserInfoContract model;

    public UserDetailsPresenter() {
        this.model = new UserInfoPresenter(this);
    }

    /**
     * The answer returns through showUserInfo or showError.
     */
    public void loadUserInfo(int userId) {
        model.loadUserInfo(userId);
    }

    @Override
    public void showUserInfo(UserInfoRsp userInfoRsp) {
        if (isViewAttached() && getView() != null) {
            // Loading is closed before either kind of reply is shown.
            getView().hideLoading();
            getView().showUserInfo(userInfoRsp);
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
