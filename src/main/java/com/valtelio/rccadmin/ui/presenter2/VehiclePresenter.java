/*
 * addMend shows loading with the given text and passes car id, content and push content to the
 * model's handleAlarm. showSuccess and showError hide loading and report only while the view is
 * attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.view.AddMendView;
import com.valtelio.rccadmin.ui.presenter.AlarmContract;
import com.valtelio.rccadmin.ui.presenter.AlarmPresenter;

/**
 * Adds a mend record through AlarmPresenter and reports the result to AddMendView.
 */
public class VehiclePresenter extends BasePresenter<AddMendView>
        implements AlarmContract.AlarmView{

    private AlarmContract model;

    public VehiclePresenter() {
        this.model = new AlarmPresenter(this);
    }

    public void addMend(String loadingMsg,int carInfoId, String content, String pushContent) {
        // The view must be attached here, as getView() is not checked.
        getView().showLoading(loadingMsg);
        model.handleAlarm(carInfoId,content,pushContent);
    }

    @Override
    public void showSuccess(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            // The success message reaches the view through onSubmitted.
            getView().onSubmitted(msg);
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
