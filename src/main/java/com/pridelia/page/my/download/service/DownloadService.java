/*
 * Runs downloads as a started Android service driven by database rows: a ScanThread polls
 * DownloadFile and DownloadModel rows about once a second to delete, fetch covers, pause, start
 * and finish them. Each pass runs its handlers in a fixed order and stops the service once the
 * current user has no model outside progressStatus 7 and 8. Started tasks report through one
 * shared FileDownloader listener, which writes into the row whose id is the task tag. Listener and
 * handlers share volatile flags, which the next pass turns into broadcasts on the main thread, and
 * a running-task counter that caps new starts at 10.
 */
package com.pridelia.page.my.download.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.pridelia.R;
import com.pridelia.base.db.dao.DownloadFileDao;
import com.pridelia.base.db.dao.DownloadModelDao;
import com.pridelia.base.db.table.DownloadFile;
import com.pridelia.base.db.table.DownloadModel;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.utils.AccountUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

public class DownloadService extends Service {
    public static final int DOWNLOAD_SERVICE_NOTIFICATION_ID = 11;
    /**
     * Lets onStartCommand create the ScanThread only once per service instance; onCreate sets it
     * back to true.
     */
    volatile boolean firstRun = true;
    /**
     * Set by the completed and progress callbacks; the scan thread sends one update broadcast per
     * pass while it is set and then clears it, so many progress writes within a second become a
     * single broadcast.
     */
    volatile boolean shouldSendDownloadUpdateBroadcast = false;
    /**
     * Set when handleDelete removes rows or handleDownloadFinish sets a model to progressStatus 7;
     * handleBroadcast turns it into one progress-status broadcast per pass.
     */
    volatile boolean shouldSendDownloadProgressStatusUpadteBroadcast = false;
    /**
     * Counts tasks started by retryDownloadFile that have not yet reported completed, error, warn
     * or paused. handleDownload starts nothing while it is 10 or more.
     */
    volatile int downloadingFileNum = 0;
    Dao<DownloadFile, Integer> downloadFileDao;
    Dao<DownloadModel, String> downloadModelDao;
    /**
     * Shared by every task retryDownloadFile starts; its callbacks find the DownloadFile row
     * through the task tag, which holds the row id.
     */
    FileDownloadListener fileDownloadListener;
    /**
     * Bound to the main looper in onCreate; the scan thread posts broadcasts and counter
     * increments to it.
     */
    Handler mainHandler = null;
    Notification downloadServiceNotification;
    ScanThread scanThread;

    @Override
    public IBinder onBind(Intent i) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        firstRun = true;
        downloadingFileNum = 0;
        // The DAOs are assigned here, before onStartCommand can start the ScanThread, which
        // queries them on every pass.
        downloadModelDao = DownloadModelDao.getDao();
        downloadFileDao = DownloadFileDao.getDao();
        mainHandler = new Handler(Looper.getMainLooper());
        downloadServiceNotification = new Notification.Builder(this)
                .setOngoing(true)
                .setTicker(getString(R.string.downloading))
                .setContentTitle(getString(R.string.pridelia_download_service))
                .setContentText(getString(R.string.downloading))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .build();

        DownloadUtil.createStage();
        // Once FileDownloader's own service is bound, its network threads are capped at 10, the
        // same limit handleDownload applies to downloadingFileNum.
        FileDownloader.getImpl().bindService(new Runnable() {
            @Override
            public void run() {
                FileDownloader.getImpl().setMaxNetworkThreadCount(10);
            }
        });
        // Sets FileDownloader's interval, in milliseconds, for posting queued callbacks to the UI
        // thread.
        FileDownloader.setGlobalPost2UIInterval(300);
        // FileDownloadLargeFileListener reports sizes as long, so byte counts stay exact for files
        // beyond the int range.
        fileDownloadListener = new FileDownloadLargeFileListener() {

            @Override
            protected void completed(BaseDownloadTask task) {
                Timber.e("completed:");
                try {
                    // Sets progressStatus to 7, the value handleDownloadFinish waits for on every
                    // child file, and overwrites fileLocalUrl with the path the task actually
                    // wrote.
                    UpdateBuilder<DownloadFile, Integer> updateBuilder = downloadFileDao.updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 7);
                    updateBuilder.updateColumnValue("downloadTimestamp", System.currentTimeMillis());
                    updateBuilder.updateColumnValue("fileLocalUrl", task.getTargetFilePath());
                    // task.getTag() holds the DownloadFile id set in retryDownloadFile, so only
                    // that row changes.
                    updateBuilder.where().eq("id", task.getTag());
                    updateBuilder.update();
                    shouldSendDownloadUpdateBroadcast = true;
                    downloadingFileNum--;
                } catch (Exception e) {
                    Timber.e("completed:" + Log.getStackTraceString(e));

                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Timber.e("error:");
                // error, warn and paused each lower the running-task count without touching the
                // row. The row keeps the progressStatus it had, and if its controlOption is 1,
                // handleDownload restarts it once its timestamp is five minutes old.
                downloadingFileNum--;
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Timber.e("warn:");
                downloadingFileNum--;
            }

            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Timber.e("pending:");
            }

            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Timber.e("progress:" + (float) soFarBytes / totalBytes);
                try {
                    UpdateBuilder<DownloadFile, Integer> updateBuilder = downloadFileDao.updateBuilder();
                    // Writing downloadTimestamp on each progress callback keeps an active download
                    // from looking stale to handleDownload's five-minute check.
                    updateBuilder.updateColumnValue("downloadedSize", soFarBytes);
                    updateBuilder.updateColumnValue("totalSize", totalBytes);
                    updateBuilder.updateColumnValue("downloadTimestamp", System.currentTimeMillis());
                    updateBuilder.where().eq("id", task.getTag());
                    updateBuilder.update();
                    shouldSendDownloadUpdateBroadcast = true;

                } catch (SQLException e) {
                    Timber.e("progress:" + Log.getStackTraceString(e));

                }
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Timber.e("paused:");

