// Stand-in for OkHttpUtils' RequestCall: runs a GET request through okhttp3, answering on the main looper.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** 异步执行 GET 请求; 回调都在主线程. */
public class RequestCall {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    public RequestCall(String url) {
        this.url = url;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).build();
        main.post(() -> callback.onBefore(request, 0));
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, null, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    // A failed status reaches onError with the response and a null exception,
                    // unlike the library, which passes an IOException naming the code.
                    main.post(() -> callback.onError(call, response, null, 0));
                    return;
                }
                try {
                    T result = callback.parseNetworkResponse(response, 0);
                    main.post(() -> callback.onResponse(result, 0));
                } catch (IOException e) {
                    main.post(() -> callback.onError(call, response, e, 0));
                }
            }
        });
    }
}
