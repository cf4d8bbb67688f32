package com.valtelio.rccadmin.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * LoginActivity电话权限请求
 */
 final class LoginPermissions {

    private static final String[] PHONE_PERMISSIONS = new String[] {"android.permission.READ_PHONE_STATE"};

    /**
     * 在LoginActivity中处理登陆操作，请求电话权限
     */
    static void requestPhonePermission(LoginActivity target) {
        // Login goes ahead only with phone-state access. doLogin runs immediately when that access
        // is already held.
        if (PermissionUtils.hasSelfPermissions(target, PHONE_PERMISSIONS)) {
            // Permission already granted.
            target.doLogin();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_PERMISSIONS)) {
            // The request object lets showRationale either continue to the system dialog or report
            // refusal through onPhonePermissionDenied.
            target.showRationale(new LoginPermissionRequest(target));
        } else {
            // Request the permission directly.
            ActivityCompat.requestPermissions(target, PHONE_PERMISSIONS, 2);
        }
    }

    /**
     * 在LoginActivity的回调中处理登陆操作授予权限的结果。<br>
     * <ul>
     * <li>如果授权发生，会调用 {@link com.valtelio.rccadmin.ui.activity.LoginActivity#doLogin()}方法</li>
     * <li>如果授权被拒绝, 会调用 {@link com.valtelio.rccadmin.ui.activity.LoginActivity#onPhonePermissionDenied()}方法</li>
     * </ul>
     */
    static void onPhonePermissionResult(LoginActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Code 2 must match the requestPermissions calls in requestPhonePermission and in
            // proceed. Otherwise the result is dropped.
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doLogin();
                } else {
                    // Permission has not been granted.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_PERMISSIONS)) {
                        // A refusal with no rationale means the user chose not to be asked again.
                        // onPhoneNeverAsk is called here instead of onPhonePermissionDenied.
                        target.onPhoneNeverAsk();
                    } else {
                        target.onPhonePermissionDenied();
                    }
                }
        }
    }

    private static final class LoginPermissionRequest implements PermissionRequest {

        private final WeakReference<LoginActivity> weakTarget;

        private LoginPermissionRequest(LoginActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LoginActivity target = weakTarget.get();
            // The activity may have been collected while the rationale was shown. In that case
            // nothing is requested.
            if (target == null) return;

            ActivityCompat.requestPermissions(target, PHONE_PERMISSIONS, 2);
        }

        @Override
        public void cancel() {
            LoginActivity target = weakTarget.get();
            if (target == null) return;

            target.onPhonePermissionDenied();
        }
    }
}
