// Stand-in for com.qiniu.android.storage.UpProgressHandler (Qiniu upload SDK, replaced here by a
// small uploader; see UploadManager): called on the main thread as the file is sent.
package com.qiniu.android.storage;

public interface UpProgressHandler {

    /**
     * percent is the part of the file sent so far, 0..1.
     */
    void progress(String key, double percent);
}
