/*
 * Registers the device with one vendor push service chosen by ROM name and posts the resulting
 * token on the event bus. initPush stores the ROM name in a static field and runs the vivo or OPPO
 * setup step. registerPush reads that field and picks Xiaomi for MIUI, vivo, Huawei for EMUI,
 * OPPO, or Baidu for any other name. OPPO and vivo deliver tokens in async callbacks, which pass
 * them to postPushToken as type 7 or 8. The Xiaomi, Huawei and Baidu paths post no token from this
 * class.
 */
package com.valtelio.rccadmin.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.baidu.android.pushservice.PushManager;
import com.huawei.hms.push.HmsMessaging;
import com.valtelio.rccadmin.bean.AppPushEntity;
import com.valtelio.rccadmin.event.bus.EventBusHelper;
import com.valtelio.rccadmin.event.bus.EventMessage;
import com.vivo.push.PushClient;
import com.vivo.push.ups.VUpsManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * Chooses a push service by ROM name. registerPush runs initPush first when it has not run in this
 * process, as after a push entry that opens login without the splash screen.
 */
public class PushRegistrar {

    /**
     * Stays null until initPush runs; registerPush switches on it.
     */
    private static String romName;

    public static void initPush(Context context) {
        romName = RomUtils.getRomName();
        Logger.debug("PUSH", "rom name = " + romName);
        // If RomUtils.getRomName() returns null, this String switch throws NullPointerException.
        switch (romName) {
            case "VIVO":
                initVivoPush(context);
                break;
            case "OPPO":
                initOppoPush(context);
                break;
            // MIUI and EMUI need no setup step here; their work happens in registerPush.
            default:
                break;
        }
    }

    private static void initOppoPush(Context context) {
        com.heytap.msp.push.HeytapPushManager.init(context, false);
    }

    private static void initVivoPush(Context context) {
        PushClient pushClient = PushClient.getInstance(context);
        pushClient.initialize();
        // turnOnPush reports asynchronously; return code 0 counts as success, and either outcome
        // is only logged.
        VUpsManager.getInstance().turnOnPush(context, result -> {
            if (result.getReturnCode() == 0) {
                Logger.info("PUSH", "vivo push on 初始化成功");
            } else {
                Logger.warn("PUSH", "vivo push on 初始化失败");
            }
        });
    }

    public static void registerPush(Context context) {
        if (romName == null) initPush(context);
        switch (romName) {
            case "MIUI":
                registerXiaomiPush(context);
                break;
            case "VIVO":
                registerVivoPush(context);
                break;
            case "EMUI":
                // For EMUI this only turns on HMS auto-init; no token is posted here.
                initHuaweiPush(context);
                break;
            case "OPPO":
                registerOppoPush(context);
                break;
            default:
                // Any other ROM name, including an unrecognized one, falls back to Baidu push.
                PushManager.startWork(context, 0,
                        "YOUR_BAIDU_API_KEY");
                break;
        }
    }

    private static void initHuaweiPush(Context context) {
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
    }

    private static void registerXiaomiPush(Context context) {
        // Registration runs only in the main process, so the app's other processes do not register
        // again.
        if (isMainProcess(context)) {
            MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
    }

    private static void registerOppoPush(Context context) {
        // Devices without OPPO push support skip registration without any log or callback.
        if (com.heytap.msp.push.HeytapPushManager.isSupportPush()) {
            com.heytap.msp.push.HeytapPushManager.register(context,
                    "YOUR_OPPO_APP_KEY",
                    "YOUR_OPPO_APP_SECRET", new com.heytap.msp.push.callback.ICallBackResultService() {
                        @Override
                        public void onGetPushStatus(int responseCode, int status) {

                        }

                        @Override
                        public void onRegister(int responseCode, String registerId) {
                            Logger.debug("PUSH", "OPPO push code" + responseCode);
                            // Only response code 0 posts the register id, as type 7.
                            if (responseCode == 0) {
                                postPushToken(registerId, 7);
                            }
                        }

                        @Override
                        public void onGetNotificationStatus(int responseCode, int status) {

                        }

                        @Override
                        public void onUnRegister(int responseCode) {

                        }

                        @Override
                        public void onSetPushTime(int responseCode, String pushTime) {

                        }
                    });
        }
    }

    private static void registerVivoPush(Context context) {
        VUpsManager.getInstance().registerToken(context, "YOUR_VIVO_APP_ID",
                "YOUR_VIVO_APP_KEY", "YOUR_VIVO_APP_SECRET"
                , result -> {
                    // Only return code 0 posts the token, as type 8; a failure is only logged.
                    if (result.getReturnCode() == 0) {
                        Logger.debug("PUSH", "vivo push 注册成功..token: " + result.getToken());
                        postPushToken(result.getToken(), 8);
                    } else {
                        Logger.warn("PUSH", "vivo push 注册失败");
                    }
                });
    }

    /** 当前进程是否为应用主进程. */
    private static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) {
            return false;
        }

        // The current process counts as main only if its pid appears in the running list under the
        // application's default process name.
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void postPushToken(String token, int type) {
        // Wraps the token and type with a fixed third value of 0 and posts it as event code 1001,
        // which bus subscribers must match.
        AppPushEntity pushEntity = new AppPushEntity(token, type, 0);
        EventBusHelper.postEvent(new EventMessage<>(1001, pushEntity));
    }
}
