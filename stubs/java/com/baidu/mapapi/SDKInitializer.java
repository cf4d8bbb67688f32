// Stand-in for the Baidu Map SDK's SDKInitializer: accepts the application; the map stand-ins need no setup.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {

    /** 初始化地图 SDK. */
    public static void initialize(Context context) {
        Log.i("SDKInitializer", "map SDK initialized for " + context.getPackageName());
    }
}
