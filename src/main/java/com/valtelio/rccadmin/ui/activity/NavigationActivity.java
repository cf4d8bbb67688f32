/*
 * Hands a start point and an end point to the Baidu navigation SDK and moves on to BNGuideActivity
 * when route planning succeeds. On the first onResume it shows a loading indicator and posts
 * launchNavigator one second later on its Handler. The route-plan result comes back through
 * RoutePlanCallback, which reads the paused flag kept by onResume and onPause. Missing points and
 * both route-plan outcomes end in finish.
 */
package com.valtelio.rccadmin.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

@ActivityConfig(layoutId = R.layout.activity_navigation, titleId = R.string.app_name)
public class NavigationActivity extends BaseActivity {
    
    @BindView(R.id.indicator)
    AVLoadingIndicatorView mIndicator;
    
    /**
     * paused holds from onPause to the next onResume, and a route-plan result that comes while
     * it holds only finishes. firstResume limits the indicator and the launch to the first
     * onResume.
     */
    private boolean paused, firstResume = true;
    /**
     * Created while the activity is constructed, so posted work runs on that thread's looper, the
     * one the activity's callbacks use.
     */
    private Handler handler = new Handler();
    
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
    
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (firstResume) {
            mIndicator.smoothToShow();// 显示加载动画
            firstResume = false;
            // Posted with a 1000 ms delay, so the launch runs after onResume has returned and the
            // indicator is already showing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchNavigator();
                }
            }, 1000);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }
    
    @Override
    protected void onDestroy() {
        // A screen left within the first second launches no navigator.
        handler.removeCallbacksAndMessages(null);
        mIndicator.smoothToHide();// 隐藏加载动画
        super.onDestroy();
    }
    
    private void launchNavigator() {
        // Both points arrive as serializable extras named start and end. If either is absent, the
        // activity finishes without planning.
        BNRoutePlanNode start = (BNRoutePlanNode) getIntent().getSerializableExtra("start");
        BNRoutePlanNode end = (BNRoutePlanNode) getIntent().getSerializableExtra("end");
        
        if (start != null && end != null) {
            List<BNRoutePlanNode> list = new ArrayList<>();
            list.add(start);
            list.add(end);
            // The list holds exactly two nodes, start then end. The end node also goes to the
            // callback so it can be passed on to the guide screen.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new RoutePlanCallback(end));
        } else {
            finish();
        }
    }
    
    /**
     * Every outcome finishes this activity. On success the end node is handed to BNGuideActivity
     * as "routePlanNode".
     */
    private class RoutePlanCallback implements BaiduNaviManager.RoutePlanListener {
        private BNRoutePlanNode routePlanNode;
        
        private RoutePlanCallback(BNRoutePlanNode node) {
            routePlanNode = node;
        }
        
        @Override
        public void onJumpToNavigator() {
            if (paused) {
                finish();
                return;
            }
            Intent intent = new Intent(NavigationActivity.this, BNGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNode", routePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
        
        @Override
        public void onRoutePlanFailed() {
            // The failure toast is skipped while the screen is paused.
            if (! paused)
                showToastMessage("算路失败");
            finish();
        }
    }
}
