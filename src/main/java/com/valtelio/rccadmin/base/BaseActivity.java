/*
 * Base for the app's screens. onCreate reads layout and title ids from the subclass's
 * ActivityConfig annotation, sets the content view, registers with AppManager, binds views with
 * ButterKnife, wires the toolbar, loads stored login fields and attaches the presenter. onResume
 * restores the API token from preferences when ApiManager has none, then runs the subclass's
 * one-time setup. onDestroy closes dialogs, detaches the presenter, unbinds views and leaves
 * AppManager. The BaseView callbacks are met with toasts and a lazily built loading dialog.
 */
package com.valtelio.rccadmin.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.app.AppManager;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.log.ActivityUtils;
import com.valtelio.rccadmin.log.UpdateHttpImpl;
import com.valtelio.widget.LoadingDialog;
import com.valtelio.widget.PromptDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.PermissionRequest;

/**
 * V is the view interface a subclass implements and T its presenter; onCreate passes this activity
 * to the presenter as V, so the subclass should implement V.
 */
public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>> extends AppCompatActivity implements BaseView, PromptDialog.PromptListener {
    protected int layoutId;
    protected int titleResId;
    /**
     * Null when the layout has no R.id.toolbar; titleView, leftButton and rightButton then stay
     * null too.
     */
    protected LinearLayout toolbar;
    protected TextView titleView;
    protected ImageView leftButton;
    protected ImageView rightButton;
    /**
     * Null when createPresenter returns null; attach and detach both check for that.
     */
    protected T presenter;
    /**
     * userName and userPwd come from the login_state preferences in onCreate and are empty strings
     * when nothing is stored.
     */
    protected String userName;
    protected String userPwd;
    /**
     * Opened in onCreate and read again by onResume for the stored token, so it is always set
     * before the first onResume.
     */
    protected SharedPreferences prefs;
    protected LoadingDialog loadingDialog;
    protected PromptDialog promptDialog;
    private Unbinder unbinder;

    // initViews() and initData() run only on the first resume
    private boolean needsInit = true;

    /**
     * Called once from onCreate, after views are bound; returning null opts out of presenter
     * handling.
     */
    protected abstract T createPresenter();

    protected abstract void initViews();

    /**
     * Runs in onResume after the token restore, so requests started here can use a stored token.
     */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before any view work, so a subclass without ActivityConfig fails at creation
        // with a RuntimeException.
        if (!getClass().isAnnotationPresent(ActivityConfig.class)) {
            throw new RuntimeException("Class must add annotation of ActivityConfig.class");
        }
        ActivityConfig activityConfig = getClass().getAnnotation(ActivityConfig.class);
        layoutId = activityConfig.layoutId();
        titleResId = activityConfig.titleId();
        ActivityUtils.setStatusBarTransparent(this);
        // Must come before ButterKnife.bind and initToolbar, which look up views in this layout.
        setContentView(layoutId);
        AppManager.addActivity(this);
        unbinder = ButterKnife.bind(this);
        initToolbar();
        loadLoginInfo();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
    }

    /**
     * When a toolbar exists it must contain R.id.title and R.id.left_btn, used without null
     * checks, and titleResId must name a string, since getString throws for an unresolved id.
     */
    private void initToolbar() {
        ActivityUtils.setupWindow(this);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            titleView = toolbar.findViewById(R.id.title);
            titleView.setText(getString(titleResId));
            leftButton = toolbar.findViewById(R.id.left_btn);
            rightButton = toolbar.findViewById(R.id.right_btn);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void loadLoginInfo() {
        prefs = getSharedPreferences("login_state", Context.MODE_PRIVATE);
        userName = prefs.getString("user_name", "");
        userPwd = prefs.getString("user_pwd", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only fills an empty token, so a token already set in this session is not replaced; an
        // empty stored value leaves it unset.
        if (TextUtils.isEmpty(BaseModel.getApiManager().getToken())) {
            String apiToken = prefs.getString("api_token", "");
            if (!TextUtils.isEmpty(apiToken)) {
                BaseModel.getApiManager().setToken(apiToken);
            }
        }

        if (needsInit) {
            initViews();
            initData();
            // Cleared after both calls, so an exception in either leaves it true and setup runs
            // again on the next resume.
            needsInit = false;
        }

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing when the activity is destroyed would leak their window, so both
        // are dismissed first.
        hideLoading();
        dismissPrompt();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.removeActivity(this);
    }

    @Override
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The message is replaced on every call, so one dialog serves all loading states.
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void makeToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showPrompt(String message) {
        if (promptDialog == null) {
            // This activity is the listener, so confirm and cancel clicks reach onConfirm and
            // onCancel, which do nothing here.
            promptDialog = new PromptDialog(this, this);
        }
        promptDialog.setContent(message);
        promptDialog.show();
    }

    public void dismissPrompt() {
        if(promptDialog != null) {
            promptDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        // showToast, showError and showMessage all end here, so overriding showToastMessage
        // changes all three; makeToast does not go through it.
        showToastMessage(message);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    protected void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void navigateTo(Class<?> claz) {
        navigateTo(claz, null);
    }

    protected void navigateTo(Class<?  > claz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, claz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * message is a string resource id. The dialog can't be dismissed without a choice: OK proceeds
     * with the pending permission request and cancel cancels it.
     */
    protected void showPermissionDialog(int message, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.default_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                }).setNegativeButton(R.string.default_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(@NonNull DialogInterface dialog, int which) {
                request.cancel();
            }
        }).setCancelable(false)
                .setTitle(R.string.attention)
                .setMessage(message)
                .show();
    }

    /**
     * Hook run after the user declines in showPermissionDeniedDialog; empty here.
     */
    public void onPermissionDenied() {

    }

    /**
     * content fills the format slot of default_warn_text. Ensure opens this app's settings page;
     * cancel shows a toast and then calls onPermissionDenied.
     */
    protected void showPermissionDeniedDialog(String content) {
        new AlertDialog.Builder(this).setPositiveButton(R.string.default_ensure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openAppSettings();
            }
        }).setNegativeButton(R.string.default_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                makeToast(getString(R.string.can_not_login_by_permission_denied));
                onPermissionDenied();
            }
        }).setCancelable(false)
                .setTitle(R.string.default_title)
                .setMessage(String.format(getString(R.string.default_warn_text), content))
                .show();
    }

    protected void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI built from this app's name makes the settings screen open on this app's
        // own details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showUpdateDialog(AppVersionRsp.VersionBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("versionName", bean.getVersionName());
        // An empty description is replaced with default_version_desc and written back into bean,
        // so the caller's object changes too; a desc of "" becomes the default text.
        if (TextUtils.isEmpty(bean.getDesc())) {
            bean.setDesc(getString(R.string.default_version_desc));
        }
        params.put("desc", bean.getDesc());

        // Builds the update dialog for bean's URL with UpdateHttpImpl as its HTTP manager and
        // params supplying versionName and desc; update() starts it.
        new com.vector.update_app.UpdateAppManager.Builder()
                .setActivity(this)
                .setUpdateUrl(bean.getUrl())
                .setHttpManager(new UpdateHttpImpl())
                .setTopPic(R.drawable.top_5)
                .setThemeColor(-14774017)
                .setParams(params)
                .build()
                .update();
    }
}
