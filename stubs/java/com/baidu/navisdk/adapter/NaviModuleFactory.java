// Stand-in for the Baidu Navi SDK's NaviModuleFactory: hands out the common guidance module.
package com.baidu.navisdk.adapter;

import android.app.Activity;

public class NaviModuleFactory {

    private static final NaviModuleFactory INSTANCE = new NaviModuleFactory();

    public static NaviModuleFactory getNaviModuleManager() {
        return INSTANCE;
    }

    public BaiduNaviCommonModule getNaviCommonModule(int moduleName, Activity activity, int type,
                                                     BNRouteGuideManager.OnNavigationListener listener) {
        // moduleName and type are ignored here, unlike the SDK.
        return new BaiduNaviCommonModule(activity, listener);
    }
}
