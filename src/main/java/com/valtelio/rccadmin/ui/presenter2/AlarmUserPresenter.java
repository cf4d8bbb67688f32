/*
 * Sits between a UserListView and the alarm-user model. It passes list and clean-error requests on
 * and turns the model's callbacks into view calls. Each callback first checks that the view is
 * still attached and not null, so a reply that arrives after the view is gone is dropped. Every
 * callback hides loading before showing its result.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.ui.view.UserListView;
import com.valtelio.rccadmin.ui.presenter.AlarmUserContract;

import java.util.List;

public class AlarmUserPresenter extends BasePresenter<UserListView>
        implements AlarmUserContract.AlarmUserView{

    private AlarmUserContract model;

    public AlarmUserPresenter(Context context) {
        // The model gets this object as its callback, so its replies return through showUsers,
        // showError and showCleanError.
        this.model = new com.valtelio.rccadmin.ui.presenter.AlarmUserPresenter(context,this);
    }

    /**
     * Arguments reach the model in this same order.
     */
    public void loadAlarmUsers(int type, String key, String keyType,
                               int pageNo, int pageSize, String status) {
        model.getUsers(type,key,keyType,pageNo,pageSize,status);
    }

    public void cleanError(String loadingMsg,int deviceId) {
        // Only cleanError shows loading, but showUsers also hides it.
        getView().showLoading(loadingMsg);
        model.cleanError(deviceId);
    }

    @Override
    public void showUsers(List<AlarmUserListRps.UserListBean> beans) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showUsers(beans);
        }
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showError(msg);
        }
    }

    @Override
    public void showCleanError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showMessage(msg);
        }
    }
}
