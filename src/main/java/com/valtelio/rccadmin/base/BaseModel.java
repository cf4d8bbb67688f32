/*
 * Base for models: every subclass reaches the server through one ApiManager obtained from
 * BeanFactory, and inherits ApiCallback handling where onSuccess does nothing and onError records
 * a message.
 */
package com.valtelio.rccadmin.base;

import android.text.TextUtils;

import com.valtelio.rccadmin.api.ApiCallback;
import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.api.ApiManager;
import com.valtelio.rccadmin.api.AsyncApiClient;

import java.util.Map;

/**
 * apiClient is shared by every model and is set once, when this class is first loaded.
 */
public abstract class BaseModel implements ApiCallback {
    protected static ApiManager apiClient;
    protected String errorMessage;

    static {
        apiClient = (AsyncApiClient) BeanFactory.getBean("apiManager");
    }

    public static ApiManager getApiManager() {
        return apiClient;
    }

    @Override
    public void onSuccess(Map map, Object o) {

    }

    @Override
    public void onError(Map map, ApiException e) {
        if (TextUtils.isEmpty(e.getErrMsg())) {
            errorMessage = e.getMessage();
        } else {
            errorMessage = e.getErrMsg();
        }
    }
}
