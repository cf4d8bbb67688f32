/*
 * Saves one maintenance item for an AddMaintainView. saveMaintainItem shows loading with the given
 * text and passes the item to the model. showSuccess or showError then hides loading and reports,
 * but only while the view is attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.MaintainItem;
import com.valtelio.rccadmin.ui.view.AddMaintainView;
import com.valtelio.rccadmin.ui.presenter.MaintainItemContract;

public class MaintainItemPresenter extends BasePresenter<AddMaintainView>
        implements MaintainItemContract.MaintainItemView {

    private MaintainItemContract model;

    public MaintainItemPresenter() {
        this.model = new com.valtelio.rccadmin.ui.presenter.MaintainItemPresenter(this);
    }

    public void saveMaintainItem(String loadingMsg,MaintainItem item) {
        // getView() is unchecked here, so a view must be attached when this is called.
        getView().showLoading(loadingMsg);
        model.submitMaintainItem(item);
    }

    @Override
    public void showSuccess(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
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
