/*
 * Keeps the app's setup data: a JSON array stored as setup.json, seeded from a bundled asset and
 * replaced by server downloads, then parsed into one full list and several per-group lists held in
 * memory. Three locks split the work: copyMutex guards the file, mutex the lists, and
 * setupInfoMutex the SetupInfo cache kept in preferences. populateSetupList releases copyMutex
 * before taking mutex, so no method here holds two at once. Refreshes run UpdateSetupService
 * immediately, after a random delay of 5 to 5.5 minutes, when the last attempt is over a day old,
 * or from a daily alarm.
 */
package com.pridelia.setup.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.pridelia.MyApp;
import com.pridelia.configs.MyConfig;
import com.pridelia.location.model.LocationData;
import com.pridelia.setup.model.Setup;
import com.pridelia.setup.model.SetupInfo;
import com.pridelia.setup.service.UpdateSetupService;
import com.pridelia.utils.AppUtils;
import com.pridelia.utils.MD5Util;
import com.pridelia.utils.PreferenceUtil;
import com.alibaba.fastjson.JSON;
import com.vondear.rxtools.RxFileTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class SetupUtil {
    /**
     * These values are compared against each Setup's group type, but only eight of them get a
     * cached list in getSetupListByGroupType.
     */
    public static final String GROUP_TYPE_CITY = "city";
    public static final String GROUP_TYPE_COURSE_TYPE = "course_type";
    public static final String GROUP_TYPE_SUITABLE_PEOPLE = "applicable_people";
    public static final String GROUP_TYPE_LEARN_TARGET = "learning_goals";
    public static final String GROUP_TYPE_CATEGORY = "category";

    public static final String GROUP_TYPE_LEARN_AGE = "learning_ages";
    public static final String GROUP_TYPE_OTHER = "others";
    public static final String GROUP_TYPE_GUARANTEE = "guarantee_config";

    public static final String GROUP_TYPE_INDEX_SLIDE = "index_slide";//首页轮播

    public static final String GROUP_TYPE_MAJOR_COURSE_TYPE = "major_course_type";

    public static final String SUB_GROUP_TYPE_MAJOR_COURSE = "major_course";

    public static final String GUARANTEE_CONFIG_VIDEO_COURSE = "guarantee_config_video_course";
    public static final String GUARANTEE_CONFIG_MAJOR_COURSE = "guarantee_config_major_course";

    //频道
    public static final String GROUP_TYPE_CHANNEL = "channel";

    public static final String CHANNEL_ALL = "all";
    public static final String CHANNEL_GENERAL = "general";


    public static final String GROUP_TYPE_TEACHER = "teacher";
    public static final String GROUP_TYPE_REJECT_REFUND_REASON = "reject_refund_reason";
    public static final String GROUP_TYPE_APPLY_REFUND_REASON = "apply_refund_reason";

    public static final String GROUP_TYPE_APPLE_PAY = "apple_pay";

    public static final String GROUP_TYPE_GLOBAL_TYPE = "global_type";

    public static final String GROUP_TYPE_STUDY_SLIDE = "study_slide";//学习接口右上角轮播

    /**
     * Shared with UpdateSetupService, which stamps it on each run; a value of zero makes the next
     * updateSetupIfTooOld check always schedule a refresh.
     */
    public static final String PREF_KEY_LAST_UPDATE_SETUP_TIMESTAMP = "com.pridelia.pref.setup.PREF_KEY_LAST_UPDATE_CITY_TIMESTAMP";

    public static final String GROUP_TYPE_SYSTEM_SLIDE = "system_slide";//每日推荐页面上边幻灯片
    public static final String GROUP_TYPE_ADVERTISEMENT = "advertisement";//发现页面推荐广告

    private static final String PREF_KEY_VERSION_NAME = "com.pridelia.pref.setup.PREF_KEY_VERSION_NAME";
    public static final String SETUP_FILE_DIR = MyConfig.PRIDELIA_ROOT_DIR + File.separator;
    public static final String SETUP_FILE_PATH = SETUP_FILE_DIR + "setup.json";
    /**
     * Together with the next constant, a random refresh is delayed by 5 minutes plus up to 30
     * seconds.
     */
    public static final long RANDOM_DELAY_RANGE_MS = DateUtils.MINUTE_IN_MILLIS / 2;
    public static final long RANDOM_DELAY_LOW_BOUND_MS = DateUtils.MINUTE_IN_MILLIS * 5;
    public static final long UPDATE_SETUP_INTERVAL_MS = DateUtils.DAY_IN_MILLIS;

    /**
     * Age after which getCachedSetupInfo treats the cached SetupInfo as expired.
     */
    public static final long SETUPINFO_TIMEOUT_MS = DateUtils.HOUR_IN_MILLIS;

    /**
     * All lists are rebuilt in place by populateSetupList under mutex. The getters hand out
     * copies taken under mutex, never the lists themselves.
     */
    private static List<Setup> setupList = new LinkedList<>();
    private static List<Setup> courseTypeList = new LinkedList<>();
    private static List<Setup> suitablePeopleList = new LinkedList<>();
    private static List<Setup> learnTargetList = new LinkedList<>();
    private static List<Setup> categoryList = new LinkedList<>();
    private static List<Setup> cityList = new LinkedList<>();
    private static List<Setup> guaranteeList = new LinkedList<>();
    private static List<Setup> systemSlideList = new LinkedList<>();
    private static List<Setup> advertisementList = new LinkedList<>();

    /**
     * Guards the in-memory lists.
     */
    private static Lock mutex = new ReentrantLock();
    /**
     * Guards reading and writing setup.json.
     */
    private static Lock copyMutex = new ReentrantLock();
    /**
     * Guards the SetupInfo preference pair so its JSON and its timestamp are written and read
     * together.
     */
    private static Lock setupInfoMutex = new ReentrantLock();

    /**
     * Returns a copy of the list taken under mutex.
     */
    public static List<Setup> getSetupList() {
        List<Setup> result = null;
        mutex.lock();
        result = new LinkedList<>(setupList);
        mutex.unlock();
        return result;
    }

    public static List<Setup> getSetupListByGroupType(String groupType) {
        List<Setup> result = null;
        mutex.lock();
        // Unknown group types fall to the default and yield a new empty list, including declared
        // ones with no cached list such as channel or teacher.
        switch (groupType) {
            case SetupUtil.GROUP_TYPE_COURSE_TYPE:
                result = courseTypeList;
                break;
            case SetupUtil.GROUP_TYPE_SUITABLE_PEOPLE:
                result = suitablePeopleList;
                break;
            case SetupUtil.GROUP_TYPE_LEARN_TARGET:
                result = learnTargetList;
                break;
            case SetupUtil.GROUP_TYPE_CATEGORY:
                result = categoryList;
                break;
            case SetupUtil.GROUP_TYPE_CITY:
                result = cityList;
                break;
            case SetupUtil.GROUP_TYPE_GUARANTEE:
                result = guaranteeList;
                break;
            case SetupUtil.GROUP_TYPE_SYSTEM_SLIDE:
                result = systemSlideList;
                break;
            case SetupUtil.GROUP_TYPE_ADVERTISEMENT:
                result = advertisementList;
                break;
            default:
                result = new LinkedList<>();
                break;
        }
        // The copy is taken while the lock is held, so a concurrent populateSetupList can never be
        // seen half-cleared.
        result = new LinkedList<>(result);
        mutex.unlock();
        return result;
    }

    /**
     * Streams the response body into setup.json while holding copyMutex, so populateSetupList
     * never parses a half-written file. A copy failure is kept and rethrown only after the stream
     * is closed and the lock released; errors while closing are ignored.
     */
    public static void copySetupFromServer(Response<ResponseBody> response) throws Exception {
        InputStream inStream = null;
        Exception delayException = null;
        copyMutex.lock();
        RxFileTool.createOrExistsDir(SETUP_FILE_DIR);
        try {
            inStream = response.body().byteStream();
            RxFileTool.copyFile(inStream, new File(SETUP_FILE_PATH));
        } catch (Exception e) {
            delayException = e;
        } finally {
            try {
                inStream.close();
            } catch (Exception e) {
            }
        }
        copyMutex.unlock();

        if (null != delayException) {
            throw delayException;
        }
    }

    /**
     * Seeds setup.json from the bundled asset when no file exists or the app's version name
     * changed. It also resets the last-update stamp to zero so the next updateSetupIfTooOld call
     * fetches from the server. When the file exists, checkAppNewInstallOrUpgrade runs and records
     * the current version; when the file is missing, the short-circuit skips that call. Failures
     * are deferred as in copySetupFromServer.
     */
    public static void copySetupFromAsset() throws Exception {
        InputStream inStream = null;
        Exception delayException = null;
        copyMutex.lock();
        if (!RxFileTool.isFileExists(SETUP_FILE_PATH) || checkAppNewInstallOrUpgrade()) {
            //if setup need be force update,we must make this
            makeUpdateSetupIsNeverUpdate();
            RxFileTool.createOrExistsDir(SETUP_FILE_DIR);
            try {
                inStream = MyApp.getAppContext().getAssets().open("setup.json");
                RxFileTool.copyFile(inStream, new File(SETUP_FILE_PATH));
            } catch (Exception e) {
                delayException = e;
            } finally {
                try {
                    inStream.close();
                } catch (Exception e) {
                }
            }
        }
        copyMutex.unlock();

        if (null != delayException) {
            throw delayException;
        }
    }

    /**
     * Returns the MD5 of setup.json computed by MD5Util, or an empty string when no file exists;
     * UpdateSetupService sends this value to the setup endpoint.
     */
    public static String getSetupFileHash() {
        String result = "";

        if (RxFileTool.isFileExists(SETUP_FILE_PATH)) {
            result = MD5Util.calculateFileMD5(new File(SETUP_FILE_PATH));
        }
        return result;
    }

    /**
     * Parses setup.json into a Setup array under copyMutex, releases that lock, then refills every
     * list under mutex. A missing file, a parse failure or an empty array leaves the previous
     * lists in place rather than clearing them.
     */
    public static void populateSetupList() {
        Setup[] setups = null;
        copyMutex.lock();
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(SETUP_FILE_PATH);
            setups = JSON.parseObject(inStream, Setup[].class);
        } catch (Exception e) {
        } finally {
            try {
                inStream.close();
            } catch (Exception e) {
            }
        }
        copyMutex.unlock();

        if (null != setups && setups.length != 0) {
            mutex.lock();
            setupList.clear();
            for (Setup setup : setups) {
                setupList.add(setup);
            }

            // Each per-group list is derived from the setupList just rebuilt above, so this order
            // matters. extractDataByGroupType reads setupList without locking and relies on mutex
            // being held here.
            courseTypeList.clear();
            courseTypeList.addAll(extractDataByGroupType(GROUP_TYPE_COURSE_TYPE));

            suitablePeopleList.clear();
            suitablePeopleList.addAll(extractDataByGroupType(GROUP_TYPE_SUITABLE_PEOPLE));

            cityList.clear();
            cityList.addAll(extractDataByGroupType(GROUP_TYPE_CITY));

            learnTargetList.clear();
            learnTargetList.addAll(extractDataByGroupType(GROUP_TYPE_LEARN_TARGET));

            categoryList.clear();
            categoryList.addAll(extractDataByGroupType(GROUP_TYPE_CATEGORY));

            guaranteeList.clear();
            guaranteeList.addAll(extractDataByGroupType(GROUP_TYPE_GUARANTEE));

            systemSlideList.clear();
            systemSlideList.addAll(extractDataByGroupType(GROUP_TYPE_SYSTEM_SLIDE));

            advertisementList.clear();
            advertisementList.addAll(extractDataByGroupType(GROUP_TYPE_ADVERTISEMENT));
            mutex.unlock();
        }
    }

    public static void updateSetupNow() {
        UpdateSetupService.updateSetup(MyApp.getAppContext());
    }

    /**
     * Posts to the main looper, so the service starts after the delay even when this is called
     * from a background thread. Example: nextFloat() of 0.5 gives 300000 + 15000 = 315000 ms.
     */
    public static void updateSetupWithRandomDelay() {
        Random r = new Random();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSetupNow();
            }
        }, RANDOM_DELAY_LOW_BOUND_MS + (long) (RANDOM_DELAY_RANGE_MS * r.nextFloat()));
    }

    /**
     * Compares the stored attempt stamp against one day. Example: a stamp of 0 after
     * makeUpdateSetupIsNeverUpdate makes the difference far exceed 86400000 ms, so a refresh is
     * scheduled.
     */
    public static void updateSetupIfTooOld() {
        long nowMilli = System.currentTimeMillis();
        long lastUpdateCityTimestamp = PreferenceUtil.getLong(PREF_KEY_LAST_UPDATE_SETUP_TIMESTAMP, 0);
        if ((nowMilli - lastUpdateCityTimestamp) > UPDATE_SETUP_INTERVAL_MS) {
            // Stamping before the delayed run stops repeated calls within the next day from
            // scheduling more refreshes.
            PreferenceUtil.putLong(PREF_KEY_LAST_UPDATE_SETUP_TIMESTAMP, System.currentTimeMillis());
            Timber.e("updateSetupIfTooOld:detect setup too old and will update immediately...");
            updateSetupWithRandomDelay();
        }
    }

    public static void makeUpdateSetupIsNeverUpdate() {
        PreferenceUtil.putLong(PREF_KEY_LAST_UPDATE_SETUP_TIMESTAMP, 0);
    }

    /**
     * Compares the stored version name with the current one, and stores the current one as a side
     * effect, so a second call within the same version returns false. An empty current version
     * name returns true and stores nothing. Example: on first install the stored value is the
     * empty default, which differs from any non-empty current name, giving true.
     */
    public static boolean checkAppNewInstallOrUpgrade() {
        boolean result = true;
        String prefAppVersionName = PreferenceUtil.getString(PREF_KEY_VERSION_NAME, "");
        String currAppVersionName = AppUtils.getAppVersionName();
        if (!TextUtils.isEmpty(currAppVersionName)) {
            PreferenceUtil.putString(PREF_KEY_VERSION_NAME, currAppVersionName);
            result = !(currAppVersionName.equals(prefAppVersionName));
        }
        return result;
    }

    /**
     * Schedules UpdateSetupService roughly daily with a wakeup alarm. The first trigger,
     * DAY_IN_MILLIS read as a wall-clock time, falls one day after the epoch and is already past,
     * so the alarm fires soon after installation and then repeats at about one-day intervals.
     * FLAG_CANCEL_CURRENT replaces any PendingIntent left from an earlier call.
     */
    public static void installUpdateAlarm() {
        Intent intent = new Intent(MyApp.getAppContext(), UpdateSetupService.class);
        PendingIntent pintent = PendingIntent.getService(MyApp.getAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarm = (AlarmManager) MyApp.getAppContext().getSystemService(Context.ALARM_SERVICE);
        if (null != alarm) {
            alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS, pintent);
        }
    }

    /**
     * Linear scan of setupList that keeps, in their original order, the items whose group type
     * equals the argument; callers must hold mutex.
     */
    private static List<Setup> extractDataByGroupType(String groupType) {
        List<Setup> result = new LinkedList<>();
        for (Setup item : setupList) {
            if (item.getGroupType().equals(groupType)) {
                result.add(item);
            }
        }
        return result;
    }

    //缓存
    private static final String PREF_KEY_SETUPINFO = "com.pridelia.pref.setup.PREF_KEY_SETUPINFO";
    private static final String PREF_KEY_SETUPINFO_TIMESTAMP = "com.pridelia.pref.setup.PREF_KEY_SETUPINFO_TIMESTAMP";

    /**
     * Stores the info as fastjson text together with the current time; serialization or storage
     * errors are swallowed.
     */
    public static void cacheSetupInfo(SetupInfo setupInfo) {
        setupInfoMutex.lock();
        try {
            PreferenceUtil.putString(PREF_KEY_SETUPINFO, JSON.toJSONString(setupInfo));
            PreferenceUtil.putLong(PREF_KEY_SETUPINFO_TIMESTAMP, System.currentTimeMillis());
        } catch (Exception e) {
        }
        setupInfoMutex.unlock();
    }

    /**
     * Returns null when the cache is older than SETUPINFO_TIMEOUT_MS. This includes the state
     * after flushSetupInfoCache or before any cacheSetupInfo, since a zero stamp is always more
     * than an hour old. Parse failures also yield null.
     */
    public static SetupInfo getCachedSetupInfo() {
        SetupInfo setupInfo = null;
        setupInfoMutex.lock();
        long cacheTimestamp = PreferenceUtil.getLong(PREF_KEY_SETUPINFO_TIMESTAMP, 0L);
        long nowTimestamp = System.currentTimeMillis();
        if ((nowTimestamp - cacheTimestamp) > SETUPINFO_TIMEOUT_MS) {
            // The early return has to release the lock itself.
            setupInfoMutex.unlock();
            return setupInfo;
        }
        String setupInfoString = PreferenceUtil.getString(PREF_KEY_SETUPINFO, "");

        try {
            setupInfo = JSON.parseObject(setupInfoString, SetupInfo.class);
        } catch (Exception e) {
        }
        setupInfoMutex.unlock();
        return setupInfo;
    }

    /**
     * Splits the city text on a space into province and city, dropping each one's suffix
     * character; the country is set first to a fixed Chinese name. Example: the documented "广东省
     * 广州市" gives province "广东" and city "广州". If city is null or has fewer than two parts, the
     * exception is swallowed and setSuccess(true) is skipped, leaving any fields already filled.
     */
    public static LocationData convertSetupInfoToLocationData(SetupInfo setupInfo) {
        LocationData result = new LocationData();
        try {
            result.setCountry("中国");
            String[] cityAreas = setupInfo.getCity().split(" ");
            result.setProvince(cityAreas[0].replace("省", ""));
            result.setCity(cityAreas[1].replace("市", ""));
            result.setSuccess(true);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Clears both preferences; the zero stamp makes getCachedSetupInfo return null until the next
     * cacheSetupInfo.
     */
    public static void flushSetupInfoCache() {
        setupInfoMutex.lock();
        PreferenceUtil.putString(PREF_KEY_SETUPINFO, "");
        PreferenceUtil.putLong(PREF_KEY_SETUPINFO_TIMESTAMP, 0L);
        setupInfoMutex.unlock();
    }
}
