/*
 * Loads the main page info and, only once that succeeds, chains a request for the app version.
 * Each request is tagged under http_key in its params map so that onSuccess can tell the replies
 * apart. The exit request carries its own key, but its reply matches no case in onSuccess and is
 * ignored.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.bean.MainPageInfoRsp;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BaseModel implements MainContract{
    private MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    @Override
    public void getMainPageInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("http_key", "page_info");
        apiClient.getMainPageInfo(params,this);
    }

    @Override
    public void exitApp() {
        Map<String, Object> params = new HashMap<>();
        params.put("http_key", "exit_app");
        // This is sent with fixed arguments, and its reply key exit_app has no case in onSuccess.
        apiClient.exitApp("",2, params,this);
    }

    @Override
    public void onSuccess(Map params, Object result) {
        String httpKey = (String) params.get("http_key");
        switch (httpKey){
            case "page_info":
                view.showMainPageInfo((MainPageInfoRsp) result);

                Map<String, Object> versionParams = new HashMap<>();
                versionParams.put("http_key", "ver_info");
                // Because the version is requested only after page info arrives, a failed page
                // load means no version request is ever sent.
                apiClient.getAppVersion(9,versionParams,this);
                break;
            case "ver_info":
                AppVersionRsp appVersionRsp = (AppVersionRsp) result;
                view.showVersion(appVersionRsp.getVersion());
                break;
        }
    }

    @Override
    public void onError(Map params, ApiException e) {
        super.onError(params, e);
        String httpKey = (String) params.get("http_key");
        // Only page-info failures reach the view, while version and exit failures stay silent.
        if ("page_info".equals(httpKey)){
            view.showError(errorMessage);
        }
    }
}
