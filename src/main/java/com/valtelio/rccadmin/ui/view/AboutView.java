/*
 * View contract for the about screen, which receives the app version details to display.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.AppVersionRsp;

/**
 * 关于页面.
 */
public interface AboutView extends BaseView {
    void showVersion(AppVersionRsp.VersionBean versionBean);
}
