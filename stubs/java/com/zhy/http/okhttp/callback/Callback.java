// Stand-in for OkHttpUtils' Callback (the update-app variant): what a request reports.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** 请求的回调; parseNetworkResponse 在请求线程里, 其余在主线程. */
public abstract class Callback<T> {

    /** 请求发出前. */
    public void onBefore(Request request, int id) {
    }

    /** 进度 (0 到 1), 总字节数 (未知时为 -1). */
    public abstract void inProgress(float progress, long total, int id);

    /** 失败; response 在未收到应答时为 null. */
    public abstract void onError(Call call, Response response, Exception exception, int id);

    /** 成功的结果. */
    public abstract void onResponse(T response, int id);

    /** 在请求线程里把应答变成结果. */
    public abstract T parseNetworkResponse(Response response, int id) throws IOException;

    /** 失败原因: 异常, 没有异常时是 HTTP 状态码. */
    protected String validateError(Exception exception, Response response) {
        return exception != null ? exception.toString() : "HTTP " + response.code();
    }
}
