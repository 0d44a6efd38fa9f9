/*
 * Keeps a local cache of ads and picks which cached ad to play. It prepares the ad file directory,
 * turns a server ad list into AdModel rows and child AdFile rows (linked by parentId) inside one
 * database transaction, and marks stale ads deleted. Refreshes are scheduled three ways: a
 * timestamp in preferences checked by updateAdIfTooOld, a delayed start of UpdateAdService, and a
 * repeating alarm. The status strings, control options, progress codes and preference keys defined
 * at the bottom are the shared vocabulary for the table columns and these methods.
 */
package com.pridelia.page.advertisement.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.AdFileDao;
import com.pridelia.base.db.dao.AdModelDao;
import com.pridelia.base.db.table.AdFile;
import com.pridelia.base.db.table.AdModel;
import com.pridelia.configs.MyConfig;
import com.pridelia.location.LocationUtil;
import com.pridelia.location.model.RegionData;
import com.pridelia.page.advertisement.model.AdDeploy;
import com.pridelia.page.advertisement.model.AdResponse;
import com.pridelia.page.advertisement.service.UpdateAdService;
import com.pridelia.utils.AppUtils;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.PreferenceUtil;
import com.pridelia.utils.UUIDUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.vondear.rxtools.RxFileTool;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import timber.log.Timber;

public class AdUtil {

    /**
     * Makes sure the ad directory exists and holds a .nomedia marker, which tells Android media
     * scanners not to index the cached images and videos.
     */
    public static void createStage() {
        RxFileTool.createOrExistsDir(AD_FILE_DIR);
        RxFileTool.createOrExistsFile(NOMEDIA);
    }

    public static void clearStage() {
        // Deleting the directory contents also removes the .nomedia marker, so it is recreated
        // right after.
        RxFileTool.deleteFilesInDir(AD_FILE_DIR);
        RxFileTool.createOrExistsFile(NOMEDIA);
    }

    public static void playAd(FragmentActivity activity,AdModel adModel) {
        // A null model is ignored; otherwise the model is passed as a parcelable extra under the
        // key "adModel" to the routed ad page.
        if(adModel != null) {
            ARouter.getInstance().build("/advertisement/AdPage").withParcelable("adModel", adModel).navigation(activity);
        }
    }

    public static void maybeUpdateAd() {
        try {
            // Any of these conditions forces a refresh: no ad rows, no directory, or one entry or
            // fewer in it. Because createStage puts a .nomedia file there, a directory holding
            // only that marker counts as having no ad files. checkAppNewInstallOrUpgrade is
            // evaluated last because of short-circuiting, so its stored version is only updated
            // when the earlier checks all pass.
            if(AdModelDao.getDao().queryBuilder().countOf() == 0
                    || !RxFileTool.isFileExists(AdUtil.AD_FILE_DIR)
                    || ListUtil.isEmpty(RxFileTool.listFilesInDir(AdUtil.AD_FILE_DIR))
                    || RxFileTool.listFilesInDir(AdUtil.AD_FILE_DIR).size() <= 1
                    || checkAppNewInstallOrUpgrade()) {
                makeAdIsNeverUpdate();
            }
        } catch (Exception e) {
            // A failing count query is treated the same as an empty cache.
            makeAdIsNeverUpdate();
        }
        // Must run after the timestamp may have been reset to 0, so a forced refresh is seen as
        // too old.
        updateAdIfTooOld();
        installUpdateAdAlarm();
    }

    public static void makeAdIsNeverUpdate() {
        // With the stored time at 0, now minus 0 always exceeds the 12-hour interval, so the next
        // updateAdIfTooOld call starts an update.
        PreferenceUtil.putLong(PREF_KEY_LAST_UPDATE_AD_TIMESTAMP,0);
    }

    /**
     * checking if the app is newly installed or upgraded
     * @return true if app newly installed or upgraded
     */
    public static boolean checkAppNewInstallOrUpgrade() {
        String prefVersionName = PreferenceUtil.getString(PREF_KEY_VERSION_NAME, "");
        String currentVersionName = AppUtils.getAppVersionName();
        boolean isNewInstall;
        // An empty current version never matches, so in that case the method stores the empty
        // value and returns true on every call.
        if (!TextUtils.isEmpty(currentVersionName) && currentVersionName.equals(prefVersionName)) {
            isNewInstall = false;
        } else {
            // The new version is saved, so only the first call after an install or upgrade returns
            // true.
            PreferenceUtil.putString(PREF_KEY_VERSION_NAME, currentVersionName);
            isNewInstall = true;
        }
        return isNewInstall;
    }

