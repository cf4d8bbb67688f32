/*
 * Requests the app version with a fixed argument of 9 and no params, then hands the response's
 * VersionBean to the callback, or the inherited error message through showVersionError.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class AppVersionPresenter extends BaseModel implements AppVersionContract {
    private AppVersionCallback view;

    public AppVersionPresenter(AppVersionCallback view) {
        this.view = view;
    }

    @Override
    public void checkVersion() {
        apiClient.getAppVersion(9, null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        AppVersionRsp appVersionRsp = (AppVersionRsp) reply;
        // Only the nested version object is passed on, not the whole response.
        view.showVersion(appVersionRsp.getVersion());
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        view.showVersionError(errorMessage);
    }
}
