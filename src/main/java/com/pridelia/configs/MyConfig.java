package com.pridelia.configs;

import android.os.Environment;

import java.io.File;

public class MyConfig {

    /**
     * The app's folder on external storage. It ends with a separator, so callers may append a
     * name directly.
     */
    public static final String PRIDELIA_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Pridelia" + File.separator;
}
