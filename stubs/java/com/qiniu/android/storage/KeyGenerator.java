// Stand-in for com.qiniu.android.storage.KeyGenerator (Qiniu upload SDK, replaced here by a small
// uploader; see UploadManager): names the resume record of a file's upload.
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {

    String gen(String key, File file);
}
