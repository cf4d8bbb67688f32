/*
 * View contract for the home screen, which is fed separately with page summary data and with the
 * latest app version details.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.bean.MainPageInfoRsp;

/**
 * 首页.
 */
public interface MainView extends BaseView {
    void showMainPageInfo(MainPageInfoRsp mainPageInfo);
    void showVersionInfo(AppVersionRsp.VersionBean versionInfo);
}
