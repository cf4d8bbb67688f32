/*
 * Loads one page of insurance or yearly inspection history for a car, choosing the endpoint by a
 * string resource id passed as type. Requests carry no params map, so the type is kept in a field
 * and onSuccess uses it to cast the result and pick the list. Both kinds of result go to the same
 * showList call, and an empty page becomes the no_more_data message.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.InspectionListRsp;
import com.valtelio.rccadmin.bean.InsuranceListRsp;

import java.util.Map;

public class InsuranceInspectionPresenter extends BaseModel implements InsuranceInspectionContract {
    private InsuranceInspectionView view;
    private Context context;
    /**
     * Overwritten on every call, so each result is read according to the type of the most recent
     * request.
     */
    private int type;

    public InsuranceInspectionPresenter(Context context, InsuranceInspectionView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getInsuranceInspectionList(int type, int carInfoId, int pageNo, int pageSize) {
        // The type is stored even when it matches no case. In that case no request is sent and the
        // view gets no callback.
        this.type = type;
        switch (this.type){
            case R.string.insurance_history:
                apiClient.getInsuranceList(String.valueOf(carInfoId),pageNo,pageSize,null,this);
                break;
            case R.string.inspection_history:
                apiClient.getInspectionList(String.valueOf(carInfoId),pageNo,pageSize,null,this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Map params, Object result) {
        // The type stored by the last request decides the cast here, because the params map is
        // null for these requests.
        switch (type){
            case R.string.insurance_history:
                InsuranceListRsp insuranceListRsp = (InsuranceListRsp) result;
                // Both response lists go through showList. An empty list, for example the page
                // after the last one, gives the no_more_data text instead.
                if (insuranceListRsp.getAutoInsuranceList().size()>0){
                    view.showList(insuranceListRsp.getAutoInsuranceList());
                }else {
                    view.showError(context.getString(R.string.no_more_data));
                }
                break;
            case R.string.inspection_history:
                InspectionListRsp inspectionListRsp = (InspectionListRsp) result;
                if (inspectionListRsp.getYearlyInspectionList().size()>0){
                    view.showList(inspectionListRsp.getYearlyInspectionList());
                }else {
                    view.showError(context.getString(R.string.no_more_data));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Map params, ApiException e) {
        super.onError(params, e);
        view.showError(errorMessage);
    }
}
