// Stand-in for the Baidu Navi SDK's BNRouteGuideManager: gives the guidance screen a plain view, keeps its custom layer and end point; back ends the guidance.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class BNRouteGuideManager {

    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private OnNavigationListener listener;
    private List<CustomizedLayerItem> customizedLayerItems;
    private boolean customizedLayerShown;
    private BNRoutePlanNode endNode;

    public interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    /** 导航图层上的一个自定义点. */
    public static class CustomizedLayerItem {
        private final double longitude;
        private final double latitude;
        private final BNRoutePlanNode.CoordinateType coordinateType;
        private final Drawable icon;
        private final int alignType;

        public CustomizedLayerItem(double longitude, double latitude,
                                   BNRoutePlanNode.CoordinateType coordinateType, Drawable icon, int alignType) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.coordinateType = coordinateType;
            this.icon = icon;
            this.alignType = alignType;
        }
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    public View onCreate(Activity activity, OnNavigationListener listener) {
        this.listener = listener;
        return new FrameLayout(activity);
    }

    /** 退出导航: 报告导航结束. */
    public void onBackPressed(boolean showDialog) {
        // showDialog is ignored, so guidance ends at once; with true the Baidu SDK first asks the
        // user to confirm leaving navigation.
        if (listener != null) {
            listener.onNaviGuideEnd();
        }
    }

    public void setCustomizedLayerItems(List<CustomizedLayerItem> items) {
        customizedLayerItems = items;
    }

    public void showCustomizedLayer(boolean show) {
        customizedLayerShown = show;
    }

    public void resetEndNodeInNavi(BNRoutePlanNode node) {
        endNode = node;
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
        listener = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
