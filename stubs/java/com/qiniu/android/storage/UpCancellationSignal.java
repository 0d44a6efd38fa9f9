// Stand-in for com.qiniu.android.storage.UpCancellationSignal (Qiniu upload SDK, replaced here by a
// small uploader; see UploadManager): asked before each chunk of the file is sent; true stops the
// upload, which then completes with statusCode -2.
package com.qiniu.android.storage;

public interface UpCancellationSignal {

    boolean isCancelled();
}
