// Stand-in for com.luck.picture.lib.config.PictureConfig (PictureSelector 2.x, not served here; the
// gallery is the device's picker, see PictureSelector): the selection modes and the media type the
// app uses, with the library's values.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One item at a time. */
    public static final int SINGLE = 1;
    /** Several items (the default mode). */
    public static final int MULTIPLE = 2;

    /** LocalMedia mime type of a picture. */
    public static final int TYPE_IMAGE = 1;
    /** LocalMedia mime type of a video. */
    public static final int TYPE_VIDEO = 2;

    private PictureConfig() {
    }
}
