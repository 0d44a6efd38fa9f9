/*
 * Keeps ad file downloads in line with the AdFile and AdModel tables. A background ScanThread
 * wakes at least every ten seconds and makes one pass over those tables. In each pass it deletes
 * rows marked for deletion, pauses downloads marked for pausing, restarts stalled downloads, and
 * marks a model finished once none of its remaining files is unfinished. FileDownloader listener
 * callbacks write progress and completion back to the AdFile rows and keep a count of active
 * downloads. The service stops itself once every model is finished or usable.
 */
package com.pridelia.page.advertisement.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.pridelia.base.db.dao.AdFileDao;
import com.pridelia.base.db.dao.AdModelDao;
import com.pridelia.base.db.table.AdFile;
import com.pridelia.base.db.table.AdModel;
import com.pridelia.page.advertisement.util.AdUtil;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.vondear.rxtools.RxFileTool;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

// progressStatus values: 5 paused, 6 downloading, 7 finished, 8 usable
// controlOption values: 1 resume, 2 pause, 3 delete
public class DownloadAdService extends Service {
    Handler mainHandler = null;


    //handle download stuff begin
    FileDownloadListener fileDownloadListener;

    /**
     * These flags are set by listener callbacks and by the scan handlers. handleBroadcast reads
     * and resets them on the scan thread.
     */
    volatile boolean shouldSendDownloadUpdateBroadcast = false;
    volatile boolean shouldSendDownloadProgressStatusUpadteBroadcast = false;
    /**
     * Counts downloads this service started that have not yet completed, failed, warned or paused.
     * handleDownload starts new work only while this is below 10.
     */
    volatile int downloadingFileNum = 0;
    /**
     * Makes repeated start requests reuse the one ScanThread of this service instance.
     */
    volatile boolean firstRun = true;
    ScanThread scanThread;
    //handle download stuff end


