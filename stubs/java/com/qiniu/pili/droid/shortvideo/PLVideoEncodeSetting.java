// Stand-in for com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting (Qiniu short-video SDK, not
// served here; no camera here): the video encoder settings, kept only.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {

    /** Size of the encoded picture, by height (the _n variants differ in width). */
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        VIDEO_ENCODING_SIZE_LEVEL_240P_1,
        VIDEO_ENCODING_SIZE_LEVEL_240P_2,
        VIDEO_ENCODING_SIZE_LEVEL_360P_1,
        VIDEO_ENCODING_SIZE_LEVEL_360P_2,
        VIDEO_ENCODING_SIZE_LEVEL_360P_3,
        VIDEO_ENCODING_SIZE_LEVEL_360P_4,
        VIDEO_ENCODING_SIZE_LEVEL_480P_1,
        VIDEO_ENCODING_SIZE_LEVEL_480P_2,
        VIDEO_ENCODING_SIZE_LEVEL_480P_3,
        VIDEO_ENCODING_SIZE_LEVEL_480P_4,
        VIDEO_ENCODING_SIZE_LEVEL_544P_1,
        VIDEO_ENCODING_SIZE_LEVEL_544P_2,
        VIDEO_ENCODING_SIZE_LEVEL_544P_3,
        VIDEO_ENCODING_SIZE_LEVEL_720P_1,
        VIDEO_ENCODING_SIZE_LEVEL_720P_2,
        VIDEO_ENCODING_SIZE_LEVEL_720P_3,
        VIDEO_ENCODING_SIZE_LEVEL_1080P_1,
        VIDEO_ENCODING_SIZE_LEVEL_1080P_2
    }

    private VIDEO_ENCODING_SIZE_LEVEL encodingSizeLevel = VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1;
    private int encodingBitrate;
    private boolean hwCodecEnabled = true;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL encodingSizeLevel) {
        this.encodingSizeLevel = encodingSizeLevel;
        return this;
    }

    /**
     * In bits per second.
     */
    public PLVideoEncodeSetting setEncodingBitrate(int encodingBitrate) {
        this.encodingBitrate = encodingBitrate;
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
        return this;
    }
}
