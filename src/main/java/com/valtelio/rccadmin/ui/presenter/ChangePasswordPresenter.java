/*
 * Checks a password change locally against the password kept in the login_state preferences, and
 * sends the change request only when every check passes. Local failures and server failures both
 * end in showError; a server success shows the reply message.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.BaseResponse;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class ChangePasswordPresenter extends BaseModel implements ChangePasswordContract {
    private Context context;
    private SharedPreferences loginPrefs;

    private ChangePasswordView view;

    public ChangePasswordPresenter(Context context, ChangePasswordView view) {
        this.context = context;
        this.view = view;
        loginPrefs = context.getSharedPreferences("login_state", Context.MODE_PRIVATE);
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String newPassword2) {
        String password = loginPrefs.getString("user_pwd", "");
        // The checks run in this order and the first failure wins: for example old "a", stored
        // "b", new "x" and "y" reports old_password_error, never new_password_not_equals.
        if (TextUtils.isEmpty(oldPassword)) {
            view.showError(context.getString(R.string.old_password_empty));
        } else if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPassword2)) {
            view.showError(context.getString(R.string.new_password_empty));
        } else if (!password.equals(oldPassword)) {
            view.showError(context.getString(R.string.old_password_error));
        } else if (!newPassword.equals(newPassword2)) {
            view.showError(context.getString(R.string.new_password_not_equals));
        } else {
            apiClient.requestChangePassword(oldPassword, newPassword, null, this);
        }
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        BaseResponse baseResponse = (BaseResponse) reply;
        view.showSuccess(baseResponse.getMsg());
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        view.showError(errorMessage);
    }
}
