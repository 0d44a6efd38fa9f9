// Stand-in for com.qiniu.pili.droid.shortvideo.PLCameraSetting (Qiniu short-video SDK, not served
// here; no camera here): the camera settings, kept only. hasCameraFacing answers false, as there is
// no camera.
package com.qiniu.pili.droid.shortvideo;

public class PLCameraSetting {

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK,
        CAMERA_FACING_FRONT
    }

    /** Width to height of the preview. */
    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_4_3,
        RATIO_16_9
    }

    /** Height of the preview. */
    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_120P,
        PREVIEW_SIZE_LEVEL_240P,
        PREVIEW_SIZE_LEVEL_360P,
        PREVIEW_SIZE_LEVEL_480P,
        PREVIEW_SIZE_LEVEL_720P,
        PREVIEW_SIZE_LEVEL_960P,
        PREVIEW_SIZE_LEVEL_1080P,
        PREVIEW_SIZE_LEVEL_1200P
    }

    private CAMERA_FACING_ID cameraId = CAMERA_FACING_ID.CAMERA_FACING_BACK;
    private CAMERA_PREVIEW_SIZE_RATIO previewSizeRatio = CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9;
    private CAMERA_PREVIEW_SIZE_LEVEL previewSizeLevel = CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_480P;

    public static boolean hasCameraFacing(CAMERA_FACING_ID id) {
        return false;
    }

    public PLCameraSetting setCameraId(CAMERA_FACING_ID cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    public PLCameraSetting setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO previewSizeRatio) {
        this.previewSizeRatio = previewSizeRatio;
        return this;
    }

    public PLCameraSetting setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL previewSizeLevel) {
        this.previewSizeLevel = previewSizeLevel;
        return this;
    }
}
