/*
 * Gates CarLocationActivity's location feature behind three runtime permissions and uses request
 * code 1 to tie the system result back to this flow. requestLocationPermission does one of three
 * things: it calls back at once when every permission is held, it hands a rationale request object
 * to the activity, or it opens the system dialog. onLocationPermissionResult turns the activity's
 * grant array into one of three activity callbacks. The rationale object holds the activity
 * weakly, so proceed and cancel do nothing once the activity has been collected.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * CarLocationActivity定位权限请求
 */

final class CarLocationPermissions {

    /**
     * All three must be granted, because hasSelfPermissions and verifyPermissions fail if any one
     * is missing. onLocationPermissionGranted therefore always sees the full set.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[] {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The three outcomes are checked in this order: all permissions held, rationale wanted, then
     * neither.
     */
    static void requestLocationPermission(CarLocationActivity target) {
        // hasSelfPermissions is true only if every entry is granted, so a single missing
        // permission sends the flow on to the rationale check.
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            // Permissions already granted.
            target.onLocationPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            // Explain to the user why the permissions are needed.
            target.showLocationRationale(new CarLocationPermissionRequest(target));
        } else {
            // Request the permissions directly.
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 1);
        }
    }

    /**
     * 在CarLocationActivity的回调中处理定位请求结果。<br>
     * <ul>
     * <li>如果授权发生，会调用 {@link com.valtelio.rccadmin.ui.activity.CarLocationActivity#onLocationPermissionGranted()}方法</li>
     * <li>如果授权被拒绝, 会调用 {@link com.valtelio.rccadmin.ui.activity.CarLocationActivity#onLocationPermissionDenied()}方法</li>
     * </ul>
     */
    static void onLocationPermissionResult(CarLocationActivity target, int requestCode, int[] grantResults) {
        // Codes other than 1 belong to other requests and are ignored. Both requestPermissions
        // calls in this file pass 1, so their results land here.
        switch (requestCode) {
            case 1:
                // verifyPermissions is true only when every entry in grantResults is granted, so
                // refusing just one of the three counts as a refusal of all.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onLocationPermissionGranted();
                } else {
                    // Permissions have not been granted.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                        // A refusal with no rationale wanted means the user asked not to be
                        // prompted again, so the activity gets the never-ask callback rather than
                        // the plain denial.
                        target.onLocationPermissionNeverAsk();
                    } else {
                        target.onLocationPermissionDenied();
                    }
                }
        }
    }

    /**
     * Passed to showLocationRationale so that the activity's rationale UI can later resume or
     * abandon the request.
     */
    private static final class CarLocationPermissionRequest implements PermissionRequest {

        /**
         * Weak, so a pending rationale does not keep a finished activity alive. Both methods
         * return silently once it is gone.
         */
        private final WeakReference<CarLocationActivity> weakTarget;

        private CarLocationPermissionRequest(CarLocationActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CarLocationActivity target = weakTarget.get();
            if (target == null) return;

            // Uses the same code 1 as the direct request, so the result goes through the same
            // branch of onLocationPermissionResult.
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
            CarLocationActivity target = weakTarget.get();
            if (target == null) return;

            // Declining the rationale reports an ordinary denial, not the never-ask callback.
            target.onLocationPermissionDenied();
        }
    }
}
