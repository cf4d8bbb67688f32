/*
 * Reads and writes a device's maintenance configuration; both requests share one callback and are
 * told apart by the http_key placed in their params. After a successful write the presenter shows
 * the reply message and then reloads the configuration for the stored device id, so the view
 * receives fresh values. Errors are routed by the same key to the read or the write error method.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.BaseResponse;
import com.valtelio.rccadmin.bean.MaintainConfigRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.HashMap;
import java.util.Map;

public class MaintainConfigPresenter extends BaseModel implements MaintainConfigContract {
    private MaintainConfigView view;

    /**
     * Set only by setMaintainConfig and read after a successful write; getMaintainConfig does not
     * change it.
     */
    private int deviceId;

    public MaintainConfigPresenter(MaintainConfigView view) {
        this.view = view;
    }

    @Override
    public void getMaintainConfig(int deviceId) {
        Map<String, String> httpKey = new HashMap<>();
        httpKey.put("http_key", "get_config");
        apiClient.requestMaintainConfig(String.valueOf(deviceId), httpKey, this);
    }

    @Override
    public void setMaintainConfig(int deviceId, int status, String fromDate, String toDate) {
        this.deviceId = deviceId;
        Map<String, String> httpKey = new HashMap<>();
        httpKey.put("http_key", "set_config");
        apiClient.requestSetMaintainConfig(String.valueOf(deviceId), status, fromDate, toDate, httpKey, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        switch ((String) params.get("http_key")) {
            case "get_config":
                MaintainConfigRsp maintainConfigRsp = (MaintainConfigRsp) reply;
                // The three values come from the nested device config, in this order: status,
                // start date, end date.
                view.showMaintainConfig(maintainConfigRsp.getDeviceConfig().getMaintainStatus(),
                        maintainConfigRsp.getDeviceConfig().getMaintainFromDate(), maintainConfigRsp.getDeviceConfig().getMaintainToDate());
                break;
            case "set_config":
                BaseResponse baseResponse = (BaseResponse) reply;
                view.showSetConfigSuccess(baseResponse.getMsg());
                // The reload uses the id from the latest setMaintainConfig call, and its result
                // arrives later through the get_config case.
                getMaintainConfig(deviceId);
                break;
        }
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        switch ((String) params.get("http_key")) {
            case "get_config":
                view.showConfigError(errorMessage);
                break;
            case "set_config":
                view.showSetConfigError(errorMessage);
                break;
        }
    }
}
