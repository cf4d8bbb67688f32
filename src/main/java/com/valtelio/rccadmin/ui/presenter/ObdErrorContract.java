/*
 * The presenter searches OBD error codes by a code string, and the view gets the matching list or
 * an error text.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.ObdErrorListRsp;

import java.util.List;

public interface ObdErrorContract {
    void getErrorCodes(String errorCode);

    interface ObdErrorView{
        void showError(String msg);
        void showErrorCodes(List<ObdErrorListRsp.ErrorCodeListBean> errorCodeList);
    }
}
