/*
 * View contract for a password change, where onLogout receives the success message.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;

/**
 * 修改密码页面.
 */
public interface UpdatePwdView extends BaseView {
    void onLogout(String msg);
}
