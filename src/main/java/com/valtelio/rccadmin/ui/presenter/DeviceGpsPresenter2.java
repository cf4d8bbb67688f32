/*
 * Requests a device's GPS record through the inherited apiClient and passes it unchanged to the
 * view, while failures show the base handler's error text. It keeps no Context because it never
 * looks up string resources.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.DeviceGpsRsp;

import java.util.Map;

public class DeviceGpsPresenter2 extends BaseModel implements DeviceGpsContract2 {
    private DeviceGpsView view;

    public DeviceGpsPresenter2(DeviceGpsView view) {
        this.view = view;
    }

    @Override
    public void getDeviceGps(int deviceId) {
        apiClient.getDeviceGps(String.valueOf(deviceId),null,this);
    }

    @Override
    public void onSuccess(Map params, Object result) {
        // There is no empty check here, so whatever getDeviceGps returns goes straight to
        // showDeviceGps.
        DeviceGpsRsp deviceGpsRsp = (DeviceGpsRsp) result;
        view.showDeviceGps(deviceGpsRsp.getDeviceGps());
    }

    @Override
    public void onError(Map params, ApiException e) {
        super.onError(params, e);
        view.showError(errorMessage);
    }
}
