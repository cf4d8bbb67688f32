/*
 * Runs the two steps of track replay through the older DeviceGpsPresenter, which uses this class
 * as its view. loadDeviceGps asks for the device's last track date, and that answer opens the date
 * range dialog on the view. Once a range has been picked, queryGps loads the points, which arrive
 * as a list or as an error. Every reply is dropped when no view is attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.DeviceGpsListRsp;
import com.valtelio.rccadmin.ui.presenter.DeviceGpsContract;
import com.valtelio.rccadmin.ui.view.TrackReplayView;

import java.util.List;

/**
 * Loads the last track date and the GPS points of a date range through the DeviceGpsPresenter in
 * ui.presenter.
 */
public class TrackReplayPresenter extends BasePresenter<TrackReplayView>
        implements DeviceGpsContract.DeviceGpsView {

    /**
     * Built with this presenter as its callback view, so the model's answers come back to the
     * three show methods below.
     */
    private DeviceGpsContract model;

    public TrackReplayPresenter(Context context) {
        this.model = new com.valtelio.rccadmin.ui.presenter.DeviceGpsPresenter(context, this);
    }

    /**
     * First step: the answer returns through showLastTrackDate.
     */
    public void loadDeviceGps(int deviceId) {
        model.loadDeviceGps(deviceId);
    }

    /**
     * Second step: the start and end strings are passed through unchanged, and the points return
     * through showGpsList or showGpsListError.
     */
    public void queryGps(int deviceId, String startTime, String endTime) {
        model.loadGpsList(deviceId, startTime, endTime);
    }

    /**
     * The model reports the last track date here; it opens the date range dialog.
     */
    @Override
    public void showLastTrackDate(String date) {
        // A reply that arrives after the view detaches opens no dialog.
        if (isViewAttached() && getView() != null) {
            getView().showDateRangeDialog(date);
        }
    }

    @Override
    public void showGpsList(List<DeviceGpsListRsp.GpsListBean> gpsList) {
        if (isViewAttached() && getView() != null) {
            getView().showGpsPoints(gpsList);
        }
    }

    @Override
    public void showGpsListError(String error) {
        if (isViewAttached() && getView() != null) {
            getView().showError(error);
        }
    }
}
