/*
 * Loads a car's mend records page by page for a MendHistoryView. loadMends passes car id, page
 * number and size to the model without showing loading. The model answers through showMendList or
 * showError, which hide loading and update the view only while it is attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.MendListRsp;
import com.valtelio.rccadmin.ui.view.MendHistoryView;
import com.valtelio.rccadmin.ui.presenter.MendListContract;

import java.util.List;

public class MendListPresenter extends BasePresenter<MendHistoryView>
        implements MendListContract.MendListView {

    private MendListContract model;

    public MendListPresenter(Context context) {
        // This presenter is the model's callback target.
        this.model = new com.valtelio.rccadmin.ui.presenter.MendListPresenter(context,this);
    }

    public void loadMends(int carInfoId, int pageNo, int pageSize) {
        model.loadMendList(carInfoId,pageNo,pageSize);
    }

    @Override
    public void showMendList(List<MendListRsp.MendListBean> beans) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showMendList(beans);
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
