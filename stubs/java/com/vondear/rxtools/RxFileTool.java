// Stand-in for com.vondear.rxtools.RxFileTool (RxTools library, not served here): only the members
// the app calls. Paths are plain file-system paths.
package com.vondear.rxtools;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RxFileTool {

    /**
     * True when the directory exists afterwards; false when the path is a file or mkdirs fails.
     */
    public static boolean createOrExistsDir(String dirPath) {
        return createOrExistsDir(getFileByPath(dirPath));
    }

    /**
     * Creates the file, and its parent directories, if it does not exist. True when it exists
     * afterwards as a file.
     */
    public static boolean createOrExistsFile(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (!createOrExistsDir(parent)) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes everything inside the directory, keeping the directory itself. True when the
     * directory is absent or everything was deleted.
     */
    public static boolean deleteFilesInDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!deleteRecursively(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Deletes a file (not a directory). True when it is gone afterwards.
     */
    public static boolean deleteFile(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null) {
            return false;
        }
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * Deletes everything inside the directory, keeping the directory itself; unlike
     * deleteFilesInDir it goes on after an entry that cannot be deleted. True when the directory is
     * absent or everything was deleted.
     */
    public static boolean delAllFile(String dirPath) {
        File dir = getFileByPath(dirPath);
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        boolean allDeleted = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !delAllFile(file.getPath())) {
                    allDeleted = false;
                }
                if (!file.delete()) {
                    allDeleted = false;
                }
            }
        }
        return allDeleted;
    }

    /**
     * Writes the whole stream to the file (replacing it, creating its parent directories) and
     * closes the stream. False when the file cannot be written; a partly written file is left.
     */
    public static boolean copyFile(InputStream inputStream, File file) {
        OutputStream out = null;
        try {
            if (!createOrExistsDir(file.getAbsoluteFile().getParentFile())) {
                return false;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(out);
        }
    }

    /**
     * The last part of the path, after the last separator: "/a/b.mp4" gives "b.mp4". A path with
     * no separator is returned whole; null and "" are returned unchanged.
     */
    public static String getFileName(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return filePath;
        }
        int lastSep = filePath.lastIndexOf(File.separator);
        return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
    }

    /**
     * True for an existing regular file (not a directory).
     */
    public static boolean isFile(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.isFile();
    }

    /**
     * True for an existing file or directory.
     */
    public static boolean fileExists(String filePath) {
        return isFileExists(filePath);
    }

    public static boolean isFileExists(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && file.exists();
    }

    /**
     * Size in bytes of a file, or of everything under a directory; 0 when the path does not exist.
     */
    public static long getFileAllSize(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFileAllSize(child.getPath());
            }
        }
        return size;
    }

    /**
     * Every file and directory under dirPath, descending into subdirectories; null when dirPath is
     * not a directory.
     */
    public static List<File> listFilesInDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        if (dir == null || !dir.isDirectory()) {
            return null;
        }
        List<File> list = new ArrayList<>();
        addFilesInDir(dir, list);
        return list;
    }

    private static void addFilesInDir(File dir, List<File> list) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            list.add(file);
            if (file.isDirectory()) {
                addFilesInDir(file, list);
            }
        }
    }

    private static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (!deleteRecursively(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do: the data is already written or the copy already failed.
        }
    }

    private static File getFileByPath(String filePath) {
        return (filePath == null || filePath.trim().isEmpty()) ? null : new File(filePath);
    }
}