                downloadingFileNum--;
            }
        };
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Without a logged-in user no scan thread starts, and START_NOT_STICKY keeps the system
        // from recreating the service after it is killed.
        if (!AccountUtil.isLogin()) {
            return START_NOT_STICKY;
        }
        // Each startDownload call lands here; the flag keeps one ScanThread per service instance.
        if (firstRun) {
            firstRun = false;
            scanThread = new ScanThread();
            scanThread.start();

        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and this method again and so starts a fresh scan thread.
        return START_STICKY;
    }

    /**
     * Starting a service that is already running only calls onStartCommand again, so repeated
     * calls create no second scan thread.
     */
    public static void startDownload(Context context) {
        Intent service = new Intent(context, DownloadService.class);
        context.startService(service);
    }

    @Override
    public void onDestroy() {
        downloadingFileNum = 0;
        // FileDownloader's pauseAll pauses every task it holds, not only the ones this service
        // started.
        FileDownloader.getImpl().pauseAll();
        if (scanThread != null) {
            // shutdown blocks until the scan thread has run its final handleBroadcast and exited.
            scanThread.shutdown();
        }
        super.onDestroy();
    }


    /**
     * Called from the scan thread; posting to mainHandler makes the DownloadUtil call run on the
     * main thread.
     */
    public void sendDownloadUpdateBroadcast() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadUtil.sendDownloadUpdateBroadcast();
            }
        });
    }

    public void sendDownloadProgressStatusUpdateBroadcast() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadUtil.sendDownloadProgressStatusUpdateBroadcast();
            }
        });
    }

    /**
     * Polling loop: each pass holds mutex, runs the handlers, then waits up to one second on
     * waitCondition, which shutdown signals to end the wait early.
     */
    public class ScanThread extends Thread {
        public final String TAG = ScanThread.class.getSimpleName();
        /**
         * Read and written only while mutex is held, so a stop requested during a pass is seen at
         * the top of the next one.
         */
        volatile boolean stopWork = false;
        Lock mutex;
        Condition waitCondition;

        public ScanThread() {
            mutex = new ReentrantLock();
            waitCondition = mutex.newCondition();
        }

        @Override
        public void run() {
            while (true) {
                mutex.lock();
                if (stopWork) {
                    mutex.unlock();
                    break;
                }
                // With no logged-in user a pass does nothing but wait, since the handlers filter
                // by the current user's id.
                if (!AccountUtil.isLogin()) {

                } else {
                    // Order matters: pending broadcasts go out first, rows with controlOption 3 or
                    // 4 are removed before anything can restart them, covers move rows to
                    // progressStatus 5 so handleDownload may start them in the same pass, and
                    // finished models are marked before checkFinish looks for remaining work.
                    handleBroadcast();
                    handleDelete();
                    handleDownloadCover();
                    handlePause();
                    handleDownload();
                    handleDownloadFinish();
                    if (checkFinish()) {
                        // stopSelf leads to onDestroy on the main thread, whose shutdown call can
                        // take mutex while this thread waits in await, then ends the loop.
                        DownloadService.this.stopSelf();
                    }
                }

                try {
                    // await releases mutex while waiting and retakes it before returning, which is
                    // what lets shutdown lock, set stopWork and signal during the wait.
                    waitCondition.await(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // An interrupt only ends the wait early; the loop keeps running until stopWork
                    // is set.
                    e.printStackTrace();
                }
                mutex.unlock();
            }
            // One last flush, so flags set during the final pass still produce broadcasts.
            handleBroadcast();
        }

        public void handleBroadcast() {
            // Each flag yields at most one broadcast per pass, however many times it was set since
            // the previous pass.
            if (shouldSendDownloadUpdateBroadcast) {
                sendDownloadUpdateBroadcast();
                shouldSendDownloadUpdateBroadcast = false;
            }
            if (shouldSendDownloadProgressStatusUpadteBroadcast) {
                sendDownloadProgressStatusUpdateBroadcast();
                shouldSendDownloadProgressStatusUpadteBroadcast = false;
            }
        }

        public void handlePause() {
            try {
                // Rows with controlOption 2 at progressStatus 6 have their task paused by the
                // stored downloadId and are set to 5, so later passes no longer match them. The
                // task's paused callback lowers downloadingFileNum, and an exception leaves the
                // remaining rows for the next pass.
                List<DownloadFile> downloadFileList = downloadFileDao.queryBuilder().where().eq("controlOption", 2).and()
                        .eq("progressStatus", 6)
                        .query();
                for (DownloadFile downloadFile : downloadFileList) {
                    FileDownloader.getImpl().pause(downloadFile.getDownloadId());
                    UpdateBuilder<DownloadFile, Integer> updateBuilder = downloadFileDao.updateBuilder();
                    updateBuilder.updateColumnValue("progressStatus", 5);
                    updateBuilder.where().eq("id", downloadFile.getId());
                    updateBuilder.update();
                }
            } catch (Exception e) {

            }
        }

        /**
         * Runs the same filter twice, first for models and then for files. Rows of the current
         * user whose controlOption is neither 3 nor 4 and whose progressStatus is 1 or 4 get a
         * cover fetched through DownloadUtil.downloadCover, then have the returned path stored and
         * progressStatus set to 5.
         */
        public void handleDownloadCover() {
            // 更新cover
            {
                try {
                    QueryBuilder<DownloadModel, String> queryBuilder = downloadModelDao.queryBuilder();
                    // where.and(a, b) joins the two clauses built on the same Where into (userId
                    // matches AND controlOption is not 3 or 4) AND (progressStatus is 1 OR 4).
                    Where<DownloadModel, String> where = queryBuilder.where();
                    where
                            .and(where
                                            .eq("userId", AccountUtil.getCurrentUser().getId())
                                            .and()
                                            .ne("controlOption", 3)
                                            .and()
                                            .ne("controlOption", 4)
                                    , where
                                            .eq("progressStatus", 1)
                                            .or()
                                            .eq("progressStatus", 4)
                            );
                    List<DownloadModel> downloadModelList = queryBuilder.query();
                    for (DownloadModel downloadModel : downloadModelList) {
                        boolean downloadCoverSuccess = true;
                        try {
                            String coverLocalUrl = DownloadUtil.downloadCover(downloadModel.getCoverRemoteUrl());
                            downloadModel.setCoverLocalUrl(coverLocalUrl);
                            downloadCoverSuccess = true;
                        } catch (Exception e) {
                        }
                        if (downloadCoverSuccess) {
                            UpdateBuilder<DownloadModel, String> updateBuilder = downloadModelDao.updateBuilder();
                            updateBuilder.updateColumnValue("coverLocalUrl", downloadModel.getCoverLocalUrl());
                            updateBuilder.updateColumnValue("progressStatus", 5);
                            updateBuilder.where().eq("id", downloadModel.getId());
                            updateBuilder.update();
                        } else {
                            UpdateBuilder<DownloadModel, String> updateBuilder = downloadModelDao.updateBuilder();
                            updateBuilder.updateColumnValue("coverLocalUrl", "");
                            updateBuilder.updateColumnValue("progressStatus", 4);
                            updateBuilder.where().eq("id", downloadModel.getId());
                            updateBuilder.update();
                        }
                    }

                } catch (Exception e) {
                    Timber.e("handleDownloadCover:" + Log.getStackTraceString(e));
                }
            }
            {
                // Same filter and updates for DownloadFile rows; its own try block keeps a failure
                // in the model block from skipping the files.
                try {
                    QueryBuilder<DownloadFile, Integer> queryBuilder = downloadFileDao.queryBuilder();
                    Where<DownloadFile, Integer> where = queryBuilder.where();
                    where
                            .and(where
                                            .eq("userId", AccountUtil.getCurrentUser().getId())
                                            .and()
                                            .ne("controlOption", 3)
                                            .and()
                                            .ne("controlOption", 4)
                                    , where
                                            .eq("progressStatus", 1)
                                            .or()
                                            .eq("progressStatus", 4)
                            );
                    List<DownloadFile> downloadFileList = queryBuilder.query();
                    for (DownloadFile downloadFile : downloadFileList) {
                        boolean downloadCoverSuccess = true;
                        try {
                            String coverLocalUrl = DownloadUtil.downloadCover(downloadFile.getCoverRemoteUrl());
                            downloadFile.setCoverLocalUrl(coverLocalUrl);
                            downloadCoverSuccess = true;
                        } catch (Exception e) {
                        }
                        if (downloadCoverSuccess) {
                            UpdateBuilder<DownloadFile, Integer> updateBuilder = downloadFileDao.updateBuilder();
                            updateBuilder.updateColumnValue("coverLocalUrl", downloadFile.getCoverLocalUrl());
                            updateBuilder.updateColumnValue("progressStatus", 5);
                            updateBuilder.where().eq("id", downloadFile.getId());
                            updateBuilder.update();
                        } else {
                            UpdateBuilder<DownloadFile, Integer> updateBuilder = downloadFileDao.updateBuilder();
                            updateBuilder.updateColumnValue("coverLocalUrl", "");
                            updateBuilder.updateColumnValue("progressStatus", 4);
                            updateBuilder.where().eq("id", downloadFile.getId());
                            updateBuilder.update();
                        }
                    }

                } catch (Exception e) {
                    Timber.e("handleDownloadCover:" + Log.getStackTraceString(e));
                }

            }

        }

        public void handleDownload() {
            if (downloadingFileNum < 10) {
                List<DownloadFile> downloadFileList = new LinkedList<>();
                try {
                    // A failed query leaves the empty list, so that pass starts nothing.
                    downloadFileList = downloadFileDao.queryBuilder().where().eq("controlOption", 1).and()
                            .eq("userId", AccountUtil.getCurrentUser().getId())
                            .query();
                } catch (Exception e) {

                }
                for (DownloadFile downloadFile : downloadFileList)
                    switch (downloadFile.getProgressStatus()) {
                        // Rows at any other progressStatus are skipped, such as 1 or 4 before
                        // handleDownloadCover moves them, or 7 after completion. For example, a
                        // row with downloadTimestamp 1,000,000 is restarted once currentTimeMillis
                        // passes 1,300,000. Progress callbacks and retryDownloadFile both refresh
                        // the timestamp, so a task whose progress keeps arriving is not restarted.
                        case 5:
                        case 6:
                            // restart files whose progress hasn't been updated for five minutes
                            if (System.currentTimeMillis() - downloadFile.getDownloadTimestamp() > 300000L)
                                retryDownloadFile(downloadFile);
                            break;
                        default:
                            break;
                    }
            }
        }

        public void handleDownloadFinish() {
            try {
                // Picks the current user's models that are neither deleted through controlOption 3
                // or 4 nor already at progressStatus 7 or 8.
                List<DownloadModel> downloadModelList = downloadModelDao.queryBuilder().where()
                        .eq("userId", AccountUtil.getCurrentUser().getId())
                        .and()
                        .ne("controlOption", 3)
                        .and()
                        .ne("controlOption", 4)
                        .and()
                        .ne("progressStatus", 8)
                        .and()
                        .ne("progressStatus", 7)
                        .query();
                for (DownloadModel downloadModel : downloadModelList) {
                    // Child files with controlOption 3 or 4 do not count, so a model whose other
                    // children are all at 7 can still be marked finished.
                    List<DownloadFile> downloadFileList = downloadFileDao.queryBuilder().where()
                            .eq("parentId", downloadModel.getId()).and()
                            .ne("controlOption", 3)
                            .and()
                            .ne("controlOption", 4)
                            .and()
                            .ne("progressStatus", 7)
                            .query();
                    // An empty result sets the model to 7; a model with no child rows at all
                    // matches too, since its query is also empty.
                    if (downloadFileList.isEmpty()) {
                        UpdateBuilder<DownloadModel, String> updateBuilder = downloadModelDao.updateBuilder();
                        updateBuilder.updateColumnValue("progressStatus", 7);
                        updateBuilder.where().eq("id", downloadModel.getId());
                        updateBuilder.update();
                        shouldSendDownloadProgressStatusUpadteBroadcast = true;
                    }
                }
            } catch (Exception e) {
            }
        }

        public void handleDelete() {
            try {
                // controlOption 3 and 4 are handled the same way. File rows get their task paused
                // by downloadId before the row goes, since no row keeps that id afterwards; model
                // rows are deleted outright. Four separate try blocks keep a failure in one group
                // from skipping the others.
                List<DownloadFile> downloadFileList = downloadFileDao.queryForEq("controlOption", 3);
                for (DownloadFile downloadFile : downloadFileList) {
                    FileDownloader.getImpl().pause(downloadFile.getDownloadId());
                    downloadFileDao.deleteById(downloadFile.getId());
                    shouldSendDownloadProgressStatusUpadteBroadcast = true;
                }
            } catch (SQLException e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }
            try {
                List<DownloadModel> downloadModelList = downloadModelDao.queryForEq("controlOption", 3);
                for (DownloadModel downloadModel : downloadModelList) {
                    downloadModelDao.deleteById(downloadModel.getId());
                    shouldSendDownloadProgressStatusUpadteBroadcast = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }
            try {
                List<DownloadFile> downloadFileList = downloadFileDao.queryForEq("controlOption", 4);
                for (DownloadFile downloadFile : downloadFileList) {
                    FileDownloader.getImpl().pause(downloadFile.getDownloadId());
                    downloadFileDao.deleteById(downloadFile.getId());
                    shouldSendDownloadProgressStatusUpadteBroadcast = true;
                }
            } catch (SQLException e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }
            try {
                List<DownloadModel> downloadModelList = downloadModelDao.queryForEq("controlOption", 4);
                for (DownloadModel downloadModel : downloadModelList) {
                    downloadModelDao.deleteById(downloadModel.getId());
                    shouldSendDownloadProgressStatusUpadteBroadcast = true;
                }
            } catch (Exception e) {
                Log.e(TAG, "handleDelete:" + Log.getStackTraceString(e));
            }
        }

        public boolean checkFinish() {
            try {
                // Returns false while the current user has any model outside progressStatus 7 and
                // 8. When none are left, or when the query throws, it returns true and run stops
                // the service.
                List<DownloadModel> downloadModelList = downloadModelDao.queryBuilder().where()
                        .eq("userId", AccountUtil.getCurrentUser().getId())
                        .and()
                        .ne("progressStatus", 7)
                        .and()
                        .ne("progressStatus", 8)
                        .query();
                if (!downloadModelList.isEmpty()) {
                    return false;
                }
            } catch (Exception e) {
                Timber.e("handleDelete:" + Log.getStackTraceString(e));
            }
            return true;
        }

        public void retryDownloadFile(DownloadFile downloadFile) {
            try {
                // The row is set to 6 with a fresh timestamp before the task starts, so the next
                // pass's five-minute check does not start it again. If this write fails, the
                // method returns without starting a task.
                UpdateBuilder<DownloadFile, Integer> updateBuilder = downloadFileDao.updateBuilder();
                updateBuilder.updateColumnValue("downloadTimestamp", System.currentTimeMillis());
                updateBuilder.updateColumnValue("progressStatus", 6);
                updateBuilder.where().eq("id", downloadFile.getId());
                updateBuilder.update();
            } catch (SQLException e) {
                Timber.e("retryDownloadFile:" + Log.getStackTraceString(e));
                return;
            }
            // setPath with false treats fileLocalUrl as a file path, not a directory. The tag
            // carries the row id that the completed and progress callbacks update by.
            int downloadId = FileDownloader.getImpl()
                    .create(downloadFile.getFileRemoteUrl())
                    .setPath(downloadFile.getFileLocalUrl(),
                            false)
                    .setTag(downloadFile.getId())
                    .setListener(fileDownloadListener)
                    .start();
            try {
                UpdateBuilder<DownloadFile, Integer> updateBuilder = downloadFileDao.updateBuilder();
                // Storing downloadId lets handlePause and handleDelete pause this task later; if
                // the write fails, the task is paused at once and not counted.
                updateBuilder.updateColumnValue("downloadId", downloadId);
                updateBuilder.where().eq("id", downloadFile.getId());
                updateBuilder.update();
                // The count goes up on the main thread through mainHandler, not on the scan
                // thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadingFileNum++;
                    }
                });
            } catch (SQLException e) {
                Timber.e("retryDownloadFile:" + Log.getStackTraceString(e));
                FileDownloader.getImpl().pause(downloadId);
            }

        }


        /**
         * Sets stopWork under mutex and signals waitCondition to end run's one-second wait, then
         * join waits for run to finish. It must be called from another thread, such as onDestroy's
         * main thread, since a thread that joins itself never returns.
         */
        public void shutdown() {
            mutex.lock();
            stopWork = true;
            waitCondition.signalAll();
            mutex.unlock();
            try {
                join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
