/*
 * Turns alarm and report user searches, and device error clearing, into calls on the inherited
 * apiClient, with the presenter passing itself as the callback. Each request puts a name under
 * "http_key" in its params map. onSuccess reads that key from the params it gets to choose how to
 * cast the result and which view method to call. Failures go through the base handler first, and
 * the view then gets whatever text is in the inherited errorMessage.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.bean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class AlarmUserPresenter extends BaseModel implements AlarmUserContract {
    private AlarmUserView view;
    /**
     * Used only to look up the no_more_data string.
     */
    private Context context;

    public AlarmUserPresenter(Context context, AlarmUserView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getUsers(int type, String key, String keyType, int pageNo, int pageSize, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("http_key", "get_users");
        // type is a string resource id, so each case is matched against an R.string constant. An
        // id with no matching case sends no request, and the view gets no callback.
        switch (type){
            case R.string.maintain_report:
                apiClient.getMaintainReportUsers(key,keyType,status,pageNo,pageSize,params,this);
                break;
            case R.string.insurance_report:
                apiClient.getInsuranceReportUsers(key,keyType,status,pageNo,pageSize,params,this);
                break;
            case R.string.inspection_report:
                apiClient.getInspectionReportUsers(key,keyType,status,pageNo,pageSize,params,this);
                break;
            case R.string.subscribe_report:
                // This branch passes pageNo and pageSize before status, unlike the other branches,
                // to match its own client method's argument order.
                apiClient.getSubscribeReportUsers(key,keyType,pageNo,pageSize,status,params,this);
                break;
            case R.string.impact_alarm:
                apiClient.getImpactAlarmUsers(key,keyType,status,pageNo,pageSize,params,this);
                break;
            case R.string.roll_alarm:
                apiClient.getRollAlarmUsers(key,keyType,status,pageNo,pageSize,params,this);
                break;
            case R.string.bind_body_num:
                apiClient.getBindBodyNumUsers(key,keyType,status,pageNo,pageSize,params,this);
                break;
            case R.string.remove_alarm:
                apiClient.getRemoveAlarmUsers(key,keyType,status,pageNo,pageSize,params,this);
                break;
            case R.string.fault_alarm:
                apiClient.getFaultAlarmUsers(key,keyType,status,pageNo,pageSize,params,this);
                break;
            default:
                break;
        }
    }

    @Override
    public void cleanError(int deviceId) {
        Map<String, Object> params = new HashMap<>();
        // The reply to this request is routed to showCleanError rather than showUsers.
        params.put("http_key", "clean_error");
        apiClient.cleanError(deviceId, params, this);
    }

    @Override
    public void onSuccess(Map params, Object result) {
        // The key comes from getUsers or cleanError. Because switching on a null String throws a
        // NullPointerException, the params must carry it.
        String httpKey = (String) params.get("http_key");
        switch (httpKey) {
            case "get_users":
                AlarmUserListRps alarmUserListRps = (AlarmUserListRps) result;
                // An empty list goes to showError with the no_more_data text instead of calling
                // showUsers with an empty list.
                if (alarmUserListRps.getUserList().size() > 0) {
                    view.showUsers(alarmUserListRps.getUserList());
                } else {
                    view.showError(context.getString(R.string.no_more_data));
                }
                break;
            case "clean_error":
                // The server's message is shown as it is, whatever the outcome it describes.
                view.showCleanError(((BaseResponse) result).getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Map params, ApiException e) {
        // The base handler runs first, and only afterwards is the inherited errorMessage read and
        // handed to the view.
        super.onError(params, e);
        view.showError(errorMessage);
    }
}
