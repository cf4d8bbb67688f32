/*
 * View contract for login: it flags a bad username or password, or moves to the main screen.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;

/**
 * 登录页面.
 */
public interface LoginView extends BaseView {
    void showUsernameError();
    void showPasswordError();
    void navigateToMain();
}
