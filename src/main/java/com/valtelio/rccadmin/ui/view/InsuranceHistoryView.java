/*
 * View contract for one screen that lists both insurance and annual inspection records as shared
 * bean entries.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.InsuranceAndInspectionBean;

import java.util.List;

/**
 * 保险、年检记录页面.
 */
public interface InsuranceHistoryView extends BaseView {
    void showInsuranceList(List<InsuranceAndInspectionBean> list);
}
