package com.valtelio.rccadmin.log;

import okhttp3.Response;
import okhttp3.Request;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

public class UpdateHttpImpl implements com.vector.update_app.a_2 {

    private static final String TAG = "UpdateHttpImpl";

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull com.vector.update_app.a_2.a_3 callBack) {
        Logger.debug(TAG, "asyncGet url = " + url);
        com.google.gson.Gson serializer = new com.google.gson.Gson();
        com.vector.update_app.b_2 info = new com.vector.update_app.b_2();
        info.setUpdate("Yes");
        info.setApkFileUrl(url);
        info.setNewVersion(params.get("versionName"));
        info.setUpdateLog(params.get("desc"));
        callBack.a(serializer.toJson(info));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull com.vector.update_app.a_2.a_3 callBack) {

    }

    @Override
    public void download(@NonNull final String url, @NonNull final String path, @NonNull final String apkName, @NonNull final com.vector.update_app.a_2.b_2 callback) {
        Logger.debug(TAG, "download url = " + url + "..path = " + path + "..fileName = " + apkName);
        com.e.a.a.a_2.b().a(url).a().b(new com.e.a.a.b.b_2(path, apkName) {

            @Override
            public void a(float p, long t, int i) {
                // Progress and total are forwarded, and the request id is dropped.
                callback.a(p, t);
            }

            @Override
            public void a(okhttp3.Call call, Response response, Exception exception, int id) {
                callback.a(a(exception, response));
            }

            @Override
            public void a(File file, int id) {
                callback.a(file);
            }

            @Override
            public void a(Request httpHeaders, int id) {
                // Keeps the base handling of the headers before notifying the callback.
                super.a(httpHeaders, id);
                callback.a();
            }
        });
    }

}
