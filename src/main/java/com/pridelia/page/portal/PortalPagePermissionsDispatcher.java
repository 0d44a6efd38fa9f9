/*
 * Permission gate for PortalPage, covering the camera and both storage permissions as one group
 * under request code 1. checkPermissionWithPermissionCheck picks one of three outcomes: every
 * permission is held, so checkPermission runs; a rationale is due, so onShowRationale gets a
 * request object; otherwise the system request is made. The system's answer comes back through
 * onRequestPermissionsResult, which maps it to checkPermission, onNeverAskAgain or
 * onPermissionDenied.
 */
package com.pridelia.page.portal;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PortalPagePermissionsDispatcher {
    private static final String[] PERMISSION_CHECKPERMISSION = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CHECKPERMISSION = 1;

    private PortalPagePermissionsDispatcher() {
    }

    /**
     * Called at creation, after a denial dialog's OK, and on return from the settings screen. It
     * checks the current grant state each time.
     */
    static void checkPermissionWithPermissionCheck(PortalPage target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKPERMISSION)) {
            target.checkPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSION)) {
            target.onShowRationale(new PortalPageCheckPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
        }
    }

    static void onRequestPermissionsResult(PortalPage target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECKPERMISSION:
                // verifyPermissions fails if any permission in the group was refused.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkPermission();
                    return;
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHECKPERMISSION)) {
                    target.onNeverAskAgain();
                    return;
                } else {
                    target.onPermissionDenied();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Holds the page only weakly, so a dialog left open does not keep a destroyed activity alive.
     * Once the page has been collected, proceed and cancel do nothing.
     */
    private static final class PortalPageCheckPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<PortalPage> weakTarget;

        private PortalPageCheckPermissionPermissionRequest(PortalPage target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PortalPage target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PortalPagePermissionsDispatcher.PERMISSION_CHECKPERMISSION, REQUEST_CHECKPERMISSION);
            }
        }

        @Override
        public void cancel() {
            PortalPage target = this.weakTarget.get();
            if (target != null) {
                target.onPermissionDenied();
            }
        }
    }
}
