/*
 * View contract for the repair history screen, which receives its records as one list.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.MendListRsp;

import java.util.List;

/**
 * 维修记录页面.
 */
public interface MendHistoryView extends BaseView {
    void showMendList(List<MendListRsp.MendListBean> list);
}
