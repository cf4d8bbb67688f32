/*
 * Reads and writes a device's maintenance-mode configuration, a status with a from and a to date,
 * for a MaintainModeView. Both requests go to MaintainConfigPresenter, which answers through four
 * callbacks: read result, read error, write success and write error. None of them touches loading,
 * and each is dropped if the view has detached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.view.MaintainModeView;
import com.valtelio.rccadmin.ui.presenter.MaintainConfigContract;
import com.valtelio.rccadmin.ui.presenter.MaintainConfigPresenter;

public class ObdDataPresenter extends BasePresenter<MaintainModeView>
        implements MaintainConfigContract.MaintainConfigView {

    private MaintainConfigContract model;

    public ObdDataPresenter() {
        this.model = new MaintainConfigPresenter(this);
    }

    public void loadMaintainConfig(int deviceId) {
        model.getMaintainConfig(deviceId);
    }

    public void setMaintainConfig(int deviceId, int status, String fromDate, String toDate) {
        // The dates are passed on as strings exactly as given, and no format is checked here.
        model.setMaintainConfig(deviceId,status,fromDate,toDate);
    }

    @Override
    public void showMaintainConfig(int status, String fromDate, String toDate) {
        if (isViewAttached() && getView() != null) {
            // A read result arrives as three values and becomes one date-range display.
            getView().showDateRange(status,fromDate,toDate);
        }
    }

    @Override
    public void showConfigError(String msg) {
        // A read failure ends in showError and a write failure in onSetError. Only a successful
        // write reaches showMessage.
        if (isViewAttached() && getView() != null) {
            getView().showError(msg);
        }
    }

    @Override
    public void showSetConfigSuccess(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().showMessage(msg);
        }
    }

    @Override
    public void showSetConfigError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().onSetError(msg);
        }
    }
}
