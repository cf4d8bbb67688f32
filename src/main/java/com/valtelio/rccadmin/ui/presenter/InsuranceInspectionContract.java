/*
 * Covers a car's insurance or inspection history: type picks which history, carInfoId names the
 * car, and pageNo with pageSize selects the page. The view gets the list or an error text.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.InsuranceAndInspectionBean;

import java.util.List;

public interface InsuranceInspectionContract {
    void getInsuranceInspectionList(int type, int carInfoId,int pageNo,int pageSize);

    interface InsuranceInspectionView{
        void showList(List<InsuranceAndInspectionBean> list);
        void showError(String msg);
    }
}
