/*
 * Supplies the network layer that the update library calls. asyncGet makes no request: it builds
 * an UpdateAppBean from the given URL and params, serializes it with Gson and hands the JSON
 * straight to the callback. download fetches the file with OkHttpUtils into path/apkName and
 * relays progress, errors, the finished file and the start event to the library's callback.
 */
package com.valtelio.rccadmin.log;

import okhttp3.Response;
import okhttp3.Request;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

public class UpdateHttpImpl implements com.vector.update_app.HttpManager {

    private static final String TAG = "UpdateHttpImpl";

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull com.vector.update_app.HttpManager.Callback callBack) {
        Logger.debug(TAG, "asyncGet url = " + url);
        com.google.gson.Gson serializer = new com.google.gson.Gson();
        com.vector.update_app.UpdateAppBean info = new com.vector.update_app.UpdateAppBean();
        // The update flag is set to "Yes" unconditionally, and the URL given for the check is
        // reused as the APK file URL.
        info.setUpdate("Yes");
        info.setApkFileUrl(url);
        // Version name and change log come from the versionName and desc params; a missing key
        // yields null.
        info.setNewVersion(params.get("versionName"));
        info.setUpdateLog(params.get("desc"));
        // The callback runs on the calling thread before asyncGet returns.
        callBack.onResponse(serializer.toJson(info));
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull com.vector.update_app.HttpManager.Callback callBack) {

    }

    @Override
    public void download(@NonNull final String url, @NonNull final String path, @NonNull final String apkName, @NonNull final com.vector.update_app.HttpManager.FileCallback callback) {
        Logger.debug(TAG, "download url = " + url + "..path = " + path + "..fileName = " + apkName);
        // OkHttpUtils writes the response body to a file named apkName inside path and reports
        // through the overrides below.
        com.zhy.http.okhttp.OkHttpUtils.get().url(url).build().execute(new com.zhy.http.okhttp.callback.FileCallBack(path, apkName) {

            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception exception, int id) {
                // The library's callback receives whatever validateError builds from the exception
                // and response.
                callback.onError(validateError(exception, response));
            }

            @Override
            public void onResponse(File file, int id) {
                callback.onResponse(file);
            }

            @Override
            public void onBefore(Request request, int id) {
                // Keeps the base handling of the request before notifying the callback.
                super.onBefore(request, id);
                callback.onBefore();
            }
        });
    }

}
