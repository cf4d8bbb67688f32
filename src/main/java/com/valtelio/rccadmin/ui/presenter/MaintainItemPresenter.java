/*
 * Submits one maintenance item as given, with no local checks, and shows either the server's reply
 * message or the inherited error message.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.BaseResponse;
import com.valtelio.rccadmin.bean.MaintainItem;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class MaintainItemPresenter extends BaseModel implements MaintainItemContract {
    private MaintainItemView view;

    public MaintainItemPresenter(MaintainItemView view) {
        this.view = view;
    }

    @Override
    public void submitMaintainItem(MaintainItem maintainItem) {
        // The item object goes to the API client whole, with no params attached.
        apiClient.requestSubmitMaintainItem(maintainItem, null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        BaseResponse baseResponse = (BaseResponse) reply;
        view.showSuccess(baseResponse.getMsg());
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        // The base handler runs before the view reads the inherited errorMessage.
        super.onError(params, apiException);
        view.showError(errorMessage);
    }
}
