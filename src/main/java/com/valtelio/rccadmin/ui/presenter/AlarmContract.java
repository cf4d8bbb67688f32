package com.valtelio.rccadmin.ui.presenter;

/**
 * 处理报警的接口
 *
 */
public interface AlarmContract {
    /**
     * 处理报警回调接口
     *
     */
    public interface AlarmView {
        /**
         * 显示处理报警成功
         *
         * @param result  结果消息
         */
        void showSuccess(String result);

        /**
         * 显示处理报警的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 处理报警
     *
     * @param carInfoId     车辆ID
     * @param content       处理内容
     * @param pushContent   推送内容
     */
    void handleAlarm(int carInfoId, String content, String pushContent);
}
