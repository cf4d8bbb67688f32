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
    private Context context;

    public AlarmUserPresenter(Context context, AlarmUserView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getUsers(int type, String startTime, String endTime, int pageNo, int pageSize, String searchKeywords) {
        Map<String, Object> params = new HashMap<>();
        params.put("http_key", "get_users");
        switch (type){
            case R.string.maintain_report:
                apiClient.getMaintainReportUsers(startTime,endTime,searchKeywords,pageNo,pageSize,params,this);
                break;
            case R.string.insurance_report:
                apiClient.getInsuranceReportUsers(startTime,endTime,searchKeywords,pageNo,pageSize,params,this);
                break;
            case R.string.inspection_report:
                apiClient.getInspectionReportUsers(startTime,endTime,searchKeywords,pageNo,pageSize,params,this);
                break;
            case R.string.subscribe_report:
                apiClient.getSubscribeReportUsers(startTime,endTime,pageNo,pageSize,searchKeywords,params,this);
                break;
            case R.string.impact_alarm:
                apiClient.getImpactAlarmUsers(startTime,endTime,searchKeywords,pageNo,pageSize,params,this);
                break;
            case R.string.roll_alarm:
                apiClient.getRollAlarmUsers(startTime,endTime,searchKeywords,pageNo,pageSize,params,this);
                break;
            case R.string.bind_body_num:
                apiClient.getBindBodyNumUsers(startTime,endTime,searchKeywords,pageNo,pageSize,params,this);
                break;
            case R.string.remove_alarm:
                apiClient.getRemoveAlarmUsers(startTime,endTime,searchKeywords,pageNo,pageSize,params,this);
                break;
            case R.string.fault_alarm:
                apiClient.getFaultAlarmUsers(startTime,endTime,searchKeywords,pageNo,pageSize,params,this);
                break;
            default:
                break;
        }
    }

    @Override
    public void cleanError(int alarmId) {
        Map<String, Object> params = new HashMap<>();
        params.put("http_key", "clean_error");
        apiClient.cleanError(alarmId, params, this);
    }

    @Override
    public void onSuccess(Map params, Object result) {
        String additionType = (String) params.get("http_key");
        switch (additionType) {
            case "get_users":
                AlarmUserListRps alarmUserListRps = (AlarmUserListRps) result;
                if (alarmUserListRps.getUserList().size() > 0) {
                    view.showUsers(alarmUserListRps.getUserList());
                } else {
                    view.showError(context.getString(R.string.no_more_data));
                }
                break;
            case "clean_error":
                BaseResponse _response = (BaseResponse) result;
                view.showCleanError(_response.getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Map params, ApiException e) {
        super.onError(params, e);
        view.showError(errorMessage);
    }
}
