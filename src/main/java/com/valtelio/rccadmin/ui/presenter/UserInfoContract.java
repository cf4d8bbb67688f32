package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.UserInfoRsp;

/**
 * 用户信息的接口
 *
 */
public interface UserInfoContract {
    /**
     * 用户信息回调接口
     *
     */
    public interface UserInfoView {
        /**
         * 显示用户信息
         *
         * @param userInfoRsp   用户信息数据
         */
        void showUserInfo(UserInfoRsp userInfoRsp);

        /**
         * 显示用户信息的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 获取用户信息
     *
     * @param userId   用户ID
     */
    void loadUserInfo(int userId);
}
