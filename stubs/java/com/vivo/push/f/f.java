// Stand-in for Vivo push's manager (obfuscated names as called): turns push on and registers the app with a token made once per install, answering on the main looper.
package com.vivo.push.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class f {

    private static final f INSTANCE = new f();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 结果的回调. */
    public interface Callback {
        void onResult(Result result);
    }

    /** 结果: a() 为结果码 (0 = 成功), b() 为 token. */
    public static class Result {
        private final int code;
        private final String token;

        Result(int code, String token) {
            this.code = code;
            this.token = token;
        }

        public int a() {
            return code;
        }

        public String b() {
            return token;
        }
    }

    public static f a() {
        return INSTANCE;
    }

    /** 打开推送. */
    public void a(Context context, Callback callback) {
        answer(callback, new Result(0, null));
    }

    /** 注册: 结果带本机的 token. */
    public void a(Context context, String appId, String appKey, String appSecret, Callback callback) {
        SharedPreferences prefs = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        answer(callback, new Result(0, token));
    }

    private void answer(final Callback callback, final Result result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
