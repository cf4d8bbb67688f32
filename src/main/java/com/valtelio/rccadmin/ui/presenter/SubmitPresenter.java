/*
 * Sends the content and contact info through the inherited apiClient, then tells the view of
 * success or shows the base handler's error text.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.api.ApiCallback;
import com.valtelio.rccadmin.base.BaseModel;

import java.util.Map;

public class SubmitPresenter extends BaseModel implements ApiCallback,SubmitContract {
    private SubmitView view;

    public SubmitPresenter(SubmitView view) {
        this.view = view;
    }

    @Override
    public void submit(String content, String contactInfo) {
        apiClient.submit(content,contactInfo,null,this);
    }

    @Override
    public void onSuccess(Map params, Object result) {
        // Any reply counts as success, and the result object is never inspected.
        view.onSuccess();
    }

    @Override
    public void onError(Map params, ApiException e) {
        super.onError(params, e);
        // The view gets whatever text the base handler left in errorMessage.
        view.showError(errorMessage);
    }
}
