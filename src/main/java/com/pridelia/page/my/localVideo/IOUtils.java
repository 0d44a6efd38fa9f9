package com.pridelia.page.my.localVideo;

import android.database.Cursor;

/**
 * Closing of media store cursors.
 */
public class IOUtils {

    /**
     * Closes the cursor; a null one, or a failure to close, is let be.
     */
    public static void closeCursorSilently(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            cursor.close();
        } catch (Exception e) {
        }
    }
}
