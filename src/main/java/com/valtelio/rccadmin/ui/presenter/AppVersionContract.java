package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.AppVersionRsp;

/**
 * App版本检测接口
 *
 */
public interface AppVersionContract {
    /**
     * App版本检测回调接口
     *
     */
    public interface AppVersionCallback {
        /**
         * 显示App版本
         *
         * @param versionBean   版本实体类
         */
        void showVersion(AppVersionRsp.VersionBean versionBean);

        /**
         * 显示App版本检测的错误消息
         *
         * @param error   错误消息
         */
        void showVersionError(String error);
    }

    /**
     * 检测版本
     */
    void checkVersion();
}
