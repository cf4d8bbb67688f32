/*
 * Shows a full-screen splash, asks for privacy consent on first launch, then opens the login
 * screen. initData clears the is_rec_push flag and runs checkPrivacyConsent. Without stored
 * consent it shows PrivacyDialog, whose agree path initializes the map, analytics and push SDKs,
 * stores consent and schedules launchRunnable; with consent it only initializes the SDKs. onResume
 * schedules launchRunnable 3000 ms ahead unless the dialog is showing, and onPause cancels it, so
 * the wait restarts on each return. launchRunnable opens LoginActivity, passing the intent's
 * extras on when it came from a push, and finishes the splash.
 */
package com.valtelio.rccadmin.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.SDKInitializer;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.log.ActivityUtils;
import com.valtelio.rccadmin.log.Logger;
import com.valtelio.rccadmin.log.PushRegistrar;
import com.valtelio.rccadmin.ui.view.SplashView;
import com.valtelio.rccadmin.ui.presenter2.SplashPresenter;
import com.valtelio.widget.PrivacyDialog;
import com.umeng.commonsdk.UMConfigure;

@ActivityConfig(layoutId = R.layout.activity_splash, titleId = R.string.app_name)
public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Created during field initialization on the thread that builds the activity, so
     * launchRunnable runs on that thread's looper.
     */
    private Handler handler = new Handler();

    private PrivacyDialog dialog;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected SplashPresenter newPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initViews() {
        ActivityUtils.setFullScreen(this);
    }

    @Override
    protected void initData() {
        //清除push
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_rec_push", false);
        editor.apply();

        checkPrivacyConsent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the consent dialog is showing, no launch is scheduled; onAgree posts it instead,
        // so the login screen cannot open before the user answers.
        if (dialog!=null&&dialog.isShowing()) {
            return;
        }
        handler.postDelayed(launchRunnable, 3*1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(launchRunnable);
    }

    private  void checkPrivacyConsent(){
        // A missing key counts as a first open, so the dialog keeps appearing until onAgree stores
        // false.
        if (prefs.getBoolean("is_first_open", true)){
            dialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyListener() {
                @Override
                public void onAgree() {
                    initSdk();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("is_first_open", false);
                    editor.apply();

                    // Posted here because onResume skipped its own post while the dialog was
                    // showing.
                    handler.postDelayed(launchRunnable, 3*1000);
                }

                @Override
                public void onDisagree() {
                    finish();
                }

                @Override
                public void onLinkClick(String url, int titleId) {
                    openWebPage(url, titleId);
                }
            });
            dialog.show();
        }else {
            // No launch is posted here; onResume schedules it.
            initSdk();
        }
    }
    private void openWebPage(String url, int titleId) {
        Bundle bundle = new Bundle();
        bundle.putString("web_title", getString(titleId));
        bundle.putString("web_url", url);
        navigateTo(WebViewActivity.class, bundle);
    }

    private void initSdk() {
        //初始化SDK
        SDKInitializer.initialize(getApplication());

        //初始化友盟
        UMConfigure.init(getApplicationContext(), 1, null);

        //初始化推送
        PushRegistrar.initPush(getApplication());
    }

    private Runnable launchRunnable = new Runnable() {
        @Override
        public void run() {
            // An intent started from a push passes all its extras on to LoginActivity; otherwise
            // LoginActivity gets none.
            if (SplashActivity.this.getIntent().getBooleanExtra("is_push", false)) {
                Logger.info("push", "push msg click");
                navigateTo(LoginActivity.class, SplashActivity.this.getIntent().getExtras());
            } else {
                navigateTo(LoginActivity.class);
            }
            finish();
        }
    };

}
