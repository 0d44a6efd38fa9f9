// Stand-in for com.luck.picture.lib.PictureSelectionModel (PictureSelector 2.x, not served here; the
// gallery is the device's picker, see PictureSelector): the options of one gallery opening. The
// device picker shows no camera, crop, compression, zoom or preview, so those options are kept
// only; forResult starts the device picker for the media kind, several items allowed in MULTIPLE
// mode, and the result is read with PictureSelector.obtainMultipleResult.
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Builder calls only store fields; forResult must come last, since it records this model as the
 * pending one whose mode, limit and context obtainMultipleResult reads.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    final int mimeType;
    Context context;
    int selectionMode = PictureConfig.MULTIPLE;
    int minSelectNum;
    int maxSelectNum = 9;
    long maxSize;
    int imageSpanCount = 4;
    boolean previewImage = true;
    boolean previewVideo = true;
    boolean isCamera = true;
    boolean enableCrop;
    boolean compress;
    float sizeMultiplier = 1f;
    int aspectRatioX;
    int aspectRatioY;
    boolean freeStyleCropEnabled;
    boolean circleDimmedLayer;
    boolean previewEggs;
    boolean zoomAnim = true;
    List<LocalMedia> selectionMedia;
    List<LocalMedia> extraMedias;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /**
     * PictureConfig.SINGLE or MULTIPLE.
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        this.previewEggs = previewEggs;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    /**
     * Stored but never checked here, unlike the library's gallery, which refuses to confirm fewer
     * picks than this.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Largest file size in bytes.
     */
    public PictureSelectionModel maxSize(long maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * The media already selected; in MULTIPLE mode they start the result.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    public PictureSelectionModel extraMedias(List<LocalMedia> extraMedias) {
        this.extraMedias = extraMedias;
        return this;
    }

    /**
     * Starts the device picker; the activity gets the result in onActivityResult(requestCode, ...).
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeType == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (mimeType == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // Unlike the library's gallery, which stops picking at maxSelectNum, the device picker
        // takes no limit, so extra picks are dropped later by obtainMultipleResult; with
        // maxSelectNum 1 only one item can be picked.
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        context = selector.getActivity().getApplicationContext();
        PictureSelector.setPendingModel(this);
        selector.getActivity().startActivityForResult(intent, requestCode);
    }
}
