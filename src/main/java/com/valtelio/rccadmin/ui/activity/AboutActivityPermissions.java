package com.valtelio.rccadmin.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * AboutActivity存储权限请求
 */

 final class AboutActivityPermissions {

    /**
     * Read-storage only. The same array is checked, requested and re-checked for a rationale, so
     * these three steps always agree on what is asked.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * If already granted, checkVersion runs at once. Otherwise a rationale is shown first when
     * Android wants one, and the system dialog opens if not.
     */
    static void requestStoragePermission(AboutActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            // Permissions already granted.
            target.checkVersion();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            // Explain to the user why the permission is needed.
            target.showStorageRationale(new AboutPermissionRequest(target));
        } else {
            // Request the permissions directly.
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 0);
        }
    }

    /**
     * 在AboutActivity的回调中处理存储权限请求结果。<br>
     * <ul>
     * <li>如果授权发生，会调用 {@link com.valtelio.rccadmin.ui.activity.AboutActivity#checkVersion()}方法</li>
     * <li>如果授权被拒绝, 会调用 {@link com.valtelio.rccadmin.ui.activity.AboutActivity#onStoragePermissionDenied()}方法</li>
     * </ul>
     */
    static void onStoragePermissionResult(AboutActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Request code 0 must match both requestPermissions calls in this file. Any other code
            // is ignored because the switch has no default.
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkVersion();
                } else {
                    // Permissions have not been granted.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        // A refusal with no rationale left means the user chose not to be asked
                        // again.
                        target.onStoragePermissionNeverAsked();
                    } else {
                        target.onStoragePermissionDenied();
                    }
                }
        }
    }

    private static final class AboutPermissionRequest implements PermissionRequest {

        /**
         * The rationale UI may hold this request after the activity is gone. A weak reference
         * keeps it from holding the activity alive. Once cleared, proceed and cancel do nothing.
         */
        private final WeakReference<AboutActivity> weakTarget;

        private AboutPermissionRequest(AboutActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AboutActivity target = weakTarget.get();
            if (target == null) return;

            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
            AboutActivity target = weakTarget.get();
            if (target == null) return;

            target.onStoragePermissionDenied();
        }
    }
}
