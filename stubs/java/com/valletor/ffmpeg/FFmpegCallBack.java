// Stand-in for com.valletor.ffmpeg.FFmpegCallBack (an FFmpeg build for Android whose native
// transcoder is not on this device): what an FFmpeg command reports while it runs. The stand-in
// FFmpegUtils runs no command, so nothing calls these here; TranscoderUtils and FFmpegCallBack2
// implement them.
package com.valletor.ffmpeg;

public interface FFmpegCallBack {

    void onStart();

    /**
     * frame_number frames done so far, milli_second of the output written so far.
     */
    void onProgress(int frame_number, int milli_second);

    void onSuccess();

    /**
     * result is FFmpeg's exit code.
     */
    void onFailure(int result);

    void onCallBackLog(String log);

    void onCallBackPrint(String msg);
}
