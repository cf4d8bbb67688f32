package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.MaintainItem;

/**
 * 提交维保项的接口
 *
 */
public interface MaintainItemContract {
    /**
     * 提交维保项回调接口
     *
     */
    public interface MaintainItemView {
        /**
         * 显示提交维保项成功
         *
         * @param result   结果消息
         */
        void showSuccess(String result);

        /**
         * 显示提交维保项的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 提交维保项
     *
     * @param maintainItem   维保项
     */
    void submitMaintainItem(MaintainItem maintainItem);
}
