package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.DeviceGpsListRsp;

import java.util.List;

/**
 * 设备GPS的接口
 *
 */
public interface DeviceGpsContract {
    /**
     * 设备GPS回调接口
     *
     */
    public interface DeviceGpsView {
        /**
         * 显示设备最后轨迹日期
         *
         * @param date   日期
         */
        void showLastTrackDate(String date);

        /**
         * 显示GPS列表
         *
         * @param gpsList   GPS列表
         */
        void showGpsList(List<DeviceGpsListRsp.GpsListBean> gpsList);

        /**
         * 显示GPS列表的错误消息
         *
         * @param error   错误消息
         */
        void showGpsListError(String error);
    }

    /**
     * 加载设备GPS
     *
     * @param deviceId   设备ID
     */
    void loadDeviceGps(int deviceId);

    /**
     * 加载GPS列表
     *
     * @param deviceId   设备ID
     */
    void loadGpsList(int deviceId, String startTime, String endTime);
}
