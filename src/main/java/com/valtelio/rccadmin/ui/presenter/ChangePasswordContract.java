package com.valtelio.rccadmin.ui.presenter;

/**
 * 修改密码的接口
 *
 */
public interface ChangePasswordContract {
    /**
     * 修改密码回调接口
     *
     */
    public interface ChangePasswordView {
        /**
         * 显示修改密码成功
         *
         * @param result   结果消息
         */
        void showSuccess(String result);

        /**
         * 显示修改密码的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 修改密码
     *
     * @param oldPassword   旧密码
     * @param newPassword   新密码
     * @param newPassword2  新密码2
     */
    void changePassword(String oldPassword, String newPassword, String newPassword2);
}
