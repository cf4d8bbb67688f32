/*
 * login shows loading with the given text and then hands the credentials to the model. The model
 * ends in one of four callbacks: a general error, an empty user name, an empty password or
 * success. Every callback acts only if the view is still attached, and then hides loading first.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.view.LoginView;
import com.valtelio.rccadmin.ui.presenter.LoginContract;

/**
 * Drives a LoginView through LoginPresenter.
 */
public class RepairPresenter extends BasePresenter<LoginView>
        implements LoginContract.LoginView {

    private LoginContract model;

    public RepairPresenter(Context context) {
        this.model = new com.valtelio.rccadmin.ui.presenter.LoginPresenter(context,this);
    }

    public void login(String loadingMsg,String username, String password) {
        // Needs an attached view, because getView() is used unchecked.
        getView().showLoading(loadingMsg);
        model.login(username,password);
    }


    @Override
    public void showError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showError(msg);
        }
    }

    @Override
    public void showUserNameEmpty() {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showUsernameError();
        }
    }

    @Override
    public void showPasswordEmpty() {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showPasswordError();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            // On success the view moves on to the main screen.
            getView().navigateToMain();
        }
    }
}
