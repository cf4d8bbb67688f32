/*
 * loadObdErrors shows loading and asks the model for the given code. The model answers with
 * showErrorCodes or showError, both of which hide loading and reach the view only while it is
 * attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.ObdErrorListRsp;
import com.valtelio.rccadmin.ui.presenter.ObdErrorView;
import com.valtelio.rccadmin.ui.presenter.ObdErrorContract;

import java.util.List;

/**
 * Lists the explanations of one error code on ObdErrorView.
 */
public class ObdErrorPresenter extends BasePresenter<ObdErrorView>
        implements ObdErrorContract.ObdErrorView {

    private ObdErrorContract model;

    public ObdErrorPresenter(Context context) {
        // Passing this makes the presenter the model's callback.
        this.model = new com.valtelio.rccadmin.ui.presenter.ObdErrorPresenter(context,this);
    }

    public void loadObdErrors(String errorCode) {
        // Called on getView() with no check, so the view must be attached before loading starts.
        getView().showLoading("");
        model.getErrorCodes(errorCode);
    }

    @Override
    public void showErrorCodes(List<ObdErrorListRsp.ErrorCodeListBean> beans) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showErrorCodes(beans);
        }
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showError(msg);
        }
    }
}
