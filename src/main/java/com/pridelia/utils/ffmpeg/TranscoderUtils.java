/*
 * Probes a video file's metadata and builds an ffmpeg command that rewrites it as an .mp4 in a
 * temporary directory, reporting through TranscoderCallback. prepare creates the directories,
 * copies the watermark asset, gets the FFmpegUtils instance and holds a partial wake lock.
 * createCommand fills a VideoEntity and stores the duration in mDuration, which ffmpegCallBack
 * reads to turn ffmpeg's elapsed time into a percentage. exit stops ffmpeg, releases the wake lock
 * and empties the output directory.
 */
package com.pridelia.utils.ffmpeg;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.pridelia.MyApp;
import com.pridelia.configs.MyConfig;
import com.pridelia.utils.TimeUtils;
import com.vondear.rxtools.RxFileTool;
import com.valletor.ffmpeg.FFmpegCallBack;
import com.valletor.ffmpeg.FFmpegUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

/**
 * Description: 基于ffmepg的视频转码器
 */

public class TranscoderUtils {
    private static final String VIDEO_DIR = MyConfig.PRIDELIA_ROOT_DIR + "transcoder" + File.separator + "video" + File.separator;
    /**
     * Android's media scanner skips folders that contain a .nomedia file, so the intermediate
     * videos stay out of the gallery.
     */
    private static final String NO_MEDIA = MyConfig.PRIDELIA_ROOT_DIR + "transcoder" + File.separator + ".nomedia";
    private static String TAG = "TranscoderUtils";
    private static final String TRANSCODER_DIR = MyConfig.PRIDELIA_ROOT_DIR + "transcoder" + File.separator;
    private static final String WATERMARK_DIR = TRANSCODER_DIR + "watermark" + File.separator;
    private static final String WATERMARK_PATH = WATERMARK_DIR + "logo.png";

    FFmpegUtils ffmpeg;
    String videoInputPath;
    String videoOutputPath;
    PowerManager.WakeLock wakeLock;
    TranscoderCallback callback;
    VideoEntity videoEntity;
    /**
     * Duration shared between createCommand, VideoEntity.setDuration and onProgress; a value of 0
     * means unknown and disables progress reports.
     */
    long mDuration;

    public void setCallback(TranscoderCallback callback) {
        this.callback = callback;
    }

