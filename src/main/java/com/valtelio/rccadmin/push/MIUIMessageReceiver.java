/*
 * Receives Xiaomi push callbacks: pass-through messages, notification clicks and arrivals, and
 * command results are only logged at debug level. A successful register result is the one path
 * that leaves this class, forwarding the registration id to PushRegistrar with the value 3, where
 * the Baidu receiver passes 2.
 */
package com.valtelio.rccadmin.push;

import android.content.Context;

import com.valtelio.rccadmin.log.Logger;
import com.valtelio.rccadmin.log.PushRegistrar;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送的消息广播接收器
 *
 */
public class MIUIMessageReceiver extends PushMessageReceiver {
    /** TAG to Log */
    private static final String TAG = "MIUIMessageReceiver";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger.debug(TAG, "mi push onReceivePassThroughMessage des = " + message.getDescription());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger.debug(TAG, "mi push onNotificationMessageClicked message = " + message.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger.debug(TAG, "mi push onNotificationMessageArrived message = " + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Logger.debug(TAG, "mi push onCommandResult command = " + message.getCommand());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The registration id is the first command argument; it stays null when the argument list
        // is null or empty, and that null is what gets posted on success.
        String regId = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Results for commands other than register are ignored here.
        if ("register".equals(command)) {
            // A result code of 0 means success; any other code is logged as an error and no token
            // is posted.
            if (message.getResultCode() == 0L) {
                Logger.debug(TAG, "mi push register success! regId = " + regId);
                PushRegistrar.postPushToken(regId, 3);
            } else {
                Logger.error(TAG, "mi push register failed! error = " + message.getResultCode());
            }
        }
    }
}
