// Stand-in for OkHttpUtils' FileCallBack (com.e.a.a.b.b_2): saves a response body to a file, reporting progress.
package com.e.a.a.b;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** 下载到 destFileDir/destFileName 的回调. */
public abstract class b_2 {

    private final String destFileDir;
    private final String destFileName;

    public b_2(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** 请求发出前. */
    public void a(Request request, int id) {
    }

    /** 进度 (0 到 1), 总字节数 (未知时为 -1). */
    public abstract void a(float progress, long total, int id);

    /** 失败; response 在未收到应答时为 null. */
    public abstract void a(Call call, Response response, Exception exception, int id);

    /** 文件已保存. */
    public abstract void a(File file, int id);

    /** 失败原因: 异常, 没有异常时是 HTTP 状态码. */
    protected String a(Exception exception, Response response) {
        return exception != null ? exception.toString() : "HTTP " + response.code();
    }

    /** 在请求线程里保存应答内容, 进度每变一个百分点就在 main 上报告一次. */
    public File saveFile(Response response, Handler main) throws IOException {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        try (ResponseBody body = response.body();
             InputStream in = body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            long total = body.contentLength();
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                float progress = total > 0 ? (float) done / total : 0;
                if ((int) (progress * 100) != lastPercent) {
                    lastPercent = (int) (progress * 100);
                    main.post(() -> a(progress, total, 0));
                }
            }
        }
        return file;
    }
}
