// Stand-in for com.qiniu.pili.droid.shortvideo.PLRecordSetting (Qiniu short-video SDK, not served
// here; no camera here): where and how long to record, kept only.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private long maxRecordDuration;
    private String videoCacheDir;
    private String videoFilepath;

    /**
     * In ms.
     */
    public PLRecordSetting setMaxRecordDuration(long maxRecordDuration) {
        this.maxRecordDuration = maxRecordDuration;
        return this;
    }

    /**
     * Where the sections are written.
     */
    public PLRecordSetting setVideoCacheDir(String videoCacheDir) {
        this.videoCacheDir = videoCacheDir;
        return this;
    }

    /**
     * The merged file.
     */
    public PLRecordSetting setVideoFilepath(String videoFilepath) {
        this.videoFilepath = videoFilepath;
        return this;
    }
}
