/*
 * Loads a device's last track date and its GPS list for a time range, using two requests that
 * share one callback. Each request tags its params map with an http_key, and onSuccess switches on
 * that echoed key to pick the reply type and the view method. Failures of either request go to
 * showGpsListError.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.DeviceGpsListRsp;
import com.valtelio.rccadmin.bean.DeviceGpsRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.HashMap;
import java.util.Map;

public class DeviceGpsPresenter extends BaseModel implements DeviceGpsContract {
    private Context context;
    private DeviceGpsView view;

    public DeviceGpsPresenter(Context context, DeviceGpsView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadDeviceGps(int deviceId) {
        Map<String, String> httpKey = new HashMap<>();
        // The key set here must match a case in onSuccess, because the same map comes back as
        // params.
        httpKey.put("http_key", "device_gps");
        apiClient.getDeviceGps(String.valueOf(deviceId), httpKey, this);
    }

    @Override
    public void loadGpsList(int deviceId, String startTime, String endTime) {
        Map<String, String> httpKey = new HashMap<>();
        httpKey.put("http_key", "gps_list");
        apiClient.requestGpsList(String.valueOf(deviceId), startTime, endTime, httpKey, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        // A key matching neither case falls through with no view call.
        switch ((String) params.get("http_key")) {
            case "device_gps":
                DeviceGpsRsp deviceGpsRsp = (DeviceGpsRsp) reply;
                view.showLastTrackDate(deviceGpsRsp.getDeviceGps().getLastTrackDate());
                break;
            case "gps_list":
                DeviceGpsListRsp deviceGpsListRsp = (DeviceGpsListRsp) reply;
                // An empty list is shown as a no_more_data error rather than as an empty list.
                if (deviceGpsListRsp.getGpsList().size() > 0) {
                    view.showGpsList(deviceGpsListRsp.getGpsList());
                } else {
                    view.showGpsListError(context.getString(R.string.no_more_data));
                }
                break;
        }
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        view.showGpsListError(errorMessage);
    }
}
