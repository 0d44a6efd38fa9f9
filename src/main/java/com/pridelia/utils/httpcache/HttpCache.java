/*
 * Stores response strings on disk and returns them only until they expire. Each entry is keyed by
 * a hash of the caller's key and holds three values: the string, how long it stays valid, and when
 * it was written. A single instance, created on first use, opens a DiskLruCache in an "http"
 * folder under the app's cache directory, tied to the app's version code. put writes all three
 * values in one edit. get checks the age, removes stale entries and returns "" on expiry, a
 * missing entry or any error. Every failure is logged through Timber and not rethrown.
 */
package com.pridelia.utils.httpcache;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.Log;

import com.pridelia.MyApp;
import com.jakewharton.disklrucache.DiskLruCache;
import com.vondear.rxtools.RxTool;

import java.io.File;

import timber.log.Timber;

public class HttpCache {

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static HttpCache httpCache = null;
    /**
     * Stays null when opening fails in the constructor, so put and get then end in their catch
     * blocks.
     */
    DiskLruCache cache;

    /**
     * Value indices inside one entry, matching the value count of 3 passed to open.
     */
    public static final int ENTRY_KEY_VALUE = 0;
    public static final int ENTRY_KEY_CACHE_DURATION = 1;
    public static final int ENTRY_KEY_CACHE_TIMESTAMP = 2;

    private HttpCache() {
        try {
            // Because the app version code is passed, DiskLruCache drops all entries when the app
            // version changes; the Integer.MAX_VALUE size limit means size-based eviction
            // practically never runs.
            cache = DiskLruCache.open(getDiskCacheDir(), getAppVersion(), 3, Integer.MAX_VALUE);
        } catch (Exception e) {
            Timber.e("HttpCache:" + Log.getStackTraceString(e));
            cache = null;
        }
    }

    public static HttpCache getInstance() {
        if (httpCache == null) {
            httpCache = new HttpCache();
        }

        return httpCache;
    }


    public void put(String key, String value, long cacheDuration) {
        DiskLruCache.Editor editor = null;
        try {
            // Hashing turns any caller key, however long, into a fixed-length entry key.
            String realKey = RxTool.Md5(key);
            editor = cache.edit(realKey);
            editor.set(HttpCache.ENTRY_KEY_VALUE, value);
            editor.set(HttpCache.ENTRY_KEY_CACHE_DURATION, String.valueOf(cacheDuration));
            // The write time is what get compares against the stored duration.
            editor.set(HttpCache.ENTRY_KEY_CACHE_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            editor.commit();
        } catch (Exception e) {
            Timber.e("put:" + Log.getStackTraceString(e));
            if (editor != null) {
                try {
                    // Aborting releases the open edit so the same key can be edited again later.
                    editor.abort();
                } catch (Exception abortError) {
                    Timber.e("put:" + Log.getStackTraceString(abortError));
                }
            }
        }
    }

    public String get(String key) {
        String ret = "";
        DiskLruCache.Snapshot snapshot = null;
        try {
            String realKe = RxTool.Md5(key);
            // A missing entry yields a null snapshot; the next line then throws and the catch
            // returns "".
            snapshot = cache.get(realKe);
            long cacheDuration = Long.parseLong(snapshot.getString(ENTRY_KEY_CACHE_DURATION));
            long cacheTimestamp = Long.parseLong(snapshot.getString(ENTRY_KEY_CACHE_TIMESTAMP));
            // With a duration of 60000 written at time t, a read at t+60000 still returns the
            // value, while a read at t+60001 removes it and returns "".
            if ((System.currentTimeMillis() - cacheTimestamp) > cacheDuration) {
                cache.remove(realKe);
                ret = "";
            } else {
                ret = snapshot.getString(ENTRY_KEY_VALUE);
            }
        } catch (Exception e) {
            Timber.e("get:" + Log.getStackTraceString(e));
            ret = "";
        } finally {
            if (snapshot != null) {
                // The snapshot holds open streams, so it is closed on every path, including expiry
                // and errors.
                snapshot.close();
            }
        }
        return ret;
    }

    public File getDiskCacheDir() {
        String cachePath = null;
        // External cache is used when storage is mounted or not removable; otherwise the internal
        // cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = MyApp.getAppContext().getExternalCacheDir().getPath();
        } else {
            cachePath = MyApp.getAppContext().getCacheDir().getPath();
        }
        File dir = new File(cachePath + File.separator + "http" + File.separator);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public int getAppVersion() {
        int versionCode;
        try {
            PackageInfo info = MyApp.getAppContext().getPackageManager().getPackageInfo(MyApp.getAppContext().getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            Timber.e("getAppVersion:" + Log.getStackTraceString(e));
            // Falls back to version 1 when the package lookup fails.
            versionCode = 1;
        }

        return versionCode;
    }

    public void close() {
        try {
            cache.close();
        } catch (Exception e) {
            Timber.e("close:" + Log.getStackTraceString(e));
        }
    }

    public void delete() {
        try {
            cache.delete();
        } catch (Exception e) {
            Timber.e("delete:" + Log.getStackTraceString(e));
        }
    }

    public long size() {
        return cache.size();
    }

    public void flush() {
        try {
            cache.flush();
        } catch (Exception e) {
            Timber.e("flush:" + Log.getStackTraceString(e));
        }
    }
}
