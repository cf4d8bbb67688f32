/*
 * Bridges the older CarObdPresenter to the newer presenter and view pair. This class acts as that
 * presenter's view, and it passes each OBD result or error on to the attached ObdDataView.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.CarObdRsp;
import com.valtelio.rccadmin.ui.presenter.CarObdContract;
import com.valtelio.rccadmin.ui.presenter.CarObdPresenter;
import com.valtelio.rccadmin.ui.view.ObdDataView;

/**
 * Loads a device's OBD data through CarObdPresenter and shows it on ObdDataView.
 */
public class ObdDataPresenter2 extends BasePresenter<ObdDataView>
        implements CarObdContract.CarObdView {

    /**
     * Created in the constructor with this object as its callback view, so replies come back to
     * showCarObd and showError.
     */
    private CarObdContract model;

    public ObdDataPresenter2() {
        this.model = new CarObdPresenter(this);
    }

    public void loadObdData(int deviceId) {
        model.loadCarObd(deviceId);
    }

    @Override
    public void showCarObd(CarObdRsp.CarObdBean carObdBean) {
        // Replies that arrive after the view has detached are dropped.
        if (isViewAttached() && getView() != null) {
            getView().showObdData(carObdBean);
        }
    }

    @Override
    public void showError(String error) {
        if (isViewAttached() && getView() != null) {
            getView().showError(error);
        }
    }
}
