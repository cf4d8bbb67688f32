/*
 * Drives the main screen. It forwards main-page loading and app exit to MainPresenter and routes
 * its three callbacks to MainView. Page info and errors hide loading, while the version callback
 * only passes the version on. Each callback is skipped once the view has detached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.bean.MainPageInfoRsp;
import com.valtelio.rccadmin.ui.view.MainView;
import com.valtelio.rccadmin.ui.presenter.MainContract;

public class MainPagePresenter extends BasePresenter<MainView>
        implements MainContract.MainView {

    private MainContract model;

    public MainPagePresenter() {
        this.model = new com.valtelio.rccadmin.ui.presenter.MainPresenter(this);
    }

    public void loadMainPage() {
        // No loading is shown before this request.
        model.getMainPageInfo();
    }

    public void exitApp() {
        // Nothing is shown here, and the request goes straight to the model.
        model.exitApp();
    }

    @Override
    public void showMainPageInfo(MainPageInfoRsp rsp) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showMainPageInfo(rsp);
        }
    }

    @Override
    public void showVersion(AppVersionRsp.VersionBean versionBean) {
        if (isViewAttached() && getView() != null) {
            getView().showVersionInfo(versionBean);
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
