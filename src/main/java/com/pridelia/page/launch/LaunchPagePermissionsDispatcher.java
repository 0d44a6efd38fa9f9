/*
 * Runs the permission check for LaunchPage over camera, read-storage and write-storage. If all are
 * held, it calls checkPermission. Otherwise it shows the activity's rationale dialog or makes the
 * system request under code 0. The result handler sends the outcome to checkPermission,
 * onNeverAskAgain or onPermissionDenied.
 */
package com.pridelia.page.launch;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LaunchPagePermissionsDispatcher {
    private static final int REQUEST_CHECKPERMISSION = 0;

    /**
     * The same three permissions as in the annotations on LaunchPage's permission methods.
     */
    private static final String[] PERMISSION_CHECKPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private LaunchPagePermissionsDispatcher() {
    }

    static void checkPermissionWithPermissionCheck(@NonNull LaunchPage target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSION)) {
            target.checkPermission();
        } else {
            // When the platform says a rationale should be shown, the activity's dialog decides
            // via the request object whether to ask again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSION)) {
                target.onShowRationale(new LaunchPageCheckPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull LaunchPage target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKPERMISSION:
                // A grant result that is not granted sends control to one of the two denial
                // branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkPermission();
                } else {
                    // Denied with no rationale to show means the user chose not to be asked again,
                    // so the settings route is taken.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSION)) {
                        target.onNeverAskAgain();
                    } else {
                        target.onPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class LaunchPageCheckPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending request does not keep the activity alive; proceed and cancel do
         * nothing once it is collected.
         */
        private final WeakReference<LaunchPage> weakTarget;

        private LaunchPageCheckPermissionPermissionRequest(@NonNull LaunchPage target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            LaunchPage target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }

        public void cancel() {
            LaunchPage target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Cancelling the rationale is treated as a denial.
            target.onPermissionDenied();
        }

    }
}
