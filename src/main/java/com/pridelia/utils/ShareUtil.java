package com.pridelia.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pridelia.MyApp;

import java.util.List;

public class ShareUtil {

    /**
     * The package name of the WeChat app.
     */
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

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
}
