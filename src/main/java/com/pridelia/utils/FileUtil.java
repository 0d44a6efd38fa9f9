/*
 * Derives a file's base name and its size on disk from a path.
 */
package com.pridelia.utils;

import android.text.TextUtils;

import com.vondear.rxtools.RxFileTool;

import java.io.File;

public class FileUtil {
    public static String getFileName(String fileUri) {
        String fileName = RxFileTool.getFileName(fileUri);
        String formarFileName = "";

        if (TextUtils.isEmpty(fileName)) {
            formarFileName = "";
        } else {

            // Only the text before the first dot is kept, so "a.b.txt" gives "a"; a name with no
            // dot yields "" rather than the name.
            if (fileName.contains(".")) {
                String[] fileNames = fileName.split("\\.");
                if (fileNames != null && fileNames.length > 0) {
                    formarFileName = fileNames[0];
                }
            }

        }

        return formarFileName;
    }

    public static long getFileSize(String filePath) {
        long fileSize = 0;
        try {
            // File.length gives 0 for a missing file; other failures, such as a null path, are
            // caught and also leave 0.
            File file = new File(filePath);
            fileSize = file.length();
        } catch (Exception e) {
        }

        return fileSize;
    }
}
