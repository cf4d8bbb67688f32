/*
 * Handles a tapped push link. initData reads a numeric type from the data URI of the launching
 * intent and picks a title for it. It then opens the alarm user list when logged in, or the login
 * screen otherwise, and records the type and a received flag in preferences. onResume finishes the
 * activity, so it stays only long enough to route.
 */
package com.valtelio.rccadmin.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.app.ATSAdminApp;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.log.Logger;

@ActivityConfig(layoutId = R.layout.activity_huawei_push, titleId = R.string.app_name)
public class PushStartActivity extends BaseActivity {
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    protected void initViews() {
    
    }
    
    @Override
    protected void initData() {
        Logger.log("huawei", "PushStartActivity....initEvents ");
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();
            // A URI without a type parameter gives null here, which Integer.parseInt rejects with
            // NumberFormatException just as it does non-numeric text.
            String value = uri.getQueryParameter("type");
            int type;
            try {
                type = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // A link without a numeric type routes nowhere, like one without data.
                return;
            }
        
            Bundle bundle = new Bundle();
            // A type outside these four cases leaves the bundle without a title, and navigation
            // still goes ahead.
            switch (type) {
                case 108:
                    bundle.putInt("title", R.string.roll_alarm);
                    break;
                case 106:
                    bundle.putInt("title", R.string.impact_alarm);
                    break;
                case 105:
                    bundle.putInt("title", R.string.remove_alarm);
                    break;
                case 117:
                    bundle.putInt("title", R.string.fault_alarm);
                    break;
            }
        
            // The title bundle reaches only AlarmUsersActivity; the login route does not pass it.
            if (ATSAdminApp.getInstance().isLoggedIn())
                navigateTo(AlarmUsersActivity.class, bundle);
            else
                navigateTo(LoginActivity.class);
        
            // Written on both routes, after navigation has been requested.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("push_msg_type", type);
            editor.putBoolean("is_rec_push", true);
            editor.apply();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }
}
