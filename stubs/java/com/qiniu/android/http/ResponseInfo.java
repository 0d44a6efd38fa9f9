// Stand-in for com.qiniu.android.http.ResponseInfo (Qiniu upload SDK, replaced here by a small
// uploader that talks to the API replacement; see storage.UploadManager): how an upload ended.
package com.qiniu.android.http;

public final class ResponseInfo {

    /**
     * The HTTP status, or a negative code when no answer came: -1 network error, -2 cancelled.
     */
    public final int statusCode;
    /**
     * null on success; otherwise the server's "error" text or what went wrong.
     */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
