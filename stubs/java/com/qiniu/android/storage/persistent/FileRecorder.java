// Stand-in for com.qiniu.android.storage.persistent.FileRecorder (Qiniu upload SDK, replaced here
// by a small uploader; see storage.UploadManager and storage.Recorder): a Recorder keeping its
// records as files in one directory, which is made when missing.
package com.qiniu.android.storage.persistent;

import com.qiniu.android.storage.Recorder;

import java.io.File;
import java.io.IOException;

public class FileRecorder implements Recorder {

    private final File directory;

    /**
     * @throws IOException when the directory is missing and cannot be made
     */
    public FileRecorder(String directory) throws IOException {
        this.directory = new File(directory);
        if (!this.directory.isDirectory() && !this.directory.mkdirs()) {
            throw new IOException("cannot make " + directory);
        }
    }
}
