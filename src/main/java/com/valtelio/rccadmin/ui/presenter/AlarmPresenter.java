/*
 * Sends a handle-alarm request for a vehicle and shows either the server's reply message or the
 * inherited error message on the view.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.BaseResponse;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class AlarmPresenter extends BaseModel implements AlarmContract {
    private AlarmView view;

    public AlarmPresenter(AlarmView view) {
        this.view = view;
    }

    @Override
    public void handleAlarm(int carInfoId, String content, String pushContent) {
        // carInfoId is sent as a string here, while the dispose requests take their id as an int.
        apiClient.requestHandleAlarm(String.valueOf(carInfoId), content, pushContent, null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        // The reply is cast to BaseResponse, and only its message reaches the view.
        BaseResponse baseResponse = (BaseResponse) reply;
        view.showSuccess(baseResponse.getMsg());
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        // The base handler runs first; only then is the inherited errorMessage handed to the view.
        super.onError(params, apiException);
        view.showError(errorMessage);
    }
}
