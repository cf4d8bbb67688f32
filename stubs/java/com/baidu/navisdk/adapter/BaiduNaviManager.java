// Stand-in for the Baidu Navi SDK's BaiduNaviManager: init reports started and succeeded, and a route plan jumps straight to guidance; no key check, no routing.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initSuccess();

        void initStart();

        void initFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    /** 初始化导航: 在主线程报告开始和成功. 替身不播报语音, 不用 ttsCallback 和 ttsListener. */
    public void init(Activity activity, String sdcardRootPath, String appFolderName,
                     final NaviInitListener listener, Object ttsCallback, Handler ttsHandler,
                     TTSPlayStateListener ttsListener) {
        // onAuthResult and initFailed are never called here, unlike in the SDK.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.initStart();
                listener.initSuccess();
            }
        });
    }

    /** 算路: 有起点和终点就在主线程转到导航, 否则报告失败. */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGPSNav, final RoutePlanListener listener) {
        // Only the node count decides here; coordinates, preference and isGPSNav are ignored,
        // whereas the SDK plans a route from them.
        final boolean planned = nodes != null && nodes.size() >= 2;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (planned) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
        return planned;
    }
}
