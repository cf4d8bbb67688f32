/*
 * A single device's GPS data is requested by device id, and the view receives the location bean or
 * an error text.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.DeviceGpsRsp;

public interface DeviceGpsContract2 {

    void getDeviceGps(int deviceId);

    interface DeviceGpsView {
        void showDeviceGps(DeviceGpsRsp.DeviceGpsBean deviceGps);

        void showError(String msg);
    }
}
