/*
 * Static helpers for the settings screen's cache row: clearing Glide's disk cache, measuring the
 * "PrideLiaGlideCache" folder under the external cache directory, and turning a byte count into a
 * short label. getCacheSize passes that folder's byte total to getFormatSize with two decimals,
 * while clearCache works through Glide alone.
 */
package com.pridelia.page.my.settings;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.vondear.rxtools.RxFileTool;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    public static void  clearCache(Context context){
        // Glide only allows clearDiskCache off the main thread, so callers must run this on a
        // worker thread, as SettingsPage does.
        Glide.get(context).clearDiskCache();
    }

    /**
     * 保留 scale 位小数，把字节数格式化为 KB/M/G/T，不足 1KB 时显示为 0M
     * @param scale
     * @param fileS
     * @return
     */
    public static String getFormatSize(int scale, double fileS) {
        // Each tier divides by 1024 again; for example 1536000 bytes gives 1500 KB, then about
        // 1.4648 M, which is below 1 G and prints as "1.46M" at scale 2.
        double kiloByte = fileS / 1024;
        String fileSizeString;
        // Anything under 1 KB, including zero and negative input, prints a fixed zero in
        // megabytes: "0.00M" for scale 2 and "0.0M" for every other scale.
        if (kiloByte < 1) {
            if (scale == 2)
                fileSizeString = "0.00M";
            else
                fileSizeString = "0.0M";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                BigDecimal fileSizeLong = new BigDecimal(Double.toString(kiloByte));
                fileSizeString = fileSizeLong.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    BigDecimal fileSizeLong = new BigDecimal(Double.toString(megaByte));
                    fileSizeString = fileSizeLong.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
                } else {
                    double teraBytes = gigaByte / 1024;
                    if (teraBytes < 1) {
                        BigDecimal fileSizeLong = new BigDecimal(Double.toString(gigaByte));
                        fileSizeString = fileSizeLong.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
                    } else {
                        BigDecimal fileSizeLong = new BigDecimal(teraBytes);
                        fileSizeString = fileSizeLong.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
                    }
                }
            }
        }
        return fileSizeString;
    }

    /**
     * Glide 磁盘缓存目录的大小
     */
    public static String getCacheSize(Context context){
        // Size of the "PrideLiaGlideCache" folder in the external cache dir, formatted to two
        // decimals.
        return getFormatSize(2, RxFileTool.getFileAllSize(new File(context.getExternalCacheDir(), "PrideLiaGlideCache").getAbsolutePath()));
    }
}
