/*
 * Sends a password change to the older ChangePasswordPresenter and relays its answer to
 * UpdatePwdView. Success passes straight to onLogout and leaves the loading indicator to the view.
 * Failure closes loading here and then shows the error.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.presenter.ChangePasswordContract;
import com.valtelio.rccadmin.ui.presenter.ChangePasswordPresenter;
import com.valtelio.rccadmin.ui.view.UpdatePwdView;

/**
 * Changes the password through ChangePasswordPresenter. The view shows loading before calling.
 */
public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView>
        implements ChangePasswordContract.ChangePasswordView {

    /**
     * Built with this presenter as its callback view, so its answers return to showSuccess and
     * showError.
     */
    private ChangePasswordContract model;

    public UpdatePwdPresenter(Context context) {
        this.model = new ChangePasswordPresenter(context, this);
    }

    /**
     * All three strings go to the model as given; this method makes no checks of its own.
     */
    public void updatePassword(String oldPassword, String newPassword, String againPassword) {
        model.changePassword(oldPassword, newPassword, againPassword);
    }

    /**
     * Loading stays up: onLogout changes its message and closes it later.
     */
    @Override
    public void showSuccess(String result) {
        if (isViewAttached() && getView() != null) {
            getView().onLogout(result);
        }
    }

    @Override
    public void showError(String error) {
        if (isViewAttached() && getView() != null) {
            // Unlike success, an error closes loading here, before the message is shown.
            getView().hideLoading();
            getView().showError(error);
        }
    }
}
