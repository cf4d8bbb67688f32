/*
 * Receives vivo push callbacks: clicks are ignored, and a new registration id is only logged, not
 * forwarded to PushRegistrar as the Baidu and Xiaomi receivers do.
 */
package com.valtelio.rccadmin.push;

import android.content.Context;

import com.valtelio.rccadmin.log.Logger;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * Vivo推送的消息广播接收器
 *
 */
public class VIVOPushReceiver extends OpenClientPushMessageReceiver {
    /** TAG to Log */
    private static final String TAG = "vivo";

    /**
     * Left empty, so a tapped notification has no effect here.
     */
    @Override
    public void onNotificationMessageClicked(Context context, com.vivo.push.model.UPSNotificationMessage msg) {
    }

    /**
     * 接收新的regId
     *
     * @param context 应用上下文
     * @param regId   新的regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Logger.info(TAG, "注册ID发生变化...regId :" + regId);
    }
}
