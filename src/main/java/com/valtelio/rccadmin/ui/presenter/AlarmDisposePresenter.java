/*
 * Sends one of six alarm-disposal requests, chosen by a string resource id, and relays the server
 * reply to the view. The presenter passes itself as the listener, so the reply arrives in
 * onSuccess as a BaseResponse whose message is shown, or in onError, where the inherited
 * errorMessage is shown.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.BaseResponse;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class AlarmDisposePresenter extends BaseModel implements AlarmDisposeContract {
    private AlarmDisposeView view;

    public AlarmDisposePresenter(AlarmDisposeView view) {
        this.view = view;
    }

    @Override
    public void disposeAlarm(int alarmType, int alarmId, String remark) {
        // alarmType is compared with R.string resource ids, so callers must pass the id itself;
        // for example R.string.remove_alarm selects requestRemoveAlarm.
        switch (alarmType) {
            case R.string.roll_alarm_dispose:
                apiClient.requestRollAlarmDispose(alarmId, remark, null, this);
                break;
            case R.string.impact_alarm_dispose:
                apiClient.requestImpactAlarmDispose(alarmId, remark, null, this);
                break;
            case R.string.remove_alarm:
                apiClient.requestRemoveAlarm(alarmId, remark, null, this);
                break;
            case R.string.fault_alarm_dispose:
                apiClient.requestFaultAlarmDispose(alarmId, remark, null, this);
                break;
            case R.string.bind_body_num:
                apiClient.requestBindBodyNum(alarmId, remark, null, this);
                break;
            case R.string.subscribe_dispose:
                apiClient.requestSubscribeDispose(alarmId, remark, null, this);
                break;
            default:
                // Any other value sends no request and reports the error straight to the view.
                view.showError("未知报警类型");
                break;
        }
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        BaseResponse baseResponse = (BaseResponse) reply;
        view.showSuccess(baseResponse.getMsg());
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        view.showError(errorMessage);
    }
}
