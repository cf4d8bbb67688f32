/*
 * Loads a car's maintenance history a page at a time for a MaintainHistoryView. The model receives
 * this presenter at construction and replies through showMaintainList or showError. Each of these
 * hides loading and updates the view only while it is attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.MaintainListRsp;
import com.valtelio.rccadmin.ui.view.MaintainHistoryView;
import com.valtelio.rccadmin.ui.presenter.MaintainListContract;

import java.util.List;

public class MaintainListPresenter extends BasePresenter<MaintainHistoryView>
        implements MaintainListContract.MaintainListView {

    private MaintainListContract model;

    public MaintainListPresenter(Context context) {
        // The context goes only to the model.
        this.model = new com.valtelio.rccadmin.ui.presenter.MaintainListPresenter(context,this);
    }

    /**
     * Car, page and size go through unchanged, and no loading is shown here.
     */
    public void loadMaintains(int carInfoId, int pageNo, int pageSize) {
        model.loadMaintainList(carInfoId,pageNo,pageSize);
    }

    @Override
    public void showMaintainList(List<MaintainListRsp.MaintainListBean> beans) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            // The list is handed to the view's showHistory as received.
            getView().showHistory(beans);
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
