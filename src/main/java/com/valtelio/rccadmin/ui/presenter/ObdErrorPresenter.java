/*
 * Looks up OBD error code entries for a given code through the inherited apiClient and shows the
 * matches, or the no_more_data text when none come back. Failures show the base handler's error
 * text.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.ObdErrorListRsp;

import java.util.Map;

public class ObdErrorPresenter extends BaseModel implements ObdErrorContract  {
    private ObdErrorView view;
    private Context context;

    public ObdErrorPresenter(Context context, ObdErrorView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getErrorCodes(String errorCode) {
        // No params map is passed, because this presenter sends only one kind of request and
        // onSuccess casts every result to ObdErrorListRsp.
        apiClient.getObdErrorList(errorCode,null,this);
    }

    @Override
    public void onSuccess(Map params, Object result) {
        ObdErrorListRsp errorListRsp = (ObdErrorListRsp) result;
        // An empty match list is reported as no_more_data rather than shown as an empty list.
        if (errorListRsp.getErrorCodeList().size()>0){
            view.showErrorCodes(errorListRsp.getErrorCodeList());
        }else {
            view.showError(context.getString(R.string.no_more_data));
        }
    }

    @Override
    public void onError(Map params, ApiException e) {
        super.onError(params, e);
        view.showError(errorMessage);
    }
}
