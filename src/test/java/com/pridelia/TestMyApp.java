package com.pridelia;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The application under Robolectric (picked by its name: "Test" + the manifest's application).
 * ARouter finds its route tables by listing the dex files of the APK, and Robolectric has none,
 * so this puts that list into ARouter's own cache first; ARouter.init then loads the tables.
 */
public class TestMyApp extends MyApp {

    static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    static {
        // Retrofit picks its Android platform (callbacks on the main thread, as on a device) only
        // on a VM named Dalvik; this JVM is told so while Retrofit looks.
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestMyApp.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    /**
     * Robolectric runs every test in one JVM, while the app counts on a new process at each start:
     * the process-wide state that the app keeps in static fields is cleared as a new process
     * would have it (class name, then field names).
     */
    static final String[][] PROCESS_STATE = {
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"com.alibaba.android.arouter.launcher.ARouter", "hasInit"},
            {"com.alibaba.android.arouter.launcher._ARouter", "hasInit"},
            {"com.pridelia.utils.AccountUtil", "sCurrentUser", "sLoaded"},
            {"com.pridelia.base.db.DBHelper", "instance"},
            {"com.pridelia.utils.VerifyCodeManager", "mInstance"},
            {"com.pridelia.base.db.dao.AdModelDao", "dao"},
            {"com.pridelia.base.db.dao.AdFileDao", "dao"},
            {"com.pridelia.base.db.dao.DownloadModelDao", "dao"},
            {"com.pridelia.base.db.dao.DownloadFileDao", "dao"},
            {"com.pridelia.base.db.dao.UploadFileDao", "dao"},
            {"com.pridelia.base.db.dao.InfoModelDao", "dao"},
            {"com.pridelia.base.db.dao.PhotoModelDao", "dao"},
            {"com.pridelia.base.db.dao.NormalVideoModelDao", "dao"},
            {"com.pridelia.base.db.dao.LearnVideoModelDao", "dao"},
            {"com.pridelia.base.db.dao.MajorCourseDBModelDao", "dao"},
            {"com.pridelia.base.db.dao.TraingCardDBModelDao", "dao"},
            {"com.pridelia.base.db.dao.TraingClassDBModelDao", "dao"},
            {"com.pridelia.page.my.message.util.MessageUtil", "sNewMessageCounts"},
            {"com.pridelia.im.RecentContactHelper", "mInstance"},
            {"com.pridelia.im.ImCache", "account"},
            // The IM stand-in's service side: who is signed in and the conversations.
            {"com.netease.nimlib.sdk.msg.MsgStore", "instance"},
    };

    /** Process state that starts out true. */
    static final String[][] PROCESS_STATE_TRUE = {
            // ButterKnife's click debouncing, cleared by a post that a test may leave unrun.
            {"butterknife.internal.DebouncingOnClickListener", "enabled"},
    };

    /** Process state that starts out as an empty list. */
    static final String[][] PROCESS_STATE_EMPTY_LIST = {
            // The city list, read in by LaunchPage at each start.
            {"com.pridelia.city.util.CityUtil", "cityList"},
    };

    @Override
    public void onCreate() {
        newProcess();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences.Editor editor = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit();
            editor.putStringSet("ROUTER_MAP", routeTables());
            editor.putString("LAST_VERSION_NAME", info.versionName);
            editor.putInt("LAST_VERSION_CODE", info.versionCode);
            editor.commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    static void newProcess() {
        for (String[] state : PROCESS_STATE) {
            try {
                Class<?> type = Class.forName(state[0]);
                for (int i = 1; i < state.length; i++) {
                    Field field = type.getDeclaredField(state[i]);
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? (Object) false : null);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        for (String[] state : PROCESS_STATE_TRUE) {
            try {
                Field field = Class.forName(state[0]).getDeclaredField(state[1]);
                field.setAccessible(true);
                field.set(null, true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        for (String[] state : PROCESS_STATE_EMPTY_LIST) {
            try {
                Field field = Class.forName(state[0]).getDeclaredField(state[1]);
                field.setAccessible(true);
                field.set(null, Collections.emptyList());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            // The router's tables, loaded again by ARouter.init for this process's application.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The route-table classes on the class path (the app's and ARouter's own). */
    static Set<String> routeTables() throws Exception {
        Set<String> names = new HashSet<>();
        java.util.Enumeration<URL> dirs = TestMyApp.class.getClassLoader().getResources(ROUTES_PACKAGE.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (!"file".equals(url.getProtocol())) continue;
            File[] files = new File(url.toURI()).listFiles();
            if (files == null) continue;
            for (File file : files) {
                String name = file.getName();
                if (!name.endsWith(".class")) continue;
                String simpleName = name.substring(0, name.length() - ".class".length());
                // ARouter$$Group$$name, not one of its anonymous inner classes (…$$name$1).
                String[] parts = simpleName.split("\\$\\$");
                if (parts.length == 3 && "ARouter".equals(parts[0]) && parts[2].indexOf('$') < 0) {
                    names.add(ROUTES_PACKAGE + "." + simpleName);
                }
            }
        }
        return names;
    }
}