    public static final int DOWNLOAD_SERVICE_NOTIFICATION_ID = 11;
    Notification downloadServiceNotification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Synchronized because += is a read then a write, and both listener callbacks and the scan
     * thread change the count.
     */
    private synchronized void addDownloadingFileNum(int delta) {
        downloadingFileNum += delta;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadingFileNum = 0;
        mainHandler = new Handler(Looper.getMainLooper());
        AdUtil.createStage();

        // The runnable runs once the downloader's service is connected. It caps network threads at
        // 10, the same limit handleDownload uses.
        FileDownloader.getImpl().bindService(new Runnable() {
            @Override
            public void run() {

                FileDownloader.getImpl().setMaxNetworkThreadCount(10);
            }
        });
        // Callbacks sent to the UI thread are batched at 300 ms intervals, which also spaces out
        // the progress writes below.
        FileDownloader.setGlobalPost2UIInterval(300);

        fileDownloadListener = new FileDownloadLargeFileListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                Timber.e("completed:");
                try {
                    UpdateBuilder<AdFile, String> ub = AdFileDao.getDao().updateBuilder();
                    ub.updateColumnValue("progressStatus", 7);
                    ub.updateColumnValue("downloadTimestamp", System.currentTimeMillis());
                    ub.updateColumnValue("fileLocalUrl", task.getTargetFilePath());


                    ub.where().eq("id", task.getTag());
                    ub.update();
                    shouldSendDownloadUpdateBroadcast = true;
                    addDownloadingFileNum(-1);
                } catch (Exception e) {
                    Timber.e("completed:" + Log.getStackTraceString(e));
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Timber.e("error:");
                // Error, warn and paused each release one slot from the active count, so
                // handleDownload can start new work.
                addDownloadingFileNum(-1);
            }


            @Override
            protected void warn(BaseDownloadTask task) {
                Timber.e("warn:");
                addDownloadingFileNum(-1);
            }

            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Timber.e("pending:");
            }

            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Timber.e("progress:" + ((float) soFarBytes) / ((float) totalBytes));
                try {
                    // Writes sizes and refreshes downloadTimestamp. handleDownload reads that
                    // timestamp, so a download that keeps making progress is never treated as
                    // stalled.
                    UpdateBuilder<AdFile, String> ub = AdFileDao.getDao().updateBuilder();
                    ub.updateColumnValue("downloadedSize", soFarBytes);
                    ub.updateColumnValue("totalSize", totalBytes);
                    ub.updateColumnValue("downloadTimestamp", System.currentTimeMillis());
                    ub.where().eq("id", task.getTag());
                    ub.update();
                    shouldSendDownloadUpdateBroadcast = true;
                } catch (SQLException e) {
                    Timber.e("progress:" + Log.getStackTraceString(e));
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Timber.e("paused:");
                addDownloadingFileNum(-1);
            }
        };

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (firstRun) {
            firstRun = false;
            scanThread = new ScanThread();
            scanThread.start();
        }

        // START_STICKY asks the system to recreate the service after it is killed. A new instance
        // starts with firstRun true, so scanning begins again.
        return Service.START_STICKY;
    }

    public static void startService(Context context) {
        Intent intent = new Intent(context, DownloadAdService.class);
        context.startService(intent);
    }


    @Override
    public void onDestroy() {
        // Pauses every download, then blocks the main thread in shutdown until the scan thread has
        // left its loop.
        downloadingFileNum = 0;
        FileDownloader.getImpl().pauseAll();
        if (scanThread != null)
            scanThread.shutdown();
        super.onDestroy();
    }

    public class ScanThread extends Thread {
        volatile boolean stopWork = false;
        Lock mutex = new ReentrantLock();
        Condition waitCondition = mutex.newCondition();

        @Override
        public void run() {

            // The mutex is held for the whole pass. await releases it while waiting, which lets
            // shutdown take it and signal early. Deletion runs before pausing and downloading, so
            // rows removed in this pass are not paused or restarted. The finish check runs last so
            // it sees this pass's changes.
            while (true) {
                mutex.lock();
                if (stopWork) {
                    mutex.unlock();
                    return;
                }

                handleBroadcast();
                handleDelete();
                handlePause();
                handleDownload();
                handleDownloadFinish();

                if (checkFinish()) {
                    // stopSelf does not end this loop. The thread exits only after onDestroy calls
                    // shutdown and stopWork is seen.
                    stopSelf();
                }


                try {
                    waitCondition.await(10000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mutex.unlock();
            }
        }

        public void handleBroadcast() {

            if (shouldSendDownloadUpdateBroadcast) {
                sendDownloadUpdateBroadcast();
                shouldSendDownloadUpdateBroadcast = false;
            }

            if (shouldSendDownloadProgressStatusUpadteBroadcast) {
                sendDownloadProgressStatusUpdateBroadcast();
                shouldSendDownloadProgressStatusUpadteBroadcast = false;
            }
        }


        public void sendDownloadUpdateBroadcast() {

        }

        public void sendDownloadProgressStatusUpdateBroadcast() {
        }

        /**
         * Pauses only rows marked for pause (controlOption 2) that are still downloading (6), then
         * sets them to paused (5). If anything throws, the rest of the rows wait for the next
         * pass.
         */
        public void handlePause() {
            try {
                List<AdFile> pauseList = AdFileDao.getDao().queryBuilder().where().eq("controlOption", 2)
                        .and().eq("progressStatus", 6).query();
                for (AdFile file : pauseList) {
                    FileDownloader.getImpl().pause(file.getDownloadId());
                    UpdateBuilder<AdFile, String> ub = AdFileDao.getDao().updateBuilder();
                    ub.updateColumnValue("progressStatus", 5);
                    ub.where().eq("id", file.getId());
                    ub.update();

                }
            } catch (Exception e) {
            }
        }

        /**
         * Files marked for resume that are paused or downloading are restarted once their
         * downloadTimestamp is more than 300000 ms old. For example, a row stamped at time t is
         * retried on the first pass after t+300000 ms.
         */
        public void handleDownload() {

            if (downloadingFileNum < 10) {
                List<AdFile> downloadList = new LinkedList<AdFile>();
                try {
                    // Builds the condition controlOption = 1 AND (progressStatus = 5 OR
                    // progressStatus = 6). If the query fails, the list stays empty and nothing
                    // restarts.
                    Where<AdFile, String> where = AdFileDao.getDao().queryBuilder().where();
                    where.and(where.eq("controlOption", 1),
                            where.or(where.eq("progressStatus", 5),
                                    where.eq("progressStatus", 6)));
                    downloadList = where.query();
                } catch (Exception e) {
                }

                // restart files whose download has not advanced for five minutes
                for (AdFile file : downloadList) {
                    if (System.currentTimeMillis() - file.getDownloadTimestamp() > 300000L) {
                        retryDownloadAdFile(file);
                    }
                }
            }

        }

        /**
         * For each model that is not marked deleted and is not yet finished or usable, checks for
         * child files (by parentId) that are neither marked deleted nor finished. If none exist,
         * the model becomes finished (7), including a model that has no files at all.
         */
        public void handleDownloadFinish() {


            try {
                List<AdModel> adModelList = AdModelDao.getDao().queryBuilder().where().ne("controlOption", 3)
                        .and().ne("progressStatus", 8)
                        .and().ne("progressStatus", 7).query();


                for (AdModel model : adModelList) {
                    List<AdFile> AdFileList = AdFileDao.getDao().queryBuilder().where().eq("parentId", model.getId())
                            .and().ne("controlOption", 3)
                            .and().ne("progressStatus", 7).query();


                    if (AdFileList.isEmpty()) {
                        UpdateBuilder<AdModel, String> ub = AdModelDao.getDao().updateBuilder();
                        ub.updateColumnValue("progressStatus", 7);
                        ub.where().eq("id", model.getId());
                        ub.update();
                        shouldSendDownloadProgressStatusUpadteBroadcast = true;

                    }
                }


            } catch (Exception e) {
            }

        }

        /**
         * Each AdFile marked deleted has its download paused, then its local file removed (errors
         * ignored), then its row deleted. After that, model rows marked deleted are removed.
         * Removing a model row does not touch its AdFile rows; those are handled only through
         * their own controlOption.
         */
        public void handleDelete() {

            try {
                List<AdFile> deleteList = AdFileDao.getDao().queryForEq("controlOption", 3);
                for (AdFile file : deleteList) {
                    FileDownloader.getImpl().pause(file.getDownloadId());
                    try {
                        RxFileTool.deleteFile(file.getFileLocalUrl());
                    } catch (Exception e) {
                    }

                    AdFileDao.getDao().deleteById(file.getId());

                    shouldSendDownloadProgressStatusUpadteBroadcast = true;
                }
            } catch (SQLException e) {
                Timber.e("handleDelete:" + Log.getStackTraceString(e));
            }


            try {
                List<AdModel> deleteList = AdModelDao.getDao().queryForEq("controlOption", 3);


                for (AdModel item : deleteList) {
                    AdModelDao.getDao().deleteById(item.getId());
                    shouldSendDownloadProgressStatusUpadteBroadcast = true;

                }


            } catch (Exception e) {
                Timber.e("handleDelete:" + Log.getStackTraceString(e));
            }


        }

        /**
         * Returns true when no model has a status other than 7 or 8, which includes an empty
         * table. It also returns true if the query throws.
         */
        public boolean checkFinish() {

            try {
                List<AdModel> adModelList = AdModelDao.getDao().queryBuilder().where().
                        ne("progressStatus", 7)
                        .and().ne("progressStatus", 8).query();
                if (!adModelList.isEmpty()) return false;
            } catch (Exception e) {
                Timber.e("handleDelete:" + Log.getStackTraceString(e));
            }
            return true;

        }


        /**
         * Stamps the row as downloading with the current time before starting, so later passes
         * leave it alone for another five minutes. If that update fails, no download is started.
         */
        public void retryDownloadAdFile(AdFile file) {
            try {
                UpdateBuilder<AdFile, String> ub = AdFileDao.getDao().updateBuilder();
                ub.updateColumnValue("downloadTimestamp", System.currentTimeMillis());
                ub.updateColumnValue("progressStatus", 6);
                ub.where().eq("id", file.getId());
                ub.update();
            } catch (SQLException e) {
                Timber.e("retryDownloadAdFile:" + Log.getStackTraceString(e));
                return;
            }

            int downloadID = 0;
            // setPath with false treats the local url as a file path, not a folder. The tag
            // carries the AdFile id so the listener can find the row.
            downloadID = FileDownloader.getImpl().create(file.getFileRemoteUrl())
                    .setPath(file.getFileLocalUrl(), false)
                    .setTag(file.getId())
                    .setListener(fileDownloadListener).start();

            try {
                UpdateBuilder<AdFile, String> ub = AdFileDao.getDao().updateBuilder();
                // The stored downloadId lets handlePause and handleDelete pause this task later.
                // The active count rises only after the id is saved; if saving fails, the new task
                // is paused instead.
                ub.updateColumnValue("downloadId", downloadID);
                ub.where().eq("id", file.getId());
                ub.update();
                addDownloadingFileNum(1);
            } catch (SQLException e) {
                Timber.e("retryDownloadAdFile:" + Log.getStackTraceString(e));

                FileDownloader.getImpl().pause(downloadID);
            }
        }


        /**
         * Sets stopWork under the mutex and signals, so a waiting scan thread wakes, sees the flag
         * on its next loop check and returns. join blocks the caller until then.
         */
        public void shutdown() {
            mutex.lock();
            stopWork = true;
            waitCondition.signalAll();
            mutex.unlock();
            try {
                this.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
