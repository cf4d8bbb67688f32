/*
 * View contract for a screen that receives a device's list of OBD error codes, on top of the
 * shared BaseView calls.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.ObdErrorListRsp;

import java.util.List;

/**
 * 故障码列表视图.
 */
public interface ObdErrorView extends BaseView {
    void showErrorCodes(List<ObdErrorListRsp.ErrorCodeListBean> errorCodeList);
}
