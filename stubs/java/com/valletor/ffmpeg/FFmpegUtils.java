// Stand-in for com.valletor.ffmpeg.FFmpegUtils (an FFmpeg build for Android; its native ffmpeg and
// ffprobe are a device capability that this machine does not have). Only what TranscoderUtils
// calls:
// - execffprobe answers as a probe that gives no output (null): there is no ffprobe to run, and
//   TranscoderUtils then keeps the length it got from MediaMetadataRetriever.
// - exitffmpeg stops nothing, since no FFmpeg command is ever running here.
// TranscoderUtils.start(path) hands the original file to finish(path) without running FFmpeg, so
// videos are published untranscoded and this class is not needed for that path.
package com.valletor.ffmpeg;

public class FFmpegUtils {

    private static FFmpegUtils instance;

    private FFmpegUtils() {
    }

    public static synchronized FFmpegUtils getInstance() {
        if (instance == null) {
            instance = new FFmpegUtils();
        }
        return instance;
    }

    /**
     * Runs an ffprobe command line and returns what it printed; null here, as no ffprobe exists.
     */
    public String execffprobe(String command) {
        return null;
    }

    /**
     * Stops the FFmpeg command that is running, if any; none ever runs here.
     */
    public void exitffmpeg() {
    }
}
