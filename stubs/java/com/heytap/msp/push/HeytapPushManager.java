// Stand-in for OPPO (Heytap) push's HeytapPushManager: registers the app with a token made once per install, answering on the main looper.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    /** 初始化: 替身没有要准备的东西. */
    public static void init(Context context, boolean debug) {
    }

    /** 是否支持推送: 替身的推送总在. */
    public static boolean isSupportPush() {
        return true;
    }

    /** 注册: 在主线程以 onRegister(0, token) 回调. */
    public static void register(Context context, String appKey, String appSecret,
                                final ICallBackResultService callback) {
        // appKey and appSecret are ignored here; the real service uses them to register the app
        // with its push server.
        SharedPreferences prefs = context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        String stored = prefs.getString("register_id", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            prefs.edit().putString("register_id", stored).apply();
        }
        final String registerId = stored;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRegister(0, registerId);
            }
        });
    }
}
