// Stand-in for UpdateAppManager's HttpManager (com.vector.update_app.a_2): the network side the app supplies.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/** 版本检查和下载所用的网络接口, 由应用实现. */
public interface a_2 {

    void asyncGet(String url, Map<String, String> params, a_3 callBack);

    void asyncPost(String url, Map<String, String> params, a_3 callBack);

    void download(String url, String path, String fileName, b_2 callback);

    /** 请求结果. */
    interface a_3 {

        /** 返回的 JSON. */
        void a(String result);
    }

    /** 下载进度和结果. */
    interface b_2 {

        /** 进度 (0 到 1) 和总字节数. */
        void a(float progress, long total);

        /** 下载失败. */
        void a(String error);

        /** 下载完成的文件. */
        void a(File file);

        /** 开始下载. */
        void a();
    }
}
