/*
 * Login screen that restores saved credentials and checkbox states from prefs and logs in either
 * on a button tap or automatically on start. A tap first goes through LoginPermissions for the
 * phone permission, and the permission result is fed back to it in onRequestPermissionsResult. The
 * package-private methods below are visible to other classes in this package, such as that helper.
 * doLogin hands the trimmed credentials to RepairPresenter, which answers through the LoginView
 * methods. The two checkbox handlers keep auto_login and remember_pwd consistent in prefs.
 */
package com.valtelio.rccadmin.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.app.ATSAdminApp;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.log.ActivityUtils;
import com.valtelio.rccadmin.log.Logger;
import com.valtelio.rccadmin.ui.view.LoginView;
import com.valtelio.rccadmin.ui.presenter2.RepairPresenter;

@ActivityConfig(layoutId = R.layout.activity_login, titleId = R.string.login)
public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.login_username)
    EditText mInputUsername;
    @BindView(R.id.login_password)
    EditText mInputPassword;
    @BindView(R.id.auto_login)
    CheckBox mAutoLogin;
    @BindView(R.id.remember_pwd)
    CheckBox mRememberPwd;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initViews() {
        ActivityUtils.setStatusBarTransparent(this);
        // Entering this screen marks the app as logged out, so the flag is reset before any login
        // attempt.
        ATSAdminApp.getInstance().setLoggedIn(false);
    }

    @Override
    protected void initData() {
        // setChecked fires the attached listeners when the state changes, so restoring the boxes
        // also runs setAutoLogin and setRememberPwd, which write back to prefs. The stored
        // username and password are filled in only when remember_pwd is set.
        mAutoLogin.setChecked(prefs.getBoolean("auto_login", false));
        mRememberPwd.setChecked(prefs.getBoolean("remember_pwd", false));
        if (prefs.getBoolean("remember_pwd", false)) {
            mInputUsername.setText(prefs.getString("user_name", ""));
            mInputPassword.setText(prefs.getString("user_pwd", ""));
        }

        if (mAutoLogin.isChecked()) {
            // Auto-login goes through clickLogin, so it takes the same permission path as a tap;
            // it runs 500 ms later on the main thread rather than inside initData.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLogin();
                }
            }, 500);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() and navigateToMain keep using the intent that
        // first started the activity.
        super.onNewIntent(intent);
    }

    @OnClick(R.id.login_btn)
    public void clickLogin() {
        LoginPermissions.requestPhonePermission(this);
    }

    @OnCheckedChanged(R.id.auto_login)
    public void setAutoLogin(boolean autoLogin) {
        // Turning auto-login on also turns remember-password on, because initData restores the
        // credentials only when remember_pwd is set. Turning auto-login off leaves
        // remember-password as it is.
        SharedPreferences.Editor editor = prefs.edit();
        if (autoLogin) {
            editor.putBoolean("remember_pwd", true);
            mRememberPwd.setChecked(true);
        }
        editor.putBoolean("auto_login", autoLogin);
        editor.apply();
    }

    @OnCheckedChanged(R.id.remember_pwd)
    public void setRememberPwd(boolean remember) {
        // Mirror of setAutoLogin: turning remember-password off also clears auto-login, so these
        // handlers never leave auto_login true with remember_pwd false.
        SharedPreferences.Editor editor = prefs.edit();
        if (!remember) {
            editor.putBoolean("auto_login", false);
            mAutoLogin.setChecked(false);
        }
        editor.putBoolean("remember_pwd", remember);
        editor.apply();
    }

    @OnClick(R.id.user_terms)
    public void clickUserTerms() {
        Bundle args = new Bundle();
        args.putString("web_title", getString(R.string.user_terms));
        args.putString("web_url", "http://admin-portal.example/ws/protocol/user_terms.html");
        // WebViewActivity receives its title and address through the web_title and web_url extras.
        navigateTo(WebViewActivity.class, args);
    }

    @Override
    public void showUsernameError() {
        mInputUsername.requestFocus();
        mInputUsername.setError(getString(R.string.username_empty));
    }

    @Override
    public void showPasswordError() {
        mInputPassword.requestFocus();
        mInputPassword.setError(getString(R.string.password_empty));
    }

    @Override
    public void navigateToMain(){
        // The starting intent's extras are logged and then forwarded unchanged to MainActivity.
        Logger.log("push login", "push msg extras = " + getIntent().getExtras());
        navigateTo(MainActivity.class, getIntent().getExtras());
    }

    void doLogin() {
        // Credentials are trimmed, so leading or trailing spaces in the password are dropped
        // before sending. The login_now string is passed as the first argument.
        String username = mInputUsername.getText().toString().trim();
        String password = mInputPassword.getText().toString().trim();
        ((RepairPresenter) presenter).login(getString(R.string.login_now), username, password);
    }

    void showRationale(permissions.dispatcher.PermissionRequest request) {
        showPermissionDialog(R.string.permission_warn, request);
    }

    void onPhonePermissionDenied() {
        showToastMessage(getString(R.string.can_not_login_by_permission_denied));
    }

    void onPhoneNeverAsk() {
        showPermissionDeniedDialog(getString(R.string.phone));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets LoginPermissions react to the phone permission outcome, using only the request code
        // and grant results.
        LoginPermissions.onPhonePermissionResult(this, requestCode, grantResults);
    }

    protected RepairPresenter newPresenter() {
        return new RepairPresenter(this);
    }
}
