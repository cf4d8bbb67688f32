package com.valtelio.rccadmin.push;

import android.content.Context;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.valtelio.rccadmin.log.Logger;
import com.valtelio.rccadmin.log.PushRegistrar;

import java.util.List;

/**
 * 百度推送的消息广播接收器
 *
 */
public class BaiDuMessageReceiver extends PushMessageReceiver {
    /** TAG to Log */
    private static final String TAG = "BaiDuMessageReceiver";

    /**
     * 绑定请求的结果回调。
     *
     * @param context   上下文
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                       String requestId) {
        // Every bind result is logged through Logger, and only errorCode 0 goes on to register a
        // token.
        String responseString = "onBind errorCode=" + errorCode
                + " appid=" + appid
                + " userId=" + userId
                + " channelId=" + channelId
                + " requestId=" + requestId;
        Logger.info(TAG, responseString);

        // 绑定成功
        if (errorCode == 0) {
            // The channelId, not the userId, is posted as the token. The second argument is 2 here
            // and 3 in MIUIMessageReceiver.
            PushRegistrar.postPushToken(channelId, 2);
        }
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        // Pass-through messages are only logged at debug level, and their content is not otherwise
        // used.
        String messageString = "透传消息 onMessage=\"" + message
                + "\" customContentString=" + customContentString;
        Logger.debug(TAG, messageString);
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容
     */
    @Override
    public void onNotificationClicked(Context context, String title, String description,
                                      String customContentString) {
        String notifyString = "通知点击 onNotificationClicked title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        // This callback and the ones below log through android.util.Log directly rather than
        // Logger.
        Log.d(TAG, notifyString);
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容
     */
    @Override
    public void onNotificationArrived(Context context, String title, String description,
                                      String customContentString) {
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent=" + customContentString;
        // Arrival is only logged, and nothing is shown to the user from this callback.
        Log.d(TAG, notifyString);
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context         上下文
     * @param errorCode       错误码
     * @param successTags     设置成功的tag
     * @param failTags        设置失败的tag
     * @param requestId       请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode, List<String> successTags,
                          List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode + " successTags="
                + successTags + " failTags=" + failTags + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context         上下文
     * @param errorCode       错误码
     * @param successTags     成功删除的tag
     * @param failTags        删除失败的tag
     * @param requestId       请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags,
                          List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode + " successTags="
                + successTags + " failTags=" + failTags + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tags      tag列表
     * @param requestId 请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
        // Unlike the other tag callbacks, this log line leaves out the requestId.
        String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
        Log.d(TAG, responseString);
    }

    /**
     * 解绑的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示解绑定成功
     * @param requestId 请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
        Log.d(TAG, responseString);

        // 解绑定成功
        if (errorCode == 0) {
            // A successful unbind only adds a log line, and no token is posted or cleared here.
            Log.d(TAG, "解绑成功");
        }
    }
}
