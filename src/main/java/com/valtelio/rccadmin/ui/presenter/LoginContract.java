/*
 * Signing in: the presenter checks and sends the credentials, and the view is told about a blank
 * field, an error, or success.
 */
package com.valtelio.rccadmin.ui.presenter;

public interface LoginContract {
    void login(String userName,String password);

    interface LoginView{
        void showUserNameEmpty();
        void showPasswordEmpty();
        void showError(String msg);
        void onLoginSuccess();
    }
}
