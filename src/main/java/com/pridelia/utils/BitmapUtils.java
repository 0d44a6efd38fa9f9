package com.pridelia.utils;

/**
 * Pictures made from media files.
 */
public class BitmapUtils {

    /**
     * A picture of the video's first frame saved as a file: its path, or "" when no frame can be
     * read.
     */
    public static String createVideoThumbnail(String videoPath) {
        return VideoUtil.getVideoCover(videoPath, 0L);
    }
}
