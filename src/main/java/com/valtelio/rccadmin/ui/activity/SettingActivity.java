package com.valtelio.rccadmin.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;

@ActivityConfig(layoutId = R.layout.activity_setting, titleId = R.string.setting)
public class SettingActivity extends BaseActivity {
    
    @OnClick(R.id.update_pwd)
    public void clickUpdatePassword() {
        navigateTo(UpdatePwdActivity.class);
    }
    
    /**
     * Terms and privacy both open WebViewActivity, passing the page through the "web_title" and
     * "web_url" keys.
     */
    @OnClick(R.id.user_terms)
    public void clickUserTerms() {
        Bundle bundle = new Bundle();
        bundle.putString("web_title", getString(R.string.user_terms));
        bundle.putString("web_url", "http://docs.example/ws/protocol/UserTerms.html");
        navigateTo(WebViewActivity.class, bundle);
    }
    
    @OnClick(R.id.privacy_policy)
    public void clickPrivacyPolicy() {
        Bundle bundle = new Bundle();
        bundle.putString("web_title", getString(R.string.privacy_policy));
        bundle.putString("web_url", "http://docs.example/ws/protocol/PrivacyPolicy.html");
        navigateTo(WebViewActivity.class, bundle);
    }
    
    @OnClick(R.id.about)
    public void clickAbout() {
        navigateTo(AboutActivity.class);
    }
    
    /**
     * Exit only shows the sure_to_exit prompt through showPrompt. The move to LoginActivity
     * happens in onConfirm.
     */
    @OnClick(R.id.exit)
    public void clickExit() {
        showPrompt(getString(R.string.sure_to_exit));
    }
    
    /**
     * Any onConfirm on this screen leads to LoginActivity, with auto-login turned off so that the
     * login screen does not log straight back in.
     */
    @Override
    public void onConfirm() {
        prefs.edit().putBoolean("auto_login", false).apply();
        navigateTo(LoginActivity.class);
    }
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    protected void initViews() {
    }
    
    @Override
    protected void initData() {
    }
}
