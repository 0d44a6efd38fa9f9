package com.pridelia.utils;

import android.media.MediaScannerConnection;

import com.pridelia.MyApp;

/**
 * Media store helpers.
 */
public class MediaUtil {

    /**
     * Asks the media scanner to add the file at path, so a saved photo or video shows up in the
     * gallery without waiting for a full rescan. The scan runs asynchronously.
     */
    public static void scanMedia(String path) {
        MediaScannerConnection.scanFile(MyApp.getAppContext(), new String[]{path}, null, null);
    }
}
