// Stand-in for com.qiniu.pili.droid.shortvideo.PLVideoSaveListener (Qiniu short-video SDK, not
// served here; no camera here): the callbacks of merging the sections into one file.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    /**
     * percentage from 0 to 1.
     */
    void onProgressUpdate(float percentage);
}
