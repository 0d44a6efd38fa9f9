/*
 * Static helpers for the offline download feature: they keep a hidden staging directory, turn a
 * fetched moment into one DownloadModel row plus one DownloadFile row per playable video, and then
 * start DownloadService. Rows are never removed here; they are marked through controlOption
 * instead, and every query in this class skips the two delete values, so a row marked that way
 * drops out of all lookups. scanDownload reconciles the database with the disk before lookups, and
 * state changes are announced through three app-wide broadcast actions. Network and image work
 * runs in AsyncTasks that show a loading dialog and report either a result or an exception by
 * toast.
 */
package com.pridelia.page.my.download.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.DBHelper;
import com.pridelia.base.db.dao.DownloadFileDao;
import com.pridelia.base.db.dao.DownloadModelDao;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.base.db.table.DownloadModel;
import com.pridelia.configs.MyConfig;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.SingleVideo;
import com.pridelia.model.moment.entity.Video;
import com.pridelia.model.moment.entity.VideoCourse;
import com.pridelia.page.my.download.service.DownloadService;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MediaUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UUIDUtil;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.GprsNotificationDialogUtil;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.vondear.rxtools.RxFileTool;
import com.vondear.rxtools.RxNetTool;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class DownloadUtil {

    /**
     * File kinds stored in DownloadFile.fileType; only the video kind is assigned in this class.
     */
    public static final int DOWNLOAD_FILE_TYPE_VIDEO = 1;

    public static final int DOWNLOAD_FILE_TYPE_PHOTO = 2;

    public static final int DOWNLOAD_FILE_TYPE_AUDIO = 3;

    /**
     * controlOption values shared by DownloadModel and DownloadFile rows; DELETE and
     * DELETE_RECORD_ONLY both hide a row from every query here, and scanDownload sets
     * DELETE_RECORD_ONLY when a finished file is gone from disk.
     */
    public static final int CONTROL_OPTION_DOWNLOAD = 1;

    public static final int CONTROL_OPTION_PAUSE = 2;

    public static final int CONTROL_OPTION_DELETE = 3;

    public static final int CONTROL_OPTION_DELETE_RECORD_ONLY = 4;

    /**
     * progressStatus values in two groups, cover steps 1 to 4 and file steps 5 to 8; new rows
     * start at PROGRESS_STATUS_WAITING_DOWNLOAD_COVER, and scanDownload treats only
     * PROGRESS_STATUS_DOWNLOAD_FINISHED as meaning a local file should exist.
     */
    public static final int PROGRESS_STATUS_WAITING_DOWNLOAD_COVER = 1;

    public static final int PROGRESS_STATUS_DOWNLOADING_COVER = 2;

    public static final int PROGRESS_STATUS_DOWNLOAD_COVER_FINISHED = 3;

    public static final int PROGRESS_STATUS_DOWNLOAD_COVER_FAILED = 4;

    public static final int PROGRESS_STATUS_WAITING_DOWNLOAD = 5;

    public static final int PROGRESS_STATUS_DOWNLOADING = 6;

    public static final int PROGRESS_STATUS_DOWNLOAD_FINISHED = 7;

    public static final int PROGRESS_STATUS_DOWNLOAD_FAILED = 8;

    /**
     * DownloadModel.modelType values; _downloadVideo assigns only the learn-video and normal-video
     * kinds.
     */
    public static final int MODEL_TYPE_LEARN_VIDEO = 1;

    public static final int MODEL_TYPE_NORMAL_VIDEO = 2;

    public final static int MODEL_TYPE_PHOTO = 3;

    public final static int MODEL_TYPE_INFO = 4;

    public final static int MODEL_TYPE_LOCAL_VIDEO = 5;

    /**
     * Intent actions sent as app-wide broadcasts by the send helpers below; receivers must match
     * these exact strings.
     */
    public static final String ACTION_DOWNLOAD_UPDATE = "com.pridelia.action.ACTION_DOWNLOAD_UPDATE";

    public static final String ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE = "com.pridelia.action.ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE";

    public static final String ACTION_DOWNLOAD_PLAY_HISTORY_UPDATE = "com.pridelia.action.ACTION_DOWNLOAD_PLAY_HISTORY_UPDATE";

    /**
     * The leading dot keeps the stage hidden under the app root, and the .nomedia marker inside it
     * tells media scanners to skip the cached covers and videos.
     */
    public static final String DOWNLOAD_DIR = MyConfig.PRIDELIA_ROOT_DIR
            + ".download" + File.separator;

    public static final String NOMEDIA = DOWNLOAD_DIR + ".nomedia";

    /**
     * Saved photos go to a folder outside the .nomedia stage, so downloadPhoto can register them
     * with the media scanner.
     */
    public static final String PHOTO_DIR = MyConfig.PRIDELIA_ROOT_DIR + "photo" + File.separator;

    /**
     * Timing and limit values for the download machinery; DOWNLOAD_IDLE_TIMEOUT_MS works out to
     * 1000 * 60 * 5 = 300000 ms, five minutes.
     */
    public static final long SCAN_INTERVAL_MS = 1000;

    public static final int MAX_DOWNLOAD_THREAD = 10;

    public static final int MAX_RETRY_NUM = 5;

    public static final long DOWNLOAD_IDLE_TIMEOUT_MS = 1000 * 60 * 5;

    /**
     * Creates the stage directory and .nomedia marker only if missing, so repeated calls are
     * harmless; downloadCover calls it first so its write has a folder to go into.
     */
    public static void createStage() {
        RxFileTool.createOrExistsDir(DOWNLOAD_DIR);
        RxFileTool.createOrExistsFile(NOMEDIA);
    }

    /**
     * Deleting the stage contents also removes .nomedia, so the marker is recreated straight
     * after.
     */
    public static void clearStage() {
        RxFileTool.deleteFilesInDir(DOWNLOAD_DIR);
        RxFileTool.createOrExistsFile(NOMEDIA);
    }

    /**
     * Stores where playback of a model stopped: the position of fileId among the model's visible
     * files, plus the playback position, then broadcasts the play-history action.
     */
    public static void recordPlayHistory(String modelId, int fileId, long playPosition) {
        // Any database error is swallowed here, so the update and the broadcast are both skipped
        // without notice.
        try {
            List<DownloadFile> downloadFiles = DownloadFileDao.getDao().queryBuilder()
                    .where().eq("parentId", modelId)
                    .and().ne("controlOption", CONTROL_OPTION_DELETE_RECORD_ONLY)
                    .and().ne("controlOption", CONTROL_OPTION_DELETE)
                    .query();
            // Stays -1 when fileId is not among the visible files, and -1 is then written as
            // playIndex. Example: visible files returned with ids 7, 9, 12 and fileId 9 give index
            // 1.
            int index = -1;
            for (int i = 0; i < downloadFiles.size(); i++) {
                if (downloadFiles.get(i).getId() == fileId) {
                    index = i;
                    break;
                }
            }
            final UpdateBuilder<DownloadModel, String> updateBuilder = DownloadModelDao.getDao()
                    .updateBuilder();
            updateBuilder.updateColumnValue("playIndex", index);
            updateBuilder.updateColumnValue("playPosition", playPosition);
            updateBuilder.where().eq("id", modelId);
            updateBuilder.update();
            sendDownloadPlayHistroyUpdateBroadcast();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the image synchronously through Glide's submit().get(), so it must run off the main
     * thread; the bitmap is scaled with centerInside, saved as JPEG at quality 80 under a fresh
     * UUID name in the stage, and that path is returned.
     */
    public static String downloadCover(String url) throws Exception {
        createStage();
        Bitmap bitmap = Glide.with(MyApp.getAppContext())
                .asBitmap()
                .load(url)
                .apply(RequestOptions.centerInsideTransform())
                .submit()
                .get();
        String path = DOWNLOAD_DIR
                + UUIDUtil.generate()
                + ".jpg";
        // An error from close replaces one from compress; either is rethrown only after close has
        // been attempted.
        Exception exception = null;
        FileOutputStream fos = null;
        try {
            File file = new File(path);
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (Exception e) {
            exception = e;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                exception = e;
            }
        }
        if (exception != null) {
            throw exception;
        }
        return path;
    }

    /**
     * Sent through the application context so no activity is needed; no extras are attached to the
     * intent.
     */
    public static void sendDownloadUpdateBroadcast() {
        MyApp.getAppContext().sendBroadcast(new Intent(ACTION_DOWNLOAD_UPDATE));
    }

    public static void sendDownloadProgressStatusUpdateBroadcast() {
        MyApp.getAppContext().sendBroadcast(new Intent(ACTION_DOWNLOAD_PROGRESS_STATUS_UPDATE));
    }

    public static void sendDownloadPlayHistroyUpdateBroadcast() {
        MyApp.getAppContext().sendBroadcast(new Intent(ACTION_DOWNLOAD_PLAY_HISTORY_UPDATE));
    }

    /**
     * The directory must exist before the task writes into it; the task then runs asynchronously
     * and reports the outcome by toast.
     */
    public static void downloadPhoto(FragmentActivity activity, String url) {
        RxFileTool.createOrExistsDir(PHOTO_DIR);
        new DownloadPhotoAsyncTask(activity).execute(url);
    }

    /**
     * Same save-as-JPEG steps as downloadCover but into PHOTO_DIR and without the centerInside
     * transform; doInBackground returns either the saved path or the Exception, and onPostExecute
     * branches on which type it receives.
     */
    private static class DownloadPhotoAsyncTask extends AsyncTask<String, Object, Object> {

        LoadingDialog loadingDialog;

        FragmentActivity activity;

        public DownloadPhotoAsyncTask(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown on the main thread before doInBackground starts and dismissed in
            // onPostExecute.
            loadingDialog = LoadingDialog.newBuilder().with(activity).show();
        }

        @Override
        protected Object doInBackground(String... params) {
            Object obj = null;
            try {
                Bitmap bitmap = Glide.with(MyApp.getAppContext())
                        .asBitmap()
                        .load(params[0])
                        .submit()
                        .get();
                String path = PHOTO_DIR
                        + UUIDUtil.generate()
                        + ".jpg";
                // The path is set before the write so success returns it; on any failure the outer
                // catch replaces it with the exception.
                obj = path;
                Exception exception = null;
                FileOutputStream fos = null;
                try {
                    File file = new File(path);
                    fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                } catch (Exception e) {
                    exception = e;
                } finally {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        exception = e;
                    }
                }
                if (exception != null) {
                    throw exception;
                }
            } catch (Exception e) {
                obj = e;
            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object obj) {
            loadingDialog.dismiss();
            if (obj instanceof Exception) {
                ToastX.show(((Exception) obj).getMessage());
            } else {
                // Registers the new JPEG with the media scanner so it appears in galleries, then
                // shows the saved path in a formatted message.
                MediaUtil.scanMedia((String) obj);
                ToastX.show(String.format(StringUtils.getString(R.string.photo_download_to_dir),
                        (String)obj));
            }
        }
    }

    /**
     * On a non-Wi-Fi connection with the mobile-data warning enabled, asks for confirmation first;
     * the positive button runs _downloadVideo and cancel does nothing. Otherwise the download is
     * queued at once.
     */
    public static void downloadVideo(
            final FragmentActivity activity, final String momentId,
            final String source, final String resourceId) {
        if (!RxNetTool.isWifi(activity) && ConfigUltis.isEnableGprsNotification()) {
            GprsNotificationDialogUtil.createDownloadBuilder(activity)
                    .setPositiveButton(
                            R.string.confirm_download,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    _downloadVideo(activity, momentId, source, resourceId);
                                }
                            }).setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        } else {
            _downloadVideo(activity, momentId, source, resourceId);
        }
    }

    /**
     * Fetches the moment, expands it into one DownloadModel and its DownloadFile rows, writes them
     * in a single transaction off the main thread, and on success starts DownloadService. The
     * task's fields are filled from the execute arguments inside doInBackground.
     */
    protected static void _downloadVideo(
            final FragmentActivity activity, final String momentId,
            final String source, final String resourceId) {
        new AsyncTask<Object, Object, Object>() {

            LoadingDialog loadingDialog;

            String momentId;

            String source;

            String resourceId;

            @Override
            protected void onPreExecute() {
                loadingDialog = LoadingDialog.newBuilder().with(activity).show();
            }

            @Override
            protected Object doInBackground(Object... params) {
                Object object = null;
                momentId = (String) params[0];
                source = (String) params[1];
                resourceId = (String) params[2];
                try {
                    Response<ResponseBody> momentResponse = ApiManager
                            .getService().getMoment(momentId, source, resourceId).execute();
                    // Any status other than 200 becomes an exception carrying the server's error
                    // message, which ends up in the toast.
                    if (momentResponse.code() != 200) {
                        throw new Exception(
                                ErrorUtil.extractMessageFromErrorResponse(momentResponse));
                    }
                    String result = RetrofitUtil.getResponseBodyAsString(momentResponse);
                    Moment moment = JSON.parseObject(result,
                            Moment.class);
                    final Moment backedUpMoment = new Moment(moment);
                    List<SingleVideo> videoList = new LinkedList<>();
                    int modelType;
                    // subjectIndex selects how moreBackup is parsed: 5 as a VideoCourse and 2 as a
                    // Video, each supplying a list of SingleVideo; any other index fails with an
                    // exception.
                    switch (backedUpMoment.getSubjectIndex()) {
                        // video course
                        case 5: {
                            modelType = MODEL_TYPE_LEARN_VIDEO;
                            VideoCourse videoCourse = JSON.parseObject(
                                    backedUpMoment.getMoreBackup(), VideoCourse.class);
                            videoList.addAll(videoCourse.getVideos());
                        }
                        break;
                        // normal video
                        case 2: {
                            modelType = MODEL_TYPE_NORMAL_VIDEO;
                            Video video = JSON.parseObject(backedUpMoment.getMoreBackup(),
                                    Video.class);
                            videoList.addAll(video.getVideos());
                        }
                        break;
                        default: {
                            throw new Exception("错误的类型");
                        }
                    }
                    // Aborts before anything is written when the payload holds no videos.
                    if (ListUtil.isEmpty(videoList)) {
                        throw new Exception("视频列表为空");
                    }
                    // Model and files both start with controlOption DOWNLOAD and progressStatus
                    // WAITING_DOWNLOAD_COVER; the model id is a fresh UUID that every file stores
                    // as parentId. The cover URL is the moment's first cover, or an empty string
                    // when it has none.
                    final DownloadModel downloadModel = DownloadModel.newBuilder()
                            .downloadDate(System.currentTimeMillis())
                            .modelType(modelType)
                            .authorAvatar(backedUpMoment.getCreatorBackup().getAvatar())
                            .authorId(backedUpMoment.getCreatorBackup().getId())
                            .authorName(backedUpMoment.getCreatorBackup().getName())
                            .controlOption(DownloadUtil.CONTROL_OPTION_DOWNLOAD)
                            .coverRemoteUrl(ListUtil.isEmpty(backedUpMoment.getCover()) ? ""
                                    : backedUpMoment.getCover().get(0))
                            .id(UUIDUtil.generate())
                            .goodsId(backedUpMoment.getId())
                            .introduction(backedUpMoment.getSummary())
                            .price(backedUpMoment.getCommodityBackup().getPrice())
                            .progressStatus(PROGRESS_STATUS_WAITING_DOWNLOAD_COVER)
                            .releaseDate(backedUpMoment.getCreateTime())
                            .userId(AccountUtil.getCurrentUser().getId())
                            .mediaNum(backedUpMoment.getMediaSummary().getCount())
                            .title(backedUpMoment.getTitle())
                            .build();
                    final List<DownloadFile> downloadFileList = new LinkedList<>();
                    for (SingleVideo videoEntity : videoList) {
                        // Entries without a URL are skipped, so the file count can be lower than
                        // the video count.
                        if (TextUtils.isEmpty(videoEntity.getUrl())) {
                            continue;
                        }
                        // Each file gets its own UUID path in the stage, with no extension; that
                        // path is what scanDownload later checks on disk.
                        DownloadFile downloadFile = DownloadFile.newBuilder()
                                .controlOption(CONTROL_OPTION_DOWNLOAD)
                                .coverRemoteUrl(videoEntity.getCover())
                                .duration(videoEntity.getDuration().longValue())
                                .userId(AccountUtil.getCurrentUser().getId())
                                .fileRemoteUrl(videoEntity.getUrl())
                                .fileLocalUrl(
                                        DOWNLOAD_DIR + UUIDUtil.generate())
                                .title(videoEntity.getTitle())
                                .fileType(DOWNLOAD_FILE_TYPE_VIDEO)
                                .progressStatus(PROGRESS_STATUS_WAITING_DOWNLOAD_COVER)
                                .parentId(downloadModel.getId()).build();
                        downloadFileList.add(downloadFile);
                    }
                    // Writes the model and all its files in one transaction, so a failure stores
                    // none of them; the callable returns null, which onPostExecute reads as
                    // success.
                    object = TransactionManager.callInTransaction(DBHelper
                            .getInstance().getConnectionSource(), new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            DownloadModelDao.getDao().create(downloadModel);
                            for (DownloadFile data : downloadFileList) {
                                DownloadFileDao.getDao().create(data);
                            }
                            return null;
                        }
                    });
                } catch (Exception e) {
                    object = e;
                }
                return object;
            }

            @Override
            protected void onPostExecute(Object obj) {
                loadingDialog.dismiss();
                if (obj instanceof Exception) {
                    ToastX.show(((Exception) obj).getMessage());
                } else {
                    ToastX.show(R.string.download);
                    // The service is started only after the rows are committed, so it finds them
                    // in the database.
                    startDownload();
                }
            }
        }.execute(momentId, source, resourceId);
    }

    /**
     * Reconciles first so a model whose files vanished from disk is already hidden; returns the
     * first visible model of the current user matching the id, or null when nothing matches or any
     * error occurs, since get(0) on an empty result throws into the swallowed catch.
     */
    public static DownloadModel getDownloadModelByGoodsId(String goodsId) {
        scanDownload();
        DownloadModel downloadModel = null;
        try {
            QueryBuilder<DownloadModel, String> queryBuilder = DownloadModelDao.getDao()
                    .queryBuilder();
            downloadModel = queryBuilder.where()
                    .ne("controlOption", DownloadUtil.CONTROL_OPTION_DELETE)
                    .and().ne("controlOption", DownloadUtil.CONTROL_OPTION_DELETE_RECORD_ONLY)
                    .and().eq("userId", AccountUtil.getCurrentUser().getId())
                    .and().eq("momentId", goodsId)
                    .query().get(0);
        } catch (Exception e) {
        }
        return downloadModel;
    }

    /**
     * Returns the visible files of the matched model; stays null when no model is found, because
     * downloadModel.getId() then throws and the catch swallows it.
     */
    public static List<DownloadFile> getDownloadFileByGoodsId(String goodsId) {
        List<DownloadFile> downloadFiles = null;
        try {
            DownloadModel downloadModel = getDownloadModelByGoodsId(goodsId);
            QueryBuilder<DownloadFile, Integer> queryBuilder = DownloadFileDao.getDao()
                    .queryBuilder();
            downloadFiles = queryBuilder.where()
                    .ne("controlOption", CONTROL_OPTION_DELETE)
                    .and().ne("controlOption", CONTROL_OPTION_DELETE_RECORD_ONLY)
                    .and().eq("parentId", downloadModel.getId())
                    .query();
        } catch (Exception e) {
        }
        return downloadFiles;
    }

    /**
     * Two passes in this order: first every finished file whose local path no longer exists is
     * marked DELETE_RECORD_ONLY, then every visible model left with no visible files is marked the
     * same way. Running the file pass first lets a model lose its last file and be hidden in the
     * same call. Example: a model whose two finished files were both deleted from disk ends up
     * hidden along with both files.
     */
    public static void scanDownload() {
        try {
            QueryBuilder<DownloadFile, Integer> queryBuilder = DownloadFileDao.getDao()
                    .queryBuilder();
            List<DownloadFile> downloadFileList = queryBuilder.where()
                    .ne("controlOption", CONTROL_OPTION_DELETE)
                    .and().ne("controlOption", CONTROL_OPTION_DELETE_RECORD_ONLY)
                    .and().eq("progressStatus", PROGRESS_STATUS_DOWNLOAD_FINISHED)
                    .query();
            for (DownloadFile downloadFile : downloadFileList) {
                if (!RxFileTool.isFileExists(downloadFile.getFileLocalUrl())) {
                    UpdateBuilder<DownloadFile, Integer> downloadFileUpdateBuilder =
                            DownloadFileDao.getDao().updateBuilder();
                    downloadFileUpdateBuilder.updateColumnValue("controlOption",
                            CONTROL_OPTION_DELETE_RECORD_ONLY);
                    downloadFileUpdateBuilder.where().eq("id", downloadFile.getId());
                    downloadFileUpdateBuilder.update();
                }
            }

            QueryBuilder<DownloadModel, String> downloadModelQueryBuilder = DownloadModelDao
                    .getDao().queryBuilder();
            List<DownloadModel> downloadModelList = downloadModelQueryBuilder.where()
                    .ne("controlOption", CONTROL_OPTION_DELETE)
                    .and().ne("controlOption", CONTROL_OPTION_DELETE_RECORD_ONLY)
                    .query();
            for (DownloadModel downloadModel : downloadModelList) {
                List<DownloadFile> downloadFiles = DownloadFileDao.getDao().queryBuilder()
                        .where().ne("controlOption", CONTROL_OPTION_DELETE)
                        .and().ne("controlOption", CONTROL_OPTION_DELETE_RECORD_ONLY)
                        .and().eq("parentId", downloadModel.getId())
                        .query();
                if (ListUtil.isEmpty(downloadFiles)) {
                    UpdateBuilder<DownloadModel, String> downloadModelUpdateBuilder =
                            DownloadModelDao.getDao().updateBuilder();
                    downloadModelUpdateBuilder.updateColumnValue("controlOption",
                            CONTROL_OPTION_DELETE_RECORD_ONLY);
                    downloadModelUpdateBuilder.where().eq("id", downloadModel.getId());
                    downloadModelUpdateBuilder.update();
                }
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, so callers continue with whatever updates were
            // written before the failure.
            Timber.e("scanDownload:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Uses the application context so it can be called from task callbacks without holding an
     * activity.
     */
    public static void startDownload() {
        Context context = MyApp.getAppContext();
        DownloadService.startDownload(context);
    }

    /**
     * Marks all visible files, then all visible models, of the current user as paused; each update
     * has its own try so a failure in the first still lets the second run. Rows already marked for
     * deletion keep their delete value, and no broadcast is sent here.
     */
    public static void pauseAll() {
        try {
            UpdateBuilder<DownloadFile, Integer> downloadFileUpdateBuilder =
                    DownloadFileDao.getDao().updateBuilder();
            downloadFileUpdateBuilder.updateColumnValue("controlOption", CONTROL_OPTION_PAUSE);
            downloadFileUpdateBuilder.where().eq("userId", AccountUtil.getCurrentUser().getId())
                    .and().ne("controlOption", CONTROL_OPTION_DELETE)
                    .and().ne("controlOption", CONTROL_OPTION_DELETE_RECORD_ONLY);
            downloadFileUpdateBuilder.update();
        } catch (Exception e) {
        }
        try {
            UpdateBuilder<DownloadModel, String> downloadModelUpdateBuilder = DownloadModelDao
                    .getDao().updateBuilder();
            downloadModelUpdateBuilder.updateColumnValue("controlOption", CONTROL_OPTION_PAUSE);
            downloadModelUpdateBuilder.where().eq("userId", AccountUtil.getCurrentUser().getId())
                    .and().ne("controlOption", CONTROL_OPTION_DELETE)
                    .and().ne("controlOption", CONTROL_OPTION_DELETE_RECORD_ONLY);
            downloadModelUpdateBuilder.update();
        } catch (Exception e) {
        }
    }
}
