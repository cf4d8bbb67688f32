/*
 * Adjusts an Activity's window: a transparent or translucent status bar, a full-screen flag, and
 * insets for the content root. setStatusBarTransparent lets the window draw behind the bar, and
 * setupWindow then keeps the layout's root clear of it.
 */
package com.valtelio.rccadmin.log;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** 界面窗口相关工具类. */
public class ActivityUtils {

    /**
     * The window draws behind the status bar, so the layout keeps its content below it.
     */
    public static void setupWindow(Activity activity) {
        // Must run after setContentView; before it the content frame has no child and the call
        // does nothing.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    public static void setStatusBarTransparent(Activity activity) {
        // API 21 and up draws behind a transparent status bar. API 19 and 20 use the
        // translucent-status flag. Below 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE
                // keeps the insets steady when system bars change.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // Required for setStatusBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * 启动页全屏显示.
     */
    public static void setFullScreen(Activity activity) {
        // The mask equals the flag, so only FLAG_FULLSCREEN is set and other window flags are
        // kept.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
