// Stand-in for Umeng's UMConfigure: the init is logged, nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
        // pushSecret is ignored here.
        Log.i("UMConfigure", "init " + context.getPackageName() + " deviceType = " + deviceType);
    }
}
