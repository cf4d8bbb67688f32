// Stand-in for Vivo push's VUpsManager: turns push on and registers the app with a token made once per install, answering on the main looper.
package com.vivo.push.ups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class VUpsManager {

    private static final VUpsManager INSTANCE = new VUpsManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    /** 打开推送. */
    public void turnOnPush(Context context, final UPSTurnCallback callback) {
        // Always 0, unlike Vivo, whose push service can report an error.
        final CodeResult result = new CodeResult(0);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    /** 注册: 结果带本机的 token. */
    public void registerToken(Context context, String appId, String appKey, String appSecret,
                              final UPSRegisterCallback callback) {
        // Keys ignored; the token is a local UUID, not issued by Vivo's servers.
        SharedPreferences prefs = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        final TokenResult result = new TokenResult(0, token);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
