/*
 * Checks the app version for an AboutView. checkVersion shows loading and asks the model, which
 * answers through showVersion or showVersionError. Either answer hides loading, and it is dropped
 * if the view has gone.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.ui.view.AboutView;
import com.valtelio.rccadmin.ui.presenter.AppVersionContract;

public class AppVersionPresenter extends BasePresenter<AboutView>
        implements AppVersionContract.AppVersionCallback {

    private AppVersionContract model;

    public AppVersionPresenter() {
        this.model = new com.valtelio.rccadmin.ui.presenter.AppVersionPresenter(this);
    }

    public void checkVersion() {
        // Uses getView() unchecked, so call it only while a view is attached.
        getView().showLoading("");
        model.checkVersion();
    }

    @Override
    public void showVersion(AppVersionRsp.VersionBean info) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showVersion(info);
        }
    }

    @Override
    public void showVersionError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showError(msg);
        }
    }
}
