// Stand-in for UpdateAppManager (built by its Builder): asks for the version, shows it, downloads the package.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

/**
 * 应用更新: 通过应用的 HttpManager (GET) 取新版本信息, 有新版本时弹框显示版本号和更新内容,
 * 确认后把安装包下载到应用的 files 目录, 下载中显示进度.
 */
public class UpdateAppManager {

    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    /** 检查并提示更新. */
    public void update() {
        builder.httpManager.asyncGet(builder.updateUrl, builder.params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean = new Gson().fromJson(result, UpdateAppBean.class);
                if ("Yes".equals(bean.update)) {
                    showDialog(bean);
                }
            }
        });
    }

    private void showDialog(final UpdateAppBean bean) {
        // A plain AlertDialog here; the library shows its own dialog fragment with the top picture
        // as a header.
        AlertDialog dialog = new AlertDialog.Builder(builder.activity)
                .setIcon(builder.topPic)
                .setTitle("发现新版本 " + bean.newVersion)
                .setMessage(bean.updateLog)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(bean);
                    }
                })
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
    }

    private void download(UpdateAppBean bean) {
        final Activity activity = builder.activity;
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载 " + bean.newVersion);
        progress.setCancelable(false);
        String fileName = Uri.parse(bean.apkFileUrl).getLastPathSegment();
        builder.httpManager.download(bean.apkFileUrl, activity.getFilesDir().getAbsolutePath(),
                fileName != null ? fileName : "update.apk", new HttpManager.FileCallback() {
                    @Override
                    public void onBefore() {
                        progress.show();
                    }

                    @Override
                    public void onProgress(float p, long total) {
                        progress.setProgress((int) (p * 100));
                    }

                    @Override
                    public void onError(String error) {
                        progress.dismiss();
                        Toast.makeText(activity, "下载失败: " + error, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(File file) {
                        progress.dismiss();
                        // The package is not installed here; the library starts the installer once
                        // the download ends.
                        Toast.makeText(activity, "下载完成: " + file.getPath(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /** 更新的设置. */
    public static class Builder {

        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;
        private int topPic;
        private int themeColor;
        private Map<String, String> params;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /** 对话框的图片. */
        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        /** 主题颜色. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
