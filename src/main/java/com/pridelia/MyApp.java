package com.pridelia;

import android.app.Application;
import android.content.Context;

import com.pridelia.page.advertisement.util.AdUtil;
import com.pridelia.utils.prefs.Prefs;
import com.pridelia.utils.prefs.WuDaoPrefsHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.FileDownloader;

import timber.log.Timber;

/**
 * The application: holds the instance that the code reaches through getInstance() and
 * getAppContext(), and sets up routing, logging, downloads and the ad stage before any page runs.
 */
public class MyApp extends Application {

    private static MyApp instance;

    private WuDaoPrefsHelper prefsHelper;

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        ARouter.init(this);
        FileDownloader.setup(this);
        prefsHelper = new WuDaoPrefsHelper(this);
        AdUtil.createStage();
        AdUtil.installUpdateAdAlarm();
    }

    public String getStringById(int resId) {
        return getResources().getString(resId);
    }

    public Prefs getPrefs() {
        return prefsHelper.getPrefs();
    }
}
