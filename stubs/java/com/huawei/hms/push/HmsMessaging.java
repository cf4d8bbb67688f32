// Stand-in for Huawei HMS push's HmsMessaging: accepts the auto-init switch; no token is made.
package com.huawei.hms.push;

import android.content.Context;
import android.util.Log;

public class HmsMessaging {

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
        Log.i("HmsMessaging", "auto init enabled = " + enabled);
    }
}
