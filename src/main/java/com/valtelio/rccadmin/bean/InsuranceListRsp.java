/*
 * Response wrapper extending BaseResponse exposing autoInsuranceList, a list of the same
 * InsuranceAndInspectionBean type used by InspectionListRsp, null until set.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

public class InsuranceListRsp extends BaseResponse{
    private List<InsuranceAndInspectionBean> autoInsuranceList;

    public List<InsuranceAndInspectionBean> getAutoInsuranceList() {
        return autoInsuranceList;
    }

    public void setAutoInsuranceList(List<InsuranceAndInspectionBean> autoInsuranceList) {
        this.autoInsuranceList = autoInsuranceList;
    }

}
