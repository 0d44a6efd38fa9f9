/*
 * Runs a started Android service whose single worker thread, roughly once a second, moves the
 * logged-in user's locally stored records through video transcoding, file upload and server
 * submission, and stops the service once every such record holds one of the statuses 11, 12, 13,
 * 14 or 16. Progress is kept in ORMLite tables rather than in memory: each pass reads rows by
 * controlOption and progressStatus and starts work. Callbacks from the transcoder, the Qiniu
 * uploader and Retrofit then write new status values back for later passes to act on. UploadFile
 * rows are children of seven parent tables through parentId, and a parent is submitted only after
 * each of its remaining children reports an uploaded status. Callbacks never touch the UI
 * directly; they raise volatile flags that the worker turns into broadcasts posted to the main
 * thread at the start of its next pass. startPublish must be called to create the uploader and the
 * worker, and no work is done while no user is logged in.
 */
package com.pridelia.page.publish.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.dao.InfoModelDao;
import com.pridelia.base.db.dao.LearnVideoModelDao;
import com.pridelia.base.db.dao.MajorCourseDBModelDao;
import com.pridelia.base.db.dao.NormalVideoModelDao;
import com.pridelia.base.db.dao.PhotoModelDao;
import com.pridelia.base.db.dao.TraingCardDBModelDao;
import com.pridelia.base.db.dao.TraingClassDBModelDao;
import com.pridelia.base.db.dao.UploadFileDao;
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.base.db.table.UploadFile;
import com.pridelia.configs.MyConfig;
import com.pridelia.location.model.LocationData;
import com.pridelia.model.Oss;
import com.pridelia.model.moment.backup.CardBackup;
import com.pridelia.model.moment.backup.CourseBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.Article;
import com.pridelia.model.moment.entity.Content;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.Photo;
import com.pridelia.model.moment.entity.SinglePhoto;
import com.pridelia.model.moment.entity.SingleVideo;
import com.pridelia.model.moment.entity.TrainingCard;
import com.pridelia.model.moment.entity.TrainingCourse;
import com.pridelia.model.moment.entity.Video;
import com.pridelia.model.moment.entity.VideoCourse;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.coursedescription.model.CourseDescriptionModel;
import com.pridelia.page.publish.courseschedule.model.CourseScheduleModel;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.majorcourse.model.MajorCourseType;
import com.pridelia.page.publish.selectcourse.model.Course;
import com.pridelia.page.publish.selectinterest.model.PublishInterestItem;
import com.pridelia.page.publish.selectlearntarget.model.SelectLearnTargetItem;
import com.pridelia.page.publish.selectsuitablelearnage.model.SuitableLearnAgeItem;
import com.pridelia.page.publish.selectsuitablepeople.model.SelectSuitablePeopleItem;
import com.pridelia.page.publish.selecttag.model.SelectTagItem;
import com.pridelia.page.publish.selecttraingcard.model.TraingCard;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.richtexteditor.util.RichTextUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.FileUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ffmpeg.TranscoderUtils;
import com.pridelia.utils.widget.articleview.model.ArticleNode;
import com.alibaba.fastjson.JSON;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.vondear.rxtools.RxFileTool;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Service that is started but never bound. It owns the one uploader and the DAOs shared by the
 * worker thread and by every upload, network and transcoder callback, so all of them read and
 * write the same tables. onCreate sets the DAOs and the handler and onStartCommand creates the
 * uploader before it starts the worker, which is why the worker can use these fields without null
 * checks.
 */
public class PublishService extends Service {
    public static final int PUBLISH_SERVICE_NOTIFICATION_ID = 1;

    /**
     * Created lazily in onStartCommand. While it stays null, each new start command tries to build
     * it and the worker again, so a setup failure does not leave a running worker with no uploader
     * for doUpload to call.
     */
    UploadManager uploadManager = null;
    /**
     * DAOs for the five tables the worker touches most, filled in onCreate. The major course,
     * training class and training card tables are not cached here; their DAOs are fetched through
     * their getDao helpers at each use.
     */
    Dao<LearnVideoModel, String> learnVideoModelDao = null;
    Dao<UploadFile, Integer> uploadFileDao = null;
    Dao<PhotoModel, String> photoModelDao = null;
    Dao<InfoModel, String> infoModelDao = null;
    Dao<NormalVideoModel, String> normalVideoModelDao = null;
    /**
     * The only worker. It is created together with uploadManager in onStartCommand and stopped
     * from onDestroy through shutdown, which also waits for it to end.
     */
    ScanThread scanThread;
    Notification publishServiceNotification;

    /**
     * Handler on the main looper, used to move broadcast sends from the worker thread to the main
     * thread.
     */
    Handler mainHandler = null;

    /**
     * Returns null, so clients can only start this service with startPublish, not bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Fetches the DAOs and the main-looper handler before any start command is handled, since
     * onStartCommand may start the worker, which uses them at once. It also builds an ongoing
     * notification with a ticker, title and text from string resources and the launcher icon.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        learnVideoModelDao = LearnVideoModelDao.getDao();
        uploadFileDao = UploadFileDao.getDao();
        photoModelDao = PhotoModelDao.getDao();
        infoModelDao = InfoModelDao.getDao();
        normalVideoModelDao = NormalVideoModelDao.getDao();
        // Bound to the main looper, so every runnable posted through it runs on the main thread
        // whichever thread posts it.
        mainHandler = new Handler(Looper.getMainLooper());
        publishServiceNotification = new Notification.Builder(this).setOngoing(true).setTicker(getString(R.string.uploading)).setContentTitle(getString(R.string.pridelia_upload_service)).setContentText(getString(R.string.uploading)).setSmallIcon(R.mipmap.ic_launcher).build();
    }

    /**
     * Without a logged-in user the service stops itself and asks not to be recreated. Otherwise it
     * returns START_STICKY, so the system recreates it after a kill; the new instance has a null
     * uploadManager and builds a new uploader and worker.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Checked on every start command, so a start arriving after logout stops the service even
        // when a worker is running; stopSelf then leads to onDestroy and shutdown.
        if (!AccountUtil.isLogin()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Repeated start commands, for example one per startPublish call, reuse the existing
        // uploader and worker; only the first start that gets through setup creates them.
        if (uploadManager == null) {
            try {
                // The recorder stores resume data for chunked uploads under the configured cache
                // directory, so an interrupted large upload can continue from its recorded chunks
                // instead of starting over.
                FileRecorder fileRecorder = new FileRecorder(MyConfig.QINIU_UPLOAD_CACHE_DIR);
                // Names each resume record by the store key, a fixed separator and the reversed
                // absolute file path, so one key uploaded from two different files gets two
                // separate records. Example: key "a.mp4" with path "/sdcard/v.mp4" gives
                // "a.mp4_._4pm.v/dracds/".
                KeyGenerator keyGenerator = new KeyGenerator() {
                    public String gen(String key, File file) {
                        return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                    }
                };
                // Chunks are 512 KiB (524288 bytes), and files above 1 MiB (1048576 bytes) go
                // through the chunked, resumable path while smaller ones go in a single request.
                // Connect and response timeouts are 10 and 15 seconds, and the upload region is
                // picked automatically.
                Configuration configuration = new Configuration.Builder().chunkSize(512 * 1024).putThreshhold(1024 * 1024).connectTimeout(10).responseTimeout(15).recorder(fileRecorder, keyGenerator).zone(AutoZone.autoZone).build();
                // This single uploader is shared by every doUpload call for the life of the
                // service instance.
                uploadManager = new UploadManager(configuration);
                scanThread = new ScanThread();
                // Started only after the uploader exists, because upload retries on the worker end
                // in doUpload, which calls uploadManager directly.
                scanThread.start();
            } catch (Exception e) {
                // On any setup failure the uploader is reset to null, so the next start command
                // repeats the whole setup; the thread is started last, so it is not running when
                // an earlier step throws.
                uploadManager = null;
            }
        }

        return START_STICKY;
    }

    /**
     * Entry point for callers. Each call sends a start command; the first one that finds a
     * logged-in user sets up uploading, and later ones do nothing new while the worker lives.
     */
    public static void startPublish(Context context) {
        context.startService(new Intent(context, PublishService.class));
    }

    /**
     * Stops the worker before the service goes away. onDestroy runs on the main thread, and
     * shutdown blocks it until the worker's current pass reaches its wait and the thread returns.
     */
    @Override
    public void onDestroy() {
        // The worker is null when setup never ran, for example when the user was not logged in at
        // the first start, or when setup threw.
        if(scanThread!=null)
            scanThread.shutdown();
        super.onDestroy();
    }

