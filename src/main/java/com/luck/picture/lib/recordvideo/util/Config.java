package com.luck.picture.lib.recordvideo.util;

import android.os.Environment;

/**
 * Storage settings of the video recorder.
 */
public class Config {
    /**
     * Directory of recorded videos and their sections. Ends with a separator, so a file name can be
     * appended directly.
     */
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/pridelia/record/";
}
