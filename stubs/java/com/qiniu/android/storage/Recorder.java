// Stand-in for com.qiniu.android.storage.Recorder (Qiniu upload SDK, replaced here by a small
// uploader; see UploadManager): where the real SDK keeps how far a chunked upload got, to resume
// it. The replacement sends each file whole in one request that cannot be resumed, so it writes
// no records and a recorder is only kept in the Configuration.
package com.qiniu.android.storage;

public interface Recorder {
}
