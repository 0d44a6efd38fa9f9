// Stand-in for com.qiniu.android.storage.UploadOptions (Qiniu upload SDK, replaced here by a small
// uploader; see UploadManager): what goes with one upload.
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {

    final Map<String, String> params;
    final String mimeType;
    final boolean checkCrc;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    /**
     * @param params             extra form fields sent with the file, or null
     * @param mimeType           the file's type, or null for application/octet-stream
     * @param checkCrc           asks the real SDK to send a CRC32 of the file; the replacement's
     *                           endpoint takes none, so it is only kept
     * @param progressHandler    told the part sent so far, or null
     * @param cancellationSignal asked before each chunk, or null
     */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
