/*
 * Collects app version and device facts from the package manager, Build, display metrics and
 * settings, with a fallback for each value that cannot be read.
 */
package com.valtelio.rccadmin.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.UUID;

/** 版本与设备信息. */
public class VersionUtils {

    /**
     * 0 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * "" when the package cannot be read or has no version name.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Width x height in pixels, e.g. "1080x1920".
     */
    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * The screen diagonal in inches, one decimal, e.g. "5.5".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels over dots per inch gives inches per side; e.g. 1080 px at 400 dpi is 2.7 and 1920
        // px at 400 dpi is 4.8, so the diagonal is about 5.51 and shows as "5.5".
        double width = dm.widthPixels / dm.xdpi;
        double height = dm.heightPixels / dm.ydpi;
        // Locale.US keeps a dot as the decimal mark whatever the phone's language.
        return String.format(Locale.US, "%.1f", Math.sqrt(width * width + height * height));
    }

    /**
     * ANDROID_ID, or without one a random id made once and kept, so it is never null.
     */
    public static String getDeviceId(Context context) {
        // When ANDROID_ID is present it wins, and any stored fallback is then ignored.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // The fallback id lives in the "device" preferences file, so it survives restarts but
            // not clearing the app's data.
            SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // apply writes asynchronously, but the value is already in memory, so a second
                // call right after still finds it.
                prefs.edit().putString("device_id", id).apply();
            }
        }
        return id;
    }
}
