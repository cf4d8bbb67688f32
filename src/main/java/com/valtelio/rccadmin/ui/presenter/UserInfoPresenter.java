/*
 * Fetches a user's details by id, sent as a string, and hands the whole UserInfoRsp to the view,
 * unlike presenters that unwrap a nested bean.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.UserInfoRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class UserInfoPresenter extends BaseModel implements UserInfoContract {
    private UserInfoView view;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void loadUserInfo(int userId) {
        apiClient.requestUserInfo(String.valueOf(userId), null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        UserInfoRsp userInfo = (UserInfoRsp) reply;
        view.showUserInfo(userInfo);
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        // Shown only after the base handler has run on the failure.
        view.showError(errorMessage);
    }
}