    /**
     * Description:构建转码命令
     */
    private String[] createCommand(String videoInputPath) {
        // An empty path or a missing file returns null without calling the callback, unlike
        // metadata failures, which call failed.
        if (TextUtils.isEmpty(videoInputPath)) {
            return null;
        }
        File videoFile = new File(videoInputPath);
        if (!videoFile.exists()) {
            return null;
        }

        // A fresh entity on each call, so values from an earlier video do not leak into this one.
        videoEntity = new VideoEntity();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            mmr.setDataSource(videoInputPath);
            String title = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            videoEntity.setTitle(title);

            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The retriever reports duration as a millisecond string, and a missing value counts
            // as 0.
            long localTime = TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
            videoEntity.setDuration(localTime);

            if (TextUtils.isEmpty(duration) || duration.equals("0")) {
                //通过mediametadataretriever获取到的时长为0，使用ffprobe获取时长
                mDuration = (int) videoEntity.getDuration();
                // The ffprobe fallback uses ffmpeg, so prepare must have run first or this throws.
                if (mDuration == 0) {
                    String comand_ffprobe_info_json = "ffprobe -v quiet -print_format json -show_format -i " + videoInputPath;
                    String result = ffmpeg.execffprobe(comand_ffprobe_info_json);
                    VideoBeanJson json = VideoBeanJson.getJson(result);
                    if (json != null) {
                        mDuration = json.getTime();
                        videoEntity.setDuration(mDuration);
                        VideoBeanJson.FormatBean format = json.getFormat();
                        if (format != null) {
                            if (!TextUtils.isEmpty(format.getBit_rate())) {
                                String bitr = Long.parseLong(format.getBit_rate()) + "";
                            }
                            // Bitrate from ffprobe's format block, 0 when absent;
                            // VideoEntity.getBitrate later turns 0 into 1500k.
                            long bitrate = TextUtils.isEmpty(format.getBit_rate()) ? 0 : Long.parseLong(format.getBit_rate());
                            videoEntity.setBitrate(bitrate);
                        }
                    }
                }
            } else {
                // When the retriever gave a duration, the bitrate also comes from the retriever, 0
                // if missing.
                String bitrate2 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                videoEntity.setBitrate(TextUtils.isEmpty(bitrate2) ? 0 : Integer.parseInt(bitrate2));
            }

            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // Missing width or height is stored as 0, which the VideoEntity getters turn into 1280
            // and 720.
            videoEntity.setWidth(TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width));
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            videoEntity.setHeight(TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height));
            String frame = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
            // The capture frame rate is truncated, so 29.97 becomes 29.
            videoEntity.setFramerate(TextUtils.isEmpty(frame) ? 0 : (int) Float.parseFloat(frame));

            if (callback != null) {
                // Width and height are the raw strings, and size is bytes over 1024 twice, so
                // 5,242,880 bytes shows as 5.0MB.
                String avinfo = "原视频名称：" + videoFile.getName()
                        + "\n分辨率:" + width + "x" + height
                        + "\n码率:" + videoEntity.getBitrateValue()
                        + "\n时长:" + TimeUtils.stringForTime(mDuration)
                        + "\n大小:" + videoFile.length() / 1024.0 / 1024.0 + "MB";
                callback.start(avinfo);
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failed("抱歉，视频无法转换" + e.toString());
            }
            return null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.failed("抱歉，视频无法转换" + e.toString());
            }
            return null;
        } finally {
            try {
                // Release errors are ignored so they cannot hide the result or the failure report.
                mmr.release();
            } catch (Exception e) {
            }
        }

        // The output goes into VIDEO_DIR, which exit() empties, so the file must be used before
        // exit. -y overwrites an existing output.
        videoOutputPath = VIDEO_DIR + getFileName(videoInputPath);

        //转码
        String[] commandTsToMp4 = new String[] {"ffmpeg",
                "-i",
                videoInputPath,
                "-y",
                videoOutputPath};

        // Only input, -y and output are passed, so ffmpeg picks the format from the .mp4 extension
        // and uses its default settings.
        return commandTsToMp4;
    }

    private void prepare() {
        RxFileTool.createOrExistsDir(VIDEO_DIR);
        RxFileTool.createOrExistsDir(TRANSCODER_DIR);
        RxFileTool.createOrExistsFile(NO_MEDIA);

        // The logo asset is copied again on every prepare, overwriting the earlier copy.
        checkWaterMark();
        ffmpeg = FFmpegUtils.getInstance();
        //限制CPU休眠
        wakeLock = ((PowerManager) getApp().getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
        // Acquired with no timeout, so the CPU stays awake until exit releases the lock.
        wakeLock.acquire();
    }

    /**
     * Keeps the part before the first dot and adds .mp4, so clip.v1.ts becomes clip.mp4; a name
     * without a dot comes back unchanged, with no .mp4 added.
     */
    private String getFileName(String path) {
        String fileName = RxFileTool.getFileName(path);
        if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            String[] name = fileName.split("\\.");
            if (name.length > 0) {
                fileName = name[0];
                fileName = fileName + ".mp4";
            }
        }
        return fileName;
    }

    public FFmpegCallBack ffmpegCallBack = new FFmpegCallBack() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int frame_number, int milli_second) {
            Log.i(TAG, "onProgress===frame_number:" + frame_number + "   milli_second=" + milli_second);
            if (mDuration > 0 && milli_second > 0) {
                // Elapsed milliseconds over total duration: 30000 of 120000 gives 25; with an
                // unknown duration of 0 no progress is reported.
                int progress = (int) (((double) milli_second / (double) mDuration) * 100);
                if (callback != null) {
                    callback.progress(progress);
                }
            }
        }

        @Override
        public void onSuccess() {
            // Sends 100 before finish so a progress display completes even if the last onProgress
            // was lower.
            if (callback != null) {
                callback.progress(100);
                callback.finish(videoOutputPath);
            }
        }

        @Override
        public void onFailure(int result) {
            if (callback != null) {
                // The ffmpeg result code is passed on as a decimal string.
                callback.failed(result + "");
            }
        }

        @Override
        public void onCallBackLog(String log) {
            Log.i(TAG, "onCallBackLog===" + log);
        }

        @Override
        public void onCallBackPrint(String msg) {
            Log.i(TAG, "onCallBackPrint===" + msg);
        }
    };

    public void start(String path) {
        // Reports the given path as finished without running any conversion; callback must already
        // be set, because it is not null-checked here.
        callback.finish(path);
    }

    /**
     * Inner class, so setDuration can also update the outer mDuration.
     */
    public class VideoEntity {


        public int getWidth() {
            // Caps width at 1280 and turns 0 into 1280: 1920 gives 1280, and 720 stays 720.
            return width <= 1280 && width != 0 ? width : 1280;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            // Caps height at 720 in the same way, with 0 becoming 720.
            return height <= 720 && height != 0 ? height : 720;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getBitrate() {
            // Converts bits per second to kbit and caps the result: 4,000,000 gives 1500k, 800,000
            // gives 800k, and 0 gives 1500k.
            long btr = bitrate / 1000;
            if (btr <= 0) {
                btr = 1500;
            }
            return (btr > 1500 ? 1500 : btr) + "k";
        }

        public void setBitrate(long bitrate) {
            this.bitrate = bitrate;
        }

        public String getBitrateValue() {
            // Uncapped value, used only for the information text sent to callback.start.
            return (bitrate / 1000) + "k";
        }


        public int getFramerate() {
            // Raises any frame rate below 25, including 0, to 25.
            return framerate > 25 ? framerate : 25;
        }

        public void setFramerate(int framerate) {
            this.framerate = framerate;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
            mDuration = duration;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int width;
        public int height;
        public int framerate;// 帧率
        public long duration;// 时长
        public long bitrate;// 码率
        public String title;

    }

    private void checkWaterMark() {

        RxFileTool.createOrExistsDir(WATERMARK_DIR);
        try {
            // AssetManager.open throws rather than returning null when the asset is missing, so
            // that case ends in the IOException log.
            InputStream inputStream = MyApp.getAppContext().getAssets().open("pridelia_logo.png");

            if (inputStream == null) {
                return;
            }
            File waterMarkFile = new File(WATERMARK_PATH);
            RxFileTool.copyFile(inputStream, waterMarkFile);

        } catch (IOException e) {
            Timber.e("checkWaterMark:" + Log.getStackTraceString(e));
        }
    }

    private MyApp getApp() {
        return MyApp.getInstance();
    }

    public void exit() {
        if (ffmpeg != null) {
            ffmpeg.exitffmpeg();
        }
        // Releasing only a held lock lets exit run before prepare or twice without throwing.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            Log.i(TAG, "Wake lock released");
        }
        //删除我们的转码临时目录下的文件
        RxFileTool.delAllFile(VIDEO_DIR);
    }

    /**
     * progress receives a 0–100 percentage, finish receives the output path, and failed receives
     * either an error text or an ffmpeg result code.
     */
    public interface TranscoderCallback {
        void start(String message);

        void progress(int progress);

        void finish(String path);

        void failed(String message);

        void cancel();
    }
}
