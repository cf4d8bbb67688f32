// Stand-in for the Baidu Navi SDK's common guidance module: gives the guidance screen a plain view; back ends the guidance.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class BaiduNaviCommonModule {

    private final Activity activity;
    private final BNRouteGuideManager.OnNavigationListener listener;
    private View view;

    BaiduNaviCommonModule(Activity activity, BNRouteGuideManager.OnNavigationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onCreate() {
        view = new FrameLayout(activity);
    }

    public View getView() {
        return view;
    }

    /** 退出导航: 报告导航结束. */
    public void onBackPressed(boolean showDialog) {
        listener.onNaviGuideEnd();
    }

    /** 替身不处理按键等参数, 不写回结果. */
    public void setModuleParams(int type, Bundle params) {
    }

    // 生命周期: 替身没有要开始、暂停或释放的东西.

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
