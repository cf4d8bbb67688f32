/*
 * The alarm-user screen is split in two. The presenter side runs paged user searches and clears a
 * device's error. The view side receives the user list, a general error text, or the message
 * returned by clearing an error.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.AlarmUserListRps;

import java.util.List;

/**
 * 使用MVP模式
 */
public interface AlarmUserContract {
    /**
     * 获取不同类型的用户信息
     * @param type 类型
     * @param key 搜索关键字
     * @param keyType 关键字类型
     * @param pageNo 请求的页号
     * @param pageSize 每页的记录数
     * @param status 状态
     */
    void getUsers(int type, String key, String keyType, int pageNo, int pageSize, String status);

    /**
     * 清除错误
     * @param deviceId
     */
    void cleanError(int deviceId);

    /**
     * The screen implements this interface, and the presenter calls it when a request finishes or
     * fails.
     */
    interface AlarmUserView{
        /**
         * 显示错误
         * @param msg
         */
        void showError(String msg);

        /**
         * 显示用户信息
         * @param users
         */
        void showUsers(List<AlarmUserListRps.UserListBean> users);

        /**
         * 显示清除报警的错误信息
         * @param msg
         */
        void showCleanError(String msg);
    }
}
