// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x, not served here; the
// gallery is the device's picker, see PictureSelector): the kinds of media a gallery is opened for,
// with the library's values.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Pictures and videos. */
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
