package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.CarObdRsp;

/**
 * 车辆OBD的接口
 *
 */
public interface CarObdContract {
    /**
     * 车辆OBD回调接口
     *
     */
    public interface CarObdView {
        /**
         * 显示车辆OBD
         *
         * @param carObdBean   车辆OBD
         */
        void showCarObd(CarObdRsp.CarObdBean carObdBean);

        /**
         * 显示车辆OBD的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 加载车辆OBD
     *
     * @param deviceId   设备ID
     */
    void loadCarObd(int deviceId);
}
