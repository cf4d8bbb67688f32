/*
 * On the main screen, the presenter loads page info and can send an exit request. The view shows
 * the page info, the app version, or an error text.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.bean.MainPageInfoRsp;

public interface MainContract {
    void getMainPageInfo();
    void exitApp();

    interface MainView{
        void showMainPageInfo(MainPageInfoRsp mainPageInfo);
        void showVersion(AppVersionRsp.VersionBean version);
        void showError(String msg);
    }
}
