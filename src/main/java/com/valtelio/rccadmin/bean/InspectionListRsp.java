/*
 * Response wrapper extending BaseResponse exposing one list of InsuranceAndInspectionBean items as
 * yearlyInspectionList, null until set and returned as the same list object.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

public class InspectionListRsp extends BaseResponse{
    private List<InsuranceAndInspectionBean> yearlyInspectionList;

    public List<InsuranceAndInspectionBean> getYearlyInspectionList() {
        return yearlyInspectionList;
    }

    public void setYearlyInspectionList(List<InsuranceAndInspectionBean> yearlyInspectionList) {
        this.yearlyInspectionList = yearlyInspectionList;
    }

}
