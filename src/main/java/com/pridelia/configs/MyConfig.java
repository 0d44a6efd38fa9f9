package com.pridelia.configs;

import android.os.Environment;

import java.io.File;

public class MyConfig {

    /**
     * The external storage folder, ending with a separator.
     */
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator;

    /**
     * The app's folder on external storage. It ends with a separator, so callers may append a
     * name directly.
     */
    public static final String PRIDELIA_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Pridelia" + File.separator;

    /**
     * Where the player caches played videos.
     */
    public static final String VIDEO_CACHE_DIR = PRIDELIA_ROOT_DIR + "videoCache" + File.separator;

    /**
     * Where the upload library keeps the progress records of chunked uploads, so an interrupted
     * upload resumes.
     */
    public static final String QINIU_UPLOAD_CACHE_DIR = PRIDELIA_ROOT_DIR + "uploadCache"
            + File.separator;
}
