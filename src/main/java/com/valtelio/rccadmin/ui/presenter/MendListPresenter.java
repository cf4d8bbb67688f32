/*
 * Loads one page of a vehicle's repair records and passes a non-empty page to the view. An empty
 * page is reported through showError with the no_more_data text, the same method that shows
 * request failures.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.MendListRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class MendListPresenter extends BaseModel implements MendListContract {
    private Context context;
    private MendListView view;

    public MendListPresenter(Context context, MendListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadMendList(int carInfoId, int pageNo, int pageSize) {
        // The carInfoId is sent as a string. Params are null, so the callbacks below never read
        // them.
        apiClient.requestMendList(String.valueOf(carInfoId), pageNo, pageSize, null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        MendListRsp mendListRsp = (MendListRsp) reply;
        // A page with 0 records takes the else branch, so the view never receives an empty repair
        // list.
        if (mendListRsp.getMendList().size() > 0) {
            view.showMendList(mendListRsp.getMendList());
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
