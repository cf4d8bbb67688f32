/*
 * Loads one page of a vehicle's maintenance records and passes a non-empty page to the view. An
 * empty page is reported through showError with the no_more_data text, so the view uses the same
 * error path both for the end of the list and for request failures.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.MaintainListRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class MaintainListPresenter extends BaseModel implements MaintainListContract {
    private Context context;
    private MaintainListView view;

    public MaintainListPresenter(Context context, MaintainListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadMaintainList(int carInfoId, int pageNo, int pageSize) {
        // The carInfoId is sent as a string. Params are null, so the callbacks below never read
        // them.
        apiClient.requestMaintainList(String.valueOf(carInfoId), pageNo, pageSize, null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        MaintainListRsp maintainListRsp = (MaintainListRsp) reply;
        // If page 3 comes back with zero records, the view gets no_more_data instead of an empty
        // list.
        if (maintainListRsp.getMaintainList().size() > 0) {
            view.showMaintainList(maintainListRsp.getMaintainList());
        } else {
            view.showError(context.getString(R.string.no_more_data));
        }
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        view.showError(errorMessage);
    }
}
