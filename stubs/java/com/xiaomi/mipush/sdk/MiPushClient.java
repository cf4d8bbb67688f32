// Stand-in for Xiaomi push's MiPushClient: registers the app with a regId made once per install and reports the result by broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.UUID;

public class MiPushClient {

    /** 注册推送: 结果 ("register", 本机 regId, 0) 以广播交给应用的 PushMessageReceiver. */
    public static void registerPush(Context context, String appId, String appKey) {
        // Keys are ignored and the regId is a local UUID, unlike Xiaomi's, which its servers
        // issue.
        SharedPreferences prefs = context.getSharedPreferences("mi_push", Context.MODE_PRIVATE);
        String regId = prefs.getString("reg_id", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            prefs.edit().putString("reg_id", regId).apply();
        }
        ArrayList<String> arguments = new ArrayList<>();
        arguments.add(regId);
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_COMMAND, new MiPushCommandMessage("register", arguments, 0L));
        context.sendBroadcast(intent);
    }
}
