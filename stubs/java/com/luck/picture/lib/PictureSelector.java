// Stand-in for com.luck.picture.lib.PictureSelector (PictureSelector 2.x, which is not served here):
// the gallery is the device's own picker. openGallery(...).forResult(requestCode) starts it for a
// result (see PictureSelectionModel), and obtainMultipleResult turns the picker's result intent into
// LocalMedia: the paths of the picked files (file:// or plain path Uris, and content:// Uris that the
// media store knows a file for), the mime type from the file extension, and for videos the duration
// read with MediaMetadataRetriever. As with the library, the result is the whole selection: in
// MULTIPLE mode the media passed to selectionMedia come first (the device picker cannot un-check
// them), then the new picks, up to maxSelectNum.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PictureSelector {

    private static final Map<String, String> MIME_BY_EXTENSION = new HashMap<>();

    static {
        MIME_BY_EXTENSION.put("jpg", "image/jpeg");
        MIME_BY_EXTENSION.put("jpeg", "image/jpeg");
        MIME_BY_EXTENSION.put("png", "image/png");
        MIME_BY_EXTENSION.put("gif", "image/gif");
        MIME_BY_EXTENSION.put("webp", "image/webp");
        MIME_BY_EXTENSION.put("bmp", "image/bmp");
        MIME_BY_EXTENSION.put("heic", "image/heic");
        MIME_BY_EXTENSION.put("mp4", "video/mp4");
        MIME_BY_EXTENSION.put("3gp", "video/3gp");
        MIME_BY_EXTENSION.put("mov", "video/quicktime");
        MIME_BY_EXTENSION.put("mkv", "video/x-matroska");
        MIME_BY_EXTENSION.put("webm", "video/webm");
        MIME_BY_EXTENSION.put("avi", "video/avi");
        MIME_BY_EXTENSION.put("flv", "video/x-flv");
    }

    /**
     * The options of the last forResult; the picker's result intent carries none of them.
     */
    private static PictureSelectionModel pendingModel;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * mimeType is PictureMimeType.ofAll(), ofImage() or ofVideo().
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    Activity getActivity() {
        return activity;
    }

    static void setPendingModel(PictureSelectionModel model) {
        pendingModel = model;
    }

    /**
     * The picked media of the result intent; empty for a null intent (cancelled).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        PictureSelectionModel model = pendingModel;
        boolean single = model != null && model.selectionMode == PictureConfig.SINGLE;
        int max = model == null ? Integer.MAX_VALUE : (single ? 1 : model.maxSelectNum);
        List<String> paths = new ArrayList<>();
        if (model != null && !single && model.selectionMedia != null) {
            for (LocalMedia media : model.selectionMedia) {
                if (media.getPath() != null && !paths.contains(media.getPath()) && paths.size() < max) {
                    paths.add(media.getPath());
                    result.add(media);
                }
            }
        }

        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                if (clipData.getItemAt(i).getUri() != null) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            }
        }
        if (data.getData() != null && !uris.contains(data.getData())) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(model == null ? null : model.context, uri);
            if (path == null || paths.contains(path) || paths.size() >= max) {
                continue;
            }
            paths.add(path);
            String pictureType = pictureTypeOf(path, model == null ? PictureMimeType.ofAll() : model.mimeType);
            if (pictureType.startsWith("video")) {
                result.add(new LocalMedia(path, videoDuration(path), PictureConfig.TYPE_VIDEO, pictureType));
            } else {
                result.add(new LocalMedia(path, 0L, PictureConfig.TYPE_IMAGE, pictureType));
            }
        }
        return result;
    }

    /**
     * The file path of a file:// or plain path Uri, or of a content:// Uri the media store has a
     * file for; null otherwise.
     */
    private static String toPath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if ("content".equals(scheme) && context != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                // no file behind this Uri
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * The mime type by the file extension; an unknown one counts as the gallery's kind (a video
     * for an ofVideo gallery, otherwise a picture).
     */
    private static String pictureTypeOf(String path, int galleryMimeType) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null : MIME_BY_EXTENSION.get(path.substring(dot + 1).toLowerCase(Locale.US));
        if (type != null) {
            return type;
        }
        return galleryMimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
    }

    /**
     * Duration in ms, 0 when it cannot be read.
     */
    private static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (Exception e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
    }
}
