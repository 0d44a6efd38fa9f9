/*
 * Takes a frame from a video file, fits it into a cover of a requested size and writes covers as
 * JPEG files into a hidden cover directory. getVideoFrame reads the frame, makeVideoCover scales
 * and centres it on a black canvas, drawPlayOnVideoCover stamps an icon over the middle, and
 * saveVideoCover writes a bitmap under a random name and returns its path. The two getVideoCover
 * methods chain these steps and recycle the intermediate bitmaps once they are written.
 * clearCoverDir empties the directory, and saveVideoCover recreates it on its next call.
 */
package com.pridelia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;

import com.pridelia.MyApp;
import com.pridelia.configs.MyConfig;
import com.vondear.rxtools.RxFileTool;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class VideoUtil {
    public static final String COVER_DIR = MyConfig.PRIDELIA_ROOT_DIR + ".videocover" + File.separator;
    /**
     * Android's media scanner skips directories that contain a file of this name, so saved covers
     * stay out of the device gallery.
     */
    public static final String NO_MEDIA_FILE = COVER_DIR + ".nomedia";

    /**
     * Returns the absolute path of the JPEG written at quality 80, or an empty string if opening
     * or writing the file throws; the directory and marker file are ensured on every call.
     */
    public static String saveVideoCover(Bitmap bitmap) {
        File file;
        RxFileTool.createOrExistsDir(COVER_DIR);
        RxFileTool.createOrExistsFile(NO_MEDIA_FILE);
        FileOutputStream out = null;
        String coverPath = "";
        try {
            // A UUID without dashes gives a 32-character hex name, so separate saves do not
            // overwrite each other.
            file = new File(COVER_DIR + UUID.randomUUID().toString().replace("-", "") + ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            coverPath = file.getAbsolutePath();
        } catch (Exception e) {

        } finally {
            try {
                out.close();
            } catch (Exception e) {

            }
        }
        return coverPath;
    }

    /***
     * 获取帧图片
     *
     * @param videoPath 视频文件路径
     * @param second    时间
     */
    public static Bitmap getVideoFrame(String videoPath, long second) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // getFrameAtTime takes microseconds, so the argument is second multiplied by 1000;
            // OPTION_CLOSEST_SYNC picks the nearest key frame, which can lie before or after that
            // time.
            return retriever.getFrameAtTime(1000 * second,//帧
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {

            }
        }
    }

    public static String getVideoCover(String videoPath, long second) {
        Bitmap cover = getVideoFrame(videoPath, second);
        if (cover == null) {
            return "";
        }
        String coverPath = saveVideoCover(cover);
        if (!cover.isRecycled()) {
            cover.recycle();
        }
        return coverPath;
    }

    /**
     * Scales the input uniformly so that one side matches the target exactly, then centres it; the
     * other side is cropped where it overflows and shows the black background where it falls
     * short. Example: 1280x720 into 600x400 takes the first branch, scale 400/720 ≈ 0.556 gives
     * about 711x400, shifted about -55.5 on x and 0 on y, so both sides are cropped.
     */
    public static Bitmap makeVideoCover(Bitmap input, int targetWidth, int targetHeight) {
        float _targetWidth = targetWidth;
        float _targetHeight = targetHeight;
        float width = input.getWidth();
        float height = input.getHeight();
        Bitmap out = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        Matrix matrix = new Matrix();
        if (width > _targetWidth && height > _targetHeight) {  //输入图片的宽和高都大于目标值，中心点对齐
            if (width > height) {
                //按高
                float scale = _targetHeight / height;  //缩放因子
                matrix.postScale(scale, scale);
                float scale_width = scale * width;
                float scale_height = scale * height;
                float translate_width = (_targetWidth - scale_width) / 2;
                float translate_height = (_targetHeight - scale_height) / 2;
                matrix.postTranslate(translate_width, translate_height);
            } else {
                //按宽
                float scale = _targetWidth / width;
                matrix.postScale(scale, scale);
                float scale_width = scale * width;
                float scale_height = scale * height;
                float translate_width = (_targetWidth - scale_width) / 2;
                float translate_height = (_targetHeight - scale_height) / 2;
                matrix.postTranslate(translate_width, translate_height);
            }
        } else if (width > _targetWidth && height <= _targetHeight) {  //输入图片的宽 > 目标值，输入图片的高 <= 目标值
            //按高
            float scale = _targetHeight / height;
            matrix.postScale(scale, scale);
            float scale_width = scale * width;
            float scale_height = scale * height;
            float translate_width = (_targetWidth - scale_width) / 2;
            float translate_height = (_targetHeight - scale_height) / 2;
            matrix.postTranslate(translate_width, translate_height);
        } else if (width <= _targetWidth && height > _targetHeight) {  //输入图片的宽 <= 目标值，输入图片的高 > 目标值
            //按宽
            float scale = _targetWidth / width;
            matrix.postScale(scale, scale);
            float scale_width = scale * width;
            float scale_height = scale * height;
            float translate_width = (_targetWidth - scale_width) / 2;
            float translate_height = (_targetHeight - scale_height) / 2;
            matrix.postTranslate(translate_width, translate_height);
        } else {  //输入图片的宽和高都小于目标值
            if (width > height) {
                //按高
                float scale = _targetHeight / height;  //缩放因子
                matrix.postScale(scale, scale);
                float scale_width = scale * width;
                float scale_height = scale * height;
                float translate_width = (_targetWidth - scale_width) / 2;
                float translate_height = (_targetHeight - scale_height) / 2;
                matrix.postTranslate(translate_width, translate_height);
            } else {
                //按宽
                float scale = _targetWidth / width;
                matrix.postScale(scale, scale);
                float scale_width = scale * width;
                float scale_height = scale * height;
                float translate_width = (_targetWidth - scale_width) / 2;
                float translate_height = (_targetHeight - scale_height) / 2;
                matrix.postTranslate(translate_width, translate_height);
            }
        }
        canvas.drawBitmap(input, matrix, null);
        return out;
    }

    /**
     * Draws play onto cover in place, so cover must be mutable; with a 600x400 cover and a 100x100
     * icon the icon lands at (250, 150).
     */
    public static void drawPlayOnVideoCover(Bitmap cover, Bitmap play) {
        Canvas canvas1 = new Canvas(cover);
        Matrix matrix1 = new Matrix();
        matrix1.postTranslate((cover.getWidth() - play.getWidth()) / 2F, (cover.getHeight() - play.getHeight()) / 2F);
        canvas1.drawBitmap(play, matrix1, null);
    }

    /**
     * Returns two paths, the plain cover first and the cover with the play icon second, or null
     * when no frame can be read.
     */
    public static String[] getVideoCover(String videoPath, long second, int coverWidth, int coverHeight, int playButtonResId) {
        Bitmap frame = getVideoFrame(videoPath, second);
        if (frame == null) {
            return null;
        }
        Bitmap cover = makeVideoCover(frame, coverWidth, coverHeight);
        if (!frame.isRecycled()) {
            frame.recycle();
        }
        // Saved before the icon is drawn because drawPlayOnVideoCover changes this same bitmap;
        // reversing the order would put the icon into both files.
        String videoCover = saveVideoCover(cover);

        Bitmap playButton = BitmapFactory.decodeResource(MyApp.getAppContext().getResources(), playButtonResId);

        drawPlayOnVideoCover(cover, playButton);
        String videoCoverWithPlayButton = saveVideoCover(cover);
        if (!cover.isRecycled()) {
            cover.recycle();
        }
        if (!playButton.isRecycled()) {
            playButton.recycle();
        }
        return new String[]{videoCover, videoCoverWithPlayButton};
    }


    public static void clearCoverDir() {
        RxFileTool.deleteFilesInDir(COVER_DIR);
    }
}
