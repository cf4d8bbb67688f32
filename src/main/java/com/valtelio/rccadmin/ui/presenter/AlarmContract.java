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
     * @param alarmId       报警ID
     * @param handleType    处理类型
     * @param remark        处理备注
     */
    void handleAlarm(int alarmId, String handleType, String remark);
}
