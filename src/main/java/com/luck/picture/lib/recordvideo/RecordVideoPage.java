/*
 * Records a video in sections with a short-video recorder, then joins the sections into one file
 * and closes. onCreate builds the camera, microphone, encoding and record settings and prepares
 * the recorder, and onReady then unlocks every button. Each press of the record button begins or
 * ends a section and adds its wall-clock time to recordedDuration, while UpdateProgressThread
 * posts progress updates to the main thread every 100 ms during a section. The complete button
 * joins the sections once at least five seconds exist, and the save callbacks close the page with
 * a result. onPause ends a running section and onResume starts a new one.
 */
package com.luck.picture.lib.recordvideo;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.R;
import com.luck.picture.lib.recordvideo.util.Config;
import com.luck.picture.lib.recordvideo.util.RecordSettings;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RecordVideoPage extends AppCompatActivity implements PLFocusListener, PLRecordStateListener, PLVideoSaveListener {
    /**
     * Intent extra with the output file path; when it is missing or empty, onCreate picks a random
     * file name in the video storage directory.
     */
    public static final String EXTRA_KEY_OUTPUT_VIDEO_PATH = "com.pridelia.extra.EXTRA_KEY_OUTPUT_VIDEO_PATH";
    View controlPanel;
    GLSurfaceView preview;
    ImageView finishBtn;
    ImageView rotateBtn;
    ImageView flashBtn;
    ImageView switchCameraBtn;
    ImageView discardBtn;
    ImageView completeBtn;
    ImageView recordBtn;
    ProgressBar progressBar;
    TextView shotDurationTv;
    CustomProgressDialog customProgressDialog;
    /**
     * Indices into the RecordSettings arrays, read once in onCreate; each must lie within its
     * array or the lookup throws.
     */
    int previewSizeRatio = 1;
    int previewSizeLevel = 5;
    int encodingMode = 0; // use hardware encoder for default
    int encodingSizeLevel = 16;
    int encodingBitrateLevel = 7;
    PLShortVideoRecorder shortVideoRecorder;
    PLCameraSetting plCameraSetting;
    PLMicrophoneSetting plMicrophoneSetting;
    PLVideoEncodeSetting plVideoEncodeSetting;
    PLAudioEncodeSetting plAudioEncodeSetting;
    PLRecordSetting plRecordSetting;
    /**
     * Set only by onReady; every click handler does nothing while this is false.
     */
    boolean recorderReady;
    /**
     * Count of ended sections, which discard uses to know how many sections to delete from the
     * recorder.
     */
    int recordSectionNum = 0;
    /**
     * Milliseconds of all ended sections, measured with the system clock rather than taken from
     * the recorder.
     */
    long recordedDuration = 0L;
    long startRecordTimestamp = 0L;
    boolean recording = false;
    /**
     * Set by onPause when it ends a running section, so onResume starts recording again.
     */
    boolean resumeRecording = false;
    /**
     * Set when the recorder reports the maximum duration; it hides the record button and stops
     * onResume from starting a new section.
     */
    boolean reachMaxRecordLimit = false;
    boolean enableFlash = false;
    /**
     * Formats a millisecond count as minutes and seconds, so 65000 becomes "01 : 05"; minutes wrap
     * after 59, beyond the ten-minute cap.
     */
    SimpleDateFormat recordDutationFormat = new SimpleDateFormat("mm : ss");
    UpdateProgressThread updateProgressThread;
    String outputVideoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_record_video);
        // Formats the duration as a time since the epoch in UTC, so a local zone offset cannot
        // shift the shown minutes.
        recordDutationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        recorderReady = false;
        initView();
        outputVideoPath = getIntent().getStringExtra(EXTRA_KEY_OUTPUT_VIDEO_PATH);
        // Built before the recorder exists; its cancel listener uses shortVideoRecorder only when
        // it runs, by which time the field is set.
        customProgressDialog = new CustomProgressDialog(this);
        customProgressDialog.setCancelable(false);
        customProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                shortVideoRecorder.cancelConcat();
            }
        });


        // The page itself receives focus and record-state callbacks; only onReady, onError and
        // onRecordCompleted act on them.
        shortVideoRecorder = new PLShortVideoRecorder();
        shortVideoRecorder.setFocusListener(this);
        shortVideoRecorder.setRecordStateListener(this);


        plCameraSetting = new PLCameraSetting();
        plCameraSetting.setCameraId(chooseCameraFacingId());
        plCameraSetting.setCameraPreviewSizeRatio(getPreviewSizeRatio(previewSizeRatio));
        plCameraSetting.setCameraPreviewSizeLevel(getPreviewSizeLevel(previewSizeLevel));

        plMicrophoneSetting = new PLMicrophoneSetting();

        plVideoEncodeSetting = new PLVideoEncodeSetting(this);
        plVideoEncodeSetting.setEncodingSizeLevel(getEncodingSizeLevel(encodingSizeLevel));
        plVideoEncodeSetting.setEncodingBitrate(getEncodingBitrateLevel(encodingBitrateLevel));
        plVideoEncodeSetting.setHWCodecEnabled(encodingMode == 0);

        plAudioEncodeSetting = new PLAudioEncodeSetting();
        plAudioEncodeSetting.setHWCodecEnabled(encodingMode == 0);

        plRecordSetting = new PLRecordSetting();
        // Caps recording at 600000 ms, ten minutes; updateProgress divides by the same figure, so
        // the two must change together.
        plRecordSetting.setMaxRecordDuration(6 * 100 * 1000);
        plRecordSetting.setVideoCacheDir(Config.VIDEO_STORAGE_DIR);
        // A generated name is a dash-free UUID, 32 hex characters, plus ".mp4" inside the storage
        // directory.
        plRecordSetting.setVideoFilepath(TextUtils.isEmpty(outputVideoPath) ? Config.VIDEO_STORAGE_DIR + UUID.randomUUID().toString().replace("-", "") + ".mp4" : outputVideoPath);

        // Binds the recorder to the preview surface; the recorder then reports readiness through
        // onReady.
        shortVideoRecorder.prepare(preview, plCameraSetting, plMicrophoneSetting,
                plVideoEncodeSetting, plAudioEncodeSetting, null, plRecordSetting);


        updateView();
        // The thread starts paused, so no progress is posted until the first startRecord calls
        // resumeWork.
        updateProgressThread = new UpdateProgressThread();
        updateProgressThread.start();
        resetProgress();
    }

    @Override
    protected void onDestroy() {
        // destroyWork joins the progress thread, so this blocks the main thread until that loop
        // exits.
        shortVideoRecorder.destroy();
        updateProgressThread.destroyWork();
        super.onDestroy();
    }

    /**
     * Recomputes every control from the state fields; call it after any change to recording,
     * recordSectionNum, reachMaxRecordLimit or enableFlash.
     */
    public void updateView() {
        updateRotateBtn();
        updateRecordBtn();
        updateCompleteBtn();
        updateDiscardBtn();
        updateFlashBtn();
        updateSwitchCameraBtn();
    }

    public void updateRotateBtn() {
        // Orientation can change only before the first section exists and while nothing is
        // recording.
        if (recording || recordSectionNum > 0) {
            rotateBtn.setVisibility(View.INVISIBLE);
        } else {
            rotateBtn.setVisibility(View.VISIBLE);
        }
    }

    public void updateSwitchCameraBtn() {
        if (recording) {
            switchCameraBtn.setVisibility(View.INVISIBLE);
        } else {
            switchCameraBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Deletes sections from the last one backwards, once per counted section, then clears all
     * duration bookkeeping; with no sections it does nothing.
     */
    public void discard() {
        if (recordSectionNum != 0) {
            for (int i = 0; i < recordSectionNum; i++) {
                shortVideoRecorder.deleteLastSection();
            }
            recordSectionNum = 0;
            recordedDuration = 0L;
            startRecordTimestamp = 0L;
            reachMaxRecordLimit = false;
        }
    }

    public void updateRecordBtn() {

        // At the limit the button is hidden; otherwise its icon shows pause while recording and
        // play when idle.
        if (reachMaxRecordLimit) {
            recordBtn.setVisibility(View.INVISIBLE);
        } else {
            recordBtn.setVisibility(View.VISIBLE);
            if (recording) {
                recordBtn.setImageResource(R.drawable.shot_suspend);
            } else {
                recordBtn.setImageResource(R.drawable.shot_play);
            }
        }

    }

    public void updateCompleteBtn() {
        if (recording) {
            completeBtn.setVisibility(View.INVISIBLE);
        } else {
            completeBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds the running section's elapsed time while recording; for example 4000 ms recorded plus a
     * section started 1500 ms ago gives 5500.
     */
    public long calculateTotalRecordDuration() {
        if (recording) {
            return recordedDuration + System.currentTimeMillis() - startRecordTimestamp;
        }
        return recordedDuration;
    }

    public void updateDiscardBtn() {
        if (!recording) {
            discardBtn.setVisibility(View.VISIBLE);
        } else {
            discardBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void updateFlashBtn() {
        if (enableFlash) {
            flashBtn.setImageResource(R.drawable.shot_flash);
        } else {
            flashBtn.setImageResource(R.drawable.shot_flash_n);
        }
    }

    /**
     * The timestamp is taken before the section begins, and resumeWork wakes the progress thread
     * so the display starts moving.
     */
    public void startRecord() {
        startRecordTimestamp = System.currentTimeMillis();
        recording = true;
        updateProgressThread.resumeWork();
        shortVideoRecorder.beginSection();
    }

    /**
     * Ends the section, adds its elapsed time to the total and pauses the progress thread;
     * recording must be true beforehand or the time added is meaningless.
     */
    public void stopRecord() {
        shortVideoRecorder.endSection();
        recording = false;
        recordedDuration += System.currentTimeMillis() - startRecordTimestamp;
        recordSectionNum++;
        updateProgressThread.pauseWork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recorder resumes before any section restarts, because startRecord calls
        // beginSection.
        shortVideoRecorder.resume();
        // Restarts recording only if onPause interrupted a section and the limit was not reached
        // meanwhile.
        if (resumeRecording && !reachMaxRecordLimit) {
            startRecord();
            updateView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved before stopRecord clears recording, so onResume can tell whether a section was
        // running.
        resumeRecording = recording;
        if (recording) {
            stopRecord();
            updateView();
        }
        // The running section is ended before the recorder pauses.
        shortVideoRecorder.pause();
    }

    @Override
    public void onManualFocusStart(boolean b) {

    }

    @Override
    public void onManualFocusStop(boolean b) {

    }

    @Override
    public void onManualFocusCancel() {

    }

    @Override
    public void onAutoFocusStart() {

    }

    @Override
    public void onAutoFocusStop() {

    }

    @Override
    public void onReady() {
        recorderReady = true;
    }


    /**
     * Any error code closes the page without a result, leaving the activity's default cancelled
     * result.
     */
    @Override
    public void onError(int i) {
        Toast.makeText(this, R.string.record_video_failed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onDurationTooShort() {

    }

    @Override
    public void onRecordStarted() {

    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onSectionIncreased(long l, long l1, int i) {

    }

    @Override
    public void onSectionDecreased(long l, long l1, int i) {

    }

    @Override
    public void onRecordCompleted() {
        // Runs on the callback's thread. The bookkeeping and view updates are moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the limit hits during a section, that section is ended and counted; otherwise
                // only the limit flag is set.
                if (recording) {
                    recordReachMaxLimit();
                } else {
                    reachMaxRecordLimit = true;
                }
                // updateProgress runs after the flag and duration are settled, so the bar shows
                // the final total.
                Toast.makeText(RecordVideoPage.this, R.string.record_video_reach_max_duration, Toast.LENGTH_SHORT).show();
                updateView();
                updateProgress();
            }
        });
    }

    /**
     * Prefers the back camera and falls back to the front one when the device has none.
     */
    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
    }

    private PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO getPreviewSizeRatio(int previewSizeRatioPos) {
        // The index is used as is; a value outside the array throws
        // ArrayIndexOutOfBoundsException.
        return RecordSettings.PREVIEW_SIZE_RATIO_ARRAY[previewSizeRatioPos];
    }

    private PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL getPreviewSizeLevel(int previewSizeLevelPos) {
        return RecordSettings.PREVIEW_SIZE_LEVEL_ARRAY[previewSizeLevelPos];
    }


    private PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL getEncodingSizeLevel(int encodingSizeLevelPos) {
        return RecordSettings.ENCODING_SIZE_LEVEL_ARRAY[encodingSizeLevelPos];
    }

    private int getEncodingBitrateLevel(int encodingBitrateLevelPos) {
        return RecordSettings.ENCODING_BITRATE_LEVEL_ARRAY[encodingBitrateLevelPos];
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        super.onSaveInstanceState(outState, outPersistentState);
    }

    public void resetProgress() {
        // Clears only the display; the duration fields are reset by discard.
        progressBar.setProgress(0);
        shotDurationTv.setText("00 : 00");
    }

    public void updateProgress() {
        // Scales total milliseconds against the 600000 ms cap; with a bar maximum of 100 and
        // 150000 ms recorded, 100 × 150000 / 600000 gives 25.
        progressBar.setProgress((int) ((float) progressBar.getMax() * calculateTotalRecordDuration() / (100 * 1000 * 6f)));
        shotDurationTv.setText(recordDutationFormat.format(calculateTotalRecordDuration()));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After a restore the display restarts at zero, whatever the duration fields hold.
        resetProgress();
    }

    public void initView() {
        controlPanel = findViewById(R.id.controlPanel);
        preview = (GLSurfaceView) findViewById(R.id.preview);
        finishBtn = (ImageView) findViewById(R.id.finishBtn);
        rotateBtn = (ImageView) findViewById(R.id.rotateBtn);
        flashBtn = (ImageView) findViewById(R.id.flashBtn);
        switchCameraBtn = (ImageView) findViewById(R.id.switchCameraBtn);
        discardBtn = (ImageView) findViewById(R.id.discardBtn);
        completeBtn = (ImageView) findViewById(R.id.completeBtn);
        recordBtn = (ImageView) findViewById(R.id.recordBtn);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        shotDurationTv = (TextView) findViewById(R.id.shotDurationTv);
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorderReady) {
                    setResult(RESULT_CANCELED);
                    finish();
                }

            }
        });
        rotateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorderReady) {
                    // Flips between portrait and landscape; any other reported orientation leaves
                    // the request unchanged.
                    switch (getResources().getConfiguration().orientation) {
                        case Configuration.ORIENTATION_PORTRAIT:
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            break;
                        case Configuration.ORIENTATION_LANDSCAPE:
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            break;
                    }
                }

            }
        });
        flashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorderReady) {
                    // The flag is kept locally and pushed to the recorder, and updateView swaps
                    // the flash icon to match.
                    enableFlash = !enableFlash;
                    shortVideoRecorder.setFlashEnabled(enableFlash);
                    updateView();
                }

            }
        });
        switchCameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorderReady) {
                    shortVideoRecorder.switchCamera();
                }

            }
        });
        discardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorderReady) {
                    // Sections are deleted first, then the display is cleared and the controls
                    // refreshed.
                    discard();
                    resetProgress();
                    updateView();
                }

            }
        });
        completeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorderReady) {
                    // Needs at least 5000 ms in total, counting a running section, before joining;
                    // shorter totals only show a message.
                    if (calculateTotalRecordDuration() >= 5 * 1000) {
                        concatVideo();
                    } else {
                        Toast.makeText(RecordVideoPage.this, R.string.record_video_too_short, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorderReady) {
                    if (recording) {
                        stopRecord();
                    } else {
                        startRecord();
                    }
                    updateView();
                }

            }
        });
    }

    public void concatVideo() {
        // The dialog is shown before joining starts; this page gets the progress and save
        // callbacks that later dismiss it.
        customProgressDialog.show();
        shortVideoRecorder.concatSections(this);
    }

    /**
     * Same bookkeeping as stopRecord, but it also sets the limit flag so the record button hides
     * and onResume will not restart.
     */
    public void recordReachMaxLimit() {
        shortVideoRecorder.endSection();
        reachMaxRecordLimit = true;
        recording = false;
        recordedDuration += System.currentTimeMillis() - startRecordTimestamp;
        recordSectionNum++;
        updateProgressThread.pauseWork();
    }

    @Override
    public void onSaveVideoSuccess(String s) {
        // Dismissing also resets the dialog's progress to zero; the result carries no data, only
        // RESULT_OK.
        customProgressDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveVideoFailed(int i) {
        // Dismisses the dialog, reports the failure and closes with a cancelled result.
        customProgressDialog.dismiss();
        Toast.makeText(this, R.string.record_video_failed, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSaveVideoCanceled() {
        // Closes with a cancelled result once joining has been cancelled.
        customProgressDialog.dismiss();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onProgressUpdate(float v) {
        // The fraction is scaled by the dialog to its 0..10000 range.
        customProgressDialog.setProgress(v);
    }


    /**
     * Loops in three states held under one lock: paused, waiting without a timeout; running,
     * posting an update and then waiting up to 100 ms; stopped, exiting the loop. The control
     * methods change the flags under the same lock and signal the condition, so a waiting loop
     * wakes at once.
     */
    public class UpdateProgressThread extends Thread {
        public static final long UPDATE_PROGERSS_INTERVAL_MS = 100L;
        /**
         * Starts paused so no update is posted before the first section.
         */
        volatile boolean pause = true;
        volatile boolean stop = false;
        Lock mutex = new ReentrantLock();
        Condition waitConditon = mutex.newCondition();
        /**
         * Updates are posted to the main looper because updateProgress changes views.
         */
        Handler mainHandler = new Handler(Looper.getMainLooper());

        public void doUpdateProgress() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            });

        }

        @Override
        public void run() {
            while (true) {
                mutex.lock();
                // Stop is checked under the lock at the top of each pass, so destroyWork always
                // ends the loop within one pass.
                if (stop) {
                    mutex.unlock();
                    break;
                }

                try {
                    if (pause) {
                        // Waits until resumeWork or destroyWork signals; a spurious wakeup just
                        // loops and checks the flags again.
                        waitConditon.await();
                    } else {
                        doUpdateProgress();
                        // The timed wait gives the 100 ms update interval, and a signal ends it
                        // early.
                        waitConditon.await(UPDATE_PROGERSS_INTERVAL_MS, TimeUnit.MILLISECONDS);
                    }

                } catch (Exception e) {
                    try {
                        mutex.unlock();
                    } catch (Throwable e1) {
                    }
                    break;
                }
                mutex.unlock();
            }
        }


        /**
         * Does not signal: the loop sees the flag after its current wait of at most 100 ms and
         * then waits without a timeout, posting no further updates.
         */
        public void pauseWork() {
            mutex.lock();
            pause = true;
            mutex.unlock();
        }

        public void resumeWork() {
            mutex.lock();
            pause = false;
            waitConditon.signalAll();
            mutex.unlock();

        }

        /**
         * Clears pause as well as setting stop, so the loop cannot go back into an untimed wait;
         * then it waits for the thread to end and ignores interruption.
         */
        public void destroyWork() {
            mutex.lock();
            stop = true;
            pause = false;
            waitConditon.signalAll();
            mutex.unlock();
            try {
                join();
            } catch (Exception e) {

            }
        }

    }
}
