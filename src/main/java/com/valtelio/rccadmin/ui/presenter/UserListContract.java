package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.UserListRsp;

import java.util.List;

/**
 * 用户列表的接口
 *
 */
public interface UserListContract {
    /**
     * 用户列表回调接口
     *
     */
    public interface UserListView {
        /**
         * 显示用户列表
         *
         * @param userListBeans   用户列表数据
         */
        void showUserList(List<UserListRsp.UserListBean> userListBeans);

        /**
         * 显示用户列表的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 获取用户列表
     *
     * @param userKey  用户关键字
     * @param keyType  关键字类型
     * @param pageNo   页码数
     * @param pageSize 页大小
     */
    void loadUserList(String userKey, String keyType, int pageNo, int pageSize);
}
