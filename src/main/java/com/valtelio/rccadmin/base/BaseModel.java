package com.valtelio.rccadmin.base;

import android.text.TextUtils;

import com.valtelio.rccadmin.api.ApiCallback;
import com.valtelio.rccadmin.api.ApiException;
import com.valtelio.rccadmin.api.ApiManager;
import com.valtelio.rccadmin.api.AsyncApiClient;

import java.util.Map;

/**
 * apiManager is shared by every model and is set once, when this class is first loaded.
 */
public abstract class BaseModel implements ApiCallback {
    protected static ApiManager apiManager;
    protected String errorMessage;

    static {
        apiManager = (AsyncApiClient) BeanFactory.getBean("apiManager");
    }

    public static ApiManager getApiManager() {
        return apiManager;
    }

    @Override
    public void onSuccess(Map map, Object o) {

    }

    @Override
    public void onError(Map map, ApiException e) {
        // The server's errMsg is preferred. When it is null or empty, the exception's own message
        // is used instead.
        if (TextUtils.isEmpty(e.getErrMsg())) {
            errorMessage = e.getMessage();
        } else {
            errorMessage = e.getErrMsg();
        }
    }
}
