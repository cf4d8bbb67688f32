package com.valtelio.rccadmin.ui.presenter;

/**
 * 维保配置的接口
 *
 */
public interface MaintainConfigContract {
    /**
     * 维保配置回调接口
     *
     */
    public interface MaintainConfigView {
        /**
         * 显示维保配置
         *
         * @param status   维保状态
         * @param fromDate 开始日期
         * @param toDate   结束日期
         */
        void showMaintainConfig(int status, String fromDate, String toDate);

        /**
         * 显示维保配置的错误消息
         *
         * @param error   错误消息
         */
        void showConfigError(String error);

        /**
         * 显示维保配置设置成功的消息
         *
         * @param result   结果消息
         */
        void showSetConfigSuccess(String result);

        /**
         * 显示维保配置设置错误的消息
         *
         * @param error   错误消息
         */
        void showSetConfigError(String error);
    }

    /**
     * 获得维保配置
     *
     * @param deviceId 设备ID
     */
    void getMaintainConfig(int deviceId);

    /**
     * 设置维保配置
     *
     * @param deviceId 设备ID
     */
    void setMaintainConfig(int deviceId, int status, String fromDate, String toDate);
}
