/*
 * Shows one web page under a title taken from the intent. The WebView is built in code and added
 * to the layout container in initViews, and initData then loads the URL extra into it, so the two
 * steps must run in that order. The screen uses no presenter.
 */
package com.valtelio.rccadmin.ui.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;

/**
 * Shows the web page of the "web_url" extra under the "web_title" extra.
 */
@ActivityConfig(layoutId = R.layout.activity_web_view, titleId = R.string.app_name)
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.container)
    LinearLayout mLinearLayout;

    private WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        titleView.setText(getIntent().getStringExtra("web_title"));
        // The WebView is created here rather than in the layout, so it exists only inside
        // mLinearLayout; initData depends on this having run first.
        webView = new WebView(this);
        mLinearLayout.addView(webView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
