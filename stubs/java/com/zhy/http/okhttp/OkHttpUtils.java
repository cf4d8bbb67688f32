// Stand-in for OkHttpUtils: starts a GET request, run through okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

/** GET 请求: get() 开始, url(url) 设地址, build() 建好, execute(callback) 异步执行; 回调都在主线程. */
public class OkHttpUtils {

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
