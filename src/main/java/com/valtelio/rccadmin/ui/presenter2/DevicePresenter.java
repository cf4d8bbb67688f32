/*
 * Connects an AlarmDisposeView to the alarm-disposal model, with one request method and two result
 * callbacks. The model receives this presenter as its callback, and each callback acts only while
 * the view is still attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.view.AlarmDisposeView;
import com.valtelio.rccadmin.ui.presenter.AlarmDisposeContract;
import com.valtelio.rccadmin.ui.presenter.AlarmDisposePresenter;

/**
 * Sends an alarm disposal through AlarmDisposePresenter. Success and error both end the loading
 * state started in disposeAlarm.
 */
public class DevicePresenter extends BasePresenter<AlarmDisposeView>
        implements AlarmDisposeContract.AlarmDisposeView{

    private AlarmDisposeContract model;

    public DevicePresenter() {
        this.model = new AlarmDisposePresenter(this);
    }

    public void disposeAlarm(String loadingMsg,int alarmType, int alarmId, String content) {
        // Needs an attached view, since getView() is used here without the check the callbacks
        // make.
        getView().showLoading(loadingMsg);
        model.disposeAlarm(alarmType,alarmId,content);
    }

    @Override
    public void showSuccess(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            // The success message goes to onSubmitted rather than to a general message call.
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
