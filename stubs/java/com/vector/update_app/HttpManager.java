// Stand-in for UpdateAppManager's HttpManager: the network side the app supplies.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/** 版本检查和下载所用的网络接口, 由应用实现. */
public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    /** 请求结果. */
    interface Callback {

        /** 返回的 JSON. */
        void onResponse(String result);
    }

    /** 下载进度和结果. */
    interface FileCallback {

        /** 进度 (0 到 1) 和总字节数. */
        void onProgress(float progress, long total);

        /** 下载失败. */
        void onError(String error);

        /** 下载完成的文件. */
        void onResponse(File file);

        /** 开始下载. */
        void onBefore();
    }
}
