/*
 * Names the phone's ROM from two system properties and the manufacturer, reading the properties
 * through reflection on a hidden Android class.
 */
package com.valtelio.rccadmin.log;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/** 识别手机的系统 (ROM), 推送按它选择. */
public class RomUtils {

    /**
     * 小米、华为的系统由系统属性认出, vivo、OPPO 由厂商认出; 其他手机返回厂商名.
     *
     * @return "MIUI"、"EMUI"、"VIVO"、"OPPO" 或厂商名
     */
    public static String getRomName() {
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            return "MIUI";
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            return "EMUI";
        }
        String maker = Build.MANUFACTURER;
        if ("vivo".equalsIgnoreCase(maker) || "oppo".equalsIgnoreCase(maker)) {
            // Locale.ROOT keeps the upper-casing fixed; under a Turkish locale "vivo" would
            // otherwise become "VİVO".
            return maker.toUpperCase(Locale.ROOT);
        }
        return maker;
    }

    /** 读系统属性, 读不到时为空串. */
    private static String getSystemProperty(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
