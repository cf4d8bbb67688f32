/*
 * View contract for a screen that shows one device's latest GPS position, given as a
 * DeviceGpsBean.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.DeviceGpsRsp;

/**
 * 设备定位视图.
 */
public interface DeviceGpsView extends BaseView {
    void showDeviceGps(DeviceGpsRsp.DeviceGpsBean deviceGps);
}
