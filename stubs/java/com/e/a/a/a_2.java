// Stand-in for OkHttpUtils (com.e.a.a.a_2): a GET request built and run through okhttp3.
package com.e.a.a;

import android.os.Handler;
import android.os.Looper;

import com.e.a.a.b.b_2;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** GET 请求: b() 开始, a(url) 设地址, a() 建好, b(callback) 异步执行; 回调都在主线程. */
public class a_2 {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String url;

    public static a_2 b() {
        return new a_2();
    }

    public a_2 a(String url) {
        this.url = url;
        return this;
    }

    public a_2 a() {
        return this;
    }

    public void b(final b_2 callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).build();
        main.post(() -> callback.a(request, 0));
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.a(call, null, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    main.post(() -> callback.a(call, response, null, 0));
                    return;
                }
                try {
                    File file = callback.saveFile(response, main);
                    main.post(() -> callback.a(file, 0));
                } catch (IOException e) {
                    main.post(() -> callback.a(call, response, e, 0));
                }
            }
        });
    }
}
