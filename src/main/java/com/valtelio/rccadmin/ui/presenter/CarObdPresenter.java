/*
 * Fetches OBD data for a device, sending its id as a string, and passes the response's CarObdBean
 * to the view, or the inherited error message on failure.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.CarObdRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class CarObdPresenter extends BaseModel implements CarObdContract {
    private CarObdView view;

    public CarObdPresenter(CarObdView view) {
        this.view = view;
    }

    @Override
    public void loadCarObd(int deviceId) {
        apiClient.requestCarObd(String.valueOf(deviceId), null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        // The reply is cast to CarObdRsp, and only its nested OBD bean is shown.
        CarObdRsp carObdRsp = (CarObdRsp) reply;
        view.showCarObd(carObdRsp.getCarObd());
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        view.showError(errorMessage);
    }
}
