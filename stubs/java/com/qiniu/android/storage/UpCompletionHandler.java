// Stand-in for com.qiniu.android.storage.UpCompletionHandler (Qiniu upload SDK, replaced here by a
// small uploader; see UploadManager): called once, on the main thread, when an upload ends.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /**
     * response is the server's JSON answer, or null when there is none (no answer, or not JSON).
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
