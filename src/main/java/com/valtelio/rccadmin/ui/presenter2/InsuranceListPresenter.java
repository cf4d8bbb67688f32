/*
 * Loads insurance and inspection records for an InsuranceHistoryView. loadInsurance forwards its
 * paging request to InsuranceInspectionPresenter, which replies with showList or showError. Both
 * reach the view only while it is attached, and neither changes the loading state.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.InsuranceAndInspectionBean;
import com.valtelio.rccadmin.ui.view.InsuranceHistoryView;
import com.valtelio.rccadmin.ui.presenter.InsuranceInspectionContract;

import java.util.List;

public class InsuranceListPresenter extends BasePresenter<InsuranceHistoryView>
        implements InsuranceInspectionContract.InsuranceInspectionView{

    private InsuranceInspectionContract model;

    public InsuranceListPresenter(Context context) {
        // The model is built with this presenter as its callback, so replies come back to showList
        // and showError.
        this.model = new com.valtelio.rccadmin.ui.presenter.InsuranceInspectionPresenter(context,this);
    }

    /**
     * Arguments pass through in this order: type, car, page number, page size.
     */
    public void loadInsurance(int type, int carInfoId, int pageNo, int pageSize) {
        model.getInsuranceInspectionList(type,carInfoId,pageNo,pageSize);
    }

    @Override
    public void showList(List<InsuranceAndInspectionBean> beans) {
        if (isViewAttached() && getView() != null) {
            getView().showInsuranceList(beans);
        }
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().showError(msg);
        }
    }
}
