package com.pridelia.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pridelia.MyApp;

import java.util.Arrays;
import java.util.List;

public class ShareUtil {

    /**
     * The package name of the WeChat app.
     */
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    /**
     * The package names of QQ, QQ Lite, TIM and QQ HD.
     */
    private static final List<String> QQ_PACKAGES = Arrays.asList("com.tencent.mobileqq",
            "com.tencent.qqlite", "com.tencent.tim", "com.tencent.minihd.qq");

    /**
     * Whether WeChat is installed on this device, looked up among the installed packages.
     */
    public static boolean isWeixinAvilible() {
        PackageManager packageManager = MyApp.getAppContext().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (WEIXIN_PACKAGE.equals(packageInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether QQ (or its light version, TIM or QQ HD) is installed on this device, looked up among
     * the installed packages.
     */
    public static boolean isQQClientAvailable() {
        PackageManager packageManager = MyApp.getAppContext().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (QQ_PACKAGES.contains(packageInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
