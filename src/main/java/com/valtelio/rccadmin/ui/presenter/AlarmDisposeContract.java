package com.valtelio.rccadmin.ui.presenter;

/**
 * 处置报警的接口
 *
 */
public interface AlarmDisposeContract {
    /**
     * 处置报警回调接口
     *
     */
    public interface AlarmDisposeView {
        /**
         * 显示处置报警成功
         *
         * @param result  结果消息
         */
        void showSuccess(String result);

        /**
         * 显示处置报警的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 处置报警
     *
     * @param alarmType     报警类型
     * @param alarmId       报警ID
     * @param remark        处理备注
     */
    void disposeAlarm(int alarmType, int alarmId, String remark);
}
