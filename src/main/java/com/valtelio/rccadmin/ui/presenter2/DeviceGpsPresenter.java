/*
 * Fetches one device's GPS data for a DeviceGpsView. loadDeviceGps hands the device id to
 * DeviceGpsPresenter2, which replies through showDeviceGps or showError. No step here shows or
 * hides loading.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.DeviceGpsRsp;
import com.valtelio.rccadmin.ui.presenter.DeviceGpsView;
import com.valtelio.rccadmin.ui.presenter.DeviceGpsContract2;

public class DeviceGpsPresenter extends BasePresenter<DeviceGpsView>
        implements DeviceGpsContract2.DeviceGpsView {

    private DeviceGpsContract2 model;

    public DeviceGpsPresenter() {
        this.model = new com.valtelio.rccadmin.ui.presenter.DeviceGpsPresenter2(this);
    }

    public void loadDeviceGps(int deviceId) {
        model.getDeviceGps(deviceId);
    }

    @Override
    public void showDeviceGps(DeviceGpsRsp.DeviceGpsBean bean) {
        // Results that arrive after the view detaches are dropped.
        if (isViewAttached() && getView() != null) {
            getView().showDeviceGps(bean);
        }
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().showError(msg);
        }
    }
}
