// Stand-in for OPPO (Heytap) push's manager (obfuscated names as called): registers the app with a token made once per install, answering on the main looper.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class a_2 {

    /** 初始化: 替身没有要准备的东西. */
    public static void a(Context context, boolean debug) {
    }

    /** 是否支持推送: 替身的推送总在. */
    public static boolean a() {
        return true;
    }

    /** 注册: 在主线程以 a(0, token) 回调. */
    public static void a(Context context, String appKey, String appSecret,
                         final com.heytap.msp.push.a.a_2 callback) {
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
                callback.a(0, registerId);
            }
        });
    }
}