    /**
     * checking if the app installed newly
     * @return true if app new installed
     */
    public static boolean checkAppNewInstallForWelcomeVideo() {
        String prefVersionName = PreferenceUtil.getString(PREF_KEY_VERSION_NAME_FOR_WELCOME_VIDEO, "");
        String currentVersionName = AppUtils.getAppVersionName();
        boolean isNewInstall;
        // Only an empty stored value counts, and it is filled right away. Upgrades therefore never
        // show the welcome video again; only a first install does.
        if (!TextUtils.isEmpty(currentVersionName) && TextUtils.isEmpty(prefVersionName)) {
            isNewInstall = true;
            PreferenceUtil.putString(PREF_KEY_VERSION_NAME_FOR_WELCOME_VIDEO, currentVersionName);
        } else {
            isNewInstall = false;
        }
        return isNewInstall;
    }

    /**
     * starts the ad update service after a short random delay
     */
    public static void updateAdWithRandomDelay() {
        final Random random = new Random();
        // Posting on the main looper lets this be called from any thread; the service start always
        // runs on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateAdService.startService(MyApp.getAppContext());
            }
        }, (long) (random.nextFloat() * RANDOM_DELAY_RANGE_MS) + RANDOM_DELAY_LOW_BOUND_MS);
    }

    /**
     * marks ads that are no longer deployable, and their files, as deleted
     */
    public static void clearUselessAd() {
        try {
            // Ads already marked deleted are skipped, so repeated calls only look at live rows.
            List<AdModel> adModelList = AdModelDao.getDao().queryBuilder().where().ne("controlOption",CONTROL_OPTION_DELETE).query();
            for (AdModel adModel : adModelList) {
                if (AdUtil.checkAdUseless(adModel)) {
                    // Each ad has its own try, so a failure on one ad is logged and the rest are
                    // still processed.
                    try {
                        UpdateBuilder<AdFile,String> adFileUpdateBuilder = AdFileDao.getDao().updateBuilder();
                        // The child files are marked before the parent row. Rows are only flagged
                        // with the delete option here; nothing is removed from disk or the table.
                        adFileUpdateBuilder.updateColumnValue("controlOption",CONTROL_OPTION_DELETE);
                        adFileUpdateBuilder.where().eq("parentId",adModel.getId());
                        adFileUpdateBuilder.update();

                        UpdateBuilder<AdModel,String> adModelUpdateBuilder = AdModelDao.getDao().updateBuilder();
                        adModelUpdateBuilder.updateColumnValue("controlOption",CONTROL_OPTION_DELETE);
                        adModelUpdateBuilder.where().eq("id",adModel.getId());
                        adModelUpdateBuilder.update();
                    } catch (Exception e) {
                        Timber.e("handleUselessAd:"+ Log.getStackTraceString(e));
                    }
                }
            }
        } catch (Exception e) {
            Timber.e("handleUselessAd:"+ Log.getStackTraceString(e));
        }
    }

    /**
     * queue an ad and its file for download
     * @throws Exception
     */
    public static void downloadAd(AdResponse adResponse , String position, int fileType) throws Exception {
        // Every call makes new rows with fresh UUIDs, even for an ad id already stored. Replacing
        // an ad relies on the older row having been expired by parse and then flagged by
        // clearUselessAd.
        AdModel adModel = AdModel.newBuilder()
                .id(UUIDUtil.generate())
                .adId(adResponse.getId())
                .createTime(adResponse.getCreateTime())
                .adStatus(convertRespAdStatusToAdModelAdStatus(adResponse.getStatus()))
                .adPosition(position)
                .controlOption(CONTROL_OPTION_DOWNLOAD)
                .progressStatus(PROGRESS_STATUS_WAITING_DOWNLOAD)
                .adDeployJson(JSON.toJSONString(convertPositionDetailListToAdDeployList(adResponse.getPositionDetail())))
                .updateTime(adResponse.getUpdateTime())
                .creator(adResponse.getCreator())
                .build();

        AdFile adFile = AdFile.newBuilder()
                .id(UUIDUtil.generate())
                .parentId(adModel.getId())
                .fileLocalUrl(AD_FILE_DIR + UUIDUtil.generate())
                .fileRemoteUrl(adResponse.getAppAdvertiseUrl())
                .fileType(fileType)
                .controlOption(AdUtil.CONTROL_OPTION_DOWNLOAD)
                .progressStatus(AdUtil.PROGRESS_STATUS_WAITING_DOWNLOAD)
                .linkMomentId(adResponse.getLinkMomentId())
                .router(adResponse.getLink())
                .linkMomentSummary(adResponse.getLinkMomentSummary())
                .createTime(adResponse.getCreateTime())
                .build();

        AdModelDao.getDao().create(adModel);
        AdFileDao.getDao().create(adFile);
    }

    /**
     * parse ad list
     * @throws Exception
     */
    public static void parse(final List<AdResponse> adResponseList) throws Exception {
        // Running in one transaction means the expire-all step and the per-ad inserts or updates
        // are committed together or rolled back together.
        TransactionManager.callInTransaction(DBHelper.getInstance().getConnectionSource(), new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if(ListUtil.isEmpty(adResponseList)) {
                    // An empty or null list throws inside the transaction, so nothing changes, the
                    // exception reaches the caller and clearUselessAd is not run.
                    throw  new Exception("ad is empty");
                }
                //firstly,make all the ad expired
                UpdateBuilder<AdModel,String> updateBuilder0 = AdModelDao.getDao().updateBuilder();
                updateBuilder0.updateColumnValue("adStatus",AD_STATUS_EXPIRED);
                updateBuilder0.where().ne("controlOption",CONTROL_OPTION_DELETE);
                // Every live ad is first set to expired. Only ads present in the response get a
                // status again below, so ads the server stopped returning stay expired.
                updateBuilder0.update();

                for(AdResponse adResponse : adResponseList) {
                    QueryBuilder<AdModel,String> qb = AdModelDao.getDao().queryBuilder();
                    List<AdModel> adModelList = qb.where()
                            .eq("adId",adResponse.getId())
                            .and()
                            .ne("controlOption",CONTROL_OPTION_DELETE)
                            .query();
                    AdModel adModel = ListUtil.getFirstItem(adModelList);
                    // A missing local ad, or a changed updateTime, triggers a new download. An
                    // unchanged updateTime only refreshes the status and keeps the files already
                    // downloaded.
                    if(adModel == null || adModel.getUpdateTime() != adResponse.getUpdateTime()) {
                        switch (adResponse.getPosition()) {
                            case "app_open_image":
                                AdUtil.downloadAd(adResponse, AD_POSITION_APP_OPEN,AD_FILE_TYPE_IMAGE);
                                break;
                            case "app_open_video":
                                AdUtil.downloadAd(adResponse, AD_POSITION_APP_OPEN,AD_FILE_TYPE_VIDEO);
                                break;
                            // These positions and any position not listed are accepted but nothing
                            // is stored for them.
                            case "discover_top":
                                break;
                            case "pc_mainpage":
                                break;
                        }
                    } else {
                        //directly update
                        UpdateBuilder<AdModel,String> ubuilder = AdModelDao.getDao().updateBuilder();
                        ubuilder.updateColumnValue("adStatus",convertRespAdStatusToAdModelAdStatus(adResponse.getStatus()));
                        ubuilder.where().eq("id",adModel.getId());
                        ubuilder.update();
                    }
                }
                return null;
            }
        });
        // Runs after the commit, so ads left expired above, including older versions of
        // re-downloaded ads, are marked deleted along with their files.
        clearUselessAd();
    }

    public static List<AdDeploy> convertPositionDetailListToAdDeployList(List<AdResponse.PositionDetail> positionDetailList) {
        List<AdDeploy> adDeployList = new LinkedList<>();
        // If the list is null or an element fails, the exception is swallowed and the entries
        // built so far are returned, possibly an empty list.
        try {
            for(AdResponse.PositionDetail positionDetail : positionDetailList) {
                adDeployList.add(AdDeploy.newBuilder()
                                .avocation(positionDetail.getAvocation())
                                .city(positionDetail.getCity())
                                .endTime(positionDetail.getEndTime())
                                .startTime(positionDetail.getStartTime())
                                .build());
            }
        } catch (Exception e) {
            //do nothing
        }
        return adDeployList;
    }

    public static String convertRespAdStatusToAdModelAdStatus(String respAdStatus) {
        // An empty or null status maps to process, while any value not listed maps to expired. For
        // example "process" stays "process" and "paused" becomes "expired".
        String adModelAdStatus = AD_STATUS_PROCESS;
        if(TextUtils.isEmpty(respAdStatus)) {
            adModelAdStatus = AD_STATUS_PROCESS;
        } else {
            switch (respAdStatus) {
                case AD_STATUS_WAITING:
                    adModelAdStatus = AD_STATUS_WAITING;
                    break;
                case AD_STATUS_PROCESS:
                    adModelAdStatus = AD_STATUS_PROCESS;
                    break;
                case AD_STATUS_EXPIRED:
                    adModelAdStatus = AD_STATUS_EXPIRED;
                    break;
                case AD_STATUS_CANCELLED:
                    adModelAdStatus = AD_STATUS_CANCELLED;
                    break;
                case AD_STATUS_STOPPED:
                    adModelAdStatus = AD_STATUS_STOPPED;
                    break;
                default:
                    adModelAdStatus = AD_STATUS_EXPIRED;
                    break;
            }
        }
        return adModelAdStatus;
    }

    /**
     * An ad is kept only if its status is process or waiting and at least one deploy window has
     * not ended yet. Start times are not checked, so ads scheduled for later are kept.
     */
    public static boolean checkAdUseless(AdModel adModel) {
        boolean isUseless = true;
        try {
            List<AdDeploy> adDeployList = JSON.parseArray(adModel.getAdDeployJson(),AdDeploy.class);
            deployLoop:for(AdDeploy adDeploy : adDeployList) {
                if(adDeploy.getEndTime() >= System.currentTimeMillis()) {
                    if(AdUtil.AD_STATUS_PROCESS.equals(adModel.getAdStatus()) || AdUtil.AD_STATUS_WAITING.equals(adModel.getAdStatus())) {
                        //this is a valid ad
                        isUseless = false;
                        break deployLoop;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as deploy JSON that cannot be parsed, makes the ad count as
            // useless.
            isUseless = true;
        }
        return isUseless;
    }

    public static void installUpdateAdAlarm() {
        Intent intent = new Intent(MyApp.getAppContext(), UpdateAdService.class);
        // The fixed request code 0 and FLAG_UPDATE_CURRENT give the same PendingIntent on each
        // call, so installing again replaces the existing alarm rather than adding another.
        PendingIntent pintent = PendingIntent.getService(MyApp.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarm = (AlarmManager) MyApp.getAppContext().getSystemService(Context.ALARM_SERVICE);
        if (alarm != null) {
            // ELAPSED_REALTIME does not wake the device. The first run is 12 hours after
            // installing, and later runs repeat about every 12 hours at times the system may
            // shift.
            alarm.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + UPDATE_AD_INTERVAL_MS, UPDATE_AD_INTERVAL_MS, pintent);
        }
    }

    public static void sendDownloadUpdateBroadcast() {
        // The broadcast carries only the action string, with no extras, so receivers must read the
        // current state themselves.
        MyApp.getAppContext().sendBroadcast(new Intent(ACTION_DOWNLOAD_UPDATE));
    }

    public static void sendDownloadProgressStatusUpdateBroadcast() {
        MyApp.getAppContext().sendBroadcast(new Intent(ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE));
    }

    /**
     * if the ads were last updated longer ago than the update interval, update them in the background
     */
    public static void updateAdIfTooOld() {
        // A missing key reads as 0, which always counts as too old.
        long lastUpdateCityTimestamp = PreferenceUtil.getLong(AdUtil.PREF_KEY_LAST_UPDATE_AD_TIMESTAMP,0L);
        if (System.currentTimeMillis() - lastUpdateCityTimestamp > UPDATE_AD_INTERVAL_MS) {
            // The timestamp is written before the delayed service start, so further calls within
            // the next 12 hours do nothing, even if that update later fails.
            PreferenceUtil.putLong(AdUtil.PREF_KEY_LAST_UPDATE_AD_TIMESTAMP, System.currentTimeMillis());
            Timber.e("updateCityIfTooOld:" + "detect ad too old and will update immediately...");
            AdUtil.updateAdWithRandomDelay();
        }
    }

    /**
     * get the ad which is suitable to this installation itself
     */
    public static AdModel getShouldPlayAd() {
       // On first install a built-in welcome video is returned instead. It has no id, so it is
       // never stored or stamped with a play time.
       if(checkAppNewInstallForWelcomeVideo()) {
           //create a welcome video ad
           return  AdModel.newBuilder()
                   .adFileList(Arrays.asList(AdFile.newBuilder()
                           .fileType(AD_FILE_TYPE_WELCOME_VIDEO)
                           .fileResId(R.raw.welcome_video)
                           .build()))
                   .build();
       }
       //get the ad and return
        QueryBuilder<AdModel,String> queryBuilder = AdModelDao.getDao().queryBuilder();
        List<AdModel> adModelList = new LinkedList<>();
        try {
            // Only ads that are currently running, not marked deleted, and fully downloaded are
            // candidates.
            adModelList = queryBuilder.where()
                    .eq("adStatus", AD_STATUS_PROCESS)
                    .and()
                    .ne("controlOption", CONTROL_OPTION_DELETE)
                    .and()
                    .eq("progressStatus",PROGRESS_STATUS_DOWNLOAD_FINISHED)
                    .query();
        } catch (Exception e) {
            //do nothing
        }

        if(ListUtil.isEmpty(adModelList)) {
            return null;
        }

        Iterator<AdModel> adModelIterator = adModelList.iterator();
        // The city and avocationList are gathered, but the filter below checks only the time
        // windows.
        RegionData regionData = LocationUtil.getCurrentUserSelectRegion();
        String city = "";
        if (regionData != null) {
            city = regionData.getCityName();
        }
        List<String> avocationList = new LinkedList<>();

        while (adModelIterator.hasNext()) {
            AdModel adModelToCheck = adModelIterator.next();
            try {
                // Any ad whose deploy JSON fails to parse, is empty, or has no window containing
                // the current time is removed from the candidates through the iterator.
                List<AdDeploy> adDeployList = JSON.parseArray(adModelToCheck.getAdDeployJson(),AdDeploy.class);
                if(ListUtil.isEmpty(adDeployList)) {
                    throw new Exception("ad deploy empty");
                }
                boolean timeQualified = false;
                for(AdDeploy adDeploy : adDeployList) {
                    // Both bounds are inclusive: a window starting at 1000 and ending at 2000
                    // matches a current time of 1000 or 2000.
                    if(adDeploy.getStartTime() <= System.currentTimeMillis() && adDeploy.getEndTime() >= System.currentTimeMillis()) {
                        timeQualified = true;
                        break;
                    }
                }
                if(!timeQualified) {
                    throw new Exception("should not play this ad");
                }
            } catch (Exception e) {
               adModelIterator.remove();
            }
        }

        // Sorting by lastPlayTimestamp ascending puts the least recently played ad first, so ads
        // take turns; one never played (timestamp 0) wins. Ties keep query order because
        // Collections.sort is stable.
        Collections.sort(adModelList, new Comparator<AdModel>() {
            @Override
            public int compare(AdModel o1, AdModel o2) {
                return (o1.getLastPlayTimestamp() > o2.getLastPlayTimestamp() ? 1 :
                        (o1.getLastPlayTimestamp() < o2.getLastPlayTimestamp() ? -1 : 0));
            }
        });

        AdModel adModel = ListUtil.getFirstItem(adModelList);

        if(adModel != null) {
            try {
                UpdateBuilder<AdModel, String> adModelUpdateBuilder = AdModelDao.getDao().updateBuilder();
                // Stamping the play time before loading files means this ad moves to the back of
                // the rotation on the next call.
                adModelUpdateBuilder.updateColumnValue("lastPlayTimestamp", System.currentTimeMillis());
                adModelUpdateBuilder.where().eq("id", adModel.getId());
                adModelUpdateBuilder.update();

                QueryBuilder<AdFile, String> qBuilder = AdFileDao.getDao().queryBuilder();
                // Only the chosen ad's finished, non-deleted files are attached; without at least
                // one such file the ad cannot play.
                List<AdFile> adFileList = qBuilder.where()
                        .eq("parentId", adModel.getId())
                        .and()
                        .ne("controlOption", CONTROL_OPTION_DELETE)
                        .and()
                        .eq("progressStatus",PROGRESS_STATUS_DOWNLOAD_FINISHED)
                        .query();

                if (ListUtil.isEmpty(adFileList)) {
                    throw new Exception("ad file empty");
                }

                adModel.setAdFileList(adFileList);
            } catch (Exception e) {
                // On failure the ad is expired so it is not picked again, and null is returned; a
                // failure of that update is ignored.
                AdModel failedAdModel = adModel;
                adModel = null;
                try {
                    UpdateBuilder<AdModel, String> adModelUpdateBuilder = AdModelDao.getDao().updateBuilder();
                    adModelUpdateBuilder.updateColumnValue("adStatus", AD_STATUS_EXPIRED);
                    adModelUpdateBuilder.where().eq("id", failedAdModel.getId());
                    adModelUpdateBuilder.update();
                } catch (Exception ignored) {

                }
            }
        }

        return adModel;
    }

    public static final String AD_POSITION_PC_MAINPAGE = "pc_mainpage";
    public static final String AD_POSITION_APP_OPEN = "app_open";
    public static final String AD_POSITION_DISCOVER_TOP = "discover_top";

    public static final String AD_STATUS_WAITING = "waiting";
    public static final String AD_STATUS_PROCESS = "process";
    public static final String AD_STATUS_EXPIRED = "expired";
    public static final String AD_STATUS_CANCELLED = "cancelled";
    public static final String AD_STATUS_STOPPED = "stopped";

    public static final int CONTROL_OPTION_DOWNLOAD = 1;
    public static final int CONTROL_OPTION_PAUSE = 2;
    public static final int CONTROL_OPTION_DELETE = 3;

    public static final int PROGRESS_STATUS_WAITING_DOWNLOAD = 5;
    public static final int PROGRESS_STATUS_DOWNLOADING = 6;
    public static final int PROGRESS_STATUS_DOWNLOAD_FINISHED = 7;
    public static final int PROGRESS_STATUS_DOWNLOAD_FAILED = 8;

    /**
     * 12 hours in milliseconds: 1000 * 60 * 60 * 12 = 43,200,000, which fits in int arithmetic
     * before widening to long.
     */
    public static final long UPDATE_AD_INTERVAL_MS = 1000 * 60 * 60 * 12;
    public static final long RANDOM_DELAY_LOW_BOUND_MS = 1000 * 3;
    /**
     * Integer arithmetic gives 3000 / 10 = 300 ms of random spread added on top of the 3-second
     * floor.
     */
    public static final long RANDOM_DELAY_RANGE_MS = 1000 * 3/10;

    public static final String ACTION_DOWNLOAD_UPDATE = "com.pridelia.ad.ACTION_DOWNLOAD_UPDATE";
    public static final String ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE = "com.pridelia.ad.ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE";

    /**
     * The cast makes the product long: 5 * 60 * 1000 = 300,000 ms, which is 5 minutes.
     */
    public static final long DOWNLOAD_IDLE_TIMEOUT_MS = (long)5 * 60 * 1000;
    public static final long SCAN_INTERVAL_MS = 10 * 1000;
    public static final int MAX_DOWNLOAD_THREAD = 10;

    /**
     * Holds the wall-clock time of the last scheduled update. Zero means an update is needed.
     */
    public static final String PREF_KEY_LAST_UPDATE_AD_TIMESTAMP = "com.pridelia.pref.ad.PREF_KEY_LAST_UPDATE_AD_TIMESTAMP";
    private static final String PREF_KEY_VERSION_NAME = "com.pridelia.pref.ad.PREF_KEY_VERSION_NAME";
    /**
     * Kept apart from the upgrade key so the upgrade check and the welcome-video check each record
     * the version on their own.
     */
    private static final String PREF_KEY_VERSION_NAME_FOR_WELCOME_VIDEO = "com.pridelia.pref.ad.PREF_KEY_VERSION_NAME_FOR_WELCOME_VIDEO";


    /**
     * Ends with a separator, so file names and ".nomedia" can be appended directly.
     */
    public static final String AD_FILE_DIR = MyConfig.PRIDELIA_ROOT_DIR + File.separator + "adFileDir" + File.separator;
    public static final String NOMEDIA = AD_FILE_DIR + ".nomedia";

    /**
     * Stored in AdFile.fileType. The welcome video type marks the built-in raw resource instead of
     * a downloaded file.
     */
    public static final int AD_FILE_TYPE_VIDEO = 1;
    public static final int AD_FILE_TYPE_IMAGE = 2;
    public static final int AD_FILE_TYPE_AUDIO = 3;
    public static final int AD_FILE_TYPE_WELCOME_VIDEO = 4;
}
