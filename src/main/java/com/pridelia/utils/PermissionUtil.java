/*
 * Finds which of the requested permissions are still missing and turns them into titles a user can
 * read. pickUngrantedPremission keeps the ungranted ones in the order given.
 * batchConvertPermissionToReadableString maps such a list one to one onto string resources, so
 * each title lines up with its permission. Camera, read storage and write storage have their own
 * titles, and any other permission shares one fallback title.
 */
package com.pridelia.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.pridelia.R;

import java.util.LinkedList;
import java.util.List;

public class PermissionUtil {

    /**
     * The given permissions that are not granted, in the order given.
     */
    public static List<String> pickUngrantedPremission(Context context, String... permissions) {
        List<String> ungrantedList = new LinkedList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                ungrantedList.add(permission);
            }
        }
        // Empty when every permission is granted or none was passed.
        return ungrantedList;
    }

    /**
     * One readable title per permission, in the same order.
     */
    public static List<String> batchConvertPermissionToReadableString(Context context, List<String> permissionList) {
        List<String> titleList = new LinkedList<>();
        for (String permission : permissionList) {
            titleList.add(convertPermissionToReadableString(context, permission));
        }
        return titleList;
    }

    private static String convertPermissionToReadableString(Context context, String permission) {
        // A switch on a String throws NullPointerException for a null permission.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return context.getString(R.string.permission_camera);
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return context.getString(R.string.permission_read_storage);
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return context.getString(R.string.permission_write_storage);
            // Any permission not listed above, such as RECORD_AUDIO, gets the shared unknown
            // title.
            default:
                return context.getString(R.string.permission_unknown);
        }
    }
}
