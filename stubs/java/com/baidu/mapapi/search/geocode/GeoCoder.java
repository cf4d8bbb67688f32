// Stand-in for the Baidu search SDK's GeoCoder: answers reverse geocoding on the main looper with the location's coordinates as its address.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** 逆地理编码: 结果在主线程交给监听器. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        // Always true in this stub; the Baidu SDK returns false when the search could not be
        // started.
        return true;
    }

    /** 释放: 之后不再回调. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