    /**
     * Posts the upload-update broadcast to the main looper. The worker calls this from
     * handleBroadcast, so the send always happens on the main thread whatever thread raised the
     * flag.
     */
    public void sendUploadUpdateBroadcast() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PublishUtil.sendUploadUpdateBroadcast();
            }
        });
    }

    /**
     * Same main-thread posting for the progress-status broadcast, whose flag is raised whenever a
     * parent row's progressStatus or a deletion is written.
     */
    public void sendProgressStatusUpdateBroadcast() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PublishUtil.sendPublishProgressStatusUpdateBroadcast();
            }
        });
    }

    /**
     * Same main-thread posting for the transcode broadcast, whose flag is raised by the transcoder
     * callbacks finish, failed and progress.
     */
    public void sendTranscodeUpdateBroadcast() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PublishUtil.sendTranscodeUpdateBroadcast();
            }
        });
    }

    /**
     * The worker. Each pass, holding mutex, it sends pending broadcasts, deletes marked rows,
     * starts a transcode, restarts stalled uploads and submits ready parents, in that order, then
     * waits up to one second. It also receives the transcoder's callbacks, which update the row
     * held in currentTranscodingFile.
     */
    public class ScanThread extends Thread implements TranscoderUtils.TranscoderCallback {
        public final String TAG = ScanThread.class.getSimpleName();
        /**
         * Set only by shutdown while holding mutex; volatile so the loop sees the write after
         * waking from its wait.
         */
        volatile boolean stopWork = false;
        /**
         * Held for a whole pass and released only during the timed wait, so shutdown can set
         * stopWork and signal only between passes.
         */
        Lock mutex = null;
        Condition waitCondition = null;
        /**
         * The three flags are raised from upload, network and transcoder callbacks on other
         * threads and lowered by handleBroadcast; volatile makes those writes visible to the
         * worker. Several raises between two passes collapse into one broadcast.
         */
        volatile boolean shouldSendUploadUpdateBroadcast = false;
        volatile boolean shouldSendProgressStatusUpadteBroadcast = false;
        volatile boolean shouldSendTranscodeUpdateBroadcast = false;


        /**
         * The one UploadFile being transcoded, or null while the transcoder is idle.
         * handleTranscode sets it; finish, failed and handleDelete clear it, which lets a later
         * pass start another file. The transcoder callbacks use it to know which row to update.
         */
        UploadFile currentTranscodingFile = null;
        /**
         * Single transcoder instance reporting to this object, so at most one file is transcoded
         * at a time.
         */
        TranscoderUtils transcoderUtils = null;


        /**
         * Creates the lock and its condition here, before start, because run locks mutex on its
         * first iteration and shutdown may lock it at any time afterwards.
         */
        public ScanThread() {
            super();
            mutex = new ReentrantLock();
            waitCondition = mutex.newCondition();
            transcoderUtils = new TranscoderUtils();
            // Registered before the thread starts, so the transcoder can report to this object
            // from the first transcode onward.
            transcoderUtils.setCallback(ScanThread.this);
        }

        /**
         * Loops until stopWork is set. When stopping it releases the lock first and then sends any
         * pending broadcasts one last time, so changes raised during the final pass are still
         * announced before the thread ends.
         */
        @Override
        public void run() {
            while (true) {
                // The lock covers the whole pass; the await below releases it while waiting and
                // takes it back before returning.
                mutex.lock();

                // Read under the lock, right after a wait ends, so a shutdown signal takes effect
                // at the next iteration rather than in the middle of a pass.
                if (stopWork) {
                    mutex.unlock();
                    if (AccountUtil.isLogin()) {
                        // The final broadcast step runs only when a user is still logged in; flags
                        // raised after logout are dropped when the thread ends.
                        handleBroadcast();
                    }
                    return;
                }

                // Work is skipped but the loop keeps waiting while no user is logged in. The
                // handlers look up the current user's id in their queries, so they depend on a
                // logged-in user.
                if (AccountUtil.isLogin()) {
                    // Broadcasts go first, so flags raised by callbacks since the previous pass
                    // are announced before this pass changes anything.
                    handleBroadcast();
                    // Deletion runs before transcoding, so a deleted file that is being transcoded
                    // is stopped and cleared, letting handleTranscode pick another file in this
                    // same pass.
                    handleDelete();
                    // Transcoding runs before uploads; finish moves a transcoded file to status 2,
                    // which handleUpload then watches.
                    handleTranscode();
                    handleUpload();
                    // Publishing runs after the file steps, so a parent whose last child finished
                    // uploading before this pass can be submitted now.
                    handlePublish();
                    //all work is finished
                    if (checkFinish()) {
                        // stopSelf leads to onDestroy on the main thread, which calls shutdown;
                        // that call waits on mutex until this thread's await below releases it.
                        PublishService.this.stopSelf();
                    }
                }

                try {
                    // Waits at most 1000 ms, and shutdown's signalAll ends the wait early. The
                    // time spent on the pass comes on top of the wait, so slow queries make passes
                    // less frequent than once a second.
                    waitCondition.await(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // An interrupt is only logged and the loop carries on; the thread ends only
                    // through stopWork. await takes the lock back before throwing, so the unlock
                    // below stays balanced.
                    e.printStackTrace();
                }

                mutex.unlock();
            }
        }

        /**
         * Turns each raised flag into one posted broadcast and then lowers it; a flag that was not
         * raised sends nothing.
         */
        public void handleBroadcast() {
            if (shouldSendUploadUpdateBroadcast) {
                sendUploadUpdateBroadcast();
                shouldSendUploadUpdateBroadcast = false;
            }
            if (shouldSendProgressStatusUpadteBroadcast) {
                sendProgressStatusUpdateBroadcast();
                shouldSendProgressStatusUpadteBroadcast = false;
            }
            if (shouldSendTranscodeUpdateBroadcast) {
                sendTranscodeUpdateBroadcast();
                shouldSendTranscodeUpdateBroadcast = false;
            }
        }

        /**
         * Starts at most one transcode. It returns at once while a file is in progress; otherwise
         * it picks the first of the logged-in user's controlOption 1 files at status 1 and hands
         * its local path to the transcoder. Results arrive later through finish, failed and
         * progress.
         */
        public void handleTranscode() {
            if (currentTranscodingFile != null) {
                return;
            }
            List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
            try {
                // A query error is logged and leaves the empty list, so no transcode starts this
                // pass.
                uploadFileList = uploadFileDao.queryBuilder().where().eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()).query();
            } catch (Exception e) {
                Log.e(TAG, "handleTranscode:" + Log.getStackTraceString(e));
            }
            // Status is filtered in memory rather than in the query, and the first match in the
            // order the query returns wins.
            for (UploadFile uploadFile : uploadFileList) {
                if (uploadFile.getProgressStatus() == 1) {
                    currentTranscodingFile = uploadFile;
                    break;
                }
            }
            if (currentTranscodingFile != null) {
                // The transcoder receives only the local path; the callbacks read
                // currentTranscodingFile to find the row to update.
                transcoderUtils.start(currentTranscodingFile.getFileLocalUrl());
            }
        }

        /**
         * Watches the logged-in user's controlOption 1 files at status 2, 4 or 5. A file counts as
         * stalled while uploadedSize is below totalSize and uploadTimestamp is more than 180000 ms
         * (three minutes) old, and retryUploadFile then restarts or abandons it.
         */
        public void handleUpload() {
            // Starts empty, so a query error means no file is restarted this pass.
            List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
            try {
                QueryBuilder<UploadFile, Integer> uploadFileQueryBuilder = uploadFileDao.queryBuilder();
                Where<UploadFile, Integer> where = uploadFileQueryBuilder.where();
                where.and(where.eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()), where.eq("progressStatus", 2).or().eq("progressStatus", 4).or().eq("progressStatus", 5));
                uploadFileList = uploadFileQueryBuilder.query();
            } catch (Exception e) {
                Timber.e("handleUpload:" + Log.getStackTraceString(e));
            }
            for (UploadFile uploadFile : uploadFileList) {
                //if is uploading
                if (uploadFile.getUploadedSize() < uploadFile.getTotalSize()) {
                    // doUpload's progress handler refreshes uploadTimestamp, so only uploads with
                    // no recorded progress for three minutes are restarted. If a row's
                    // uploadTimestamp were 0, the current time minus 0 would be far above 180000,
                    // so such a row is restarted on the first pass that sees it.
                    if (System.currentTimeMillis() - uploadFile.getUploadTimestamp() > 180000) {
                        // retryUploadFile also decides whether the file has already been retried
                        // too often and must be given up.
                        retryUploadFile(uploadFile);
                    }
                }
            }
        }

        /**
         * Runs the seven parent handlers in a fixed order. Each one queries its own table and
         * sends its own requests, so a failure in one kind does not hold back the others.
         */
        public void handlePublish() {
            handleLearnVideoPublish();
            handlePhotoPublish();
            handleNormalVideoPublish();
            handleInfoPublish();
            handleMajorCoursePublish();
            handleTraingClassPublish();
            handleTraingCardPublish();
        }

        /**
         * Submits training cards. For each of the user's controlOption 1 rows that is neither in
         * flight nor answered, it checks that every remaining child upload is done, marks the row
         * 8 and chains two asynchronous requests: storage settings, then save or publish. The
         * server's status sets the row's final progressStatus; any failure sets 10 and adds a
         * retry, and a row that has failed four times is given up.
         */
        public void handleTraingCardPublish() {
            List<TraingCardDBModel> traingCardDBModelList = new LinkedList<TraingCardDBModel>();
            try {
                // Only the logged-in user's controlOption 1 rows are candidates; rows given up
                // (controlOption 4) or marked for deletion (3) are left out.
                traingCardDBModelList = TraingCardDBModelDao.getDao().queryBuilder().where().eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()).query();
            } catch (Exception e) {
                Log.e(TAG, "handleTraingCardPublish:" + Log.getStackTraceString(e));
            }
            labelTraingCardDBModelList:
            for (TraingCardDBModel traingCardDBModel : traingCardDBModelList) {
                // Skips rows at 8, written just before the requests below, and rows at 11, 12, 13,
                // 14 or 16, the values the success callback writes. A row is therefore sent once
                // per attempt, and the 10 written on failure makes it eligible again.
                switch (traingCardDBModel.getProgressStatus()) {
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                        continue labelTraingCardDBModelList;
                }
                // Built per row. If the child query throws, the list stays empty and the row reads
                // as ready.
                List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                try {
                    // Children are matched by parentId, and rows with controlOption 3 are excluded
                    // since handleDelete is about to remove them.
                    uploadFileList.addAll(uploadFileDao.queryBuilder().where().eq("parentId", traingCardDBModel.getId()).and().ne("controlOption", 3).query());
                } catch (Exception e) {
                    Log.e(TAG, "handleTraingCardPublish:" + Log.getStackTraceString(e));
                }
                // True when every child is at 7, written by the upload completion handler, or 15.
                // A card with no child files is ready at once.
                boolean uploadFinish = true;
                for (UploadFile uploadFile : uploadFileList) {
                    if ((uploadFile.getProgressStatus() != 7) && (uploadFile.getProgressStatus() != 15)) {
                        uploadFinish = false;
                        // The first unfinished child decides; the rest are not inspected.
                        break;
                    }
                }

                if (uploadFinish) {
                    // retryCount counts failed attempts. Counts 0 to 3 allow another attempt; at 4
                    // the row is set to 10 with controlOption 4, which drops it from the candidate
                    // query, and the counter is reset to 0.
                    if (traingCardDBModel.getRetryCount() > 3) {
                        try {
                            UpdateBuilder<TraingCardDBModel, String> updateBuilder = TraingCardDBModelDao.getDao().updateBuilder();
                            updateBuilder.updateColumnValue("progressStatus", 10);
                            updateBuilder.updateColumnValue("controlOption", 4);
                            updateBuilder.updateColumnValue("retryCount", 0);
                            updateBuilder.where().eq("id", traingCardDBModel.getId());
                            updateBuilder.update();
                            TraingCardDBModelDao.getDao().refresh(traingCardDBModel);
                            // The flag makes the next pass announce the status change.
                            shouldSendProgressStatusUpadteBroadcast = true;
                        } catch (Exception e) {
                        }
                        // Breaking the labelled loop ends this pass over all remaining cards, not
                        // just this one; they are reached on the next pass.
                        break labelTraingCardDBModelList;
                    }

                    // Status 8 is committed before the request is sent, so the next pass, about a
                    // second later, skips this row while its requests are still in flight.
                    try {
                        UpdateBuilder<TraingCardDBModel, String> updateBuilder = TraingCardDBModelDao.getDao().updateBuilder();
                        updateBuilder.updateColumnValue("progressStatus", 8);
                        updateBuilder.where().eq("id", traingCardDBModel.getId());
                        updateBuilder.update();
                        // refresh reloads the object from its row, so the retryCount read later in
                        // the failure callbacks is the stored count at this moment.
                        TraingCardDBModelDao.getDao().refresh(traingCardDBModel);
                        shouldSendProgressStatusUpadteBroadcast = true;
                    } catch (Exception e) {
                        Log.e(TAG, "handleTraingCardPublish:" + Log.getStackTraceString(e));
                    }

                    // Effectively final copy captured by the callbacks, which run after the loop
                    // has moved on.
                    final TraingCardDBModel finalTraingCardDBModel = traingCardDBModel;
                    // The first request fetches storage settings; its reply supplies the image and
                    // video domains used to turn store keys into full URLs.
                    ApiManager.getService().oss().enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A non-200 reply, an empty list or any exception while building
                                // the moment is thrown and routed to onFailure below, so every
                                // error in this stage ends the same way: status 10 and one more
                                // retry.
                                if (response.code() != 200) {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                                // The body is read as text and parsed by fastjson into a list of
                                // Oss entries; only the first entry is used.
                                String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                List<Oss> ossList = JSON.parseArray(bodyStr, Oss.class);
                                if (ListUtil.isEmpty(ossList)) {
                                    throw new Exception("OSS 列表为空");
                                }
                                Oss oss = ossList.get(0);
                                // A slash is appended so a store key can be joined directly:
                                // domain D and key K give "D/K".
                                String photoDomin = oss.getImage().getDomain() + "/";
                                String videoDomin = oss.getVideo().getDomain() + "/";
                                Moment moment = new Moment();
                                // When the cover was uploaded, its URL is built from the image
                                // domain and store key; otherwise the stored cover URL is sent as
                                // it is.
                                if (finalTraingCardDBModel.isCoverNeedUpload()) {
                                    moment.setCover(Arrays.asList(photoDomin + finalTraingCardDBModel.getCoverStoreKey()));
                                } else {
                                    moment.setCover(Arrays.asList(finalTraingCardDBModel.getCoverUrl()));
                                }

                                List<TagBackup> tagBackupList = new LinkedList<TagBackup>();
                                // Only tags with a non-empty id are kept, each under the group
                                // type "others".
                                List<SelectTagItem> selectTagItemList = JSON.parseArray(finalTraingCardDBModel.getTagJson(), SelectTagItem.class);
                                for (SelectTagItem selectTagItem : selectTagItemList) {
                                    if (!TextUtils.isEmpty(selectTagItem.getId())) {
                                        tagBackupList.add(TagBackup.newBuilder().id(selectTagItem.getId()).name(selectTagItem.getName()).groupType("others").build());
                                    }
                                }

                                TrainingCard trainingCard = new TrainingCard();
                                try {
                                    // An unparseable number is skipped and the field keeps its
                                    // default; every parse wrapped in an empty catch below works
                                    // the same way.
                                    trainingCard.setPrice(Double.parseDouble(finalTraingCardDBModel.getPrice()));
                                } catch (Exception e) {
                                }
                                try {
                                    // The dividend is stored as a percentage string and sent as a
                                    // fraction: "15" becomes 0.15.
                                    trainingCard.setDivisionProportion(Double.parseDouble(finalTraingCardDBModel.getPlatformDividend()) / 100);
                                } catch (Exception e) {
                                }
                                // Card type codes 1, 2 and 3 map to time_card, measured_card and
                                // rechargeable_card; any other code leaves cardType unset.
                                switch (finalTraingCardDBModel.getCardType()) {
                                    case 1:
                                        trainingCard.setCardType("time_card");
                                        break;
                                    case 2:
                                        trainingCard.setCardType("measured_card");
                                        break;
                                    case 3:
                                        trainingCard.setCardType("rechargeable_card");
                                        break;
                                }
                                // Effective type 1 is sent as immediate and 2 as attendance; other
                                // values leave it unset.
                                switch (finalTraingCardDBModel.getEffectiveType()) {
                                    case 1:
                                        trainingCard.setTakeEffectType("immediate");
                                        break;
                                    case 2:
                                        trainingCard.setTakeEffectType("attendance");
                                        break;
                                }
                                try {
                                    // Validity is a count of days, so "30" becomes a period of 30
                                    // with the unit fixed to day below.
                                    trainingCard.setTakeEffectPeriod(Integer.parseInt(finalTraingCardDBModel.getValidity()));
                                } catch (Exception e) {
                                }
                                trainingCard.setTakeEffectPeriodUnit("day");

                                DetailBackup detailBackup = new DetailBackup();

                                // The description JSON feeds both the cover set here and the
                                // article content further down.
                                CourseDescriptionModel courseDescriptionModel = JSON.parseObject(finalTraingCardDBModel.getCourseDesc(), CourseDescriptionModel.class);


                                // Course covers become content items with store keys resolved
                                // against both domains.
                                List<Content> coverSet = PublishUtil.convertCourseCoverToContent(photoDomin, videoDomin, courseDescriptionModel.getCourseCoverList());
                                trainingCard.setCoverSet(coverSet);

                                List<Course> bindCourseList = JSON.parseArray(finalTraingCardDBModel.getCourse(), Course.class);
                                // The bound-course list is created empty first, so the payload has
                                // a list even when no course is bound.
                                trainingCard.setBindCourseBackup(new LinkedList<CourseBackup>());
                                for (Course course : bindCourseList) {
                                    CourseBackup courseBackup = new CourseBackup();
                                    courseBackup.setId(course.getId());
                                    courseBackup.setTitle(course.getTitle());
                                    try {
                                        // An unparseable single price becomes null rather than a
                                        // default, and type 1 or 2 selects major_course or
                                        // training_course as the subject; other types leave it
                                        // unset.
                                        courseBackup.setBindUnitPrice(Double.parseDouble(course.getSinglePrice()));
                                    } catch (Exception e) {
                                        courseBackup.setBindUnitPrice(null);
                                    }
                                    switch (course.getType()) {
                                        case 1:
                                            courseBackup.setSubject("major_course");
                                            break;
                                        case 2:
                                            courseBackup.setSubject("training_course");
                                            break;
                                    }
                                    trainingCard.getBindCourseBackup().add(courseBackup);
                                }

                                // Description article nodes become the detail content shown
                                // alongside the guarantees.
                                List<Content> courseDescContentList = PublishUtil.convertArticleToContent(photoDomin, videoDomin, courseDescriptionModel.getArticleNodeList());
                                detailBackup.setContent(courseDescContentList);

                                detailBackup.setGuarantee(new LinkedList<Guarantee>());
                                // Guarantees without an id are dropped; for the rest, content
                                // becomes the detail text and title the name.
                                List<GuaranteeItem> guaranteeItemList = JSON.parseArray(finalTraingCardDBModel.getGuarantee(), GuaranteeItem.class);
                                for (GuaranteeItem guaranteeItem : guaranteeItemList) {
                                    if (!TextUtils.isEmpty(guaranteeItem.getId())) {
                                        Guarantee guarantee = new Guarantee();
                                        guarantee.setId(guaranteeItem.getId());
                                        guarantee.setDetail(guaranteeItem.getContent());
                                        guarantee.setName(guaranteeItem.getTitle());
                                        detailBackup.getGuarantee().add(guarantee);
                                    }
                                }

                                // Cards are sent with letBuy null, while the course handlers pass
                                // their row's openBuy flag.
                                moment.setLetBuy(null);
                                moment.setTags(tagBackupList);
                                moment.setCreator(finalTraingCardDBModel.getUserId());
                                moment.setTitle(finalTraingCardDBModel.getTitle());
                                // Type-specific fields travel as a JSON string in moreBackup,
                                // while shared fields such as title, cover, tags and creator sit
                                // on the moment itself.
                                moment.setMoreBackup(JSON.toJSONString(trainingCard));
                                moment.setCreateTime(finalTraingCardDBModel.getReleaseDate());
                                // The subject tells the server which payload moreBackup holds.
                                moment.setSubject("training_card");
                                moment.setDetailBackup(detailBackup);

                                Call<ResponseBody> call2 = null;
                                // publishOperationType picks the call: 1 and 5 save only, 2 and 6
                                // publish, 3 and 4 edit the existing server item named by goodsId
                                // with save or publish, and any other value publishes.
                                switch (finalTraingCardDBModel.getPublishOperationType()) {
                                    case 1:
                                    case 5:
                                        call2 = ApiManager.getService().momentSaveOnly(moment);
                                        break;
                                    case 2:
                                    case 6:
                                        call2 = ApiManager.getService().momentPublish(moment);
                                        break;
                                    case 3:
                                        call2 = ApiManager.getService().editMoment(finalTraingCardDBModel.getGoodsId(), "save", moment);
                                        break;
                                    case 4:
                                        call2 = ApiManager.getService().editMoment(finalTraingCardDBModel.getGoodsId(), "publish", moment);
                                        break;
                                    default:
                                        call2 = ApiManager.getService().momentPublish(moment);
                                        break;
                                }
                                call2.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            // Success here means HTTP 201, unlike the storage
                                            // request, which expects 200.
                                            if (response.code() != 201) {
                                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                            }
                                            String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                            Moment moment1 = JSON.parseObject(bodyStr, Moment.class);
                                            int progressStatus = 0;
                                            // Server status maps to progressStatus: 0 to 12, 1 and
                                            // 3 to 13, 2 to 14, 6 to 16, and 4, 5 or anything else
                                            // to 11. Each result is in the skip set above and in
                                            // checkFinish's finished set, so this handler does not
                                            // send the row again.
                                            switch (moment1.getStatus()) {
                                                case 0:
                                                    progressStatus = 12;
                                                    break;
                                                case 1:
                                                    progressStatus = 13;
                                                    break;
                                                case 2:
                                                    progressStatus = 14;
                                                    break;
                                                case 3:
                                                    progressStatus = 13;
                                                    break;
                                                case 4:
                                                    progressStatus = 11;
                                                    break;
                                                case 5:
                                                    progressStatus = 11;
                                                    break;
                                                case 6:
                                                    progressStatus = 16;
                                                    break;
                                                default:
                                                    progressStatus = 11;
                                                    break;
                                            }
                                            UpdateBuilder<TraingCardDBModel, String> updateBuilder = TraingCardDBModelDao.getDao().updateBuilder();
                                            // The server id is saved as goodsId, which later edit
                                            // operations (types 3 and 4) send back; router is
                                            // stored with it in the same update.
                                            updateBuilder.updateColumnValue("goodsId", moment1.getId());
                                            updateBuilder.updateColumnValue("progressStatus", progressStatus);
                                            updateBuilder.updateColumnValue("router", moment1.getRouter());
                                            updateBuilder.where().eq("id", finalTraingCardDBModel.getId());
                                            updateBuilder.update();
                                            TraingCardDBModelDao.getDao().refresh(finalTraingCardDBModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            // A parse or database error after a 201 reply also
                                            // counts as a failed attempt.
                                            onFailure(call, e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        Timber.e("onFailure:" + Log.getStackTraceString(t));
                                        try {
                                            UpdateBuilder<TraingCardDBModel, String> updateBuilder = TraingCardDBModelDao.getDao().updateBuilder();
                                            updateBuilder.updateColumnValue("progressStatus", 10);
                                            updateBuilder.updateColumnValue("retryCount", finalTraingCardDBModel.getRetryCount() + 1);
                                            updateBuilder.where().eq("id", finalTraingCardDBModel.getId());
                                            updateBuilder.update();
                                            TraingCardDBModelDao.getDao().refresh(finalTraingCardDBModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                onFailure(call, e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Timber.e("onFailure:" + Log.getStackTraceString(t));

                            try {
                                UpdateBuilder<TraingCardDBModel, String> updateBuilder = TraingCardDBModelDao.getDao().updateBuilder();
                                updateBuilder.updateColumnValue("progressStatus", 10);
                                updateBuilder.updateColumnValue("retryCount", finalTraingCardDBModel.getRetryCount() + 1);
                                updateBuilder.where().eq("id", finalTraingCardDBModel.getId());
                                updateBuilder.update();
                                TraingCardDBModelDao.getDao().refresh(finalTraingCardDBModel);
                                shouldSendProgressStatusUpadteBroadcast = true;
                            } catch (Exception e) {
                                Log.e(TAG, "handleTraingCardPublish:" + Log.getStackTraceString(e));
                            }
                        }
                    });
                }
            }
        }

        /**
         * Submits training classes with the same readiness, marking and retry flow as the card
         * handler, but with a larger payload: tags from four sources plus the interest, class
         * location, prices, class counts, size limits, schedule and bound cards.
         */
        public void handleTraingClassPublish() {
            List<TraingClassDBModel> traingClassDBModelList = new LinkedList<TraingClassDBModel>();
            try {
                // Same candidate rule: the logged-in user's rows with controlOption 1.
                traingClassDBModelList = TraingClassDBModelDao.getDao().queryBuilder().where().eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()).query();
            } catch (Exception e) {
                Log.e(TAG, "handleTraingClassPublish:" + Log.getStackTraceString(e));
            }
            labelTraingClassDBModelList:
            for (TraingClassDBModel traingClassDBModel : traingClassDBModelList) {
                // Same skip set as for cards: 8 while in flight, and the values written from the
                // server's reply.
                switch (traingClassDBModel.getProgressStatus()) {
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                        continue labelTraingClassDBModelList;
                }
                // Children by parentId, excluding rows marked for deletion; a query error leaves
                // the list empty, which reads as ready.
                List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                try {
                    uploadFileList.addAll(uploadFileDao.queryBuilder().where().eq("parentId", traingClassDBModel.getId()).and().ne("controlOption", 3).query());
                } catch (Exception e) {
                    Log.e(TAG, "handleTraingClassPublish:" + Log.getStackTraceString(e));
                }
                boolean uploadFinish = true;
                for (UploadFile uploadFile : uploadFileList) {
                    // Ready only when each remaining child is at 7 or 15.
                    if ((uploadFile.getProgressStatus() != 7) && (uploadFile.getProgressStatus() != 15)) {
                        uploadFinish = false;
                        break;
                    }
                }
                if (uploadFinish) {
                    // At the fourth failure the row is given up (status 10, controlOption 4,
                    // counter 0), and the labelled break ends this pass over the class list.
                    if (traingClassDBModel.getRetryCount() > 3) {
                        try {
                            UpdateBuilder<TraingClassDBModel, String> updateBuilder = TraingClassDBModelDao.getDao().updateBuilder();
                            updateBuilder.updateColumnValue("progressStatus", 10);
                            updateBuilder.updateColumnValue("controlOption", 4);
                            updateBuilder.updateColumnValue("retryCount", 0);
                            updateBuilder.where().eq("id", traingClassDBModel.getId());
                            updateBuilder.update();
                            TraingClassDBModelDao.getDao().refresh(traingClassDBModel);
                            shouldSendProgressStatusUpadteBroadcast = true;
                        } catch (Exception e) {
                        }
                        break labelTraingClassDBModelList;
                    }

                    try {
                        UpdateBuilder<TraingClassDBModel, String> updateBuilder = TraingClassDBModelDao.getDao().updateBuilder();
                        // Marked 8 before sending, so the passes that run while the requests are
                        // pending skip it.
                        updateBuilder.updateColumnValue("progressStatus", 8);
                        updateBuilder.where().eq("id", traingClassDBModel.getId());
                        updateBuilder.update();
                        TraingClassDBModelDao.getDao().refresh(traingClassDBModel);
                        shouldSendProgressStatusUpadteBroadcast = true;
                    } catch (Exception e) {
                        Log.e(TAG, "handleTraingClassPublish:" + Log.getStackTraceString(e));
                    }

                    // Captured for the callbacks, which use its id and its retry count as
                    // refreshed after marking.
                    final TraingClassDBModel finalTraingClassDBModel = traingClassDBModel;
                    ApiManager.getService().oss().enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // Any non-200 reply or error while building the payload goes to
                                // onFailure below and counts as one failed attempt.
                                if (response.code() != 200) {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                                String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                List<Oss> ossList = JSON.parseArray(bodyStr, Oss.class);
                                if (ListUtil.isEmpty(ossList)) {
                                    throw new Exception("OSS 列表为空");
                                }
                                Oss oss = ossList.get(0);
                                String photoDomin = oss.getImage().getDomain() + "/";
                                String videoDomin = oss.getVideo().getDomain() + "/";
                                Moment moment = new Moment();
                                if (finalTraingClassDBModel.isCoverNeedUpload()) {
                                    moment.setCover(Arrays.asList(photoDomin + finalTraingClassDBModel.getCoverStoreKey()));
                                } else {
                                    moment.setCover(Arrays.asList(finalTraingClassDBModel.getCoverUrl()));
                                }

                                List<TagBackup> tagBackupList = new LinkedList<TagBackup>();
                                // Tags are gathered in order from the tag JSON (others), suitable
                                // ages (learning_ages), learning targets (learning_goals), one
                                // suitable-people item (applicable_people) and the interest
                                // (category); list items need a non-empty id.
                                List<SelectTagItem> selectTagItemList = JSON.parseArray(finalTraingClassDBModel.getTagJson(), SelectTagItem.class);
                                for (SelectTagItem selectTagItem : selectTagItemList) {
                                    if (!TextUtils.isEmpty(selectTagItem.getId())) {
                                        tagBackupList.add(TagBackup.newBuilder().id(selectTagItem.getId()).name(selectTagItem.getName()).groupType("others").build());
                                    }
                                }
                                List<SuitableLearnAgeItem> suitableLearnAgeItemList = JSON.parseArray(finalTraingClassDBModel.getSuitableLearnAge(), SuitableLearnAgeItem.class);
                                for (SuitableLearnAgeItem suitableLearnAgeItem : suitableLearnAgeItemList) {
                                    if (!TextUtils.isEmpty(suitableLearnAgeItem.getId())) {
                                        tagBackupList.add(TagBackup.newBuilder().id(suitableLearnAgeItem.getId()).name(suitableLearnAgeItem.getTitle()).groupType("learning_ages").build());
                                    }
                                }
                                List<SelectLearnTargetItem> selectLearnTargetItemList = JSON.parseArray(finalTraingClassDBModel.getLearnTarget(), SelectLearnTargetItem.class);
                                for (SelectLearnTargetItem selectLearnTargetItem : selectLearnTargetItemList) {
                                    if (!TextUtils.isEmpty(selectLearnTargetItem.getId())) {
                                        tagBackupList.add(TagBackup.newBuilder().id(selectLearnTargetItem.getId()).name(selectLearnTargetItem.getTitle()).groupType("learning_goals").build());
                                    }
                                }
                                // Suitable people is stored as a single object, not a list, and is
                                // added only when its id is non-empty.
                                SelectSuitablePeopleItem selectSuitablePeopleItem = JSON.parseObject(finalTraingClassDBModel.getSuitablePeople(), SelectSuitablePeopleItem.class);
                                if (!TextUtils.isEmpty(selectSuitablePeopleItem.getId())) {
                                    tagBackupList.add(TagBackup.newBuilder().id(selectSuitablePeopleItem.getId()).name(selectSuitablePeopleItem.getTitle()).groupType("applicable_people").build());
                                }
                                PublishInterestItem publishInterestItem = JSON.parseObject(finalTraingClassDBModel.getInterest(), PublishInterestItem.class);
                                // The interest is added without an id check and carries its
                                // parent's id and title as the sub group; the same interest also
                                // supplies categoryId and channel on the moment.
                                tagBackupList.add(TagBackup.newBuilder().id(publishInterestItem.getId()).name(publishInterestItem.getTitle()).groupType("category").subGroupType(publishInterestItem.getParent().getId()).subGroupName(publishInterestItem.getParent().getTitle()).build());

                                ClassLocation classLocation = JSON.parseObject(finalTraingClassDBModel.getClassLocation(), ClassLocation.class);

                                TrainingCourse traingCourse = new TrainingCourse();
                                try {
                                    // The summary is the province and city joined by one space,
                                    // such as "P C"; an exception here leaves it unset.
                                    traingCourse.setClassroomSumary(classLocation.getProvince() + " " + classLocation.getCity());
                                } catch (Exception e) {
                                }
                                try {
                                    traingCourse.setPrice(Double.parseDouble(finalTraingClassDBModel.getPrice()));
                                } catch (Exception e) {
                                }
                                try {
                                    // The same price string is also sent as the origin price, so
                                    // both fields carry one value.
                                    traingCourse.setOriginPrice(Double.parseDouble(finalTraingClassDBModel.getPrice()));
                                } catch (Exception e) {
                                }
                                try {
                                    // singlePrice becomes the per-class unit price.
                                    traingCourse.setUnitPrice(Double.parseDouble(finalTraingClassDBModel.getSinglePrice()));
                                } catch (Exception e) {
                                }
                                try {
                                    // Percentage to fraction, as for cards: "20" becomes 0.2.
                                    traingCourse.setDivisionProportion(Double.parseDouble(finalTraingClassDBModel.getPlatformDividend()) / 100);
                                } catch (Exception e) {
                                }
                                traingCourse.setStartDate(finalTraingClassDBModel.getStartClassDate());
                                traingCourse.setEndDate(finalTraingClassDBModel.getEndClassDate());
                                try {
                                    // Class count and minutes per class are parsed separately; a
                                    // value that is not a whole number leaves that field unset.
                                    traingCourse.setClassCount(Integer.parseInt(finalTraingClassDBModel.getCourseNumber()));
                                } catch (Exception e) {
                                }
                                try {
                                    traingCourse.setDruationPerClass(Integer.parseInt(finalTraingClassDBModel.getSingleClassDuration()));
                                } catch (Exception e) {
                                }
                                // Open-class condition codes are swapped for the server: local 1
                                // is sent as 2 and local 2 as 1; any other value leaves the
                                // condition unset.
                                switch (finalTraingClassDBModel.getOpenClassCondition()) {
                                    case 1:
                                        traingCourse.setTakeEffectCondition(2);
                                        break;
                                    case 2:
                                        traingCourse.setTakeEffectCondition(1);
                                        break;
                                }
                                traingCourse.setConfirmStartClassDate(finalTraingClassDBModel.getConfirmDate());
                                try {
                                    // Class size becomes studentMax and the minimum class size
                                    // studentMin, each skipped when it does not parse.
                                    traingCourse.setStudentMax(Integer.parseInt(finalTraingClassDBModel.getClassSize()));
                                } catch (Exception e) {
                                }
                                try {
                                    traingCourse.setStudentMin(Integer.parseInt(finalTraingClassDBModel.getMinClassSize()));
                                } catch (Exception e) {
                                }
                                // Schedule article nodes become the timetable content, with store
                                // keys resolved against both domains.
                                CourseScheduleModel courseScheduleModel = JSON.parseObject(finalTraingClassDBModel.getCourseSchedule(), CourseScheduleModel.class);
                                List<Content> courseScheduleContentList = PublishUtil.convertArticleToContent(photoDomin, videoDomin, courseScheduleModel.getArticleNodeList());

                                DetailBackup detailBackup = new DetailBackup();

                                traingCourse.setTimetable(courseScheduleContentList);
                                CourseDescriptionModel courseDescriptionModel = JSON.parseObject(finalTraingClassDBModel.getCourseDesc(), CourseDescriptionModel.class);
                                // Course covers come from the description model, as in the card
                                // handler.
                                List<Content> coverSet = PublishUtil.convertCourseCoverToContent(photoDomin, videoDomin, courseDescriptionModel.getCourseCoverList());
                                traingCourse.setCoverSet(coverSet);

                                // Bound cards keep id and title, and type 1 to 3 maps to the same
                                // card type names the card handler uses.
                                List<TraingCard> bindTraingCardList = JSON.parseArray(finalTraingClassDBModel.getTraingCard(), TraingCard.class);
                                traingCourse.setBindCardBackup(new LinkedList<CardBackup>());
                                for (TraingCard traingCard : bindTraingCardList) {
                                    CardBackup cardBackup = new CardBackup();
                                    cardBackup.setId(traingCard.getId());
                                    cardBackup.setTitle(traingCard.getTitle());
                                    switch (traingCard.getType()) {
                                        case 1:
                                            cardBackup.setCardType("time_card");
                                            break;
                                        case 2:
                                            cardBackup.setCardType("measured_card");
                                            break;
                                        case 3:
                                            cardBackup.setCardType("rechargeable_card");
                                            break;
                                    }
                                    traingCourse.getBindCardBackup().add(cardBackup);
                                }


                                // Description article nodes become the detail content shown with
                                // the guarantees.
                                List<Content> courseDescContentList = PublishUtil.convertArticleToContent(photoDomin, videoDomin, courseDescriptionModel.getArticleNodeList());
                                detailBackup.setContent(courseDescContentList);
                                detailBackup.setGuarantee(new LinkedList<Guarantee>());
                                List<GuaranteeItem> guaranteeItemList = JSON.parseArray(finalTraingClassDBModel.getGuarantee(), GuaranteeItem.class);
                                for (GuaranteeItem guaranteeItem : guaranteeItemList) {
                                    if (!TextUtils.isEmpty(guaranteeItem.getId())) {
                                        Guarantee guarantee = new Guarantee();
                                        guarantee.setId(guaranteeItem.getId());
                                        guarantee.setDetail(guaranteeItem.getContent());
                                        guarantee.setName(guaranteeItem.getTitle());
                                        detailBackup.getGuarantee().add(guarantee);
                                    }
                                }

                                // letBuy comes from the row's openBuy flag, and cityId from the id
                                // of the parsed class location.
                                moment.setLetBuy(finalTraingClassDBModel.isOpenBuy());
                                moment.setTags(tagBackupList);
                                moment.setCreator(finalTraingClassDBModel.getUserId());
                                moment.setCityId(classLocation.getId());
                                moment.setTitle(finalTraingClassDBModel.getTitle());
                                moment.setMoreBackup(JSON.toJSONString(traingCourse));
                                moment.setCreateTime(finalTraingClassDBModel.getReleaseDate());
                                moment.setSubject("training_course");
                                moment.setDetailBackup(detailBackup);
                                // categoryId is the interest's own id and channel its parent's id.
                                moment.setCategoryId(publishInterestItem.getId());
                                moment.setChannel(publishInterestItem.getParent().getId());


                                Call<ResponseBody> call2 = null;
                                // Same operation-type choice as for cards: save only, publish, or
                                // edit by goodsId.
                                switch (finalTraingClassDBModel.getPublishOperationType()) {
                                    case 1:
                                    case 5:
                                        call2 = ApiManager.getService().momentSaveOnly(moment);
                                        break;
                                    case 2:
                                    case 6:
                                        call2 = ApiManager.getService().momentPublish(moment);
                                        break;
                                    case 3:
                                        call2 = ApiManager.getService().editMoment(finalTraingClassDBModel.getGoodsId(), "save", moment);
                                        break;
                                    case 4:
                                        call2 = ApiManager.getService().editMoment(finalTraingClassDBModel.getGoodsId(), "publish", moment);
                                        break;
                                    default:
                                        call2 = ApiManager.getService().momentPublish(moment);
                                        break;
                                }
                                call2.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            // Only 201 counts as success; any other code is thrown
                                            // and handled as a failure.
                                            if (response.code() != 201) {
                                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                            }
                                            String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                            Moment moment1 = JSON.parseObject(bodyStr, Moment.class);
                                            UpdateBuilder<TraingClassDBModel, String> updateBuilder = TraingClassDBModelDao.getDao().updateBuilder();
                                            updateBuilder.updateColumnValue("goodsId", moment1.getId());
                                            int progressStatus = 0;
                                            // Same server-status mapping as for cards; the goodsId
                                            // change queued above is written in the same update as
                                            // the status and router.
                                            switch (moment1.getStatus()) {
                                                case 0:
                                                    progressStatus = 12;
                                                    break;
                                                case 1:
                                                    progressStatus = 13;
                                                    break;
                                                case 2:
                                                    progressStatus = 14;
                                                    break;
                                                case 3:
                                                    progressStatus = 13;
                                                    break;
                                                case 4:
                                                    progressStatus = 11;
                                                    break;
                                                case 5:
                                                    progressStatus = 11;
                                                    break;
                                                case 6:
                                                    progressStatus = 16;
                                                    break;
                                                default:
                                                    progressStatus = 11;
                                                    break;
                                            }
                                            updateBuilder.updateColumnValue("progressStatus", progressStatus);
                                            updateBuilder.updateColumnValue("router", moment1.getRouter());
                                            updateBuilder.where().eq("id", finalTraingClassDBModel.getId());
                                            updateBuilder.update();
                                            TraingClassDBModelDao.getDao().refresh(finalTraingClassDBModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            // Parse or database errors after a 201 reply count as
                                            // a failed attempt too.
                                            onFailure(call, e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        Timber.e("onFailure:" + Log.getStackTraceString(t));
                                        try {
                                            UpdateBuilder<TraingClassDBModel, String> updateBuilder = TraingClassDBModelDao.getDao().updateBuilder();
                                            updateBuilder.updateColumnValue("progressStatus", 10);
                                            updateBuilder.updateColumnValue("retryCount", finalTraingClassDBModel.getRetryCount() + 1);
                                            updateBuilder.where().eq("id", finalTraingClassDBModel.getId());
                                            updateBuilder.update();
                                            TraingClassDBModelDao.getDao().refresh(finalTraingClassDBModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                onFailure(call, e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Timber.e("onFailure:" + Log.getStackTraceString(t));
                            try {
                                UpdateBuilder<TraingClassDBModel, String> updateBuilder = TraingClassDBModelDao.getDao().updateBuilder();
                                updateBuilder.updateColumnValue("progressStatus", 10);
                                updateBuilder.updateColumnValue("retryCount", finalTraingClassDBModel.getRetryCount() + 1);
                                updateBuilder.where().eq("id", finalTraingClassDBModel.getId());
                                updateBuilder.update();
                                TraingClassDBModelDao.getDao().refresh(finalTraingClassDBModel);
                                shouldSendProgressStatusUpadteBroadcast = true;
                            } catch (Exception e) {
                                Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                            }
                        }
                    });

                }


            }

        }

        /**
         * Submits major courses with the same readiness, marking and retry flow. The payload takes
         * its tags from industry and interest lists plus a course-type tag, copies audience, age
         * and goal values straight from the row, and adds rich text for both description and
         * schedule.
         */
        public void handleMajorCoursePublish() {
            List<MajorCourseDBModel> majorCourseDBModelList = new LinkedList<MajorCourseDBModel>();
            try {
                // Candidates are the logged-in user's major course rows with controlOption 1.
                majorCourseDBModelList = MajorCourseDBModelDao.getDao().queryBuilder().where().eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()).query();
            } catch (Exception e) {
                Log.e(TAG, "handleMajorCoursePublish:" + Log.getStackTraceString(e));
            }
            labelMajorCourseDBModelList:
            for (MajorCourseDBModel majorCourseDBModel : majorCourseDBModelList) {
                // In-flight and answered rows are skipped, as in the other handlers.
                switch (majorCourseDBModel.getProgressStatus()) {
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                        continue labelMajorCourseDBModelList;
                }
                List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                try {
                    // Children are matched by parentId, excluding rows marked for deletion.
                    uploadFileList.addAll(uploadFileDao.queryBuilder().where().eq("parentId", majorCourseDBModel.getId()).and().ne("controlOption", 3).query());
                } catch (Exception e) {
                    Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                }
                boolean uploadFinish = true;
                for (UploadFile uploadFile : uploadFileList) {
                    // Ready only when every remaining child is at 7 or 15.
                    if ((uploadFile.getProgressStatus() != 7) && (uploadFile.getProgressStatus() != 15)) {
                        uploadFinish = false;
                        break;
                    }
                }
                if (uploadFinish) {
                    // At the fourth failure the row is given up and this pass over the major
                    // course list ends.
                    if (majorCourseDBModel.getRetryCount() > 3) {
                        try {
                            UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                            updateBuilder.updateColumnValue("progressStatus", 10);
                            updateBuilder.updateColumnValue("controlOption", 4);
                            updateBuilder.updateColumnValue("retryCount", 0);
                            updateBuilder.where().eq("id", majorCourseDBModel.getId());
                            updateBuilder.update();
                            MajorCourseDBModelDao.getDao().refresh(majorCourseDBModel);
                            shouldSendProgressStatusUpadteBroadcast = true;
                        } catch (Exception e) {
                        }
                        break labelMajorCourseDBModelList;
                    }

                    try {
                        UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                        // Marked 8 before the requests so later passes skip it while they are
                        // pending.
                        updateBuilder.updateColumnValue("progressStatus", 8);
                        updateBuilder.where().eq("id", majorCourseDBModel.getId());
                        updateBuilder.update();
                        MajorCourseDBModelDao.getDao().refresh(majorCourseDBModel);
                        shouldSendProgressStatusUpadteBroadcast = true;
                    } catch (Exception e) {
                        Log.e(TAG, "handleMajorCoursePublish:" + Log.getStackTraceString(e));
                    }


                    final MajorCourseDBModel finalMajorCourseDBModel = majorCourseDBModel;
                    // Storage settings first; the image and video domains turn store keys into
                    // URLs.
                    ApiManager.getService().oss().enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A non-200 reply or any error while building the payload is
                                // routed to onFailure.
                                if (response.code() != 200) {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                                String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                List<Oss> ossList = JSON.parseArray(bodyStr, Oss.class);
                                if (ListUtil.isEmpty(ossList)) {
                                    throw new Exception("OSS 列表为空");
                                }
                                Oss oss = ossList.get(0);
                                String photoDomin = oss.getImage().getDomain() + "/";
                                String videoDomin = oss.getVideo().getDomain() + "/";
                                Moment moment = new Moment();
                                if (finalMajorCourseDBModel.isCoverNeedUpload()) {
                                    moment.setCover(Arrays.asList(photoDomin + finalMajorCourseDBModel.getCoverStoreKey()));
                                } else {
                                    moment.setCover(Arrays.asList(finalMajorCourseDBModel.getCoverUrl()));
                                }

                                List<TagBackup> tagBackupList = new LinkedList<TagBackup>();
                                // Industry and interest JSON lists are converted to tags by
                                // InterestUtil, industries first, followed by one
                                // major_course_type tag from the course type.
                                List<Interest> industryList = JSON.parseArray(finalMajorCourseDBModel.getIndustry(), Interest.class);
                                tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(industryList));
                                List<Interest> interestList = JSON.parseArray(finalMajorCourseDBModel.getInterest(), Interest.class);
                                tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(interestList));
                                MajorCourseType majorCourseType = JSON.parseObject(finalMajorCourseDBModel.getMajorCourseType(), MajorCourseType.class);
                                tagBackupList.add(TagBackup.newBuilder().id(majorCourseType.getId()).name(majorCourseType.getTitle()).groupType("major_course_type").build());

                                // The class location supplies both the classroom summary and the
                                // moment's cityId.
                                ClassLocation classLocation = JSON.parseObject(finalMajorCourseDBModel.getClassLocation(), ClassLocation.class);

                                MajorCourse majorCourse = new MajorCourse();
                                try {
                                    // Province and city joined by a space; an exception leaves the
                                    // summary unset.
                                    majorCourse.setClassroomSumary(classLocation.getProvince() + " " + classLocation.getCity());
                                } catch (Exception e) {
                                }
                                try {
                                    majorCourse.setPrice(Double.parseDouble(finalMajorCourseDBModel.getPrice()));
                                } catch (Exception e) {
                                }
                                try {
                                    // The price is sent as both price and origin price.
                                    majorCourse.setOriginPrice(Double.parseDouble(finalMajorCourseDBModel.getPrice()));
                                } catch (Exception e) {
                                }
                                try {
                                    majorCourse.setUnitPrice(Double.parseDouble(finalMajorCourseDBModel.getSinglePrice()));
                                } catch (Exception e) {
                                }
                                try {
                                    // Percentage to fraction: "15" becomes 0.15.
                                    majorCourse.setDivisionProportion(Double.parseDouble(finalMajorCourseDBModel.getPlatformDividend()) / 100);
                                } catch (Exception e) {
                                }
                                // These values are copied from the row as stored instead of being
                                // parsed into tag lists as the class handler does.
                                majorCourse.setSuitablePopulation(finalMajorCourseDBModel.getSuitablePeople());
                                majorCourse.setLearningAges(finalMajorCourseDBModel.getSuitableLearnAge());
                                majorCourse.setLearningGoals(finalMajorCourseDBModel.getLearnTarget());
                                majorCourse.setStartDate(finalMajorCourseDBModel.getStartClassDate());
                                majorCourse.setEndDate(finalMajorCourseDBModel.getEndClassDate());
                                // The consumption-guarantee flag comes from the row's
                                // security-plan setting.
                                majorCourse.setConsumptionGuarantee(finalMajorCourseDBModel.isJoinConsumptionSecurityPlan());
                                try {
                                    majorCourse.setClassCount(Integer.parseInt(finalMajorCourseDBModel.getCourseNumber()));
                                } catch (Exception e) {
                                }
                                try {
                                    majorCourse.setDruationPerClass(Integer.parseInt(finalMajorCourseDBModel.getSingleClassDuration()));
                                } catch (Exception e) {
                                }
                                // Open-class codes are swapped as in the class handler: 1 is sent
                                // as 2 and 2 as 1.
                                switch (finalMajorCourseDBModel.getOpenClassCondition()) {
                                    case 1:
                                        majorCourse.setTakeEffectCondition(2);
                                        break;
                                    case 2:
                                        majorCourse.setTakeEffectCondition(1);
                                        break;
                                }
                                majorCourse.setConfirmStartClassDate(finalMajorCourseDBModel.getConfirmDate());
                                try {
                                    // Student maximum and minimum come from the class size fields
                                    // and are skipped when they do not parse.
                                    majorCourse.setStudentMax(Integer.parseInt(finalMajorCourseDBModel.getClassSize()));
                                } catch (Exception e) {
                                }
                                try {
                                    majorCourse.setStudentMin(Integer.parseInt(finalMajorCourseDBModel.getMinClassSize()));
                                } catch (Exception e) {
                                }
                                // Schedule article nodes become the timetable; the same schedule
                                // model also provides rich text below.
                                CourseScheduleModel courseScheduleModel = JSON.parseObject(finalMajorCourseDBModel.getCourseSchedule(), CourseScheduleModel.class);
                                List<Content> courseScheduleContentList = PublishUtil.convertArticleToContent(photoDomin, videoDomin, courseScheduleModel.getArticleNodeList());
                                DetailBackup detailBackup = new DetailBackup();

                                majorCourse.setTimetable(courseScheduleContentList);
                                CourseDescriptionModel courseDescriptionModel = JSON.parseObject(finalMajorCourseDBModel.getCourseDesc(), CourseDescriptionModel.class);
                                List<Content> coverSet = PublishUtil.convertCourseCoverToContent(photoDomin, videoDomin, courseDescriptionModel.getCourseCoverList());
                                majorCourse.setCoverSet(coverSet);

                                // Bound cards become card backups with the usual type names for
                                // codes 1 to 3.
                                List<TraingCard> bindTraingCardList = JSON.parseArray(finalMajorCourseDBModel.getTraingCard(), TraingCard.class);
                                majorCourse.setBindCardBackup(new LinkedList<CardBackup>());
                                for (TraingCard traingCard : bindTraingCardList) {
                                    CardBackup cardBackup = new CardBackup();
                                    cardBackup.setId(traingCard.getId());
                                    cardBackup.setTitle(traingCard.getTitle());
                                    switch (traingCard.getType()) {
                                        case 1:
                                            cardBackup.setCardType("time_card");
                                            break;
                                        case 2:
                                            cardBackup.setCardType("measured_card");
                                            break;
                                        case 3:
                                            cardBackup.setCardType("rechargeable_card");
                                            break;
                                    }
                                    majorCourse.getBindCardBackup().add(cardBackup);
                                }
                                // Description article nodes become the detail content.
                                List<Content> coruseDescContentList = PublishUtil.convertArticleToContent(photoDomin, videoDomin, courseDescriptionModel.getArticleNodeList());
                                detailBackup.setContent(coruseDescContentList);

                                detailBackup.setGuarantee(new LinkedList<Guarantee>());
                                // Guarantees without an id are dropped.
                                List<GuaranteeItem> guaranteeItemList = JSON.parseArray(finalMajorCourseDBModel.getGuarantee(), GuaranteeItem.class);
                                for (GuaranteeItem guaranteeItem : guaranteeItemList) {
                                    if (!TextUtils.isEmpty(guaranteeItem.getId())) {
                                        Guarantee guarantee = new Guarantee();
                                        guarantee.setId(guaranteeItem.getId());
                                        guarantee.setDetail(guaranteeItem.getContent());
                                        guarantee.setName(guaranteeItem.getTitle());
                                        detailBackup.getGuarantee().add(guarantee);
                                    }
                                }


                                // Rich text from both the description and the schedule models goes
                                // through RichTextUtil with both domains, in addition to the
                                // article-node content.
                                majorCourse.setRichText(RichTextUtil.handleRichTextContent(photoDomin, videoDomin, courseDescriptionModel.getRteModel().getContent()));
                                majorCourse.setTimetableRichText(RichTextUtil.handleRichTextContent(photoDomin, videoDomin, courseScheduleModel.getRteModel().getContent()));


                                // letBuy follows the row's openBuy flag.
                                moment.setLetBuy(finalMajorCourseDBModel.isOpenBuy());
                                moment.setTags(tagBackupList);
                                moment.setCreator(finalMajorCourseDBModel.getUserId());
                                moment.setCityId(classLocation.getId());
                                moment.setTitle(finalMajorCourseDBModel.getTitle());
                                // Type-specific fields travel as JSON in moreBackup.
                                moment.setMoreBackup(JSON.toJSONString(majorCourse));
                                moment.setCreateTime(finalMajorCourseDBModel.getReleaseDate());
                                moment.setSubject("major_course");
                                moment.setDetailBackup(detailBackup);


                                // Channel is the first industry's id, or an empty string when
                                // ListUtil.getFirstItem gives null.
                                moment.setChannel(ListUtil.getFirstItem(industryList) == null ? "" : ListUtil.getFirstItem(industryList).getId());


                                Call<ResponseBody> call2 = null;
                                // Same operation-type choice as for cards and classes.
                                switch (finalMajorCourseDBModel.getPublishOperationType()) {
                                    case 1:
                                    case 5:
                                        call2 = ApiManager.getService().momentSaveOnly(moment);
                                        break;
                                    case 2:
                                    case 6:
                                        call2 = ApiManager.getService().momentPublish(moment);
                                        break;
                                    case 3:
                                        call2 = ApiManager.getService().editMoment(finalMajorCourseDBModel.getGoodsId(), "save", moment);
                                        break;
                                    case 4:
                                        call2 = ApiManager.getService().editMoment(finalMajorCourseDBModel.getGoodsId(), "publish", moment);
                                        break;
                                    default:
                                        call2 = ApiManager.getService().momentPublish(moment);
                                        break;
                                }
                                call2.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            // Only 201 counts as success.
                                            if (response.code() != 201) {
                                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                            }
                                            String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                            Moment moment1 = JSON.parseObject(bodyStr, Moment.class);
                                            int progressStatus = 0;
                                            // Same server-status mapping as the other course
                                            // handlers; the result lands in the skip set, so the
                                            // row is not sent again by this handler.
                                            switch (moment1.getStatus()) {
                                                case 0:
                                                    progressStatus = 12;
                                                    break;
                                                case 1:
                                                    progressStatus = 13;
                                                    break;
                                                case 2:
                                                    progressStatus = 14;
                                                    break;
                                                case 3:
                                                    progressStatus = 13;
                                                    break;
                                                case 4:
                                                    progressStatus = 11;
                                                    break;
                                                case 5:
                                                    progressStatus = 11;
                                                    break;
                                                case 6:
                                                    progressStatus = 16;
                                                    break;
                                                default:
                                                    progressStatus = 11;
                                                    break;
                                            }
                                            UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                                            // The server id is saved as goodsId for later edit
                                            // operations.
                                            updateBuilder.updateColumnValue("goodsId", moment1.getId());
                                            updateBuilder.updateColumnValue("progressStatus", progressStatus);
                                            updateBuilder.updateColumnValue("router", moment1.getRouter());
                                            updateBuilder.where().eq("id", finalMajorCourseDBModel.getId());
                                            updateBuilder.update();
                                            MajorCourseDBModelDao.getDao().refresh(finalMajorCourseDBModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            // Errors after a 201 reply count as failed attempts.
                                            onFailure(call, e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        Timber.e("onFailure:" + Log.getStackTraceString(t));

                                        try {
                                            UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                                            updateBuilder.updateColumnValue("progressStatus", 10);
                                            updateBuilder.updateColumnValue("retryCount", finalMajorCourseDBModel.getRetryCount() + 1);
                                            updateBuilder.where().eq("id", finalMajorCourseDBModel.getId());
                                            updateBuilder.update();
                                            MajorCourseDBModelDao.getDao().refresh(finalMajorCourseDBModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                onFailure(call, e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Timber.e("onFailure:" + Log.getStackTraceString(t));
                            try {
                                UpdateBuilder<MajorCourseDBModel, String> updateBuilder = MajorCourseDBModelDao.getDao().updateBuilder();
                                updateBuilder.updateColumnValue("progressStatus", 10);
                                updateBuilder.updateColumnValue("retryCount", finalMajorCourseDBModel.getRetryCount() + 1);
                                updateBuilder.where().eq("id", finalMajorCourseDBModel.getId());
                                updateBuilder.update();
                                MajorCourseDBModelDao.getDao().refresh(finalMajorCourseDBModel);
                                shouldSendProgressStatusUpadteBroadcast = true;
                            } catch (Exception e) {
                                Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                            }
                        }
                    });
                }


            }
        }


        /**
         * Submits photo posts. Once every remaining child is uploaded, it lists the photo children
         * with titles and URLs, uses each photo URL as a cover, and always calls momentPublish. On
         * success it stores the server id as momentId and sets status 13 whatever status the
         * server returns.
         */
        public void handlePhotoPublish() {
            List<PhotoModel> photoModelList = new LinkedList<PhotoModel>();
            try {
                // Candidates are the logged-in user's photo rows with controlOption 1.
                photoModelList = photoModelDao.queryBuilder().where().eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()).query();
            } catch (Exception e) {
                Log.e(TAG, "handlePhotoPublish:" + Log.getStackTraceString(e));
            }

            labelPhotoModelList:
            for (PhotoModel photoModel : photoModelList) {
                // Rows in flight (8) or already answered are skipped.
                switch (photoModel.getProgressStatus()) {
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                        continue labelPhotoModelList;
                }
                // Children by parentId, excluding rows marked for deletion; this list is later
                // reused to build the photo list.
                List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                try {
                    uploadFileList.addAll(uploadFileDao.queryBuilder().where().eq("parentId", photoModel.getId()).and().ne("controlOption", 3).query());
                } catch (Exception e) {
                    Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                }
                boolean uploadFinish = true;
                for (UploadFile uploadFile : uploadFileList) {

                    // Ready only when every remaining child is at 7 or 15.
                    if ((uploadFile.getProgressStatus() != 7) && (uploadFile.getProgressStatus() != 15)) {
                        uploadFinish = false;
                        break;
                    }
                }
                if (uploadFinish) {
                    // At the fourth failure the row is given up (10, controlOption 4, counter 0)
                    // and the labelled break ends this pass over the photo list.
                    if (photoModel.getRetryCount() > 3) {
                        try {
                            UpdateBuilder<PhotoModel, String> updateBuilder = photoModelDao.updateBuilder();
                            updateBuilder.updateColumnValue("progressStatus", 10);
                            updateBuilder.updateColumnValue("controlOption", 4);
                            updateBuilder.updateColumnValue("retryCount", 0);
                            updateBuilder.where().eq("id", photoModel.getId());
                            updateBuilder.update();
                            photoModelDao.refresh(photoModel);
                            shouldSendProgressStatusUpadteBroadcast = true;
                        } catch (Exception e) {
                        }
                        break labelPhotoModelList;
                    }

                    try {
                        UpdateBuilder<PhotoModel, String> updateBuilder = photoModelDao.updateBuilder();
                        // Marked 8 before the requests so later passes skip it.
                        updateBuilder.updateColumnValue("progressStatus", 8);
                        updateBuilder.where().eq("id", photoModel.getId());
                        updateBuilder.update();
                        photoModelDao.refresh(photoModel);
                        shouldSendProgressStatusUpadteBroadcast = true;
                    } catch (Exception e) {
                        Log.e(TAG, "handlePhotoPublish:" + Log.getStackTraceString(e));
                    }
                    final PhotoModel finalPhotoModel = photoModel;
                    // Storage settings first, for the image domain used in photo URLs.
                    ApiManager.getService().oss().enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A non-200 reply or any later error is routed to onFailure and
                                // counts as one failed attempt.
                                if (response.code() != 200) {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                                String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                List<Oss> ossList = JSON.parseArray(bodyStr, Oss.class);
                                if (ListUtil.isEmpty(ossList)) {
                                    throw new Exception("OSS 列表为空");
                                }
                                Oss oss = ossList.get(0);
                                String photoDomin = oss.getImage().getDomain() + "/";
                                String videoDomin = oss.getVideo().getDomain() + "/";
                                List<SinglePhoto> singlePhotoList = new LinkedList<SinglePhoto>();
                                List<String> coverList = new LinkedList<String>();
                                // uploadFileList is the child list read before the requests, not
                                // reloaded; only type 2 children become photos.
                                for (UploadFile uploadFile : uploadFileList) {
                                    if (uploadFile.getFileType() == 2) {
                                        SinglePhoto singlePhoto = new SinglePhoto();
                                        singlePhoto.setTitle(uploadFile.getDescription());
                                        // Children at 7 get the image domain plus their store key;
                                        // children at 15, the other accepted state, keep their
                                        // local file URL.
                                        if (uploadFile.getProgressStatus() == 7) {
                                            singlePhoto.setUrl(photoDomin + uploadFile.getStoreKey());
                                        } else {
                                            singlePhoto.setUrl(uploadFile.getFileLocalUrl());
                                        }
                                        singlePhotoList.add(singlePhoto);
                                        // Each photo URL is also added as a cover, so the covers
                                        // keep the photo order.
                                        coverList.add(singlePhoto.getUrl());
                                    }
                                }
                                List<TagBackup> tagBackupList = new LinkedList<TagBackup>();
                                List<Interest> industryList = new LinkedList<Interest>();
                                // A parse or conversion error skips that tag group only;
                                // industryList keeps its empty default when its parse throws.
                                try {
                                    industryList = JSON.parseArray(finalPhotoModel.getIndustry(), Interest.class);
                                    tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(industryList));
                                } catch (Exception e) {
                                }
                                try {
                                    List<Interest> interestList = JSON.parseArray(finalPhotoModel.getInterest(), Interest.class);
                                    tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(interestList));
                                } catch (Exception e) {
                                }

                                Photo photo = new Photo();
                                photo.setPhotos(singlePhotoList);
                                // photoCount is the number of type 2 children: three photo files
                                // give 3.
                                photo.setPhotoCount(singlePhotoList.size());
                                DetailBackup detailBackup = new DetailBackup();
                                // The stored location JSON supplies province and city for the city
                                // lookup.
                                LocationData locationData = JSON.parseObject(finalPhotoModel.getLocation(), LocationData.class);
                                Moment moment = new Moment();
                                moment.setTags(tagBackupList);
                                moment.setCover(coverList);
                                moment.setCreator(finalPhotoModel.getUserId());
                                // The city id is looked up from province and city through
                                // DummyDataUtil.
                                moment.setCityId(DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity()));
                                moment.setTitle(finalPhotoModel.getTitle());
                                moment.setMoreBackup(JSON.toJSONString(photo));
                                moment.setCreateTime(finalPhotoModel.getReleaseDate());
                                moment.setSubject("photo");
                                // The row's introduction becomes the post summary.
                                moment.setSummary(finalPhotoModel.getIntroduction());
                                moment.setDetailBackup(detailBackup);

                                // Channel is the first industry's id, or an empty string when
                                // there is none.
                                moment.setChannel(ListUtil.getFirstItem(industryList) == null ? "" : ListUtil.getFirstItem(industryList).getId());


                                // Photo posts always go through momentPublish;
                                // publishOperationType is not read here.
                                Call<ResponseBody> call2 = ApiManager.getService().momentPublish(moment);
                                call2.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            // Only 201 counts as success.
                                            if (response.code() != 201) {
                                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                            }
                                            String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                            Moment moment1 = JSON.parseObject(bodyStr, Moment.class);
                                            UpdateBuilder<PhotoModel, String> updateBuilder = photoModelDao.updateBuilder();
                                            // Photo rows keep the server id as momentId, and
                                            // status is set to 13 directly, without the status
                                            // mapping the other handlers use.
                                            updateBuilder.updateColumnValue("momentId", moment1.getId());
                                            updateBuilder.updateColumnValue("progressStatus", 13);
                                            updateBuilder.updateColumnValue("router", moment1.getRouter());
                                            updateBuilder.where().eq("id", finalPhotoModel.getId());
                                            updateBuilder.update();
                                            photoModelDao.refresh(finalPhotoModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            // Errors after a 201 reply count as failed attempts.
                                            onFailure(call, e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        Timber.e("onFailure:" + Log.getStackTraceString(t));
                                        try {
                                            UpdateBuilder<PhotoModel, String> updateBuilder = photoModelDao.updateBuilder();
                                            updateBuilder.updateColumnValue("progressStatus", 10);
                                            updateBuilder.updateColumnValue("retryCount", finalPhotoModel.getRetryCount() + 1);
                                            updateBuilder.where().eq("id", finalPhotoModel.getId());
                                            updateBuilder.update();
                                            photoModelDao.refresh(finalPhotoModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                onFailure(call, e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A failed storage request is counted the same way.
                            Timber.e("onFailure:" + Log.getStackTraceString(t));
                            try {
                                UpdateBuilder<PhotoModel, String> updateBuilder = photoModelDao.updateBuilder();
                                updateBuilder.updateColumnValue("progressStatus", 10);
                                updateBuilder.updateColumnValue("retryCount", finalPhotoModel.getRetryCount() + 1);
                                updateBuilder.where().eq("id", finalPhotoModel.getId());
                                updateBuilder.update();
                                photoModelDao.refresh(finalPhotoModel);
                                shouldSendProgressStatusUpadteBroadcast = true;
                            } catch (Exception e) {
                                Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                            }
                        }
                    });
                }
            }
        }


        /**
         * Submits video posts. It gathers the type 1 children into a video list, takes the post
         * cover from the row's cover store key, always calls momentPublish, maps the server
         * status, and on success sends two tracking events with the episode sizes and their count.
         */
        public void handleNormalVideoPublish() {
            List<NormalVideoModel> normalVideoModelList = new LinkedList<NormalVideoModel>();
            try {
                // Candidates are the logged-in user's normal video rows with controlOption 1; a
                // query error is printed and leaves the list empty.
                normalVideoModelList = normalVideoModelDao.queryBuilder().where().eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()).query();
            } catch (Exception e) {
                e.printStackTrace();
            }
            labelNormalVideoModelPublish:
            for (NormalVideoModel normalVideoModel : normalVideoModelList) {
                // Rows in flight or already answered are skipped.
                switch (normalVideoModel.getProgressStatus()) {
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                        continue labelNormalVideoModelPublish;
                }
                // Children by parentId, excluding deletions; the same list later supplies the
                // videos and the tracked sizes.
                List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                try {
                    uploadFileList.addAll(uploadFileDao.queryBuilder().where().eq("parentId", normalVideoModel.getId()).and().ne("controlOption", 3).query());
                } catch (Exception e) {
                    Log.e(TAG, "handleNormalVideoPublish:" + Log.getStackTraceString(e));
                }
                boolean uploadFinish = true;
                for (UploadFile uploadFile : uploadFileList) {
                    // Ready only when every remaining child is at 7 or 15.
                    if ((uploadFile.getProgressStatus() != 7) && (uploadFile.getProgressStatus() != 15)) {
                        uploadFinish = false;
                        break;
                    }
                }
                if (uploadFinish) {
                    // At the fourth failure the row is given up and the labelled break ends this
                    // pass over the video list.
                    if (normalVideoModel.getRetryCount() > 3) {
                        try {
                            UpdateBuilder<NormalVideoModel, String> updateBuilder = normalVideoModelDao.updateBuilder();
                            updateBuilder.updateColumnValue("progressStatus", 10);
                            updateBuilder.updateColumnValue("retryCount", 0);
                            updateBuilder.updateColumnValue("controlOption", 4);
                            updateBuilder.where().eq("id", normalVideoModel.getId());
                            updateBuilder.update();
                            normalVideoModelDao.refresh(normalVideoModel);
                            shouldSendProgressStatusUpadteBroadcast = true;
                        } catch (Exception e) {
                        }
                        break labelNormalVideoModelPublish;
                    }

                    try {
                        UpdateBuilder<NormalVideoModel, String> updateBuilder = normalVideoModelDao.updateBuilder();
                        // Marked 8 before the requests so later passes skip it.
                        updateBuilder.updateColumnValue("progressStatus", 8);
                        updateBuilder.where().eq("id", normalVideoModel.getId());
                        updateBuilder.update();
                        normalVideoModelDao.refresh(normalVideoModel);
                        shouldSendProgressStatusUpadteBroadcast = true;
                    } catch (Exception e) {
                        Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                    }

                    final NormalVideoModel finalNormalVideoModel = normalVideoModel;
                    // Storage settings first; videos need both the video and the image domain.
                    ApiManager.getService().oss().enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A non-200 reply or any later error goes to onFailure and counts
                                // as a failed attempt.
                                if (response.code() != 200) {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                                String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                List<Oss> ossList = JSON.parseArray(bodyStr, Oss.class);
                                if (ListUtil.isEmpty(ossList)) {
                                    throw new Exception("OSS 列表为空");
                                }
                                Oss oss = ossList.get(0);
                                String photoDomin = oss.getImage().getDomain() + "/";
                                String videoDomin = oss.getVideo().getDomain() + "/";
                                List<SingleVideo> singleVideoList = new LinkedList<SingleVideo>();
                                // Only type 1 children become videos, each carrying the
                                // persistentId stored on upload completion, plus title, duration
                                // and size.
                                for (UploadFile uploadFile : uploadFileList) {
                                    if (uploadFile.getFileType() == 1) {
                                        SingleVideo singleVideo = new SingleVideo();
                                        singleVideo.setPersistentId(uploadFile.getPersistentId());
                                        singleVideo.setTitle(uploadFile.getTitle());
                                        singleVideo.setDuration(uploadFile.getDuration());
                                        // A video is free (1) unless its business type is 3, which
                                        // gives 0.
                                        singleVideo.setFree(uploadFile.getBussinessType() != 3 ? 1 : 0);
                                        singleVideo.setSize(uploadFile.getTotalSize());
                                        // Uploaded (7) videos get full URLs for the file and its
                                        // cover; children at 15 keep the local path and the stored
                                        // cover URL.
                                        if (uploadFile.getProgressStatus() == 7) {
                                            singleVideo.setUrl(videoDomin + uploadFile.getStoreKey());
                                            singleVideo.setCover(photoDomin + uploadFile.getCoverStoreKey());
                                        } else {
                                            singleVideo.setUrl(uploadFile.getFileLocalUrl());
                                            singleVideo.setCover(uploadFile.getCoverUrl());
                                        }
                                        singleVideoList.add(singleVideo);
                                    }
                                }
                                // Industry tags come before interest tags; a failed parse skips
                                // only that group.
                                List<TagBackup> tagBackupList = new LinkedList<TagBackup>();
                                List<Interest> industryList = new LinkedList<Interest>();
                                try {
                                    industryList = JSON.parseArray(finalNormalVideoModel.getIndustry(), Interest.class);
                                    tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(industryList));
                                } catch (Exception e) {
                                }
                                try {
                                    List<Interest> interestList = JSON.parseArray(finalNormalVideoModel.getInterest(), Interest.class);
                                    tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(interestList));
                                } catch (Exception e) {
                                }

                                Video video = new Video();
                                video.setVideos(singleVideoList);
                                DetailBackup detailBackup = new DetailBackup();
                                // Location province and city give the city id through
                                // DummyDataUtil.
                                LocationData locationData = JSON.parseObject(finalNormalVideoModel.getLocation(), LocationData.class);
                                Moment moment = new Moment();
                                moment.setTags(tagBackupList);
                                moment.setCreator(finalNormalVideoModel.getUserId());
                                moment.setCityId(DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity()));
                                moment.setTitle(finalNormalVideoModel.getTitle());
                                // The post cover always uses the image domain plus the row's cover
                                // store key, without checking whether the cover was uploaded.
                                moment.setCover(Arrays.asList(photoDomin + finalNormalVideoModel.getCoverStoreKey()));
                                moment.setMoreBackup(JSON.toJSONString(video));
                                moment.setCreateTime(finalNormalVideoModel.getReleaseDate());
                                moment.setSubject("video");
                                moment.setSummary(finalNormalVideoModel.getIntroduction());
                                moment.setDetailBackup(detailBackup);

                                // Channel is the first industry's id, or an empty string.
                                moment.setChannel(ListUtil.getFirstItem(industryList) == null ? "" : ListUtil.getFirstItem(industryList).getId());


                                // Normal videos always use momentPublish; the operation type is
                                // not read.
                                Call<ResponseBody> call2 = ApiManager.getService().momentPublish(moment);
                                call2.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            // Only 201 counts as success.
                                            if (response.code() != 201) {
                                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                            }
                                            String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                            Moment moment1 = JSON.parseObject(bodyStr, Moment.class);
                                            int progressStatus = 0;
                                            // Same status mapping as the course handlers: 0 to 12,
                                            // 1 and 3 to 13, 2 to 14, 6 to 16, other values to 11.
                                            switch (moment1.getStatus()) {
                                                case 0:
                                                    progressStatus = 12;
                                                    break;
                                                case 1:
                                                    progressStatus = 13;
                                                    break;
                                                case 2:
                                                    progressStatus = 14;
                                                    break;
                                                case 3:
                                                    progressStatus = 13;
                                                    break;
                                                case 4:
                                                    progressStatus = 11;
                                                    break;
                                                case 5:
                                                    progressStatus = 11;
                                                    break;
                                                case 6:
                                                    progressStatus = 16;
                                                    break;
                                                default:
                                                    progressStatus = 11;
                                                    break;
                                            }
                                            UpdateBuilder<NormalVideoModel, String> updateBuilder = normalVideoModelDao.updateBuilder();
                                            // Normal video rows keep the server id as momentId.
                                            updateBuilder.updateColumnValue("momentId", moment1.getId());
                                            updateBuilder.updateColumnValue("progressStatus", progressStatus);
                                            updateBuilder.updateColumnValue("router", moment1.getRouter());
                                            updateBuilder.where().eq("id", finalNormalVideoModel.getId());
                                            updateBuilder.update();
                                            normalVideoModelDao.refresh(finalNormalVideoModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;


                                            // Sizes come from the type 1 children in list order;
                                            // episodes of 1000 and 2000 bytes give sizeArray
                                            // "[1000,2000]" and videoNum "2".
                                            List<Long> sizeList = new LinkedList<Long>();
                                            for (UploadFile uploadFile : uploadFileList) {
                                                if (uploadFile.getFileType() == 1) {
                                                    sizeList.add(uploadFile.getTotalSize());
                                                }
                                            }
                                            Map<String, String> attrs = new HashMap<String, String>();
                                            attrs.put("sizeArray", JSON.toJSONString(sizeList));
                                            trackEvent.sendEvent(MyApp.getAppContext(), "publish_normal_video_size", "普通视频每集大小", attrs);
                                            Map<String, String> attrs2 = new HashMap<String, String>();
                                            attrs2.put("videoNum", String.valueOf(sizeList.size()));
                                            trackEvent.sendEvent(MyApp.getAppContext(), "publish_normal_video_num", "普通视频集束", attrs2);
                                        } catch (Exception e) {
                                            onFailure(call, e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        Timber.e("onFailure:" + Log.getStackTraceString(t));
                                        try {
                                            UpdateBuilder<NormalVideoModel, String> updateBuilder = normalVideoModelDao.updateBuilder();
                                            updateBuilder.updateColumnValue("progressStatus", 10);
                                            updateBuilder.updateColumnValue("retryCount", finalNormalVideoModel.getRetryCount() + 1);
                                            updateBuilder.where().eq("id", finalNormalVideoModel.getId());
                                            updateBuilder.update();
                                            normalVideoModelDao.refresh(finalNormalVideoModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                onFailure(call, e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Timber.e("onFailure:" + Log.getStackTraceString(t));
                            try {
                                UpdateBuilder<NormalVideoModel, String> updateBuilder = normalVideoModelDao.updateBuilder();
                                updateBuilder.updateColumnValue("progressStatus", 10);
                                updateBuilder.updateColumnValue("retryCount", finalNormalVideoModel.getRetryCount() + 1);
                                updateBuilder.where().eq("id", finalNormalVideoModel.getId());
                                updateBuilder.update();
                                normalVideoModelDao.refresh(finalNormalVideoModel);
                                shouldSendProgressStatusUpadteBroadcast = true;
                            } catch (Exception e) {
                                Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                            }
                        }
                    });
                }
            }
        }

        /**
         * Submits article posts. Article nodes and rich text are resolved against the domains, the
         * cover comes from the store key or the stored URL, and operation type 2 publishes a new
         * item while any other type publishes an edit of the item named by goodsId.
         */
        public void handleInfoPublish() {
            List<InfoModel> infoModelList = new LinkedList<InfoModel>();
            try {
                // Candidates are the logged-in user's info rows with controlOption 1.
                infoModelList = infoModelDao.queryBuilder().where().eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()).query();
            } catch (Exception e) {
                e.printStackTrace();
            }
            labelInfoPublish:
            for (InfoModel infoModel : infoModelList) {
                // Rows in flight or already answered are skipped.
                switch (infoModel.getProgressStatus()) {
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                        continue labelInfoPublish;
                }
                // Children by parentId, excluding rows marked for deletion.
                List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                try {
                    uploadFileList.addAll(uploadFileDao.queryBuilder().where().eq("parentId", infoModel.getId()).and().ne("controlOption", 3).query());
                } catch (Exception e) {
                    Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                }
                boolean uploadFinish = true;
                for (UploadFile uploadFile : uploadFileList) {
                    // Ready only when every remaining child is at 7 or 15.
                    if ((uploadFile.getProgressStatus() != 7) && (uploadFile.getProgressStatus() != 15)) {
                        uploadFinish = false;
                        break;
                    }
                }
                if (uploadFinish) {
                    // At the fourth failure the row is given up, and here an error in that update
                    // is logged.
                    if (infoModel.getRetryCount() > 3) {
                        try {
                            UpdateBuilder<InfoModel, String> updateBuilder = infoModelDao.updateBuilder();
                            updateBuilder.updateColumnValue("progressStatus", 10);
                            updateBuilder.updateColumnValue("retryCount", 0);
                            updateBuilder.updateColumnValue("controlOption", 4);
                            updateBuilder.where().eq("id", infoModel.getId());
                            updateBuilder.update();
                            infoModelDao.refresh(infoModel);
                            shouldSendProgressStatusUpadteBroadcast = true;
                        } catch (Exception e) {
                            Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                        }
                        // Ends this pass over all remaining info rows.
                        break labelInfoPublish;
                    }

                    try {
                        UpdateBuilder<InfoModel, String> updateBuilder = infoModelDao.updateBuilder();
                        // Marked 8 before the requests so later passes skip it.
                        updateBuilder.updateColumnValue("progressStatus", 8);
                        updateBuilder.where().eq("id", infoModel.getId());
                        updateBuilder.update();
                        infoModelDao.refresh(infoModel);
                        shouldSendProgressStatusUpadteBroadcast = true;
                    } catch (Exception e) {
                        Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                    }
                    final InfoModel finalInfoModel = infoModel;
                    // Storage settings first, for the domains used in article content and the
                    // cover.
                    ApiManager.getService().oss().enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A non-200 reply or any later error is routed to onFailure.
                                if (response.code() != 200) {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                                String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                List<Oss> ossList = JSON.parseArray(bodyStr, Oss.class);
                                if (ListUtil.isEmpty(ossList)) {
                                    throw new Exception("OSS 列表为空");
                                }
                                Oss oss = ossList.get(0);
                                String photoDomin = oss.getImage().getDomain() + "/";
                                String videoDomin = oss.getVideo().getDomain() + "/";
                                // Article JSON nodes become detail content, with store keys turned
                                // into domain URLs.
                                List<ArticleNode> articleNodeList = JSON.parseArray(finalInfoModel.getArticleJson(), ArticleNode.class);
                                List<Content> contentList = PublishUtil.convertArticleToContent(photoDomin, videoDomin, articleNodeList);
                                DetailBackup detailBackup = new DetailBackup();
                                detailBackup.setContent(contentList);

                                Article article = new Article();
                                // Rich text is resolved separately and sent inside the article
                                // payload in moreBackup.
                                article.setRichText(RichTextUtil.handleRichTextContent(photoDomin, videoDomin, finalInfoModel.getRichText()));

                                List<TagBackup> tagBackupList = new LinkedList<TagBackup>();
                                List<Interest> industryList = new LinkedList<Interest>();
                                try {
                                    // Industry tags come first; industryList keeps its empty
                                    // default when its parse throws.
                                    industryList = JSON.parseArray(finalInfoModel.getIndustry(), Interest.class);
                                    tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(industryList));
                                } catch (Exception e) {
                                }
                                try {
                                    List<Interest> interestList = JSON.parseArray(finalInfoModel.getInterest(), Interest.class);
                                    tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(interestList));
                                } catch (Exception e) {
                                }

                                // Province and city from the stored location give the city id.
                                LocationData locationData = JSON.parseObject(finalInfoModel.getLocation(), LocationData.class);
                                Moment moment = new Moment();
                                moment.setTags(tagBackupList);
                                moment.setCreator(finalInfoModel.getUserId());
                                moment.setCityId(DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity()));
                                moment.setTitle(finalInfoModel.getTitle());
                                // Uploaded covers use the image domain and store key; otherwise
                                // the stored cover URL is sent.
                                moment.setCover(finalInfoModel.isCoverNeedUpload() ? Arrays.asList(photoDomin + finalInfoModel.getCoverStoreKey()) : Arrays.asList(finalInfoModel.getCoverUrl()));
                                moment.setMoreBackup(JSON.toJSONString(article));
                                moment.setCreateTime(finalInfoModel.getReleaseDate());
                                moment.setSubject("article");
                                moment.setSummary(finalInfoModel.getIntroduction());
                                moment.setDetailBackup(detailBackup);

                                // Channel is the first industry's id, or an empty string.
                                moment.setChannel(ListUtil.getFirstItem(industryList) == null ? "" : ListUtil.getFirstItem(industryList).getId());


                                Call<ResponseBody> call2 = null;
                                // Only type 2 creates a new item; every other value, including 1,
                                // publishes an edit of the item named by goodsId.
                                if (finalInfoModel.getPublishOperationType() == 2) {
                                    call2 = ApiManager.getService().momentPublish(moment);
                                } else {
                                    call2 = ApiManager.getService().editMoment(finalInfoModel.getGoodsId(), "publish", moment);
                                }
                                call2.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            // Only 201 counts as success.
                                            if (response.code() != 201) {
                                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                            }
                                            String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                            Moment moment1 = JSON.parseObject(bodyStr, Moment.class);
                                            int progressStatus = 0;
                                            // Same status mapping as the other handlers, so the
                                            // row lands in the skip set.
                                            switch (moment1.getStatus()) {
                                                case 0:
                                                    progressStatus = 12;
                                                    break;
                                                case 1:
                                                    progressStatus = 13;
                                                    break;
                                                case 2:
                                                    progressStatus = 14;
                                                    break;
                                                case 3:
                                                    progressStatus = 13;
                                                    break;
                                                case 4:
                                                    progressStatus = 11;
                                                    break;
                                                case 5:
                                                    progressStatus = 11;
                                                    break;
                                                case 6:
                                                    progressStatus = 16;
                                                    break;
                                                default:
                                                    progressStatus = 11;
                                                    break;
                                            }
                                            UpdateBuilder<InfoModel, String> updateBuilder = infoModelDao.updateBuilder();
                                            // Info rows keep the server id as momentId.
                                            updateBuilder.updateColumnValue("momentId", moment1.getId());
                                            updateBuilder.updateColumnValue("progressStatus", progressStatus);
                                            updateBuilder.updateColumnValue("router", moment1.getRouter());
                                            updateBuilder.where().eq("id", finalInfoModel.getId());
                                            updateBuilder.update();
                                            infoModelDao.refresh(finalInfoModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            onFailure(call, e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        // Status 10 and one more retry.
                                        Timber.e("onFailure:" + Log.getStackTraceString(t));
                                        try {
                                            UpdateBuilder<InfoModel, String> updateBuilder = infoModelDao.updateBuilder();
                                            updateBuilder.updateColumnValue("progressStatus", 10);
                                            updateBuilder.updateColumnValue("retryCount", finalInfoModel.getRetryCount() + 1);
                                            updateBuilder.where().eq("id", finalInfoModel.getId());
                                            updateBuilder.update();
                                            infoModelDao.refresh(finalInfoModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                onFailure(call, e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A failed storage request is counted the same way.
                            Timber.e("onFailure:" + Log.getStackTraceString(t));
                            try {
                                UpdateBuilder<InfoModel, String> updateBuilder = infoModelDao.updateBuilder();
                                updateBuilder.updateColumnValue("progressStatus", 10);
                                updateBuilder.updateColumnValue("retryCount", finalInfoModel.getRetryCount() + 1);
                                updateBuilder.where().eq("id", finalInfoModel.getId());
                                updateBuilder.update();
                                infoModelDao.refresh(finalInfoModel);
                                shouldSendProgressStatusUpadteBroadcast = true;
                            } catch (Exception e) {
                                Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                            }
                        }
                    });
                }
            }
        }

        /**
         * Submits video courses. Video children, guarantees, tags, price data and teacher details
         * go into a VideoCourse payload; operation types 1 to 3 choose save, publish or
         * edit-and-save, with edit-and-publish for any other value. Success and giving up also
         * send tracking events.
         */
        public void handleLearnVideoPublish() {
            List<LearnVideoModel> learnVideoModelList = new LinkedList<LearnVideoModel>();
            try {
                // Candidates are the logged-in user's learn video rows with controlOption 1.
                learnVideoModelList = learnVideoModelDao.queryBuilder().where().eq("controlOption", 1).and().eq("userId", AccountUtil.getCurrentUser().getId()).query();
            } catch (Exception e) {
                e.printStackTrace();
            }
            labelLearnVideoModelList:
            for (LearnVideoModel learnVideoModel : learnVideoModelList) {
                // Rows in flight or already answered are skipped.
                switch (learnVideoModel.getProgressStatus()) {
                    case 8:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 16:
                        continue labelLearnVideoModelList;
                }

                // Children by parentId, excluding rows marked for deletion.
                List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                try {
                    uploadFileList.addAll(uploadFileDao.queryBuilder().where().eq("parentId", learnVideoModel.getId()).and().ne("controlOption", 3).query());
                } catch (Exception e) {
                    Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                }
                boolean uploadFinish = true;
                for (UploadFile uploadFile : uploadFileList) {

                    // Ready only when every remaining child is at 7 or 15.
                    if ((uploadFile.getProgressStatus() != 7) && (uploadFile.getProgressStatus() != 15)) {
                        uploadFinish = false;
                        break;
                    }
                }
                if (uploadFinish) {
                    // At the fourth failure the row is given up: status 10, counter reset,
                    // controlOption 4.
                    if (learnVideoModel.getRetryCount() > 3) {
                        try {
                            UpdateBuilder<LearnVideoModel, String> updateBuilder = learnVideoModelDao.updateBuilder();
                            updateBuilder.updateColumnValue("progressStatus", 10);
                            updateBuilder.updateColumnValue("retryCount", 0);
                            updateBuilder.updateColumnValue("controlOption", 4);
                            updateBuilder.where().eq("id", learnVideoModel.getId());
                            updateBuilder.update();
                            learnVideoModelDao.refresh(learnVideoModel);
                            shouldSendProgressStatusUpadteBroadcast = true;

                            // This failure event is sent once, when the row is given up, not on
                            // each failed attempt.
                            trackEvent.sendEvent(PublishService.this.getApplicationContext(), "learn_video_publish_failed", "发布教学视频失败");
                        } catch (Exception e) {
                        }
                        // Ends this pass over the remaining learn video rows.
                        break labelLearnVideoModelList;
                    }

                    try {
                        UpdateBuilder<LearnVideoModel, String> updateBuilder = learnVideoModelDao.updateBuilder();
                        // Marked 8 before the requests so later passes skip it.
                        updateBuilder.updateColumnValue("progressStatus", 8);
                        updateBuilder.where().eq("id", learnVideoModel.getId());
                        updateBuilder.update();
                        learnVideoModelDao.refresh(learnVideoModel);
                        shouldSendProgressStatusUpadteBroadcast = true;
                    } catch (Exception e) {
                        Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                    }

                    final LearnVideoModel finalLearnVideoModel = learnVideoModel;
                    // Storage settings first, for video and cover URLs.
                    ApiManager.getService().oss().enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                // A non-200 reply or any later error goes to onFailure and counts
                                // as a failed attempt.
                                if (response.code() != 200) {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                                String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                List<Oss> ossList = JSON.parseArray(bodyStr, Oss.class);
                                if (ListUtil.isEmpty(ossList)) {
                                    throw new Exception("OSS 列表为空");
                                }
                                Oss oss = ossList.get(0);
                                String photoDomin = oss.getImage().getDomain() + "/";
                                String videoDomin = oss.getVideo().getDomain() + "/";
                                List<SingleVideo> singleVideoList = new LinkedList<SingleVideo>();
                                // Only type 1 children become videos; uploaded ones get domain
                                // URLs and children at 15 keep local paths.
                                for (UploadFile uploadFile : uploadFileList) {
                                    if (uploadFile.getFileType() == 1) {
                                        SingleVideo singleVideo = new SingleVideo();
                                        singleVideo.setPersistentId(uploadFile.getPersistentId());
                                        singleVideo.setTitle(uploadFile.getTitle());
                                        singleVideo.setDuration(uploadFile.getDuration());
                                        // Business type 3 gives 0 and any other type 1, the same
                                        // rule the normal video handler writes the other way
                                        // round.
                                        singleVideo.setFree(uploadFile.getBussinessType() == 3 ? 0 : 1);
                                        singleVideo.setSize(uploadFile.getTotalSize());
                                        if (uploadFile.getProgressStatus() == 7) {
                                            singleVideo.setUrl(videoDomin + uploadFile.getStoreKey());
                                            singleVideo.setCover(photoDomin + uploadFile.getCoverStoreKey());
                                        } else {
                                            singleVideo.setUrl(uploadFile.getFileLocalUrl());
                                            singleVideo.setCover(uploadFile.getCoverUrl());
                                        }
                                        singleVideoList.add(singleVideo);
                                    }
                                }
                                List<Guarantee> guaranteeList = new LinkedList<Guarantee>();
                                // Guarantees without an id are dropped.
                                List<GuaranteeItem> guaranteeItemList = JSON.parseArray(finalLearnVideoModel.getGuarantee(), GuaranteeItem.class);
                                for (GuaranteeItem guaranteeItem : guaranteeItemList) {
                                    if (!TextUtils.isEmpty(guaranteeItem.getId())) {
                                        Guarantee guarantee = new Guarantee();
                                        guarantee.setId(guaranteeItem.getId());
                                        guarantee.setDetail(guaranteeItem.getContent());
                                        guarantee.setName(guaranteeItem.getTitle());
                                        guaranteeList.add(guarantee);
                                    }
                                }

                                // Interest tags come before industry tags here, the reverse of the
                                // other handlers; industryList also decides the channel below.
                                List<TagBackup> tagBackupList = new LinkedList<TagBackup>();
                                try {
                                    List<Interest> interestList = JSON.parseArray(finalLearnVideoModel.getInterest(), Interest.class);
                                    tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(interestList));
                                } catch (Exception e) {
                                }
                                List<Interest> industryList = new LinkedList<Interest>();
                                try {
                                    industryList = JSON.parseArray(finalLearnVideoModel.getIndustry(), Interest.class);
                                    tagBackupList.addAll(InterestUtil.convertInterestListToTagBackupList(industryList));
                                } catch (Exception e) {
                                }


                                VideoCourse videoCourse = new VideoCourse();
                                try {
                                    // Percentage to fraction: "30" becomes 0.3.
                                    videoCourse.setDivisionProportion(Double.parseDouble(finalLearnVideoModel.getPlatformDividend()) / 100);
                                } catch (Exception e) {
                                }

                                videoCourse.setVideos(singleVideoList);
                                DetailBackup detailBackup = new DetailBackup();
                                detailBackup.setGuarantee(guaranteeList);
                                // The stored price is passed without parsing and also used as the
                                // origin price; priceId becomes applePriceId.
                                videoCourse.setPrice(finalLearnVideoModel.getPrice());
                                videoCourse.setOriginPrice(finalLearnVideoModel.getPrice());
                                videoCourse.setApplePriceId(finalLearnVideoModel.getPriceId());
                                // The service phone is the logged-in user's mobile at submit time,
                                // not a value stored on the row.
                                videoCourse.setServicePhone(AccountUtil.getCurrentUser().getMobile());
                                videoCourse.setTeacher(finalLearnVideoModel.getTeacher());
                                videoCourse.setLearningGoals(finalLearnVideoModel.getLearnTarget());
                                videoCourse.setCourseType(finalLearnVideoModel.getCourseType());
                                videoCourse.setSuitablePopulation(finalLearnVideoModel.getSuitablePeople());
                                LocationData locationData = JSON.parseObject(finalLearnVideoModel.getLocation(), LocationData.class);
                                Moment moment = new Moment();
                                moment.setTags(tagBackupList);
                                moment.setCreator(finalLearnVideoModel.getUserId());
                                moment.setCityId(DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity()));
                                moment.setTitle(finalLearnVideoModel.getTitle());
                                // The cover always uses the image domain plus the row's cover
                                // store key.
                                moment.setCover(Arrays.asList(photoDomin + finalLearnVideoModel.getCoverStoreKey()));
                                moment.setMoreBackup(JSON.toJSONString(videoCourse));
                                moment.setCreateTime(finalLearnVideoModel.getReleaseDate());
                                moment.setSubject("video_course");
                                moment.setSummary(finalLearnVideoModel.getIntroduction());
                                moment.setDetailBackup(detailBackup);

                                // Channel is the first industry's id, or an empty string.
                                moment.setChannel(ListUtil.getFirstItem(industryList) == null ? "" : ListUtil.getFirstItem(industryList).getId());


                                Call<ResponseBody> call2 = null;
                                // Type 1 saves, 2 publishes, 3 saves an edit by goodsId, and any
                                // other value publishes an edit by goodsId.
                                if (finalLearnVideoModel.getPublishOperationType() == 1) {
                                    call2 = ApiManager.getService().momentSaveOnly(moment);
                                } else if (finalLearnVideoModel.getPublishOperationType() == 2) {
                                    call2 = ApiManager.getService().momentPublish(moment);
                                } else if (finalLearnVideoModel.getPublishOperationType() == 3) {
                                    call2 = ApiManager.getService().editMoment(finalLearnVideoModel.getGoodsId(), "save", moment);
                                } else {
                                    call2 = ApiManager.getService().editMoment(finalLearnVideoModel.getGoodsId(), "publish", moment);
                                }


                                call2.enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            // Only 201 counts as success.
                                            if (response.code() != 201) {
                                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                            }
                                            String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                                            Moment moment1 = JSON.parseObject(bodyStr, Moment.class);
                                            UpdateBuilder<LearnVideoModel, String> updateBuilder = learnVideoModelDao.updateBuilder();
                                            // goodsId and router are queued first; the mapped
                                            // status joins them in one update below.
                                            updateBuilder.updateColumnValue("goodsId", moment1.getId());
                                            updateBuilder.updateColumnValue("router", moment1.getRouter());
                                            int progressStatus = 0;
                                            // Same status mapping as the other handlers.
                                            switch (moment1.getStatus()) {
                                                case 0:
                                                    progressStatus = 12;
                                                    break;
                                                case 1:
                                                    progressStatus = 13;
                                                    break;
                                                case 2:
                                                    progressStatus = 14;
                                                    break;
                                                case 3:
                                                    progressStatus = 13;
                                                    break;
                                                case 4:
                                                    progressStatus = 11;
                                                    break;
                                                case 5:
                                                    progressStatus = 11;
                                                    break;
                                                case 6:
                                                    progressStatus = 16;
                                                    break;
                                                default:
                                                    progressStatus = 11;
                                                    break;
                                            }
                                            updateBuilder.updateColumnValue("progressStatus", progressStatus);
                                            updateBuilder.where().eq("id", finalLearnVideoModel.getId());
                                            updateBuilder.update();
                                            learnVideoModelDao.refresh(finalLearnVideoModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;

                                            // On success a publish-count event is sent, then a
                                            // duration event.
                                            trackEvent.sendEvent(PublishService.this.getApplicationContext(), "learn_video_publish_finish", "教学视频发布量");
                                            Map<String, String> attrs = new HashMap<String, String>();
                                            // Duration is the current time minus releaseDate in
                                            // milliseconds; a release 90 seconds before success
                                            // gives "90000".
                                            attrs.put("duration", String.valueOf(System.currentTimeMillis() - finalLearnVideoModel.getReleaseDate()));
                                            trackEvent.sendEvent(PublishService.this.getApplicationContext(), "learn_video_publish_duration", "教学视频发布时长", attrs);
                                        } catch (Exception e) {
                                            onFailure(call, e);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        Timber.e("onFailure:" + Log.getStackTraceString(t));
                                        try {
                                            UpdateBuilder<LearnVideoModel, String> updateBuilder = learnVideoModelDao.updateBuilder();
                                            updateBuilder.updateColumnValue("progressStatus", 10);
                                            updateBuilder.updateColumnValue("retryCount", finalLearnVideoModel.getRetryCount() + 1);
                                            updateBuilder.where().eq("id", finalLearnVideoModel.getId());
                                            updateBuilder.update();
                                            learnVideoModelDao.refresh(finalLearnVideoModel);
                                            shouldSendProgressStatusUpadteBroadcast = true;
                                        } catch (Exception e) {
                                            Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                                        }
                                    }
                                });

                            } catch (Exception e) {
                                onFailure(call, e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A failed storage request is counted the same way.
                            Timber.e("onFailure:" + Log.getStackTraceString(t));
                            try {
                                UpdateBuilder<LearnVideoModel, String> updateBuilder = learnVideoModelDao.updateBuilder();
                                updateBuilder.updateColumnValue("progressStatus", 10);
                                updateBuilder.updateColumnValue("retryCount", finalLearnVideoModel.getRetryCount() + 1);
                                updateBuilder.where().eq("id", finalLearnVideoModel.getId());
                                updateBuilder.update();
                                learnVideoModelDao.refresh(finalLearnVideoModel);
                                shouldSendProgressStatusUpadteBroadcast = true;
                            } catch (Exception e) {
                                Log.e(TAG, "handleLearnVideoPublish:" + Log.getStackTraceString(e));
                            }
                        }
                    });
                }

            }


        }

        /**
         * Removes every row marked controlOption 3 in all eight tables, for any user, since none
         * of these deletes filters by userId. Upload files go first, stopping the transcoder when
         * the deleted file is the one being transcoded. Each table has its own try block, so an
         * error in one does not stop the others.
         */
        public void handleDelete() {

            try {
                // Matches controlOption 3 across all users.
                List<UploadFile> uploadFileList = uploadFileDao.queryForEq("controlOption", 3);
                for (UploadFile uploadFile : uploadFileList) {
                    try {
                        // When no file is transcoding, currentTranscodingFile is null and this
                        // comparison throws; the empty catch then skips only the transcoder check
                        // and the row is still deleted.
                        if (uploadFile.getId() == currentTranscodingFile.getId()) {
                            // exit stops the running transcode, and clearing the field lets
                            // handleTranscode start another file later in this same pass.
                            transcoderUtils.exit();
                            currentTranscodingFile = null;
                        }
                    } catch (Exception e) {

                    }
                    // An upload still running for this row stops at its next cancellation check,
                    // because checkCancel treats a missing row as cancelled.
                    uploadFileDao.deleteById(uploadFile.getId());
                    shouldSendProgressStatusUpadteBroadcast = true;
                    shouldSendUploadUpdateBroadcast = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }


            try {
                // Parent rows are deleted one at a time by id, and each deletion raises both
                // flags.
                List<LearnVideoModel> learnVideoModelList = learnVideoModelDao.queryForEq("controlOption", 3);
                for (LearnVideoModel learnVideoModel : learnVideoModelList) {
                    learnVideoModelDao.deleteById(learnVideoModel.getId());
                    shouldSendProgressStatusUpadteBroadcast = true;
                    shouldSendUploadUpdateBroadcast = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }


            try {
                List<PhotoModel> photoModelList = photoModelDao.queryForEq("controlOption", 3);
                for (PhotoModel photoModel : photoModelList) {
                    photoModelDao.deleteById(photoModel.getId());
                    shouldSendProgressStatusUpadteBroadcast = true;
                    shouldSendUploadUpdateBroadcast = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }


            try {
                List<InfoModel> infoModelList = infoModelDao.queryForEq("controlOption", 3);
                for (InfoModel infoModel : infoModelList) {
                    infoModelDao.deleteById(infoModel.getId());
                    shouldSendProgressStatusUpadteBroadcast = true;
                    shouldSendUploadUpdateBroadcast = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }


            try {
                List<NormalVideoModel> normalVideoModelList = normalVideoModelDao.queryForEq("controlOption", 3);
                for (NormalVideoModel normalVideoModel : normalVideoModelList) {
                    normalVideoModelDao.deleteById(normalVideoModel.getId());
                    shouldSendProgressStatusUpadteBroadcast = true;
                    shouldSendUploadUpdateBroadcast = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }

            try {
                // The course and card tables use one DeleteBuilder statement each and raise both
                // flags whenever the statement runs without error, even if it matched no row; so
                // while a user is logged in, each pass ends with both flags raised.
                DeleteBuilder<MajorCourseDBModel, String> deleteBuilder = MajorCourseDBModelDao.getDao().deleteBuilder();
                deleteBuilder.where().eq("controlOption", 3);
                deleteBuilder.delete();
                shouldSendProgressStatusUpadteBroadcast = true;
                shouldSendUploadUpdateBroadcast = true;
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }

            try {
                DeleteBuilder<TraingClassDBModel, String> deleteBuilder = TraingClassDBModelDao.getDao().deleteBuilder();
                deleteBuilder.where().eq("controlOption", 3);
                deleteBuilder.delete();
                shouldSendProgressStatusUpadteBroadcast = true;
                shouldSendUploadUpdateBroadcast = true;
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }

            try {
                DeleteBuilder<TraingCardDBModel, String> deleteBuilder = TraingCardDBModelDao.getDao().deleteBuilder();
                deleteBuilder.where().eq("controlOption", 3);
                deleteBuilder.delete();
                shouldSendProgressStatusUpadteBroadcast = true;
                shouldSendUploadUpdateBroadcast = true;
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }
        }

        /**
         * Returns true only when none of the seven parent tables holds a row of the current user
         * whose status is outside 11, 12, 13, 14 and 16. Rows at 8 or 10 keep the service running.
         * controlOption is not filtered, so a given-up row at 10 still counts as unfinished. A
         * query error is logged and that table counts as finished; UploadFile rows are not
         * checked.
         */
        public boolean checkFinish() {
            try {
                // Five ne conditions joined by AND express "status not in 11, 12, 13, 14, 16": a
                // row at 13 is excluded, while a row at 10 is returned and makes the method return
                // false.
                List<MajorCourseDBModel> majorCourseDBModelList = MajorCourseDBModelDao.getDao().queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("progressStatus", 14).and().ne("progressStatus", 12).and().ne("progressStatus", 13).and().ne("progressStatus", 11).and().ne("progressStatus", 16).query();
                if (!majorCourseDBModelList.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, "checkFinish:" + Log.getStackTraceString(e));
            }
            try {
                List<TraingClassDBModel> traingClassDBModelList = TraingClassDBModelDao.getDao().queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("progressStatus", 14).and().ne("progressStatus", 12).and().ne("progressStatus", 13).and().ne("progressStatus", 11).and().ne("progressStatus", 16).query();
                if (!traingClassDBModelList.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, "checkFinish:" + Log.getStackTraceString(e));
            }

            try {
                List<TraingCardDBModel> traingCardDBModelList = TraingCardDBModelDao.getDao().queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("progressStatus", 14).and().ne("progressStatus", 12).and().ne("progressStatus", 13).and().ne("progressStatus", 11).and().ne("progressStatus", 16).query();
                if (!traingCardDBModelList.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, "checkFinish:" + Log.getStackTraceString(e));
            }

            try {
                List<LearnVideoModel> learnVideoModelList = learnVideoModelDao.queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("progressStatus", 14).and().ne("progressStatus", 12).and().ne("progressStatus", 13).and().ne("progressStatus", 11).and().ne("progressStatus", 16).query();
                if (!learnVideoModelList.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, "checkFinish:" + Log.getStackTraceString(e));
            }


            try {
                List<PhotoModel> photoModelList = photoModelDao.queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("progressStatus", 14).and().ne("progressStatus", 12).and().ne("progressStatus", 13).and().ne("progressStatus", 11).and().ne("progressStatus", 16).query();
                if (!photoModelList.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, "checkFinish:" + Log.getStackTraceString(e));
            }

            try {
                List<InfoModel> infoModelList = infoModelDao.queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("progressStatus", 14).and().ne("progressStatus", 12).and().ne("progressStatus", 13).and().ne("progressStatus", 11).and().ne("progressStatus", 16).query();
                if (!infoModelList.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, "checkFinish:" + Log.getStackTraceString(e));
            }

            try {
                List<NormalVideoModel> normalVideoModelList = normalVideoModelDao.queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("progressStatus", 14).and().ne("progressStatus", 12).and().ne("progressStatus", 13).and().ne("progressStatus", 11).and().ne("progressStatus", 16).query();
                if (!normalVideoModelList.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, "checkFinish:" + Log.getStackTraceString(e));
            }

            return true;
        }

        /**
         * Restarts a stalled upload. After more than five retries the file is given up (status 5,
         * controlOption 4, counter 0) and an upload broadcast is sent. Otherwise it stamps the
         * current time, sets status 5, counts the retry, requests a fresh token for the store key
         * and passes the file to doUpload.
         */
        public void retryUploadFile(final UploadFile uploadFile) {
            // Counts 0 to 5 each allow one more restart, so a file gets six restarts; at 6 it is
            // given up and leaves the controlOption 1 queries.
            if (uploadFile.getRetryCount() > 5) {
                try {
                    UpdateBuilder<UploadFile, Integer> updateBuilder = uploadFileDao.updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 5);
                    updateBuilder.updateColumnValue("retryCount", 0);
                    updateBuilder.updateColumnValue("controlOption", 4);
                    updateBuilder.where().eq("id", uploadFile.getId());
                    updateBuilder.update();
                    uploadFileDao.refresh(uploadFile);
                    // This path sends the broadcast directly from the calling thread instead of
                    // raising a flag.
                    PublishUtil.sendUploadUpdateBroadcast();
                } catch (Exception e) {
                    Timber.e("retryUploadFile:" + Log.getStackTraceString(e));
                }
            } else {
                try {
                    UpdateBuilder<UploadFile, Integer> updateBuilder = uploadFileDao.updateBuilder();
                    // Setting uploadTimestamp to now opens a new three-minute window, so
                    // handleUpload leaves the file alone on the next passes while the token
                    // request is pending.
                    updateBuilder.updateColumnValue("uploadTimestamp", System.currentTimeMillis());
                    updateBuilder.updateColumnValue("progressStatus", 5);
                    updateBuilder.updateColumnValue("retryCount", uploadFile.getRetryCount() + 1);
                    updateBuilder.where().eq("id", uploadFile.getId());
                    updateBuilder.update();
                    uploadFileDao.refresh(uploadFile);
                } catch (Exception e) {
                    Log.e(TAG, "retryUploadFile:" + Log.getStackTraceString(e));
                }

                // The storage request here takes the store key, and its reply carries the upload
                // tokens.
                ApiManager.getService().oss(uploadFile.getStoreKey()).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.code() != 200) {
                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                            }
                            String bodyStr = RetrofitUtil.getResponseBodyAsString(response);
                            List<Oss> ossList = JSON.parseArray(bodyStr, Oss.class);
                            if (ListUtil.isEmpty(ossList)) {
                                throw new Exception("OSS列表为空");
                            }
                            Oss oss = ossList.get(0);
                            String token = null;
                            // Type 2 files use the image token; every other type uses the video
                            // token.
                            if (uploadFile.getFileType() == 2) {
                                token = oss.getImage().getToken().getToken();
                            } else {
                                token = oss.getVideo().getToken().getToken();
                            }
                            doUpload(token, uploadFile);
                        } catch (Exception e) {
                            onFailure(call, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "onFailure:" + Log.getStackTraceString(t));
                    }
                });

            }
        }


        /**
         * Cancellation signals of running uploads, keyed by store key; a new upload for a key
         * cancels the previous one before registering its own.
         */
        Map<String, MyUpCancellationSingal> myUpCancellationSignalMap = new HashMap<String, MyUpCancellationSingal>();

        /**
         * Puts the local file to storage under its store key with the given token. Progress is
         * written to the row at most every 500 ms, and a successful completion writes status 7 and
         * the returned persistentId. A missing local file deletes the row instead of uploading.
         */
        public void doUpload(String token, final UploadFile uploadFile) {
            // If the local path is not a file, the UploadFile row is deleted and nothing is
            // uploaded; the parent's readiness check then no longer waits for it.
            if (!RxFileTool.isFile(uploadFile.getFileLocalUrl())) {
                try {
                    uploadFileDao.delete(uploadFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // A previous upload for the same store key is force-cancelled and dropped first, so at
            // most one registered upload per key keeps running.
            if (myUpCancellationSignalMap.containsKey(uploadFile.getStoreKey())) {
                myUpCancellationSignalMap.get(uploadFile.getStoreKey()).setForceCancel(true);
                myUpCancellationSignalMap.remove(uploadFile.getStoreKey());
            }
            MyUpCancellationSingal myUpCancellationSignal = new MyUpCancellationSingal() {
                @Override
                boolean checkCancel() {
                    try {
                        UploadFile tempUploadFile = uploadFileDao.queryForId(uploadFile.getId());
                        if ((tempUploadFile.getProgressStatus() != 7) && (tempUploadFile.getControlOption() != 2) && (uploadFile.getControlOption() != 3)) {
                            return false;
                        }
                        return true;
                    } catch (Exception e) {
                    }
                    return true;
                }
            };
            myUpCancellationSignalMap.put(uploadFile.getStoreKey(), myUpCancellationSignal);

            // No extra parameters, no MIME type and CRC checking off; the progress handler and the
            // cancellation signal are the options used.
            UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                long progressTimestamp = 0;

                @Override
                public void progress(String key, double percent) {
                    Timber.e("progress:" + percent + "storeKey:" + uploadFile.getStoreKey());
                    // Writes to the database at most once every 500 ms; the first callback always
                    // writes because the timestamp starts at 0.
                    if (System.currentTimeMillis() - progressTimestamp > 500) {
                        progressTimestamp = System.currentTimeMillis();
                        try {
                            UpdateBuilder<UploadFile, Integer> updateBuilder = uploadFileDao.updateBuilder();
                            // Uploaded bytes are estimated from the fraction: totalSize 10,000,000
                            // at percent 0.37 stores 3,700,000.
                            updateBuilder.updateColumnValue("uploadedSize", (long) (uploadFile.getTotalSize() * percent));
                            // Refreshing uploadTimestamp keeps handleUpload from treating an
                            // upload that is still moving as stalled.
                            updateBuilder.updateColumnValue("uploadTimestamp", System.currentTimeMillis());
                            updateBuilder.where().eq("id", uploadFile.getId());
                            updateBuilder.update();
                            uploadFileDao.refresh(uploadFile);
                        } catch (Exception e) {
                            Log.e(TAG, "progress:" + Log.getStackTraceString(e));
                        }
                        // The upload flag lets the next pass tell listeners about the new
                        // progress.
                        shouldSendUploadUpdateBroadcast = true;
                    }
                }
            }, myUpCancellationSignal);




            UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Only a successful result changes the row; otherwise it keeps status 5 and
                    // its last timestamp, and handleUpload restarts it once that timestamp is more
                    // than three minutes old.
                    if (info.isOK()) {
                        try {
                            UpdateBuilder<UploadFile, Integer> updateBuilder = uploadFileDao.updateBuilder();
                            // persistentId comes from the upload reply and is later sent with each
                            // video.
                            updateBuilder.updateColumnValue("persistentId", response.getString("persistentId"));
                            updateBuilder.updateColumnValue("progressStatus", 7);
                            // Setting uploadedSize to totalSize makes handleUpload's size test
                            // fail, so the finished file is not restarted.
                            updateBuilder.updateColumnValue("uploadedSize", uploadFile.getTotalSize());
                            updateBuilder.where().eq("id", uploadFile.getId());
                            updateBuilder.update();
                            uploadFileDao.refresh(uploadFile);
                        } catch (Exception e) {
                            Log.e(TAG, "complete:" + Log.getStackTraceString(e));
                        }
                        shouldSendUploadUpdateBroadcast = true;
                    }
                }
            };
            // Starts the upload asynchronously; results come back through the progress and
            // completion handlers above.
            uploadManager.put(uploadFile.getFileLocalUrl(), uploadFile.getStoreKey(), token, upCompletionHandler, uploadOptions);

        }


        /**
         * Stops the transcoder, then sets stopWork and wakes the worker while holding the lock,
         * and waits for the thread to end. Because the worker holds mutex for a whole pass, lock()
         * here waits until that pass reaches its timed wait.
         */
        public void shutdown() {
            try {
                // An exit failure is ignored so the thread still stops.
                transcoderUtils.exit();
            } catch (Exception e) {
            }
            mutex.lock();
            stopWork = true;
            waitCondition.signalAll();
            mutex.unlock();
            try {
                // join blocks the caller, the main thread when called from onDestroy, until run
                // returns after its final broadcast step.
                join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shared tracking helper used by the video handlers and their callbacks; it is created
         * with the thread object, so it exists before run starts.
         */
        TrackEvent trackEvent = new TrackEvent();

        @Override
        public void start(String videoInfo) {


        }

        /**
         * A transcode failure resets the file to status 1 with progress 0, so a later
         * handleTranscode picks it up again, and clears currentTranscodingFile to allow that.
         */
        @Override
        public void failed(String what) {
            Timber.e("failed:transcode failed");
            try {
                UpdateBuilder<UploadFile, Integer> updateBuilder = uploadFileDao.updateBuilder();
                updateBuilder.updateColumnValue("transcodeProgress", 0);
                updateBuilder.updateColumnValue("progressStatus", 1);
                updateBuilder.where().eq("id", currentTranscodingFile.getId());
                updateBuilder.update();
                uploadFileDao.refresh(currentTranscodingFile);
            } catch (Exception e) {
                Log.e(TAG, "failed:" + Log.getStackTraceString(e));
            }


            shouldSendTranscodeUpdateBroadcast = true;
            currentTranscodingFile = null;

        }

        @Override
        public void cancel() {

        }

        /**
         * Receives the path of the transcoded output. Before moving the file to status 2, it
         * recomputes the parent's status from the sibling files for parent types 1
         * (LearnVideoModel), 2 (NormalVideoModel) and 4 (InfoModel); other parent types only get
         * the file update below.
         */
        @Override
        public void finish(String newFileKey) {
            Log.e(TAG, "finish:" + newFileKey);


            switch (currentTranscodingFile.getParentType()) {
                case 1: {
                    List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                    try {
                        uploadFileList = uploadFileDao.queryForEq("parentId", currentTranscodingFile.getParentId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The parent status starts at 2 and takes the status of the first other
                    // sibling found at 1 or 3: siblings at 2, 3, 1 give 3, and siblings all at 2
                    // or 7 give 2.
                    int progressStatus = 2;
                    for (UploadFile uploadFile : uploadFileList) {
                        // The file being finished is skipped because its own row still holds 1
                        // until the update below.
                        if (uploadFile.getId() == currentTranscodingFile.getId()) {
                            continue;
                        }
                        if (uploadFile.getProgressStatus() == 1) {
                            progressStatus = 1;
                            break;
                        }
                        if (uploadFile.getProgressStatus() == 3) {
                            progressStatus = 3;
                            break;
                        }
                    }
                    try {
                        // A missing parent makes getId throw; that is logged, and the file update
                        // below still runs.
                        LearnVideoModel learnVideoModel = learnVideoModelDao.queryForId(currentTranscodingFile.getParentId());
                        UpdateBuilder<LearnVideoModel, String> updateBuilder = learnVideoModelDao.updateBuilder();
                        updateBuilder.updateColumnValue("progressStatus", progressStatus);
                        updateBuilder.where().eq("id", learnVideoModel.getId());
                        updateBuilder.update();
                    } catch (Exception e) {
                        Log.e(TAG, "finish:" + Log.getStackTraceString(e));
                    }
                }
                break;
                case 2: {
                    List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                    try {
                        uploadFileList = uploadFileDao.queryForEq("parentId", currentTranscodingFile.getParentId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int progressStatus = 2;

                    for (UploadFile uploadFile : uploadFileList) {
                        if (uploadFile.getId() == currentTranscodingFile.getId()) {
                            continue;
                        }
                        if (uploadFile.getProgressStatus() == 1) {
                            progressStatus = 1;
                            break;
                        }
                        if (uploadFile.getProgressStatus() == 3) {
                            progressStatus = 3;
                            break;
                        }
                    }
                    try {
                        // Same parent update for a normal video row; a missing parent is only
                        // logged.
                        NormalVideoModel normalVideoModel = normalVideoModelDao.queryForId(currentTranscodingFile.getParentId());
                        UpdateBuilder<NormalVideoModel, String> updateBuilder = normalVideoModelDao.updateBuilder();
                        updateBuilder.updateColumnValue("progressStatus", progressStatus);
                        updateBuilder.where().eq("id", normalVideoModel.getId());
                        updateBuilder.update();
                    } catch (Exception e) {
                        Log.e(TAG, "finish:" + Log.getStackTraceString(e));
                    }
                }
                break;
                case 4: {
                    List<UploadFile> uploadFileList = new LinkedList<UploadFile>();
                    try {
                        uploadFileList = uploadFileDao.queryForEq("parentId", currentTranscodingFile.getParentId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int progressStatus = 2;

                    for (UploadFile uploadFile : uploadFileList) {
                        if (uploadFile.getId() == currentTranscodingFile.getId()) {
                            continue;
                        }
                        if (uploadFile.getProgressStatus() == 1) {
                            progressStatus = 1;
                            break;
                        }
                        if (uploadFile.getProgressStatus() == 3) {
                            progressStatus = 3;
                            break;
                        }
                    }
                    try {
                        // Same parent update for an info row; a missing parent is only logged.
                        InfoModel infoModel = infoModelDao.queryForId(currentTranscodingFile.getParentId());
                        UpdateBuilder<InfoModel, String> updateBuilder = infoModelDao.updateBuilder();
                        updateBuilder.updateColumnValue("progressStatus", progressStatus);
                        updateBuilder.where().eq("id", infoModel.getId());
                        updateBuilder.update();
                    } catch (Exception e) {
                        Log.e(TAG, "finish:" + Log.getStackTraceString(e));
                    }
                }
                break;
            }

            try {
                UpdateBuilder<UploadFile, Integer> updateBuilder = uploadFileDao.updateBuilder();
                updateBuilder.updateColumnValue("transcodeProgress", 100);
                // Status 2 makes the file a candidate for handleUpload.
                updateBuilder.updateColumnValue("progressStatus", 2);
                // fileLocalUrl is replaced by the transcoded output and totalSize by its size, so
                // the upload sends the new file and progress is measured against its size.
                updateBuilder.updateColumnValue("fileLocalUrl", newFileKey);
                updateBuilder.updateColumnValue("totalSize", FileUtil.getFileSize(newFileKey));
                updateBuilder.where().eq("id", currentTranscodingFile.getId());
                updateBuilder.update();
                uploadFileDao.refresh(currentTranscodingFile);
            } catch (Exception e) {
                Log.e(TAG, "finish:" + Log.getStackTraceString(e));
            }

            shouldSendTranscodeUpdateBroadcast = true;
            // Clearing the field lets the next pass start another transcode.
            currentTranscodingFile = null;
        }

        /**
         * Stores each reported transcode percentage on the current file's row and raises the
         * transcode flag; handleBroadcast sends at most one broadcast per pass however many
         * updates arrive.
         */
        @Override
        public void progress(int transcodeProgress) {
            Timber.e("progress:transcode progress" + transcodeProgress);
            try {
                UpdateBuilder<UploadFile, Integer> updateBuilder = uploadFileDao.updateBuilder();
                updateBuilder.updateColumnValue("transcodeProgress", transcodeProgress);
                updateBuilder.where().eq("id", currentTranscodingFile.getId());
                updateBuilder.update();
                uploadFileDao.refresh(currentTranscodingFile);
            } catch (Exception e) {
                Timber.e("progress:" + Log.getStackTraceString(e));
            }
            shouldSendTranscodeUpdateBroadcast = true;
        }
    }
}
