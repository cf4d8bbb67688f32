/*
 * Shows the installed app version on an about screen and lets the user check for a newer version
 * or open feedback. A tap on the version-check row goes through AboutActivityPermissions for
 * storage permission, and the package-private callbacks below are the hooks that same-package
 * helper can reach. checkVersion asks the AppVersionPresenter, and its answer comes back through
 * showVersion. The presenter field must hold an AppVersionPresenter, because checkVersion casts
 * it.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.log.VersionUtils;
import com.valtelio.rccadmin.ui.view.AboutView;
import com.valtelio.rccadmin.ui.presenter2.AppVersionPresenter;

import permissions.dispatcher.PermissionRequest;

/**
 * 关于
 */

@ActivityConfig(layoutId = R.layout.activity_about, titleId = R.string.about)
public class AboutActivity extends BaseActivity implements AboutView {

    @BindView(R.id.app_version)
    TextView mAppVersion;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected factory so a subclass can supply another presenter. checkVersion casts presenter
     * to AppVersionPresenter, so any replacement must still be one.
     */
    protected AppVersionPresenter newPresenter() {
        return new AppVersionPresenter();
    }

    @Override
    protected void initViews() {
        String version = VersionUtils.getVersionName(this);
        mAppVersion.setText(getString(R.string.about_version, version));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.version_check)
    public void clickVersionCheck() {
        AboutActivityPermissions.requestStoragePermission(this);
    }

    @OnClick(R.id.feedback)
    public void clickFeedback() {
        navigateTo(FeedbackActivity.class);
    }

    @Override
    public void showVersion(AppVersionRsp.VersionBean versionBean) {
        int versionCode = VersionUtils.getVersionCode(this);
        // The comparison is strict. With an installed code of 12, a server code of 13 opens the
        // update dialog, while 12 or lower only shows the latest-version toast.
        if (versionBean.getVersionCode() > versionCode) {
            showUpdateDialog(versionBean);
        } else {
            showToastMessage(getString(R.string.latest_version));
        }
    }

    void checkVersion() {
        ((AppVersionPresenter) presenter).checkVersion();
    }

    void showStorageRationale(PermissionRequest request) {
        showPermissionDialog(R.string.permission_warn, request);
    }

    void onStoragePermissionDenied() {
        showToastMessage(getString(R.string.storage_permission_denied));
    }

    void onStoragePermissionNeverAsked() {
        showPermissionDeniedDialog(getString(R.string.storage_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base call runs first. The result is then forwarded so the permission helper can pick
        // which storage callback to run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AboutActivityPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }
}
