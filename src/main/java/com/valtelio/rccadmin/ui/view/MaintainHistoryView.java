/*
 * View contract for the maintenance history screen, which receives its records as one list.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.MaintainListRsp;

import java.util.List;

/**
 * 保养记录页面.
 */
public interface MaintainHistoryView extends BaseView {
    void showHistory(List<MaintainListRsp.MaintainListBean> list);
}
