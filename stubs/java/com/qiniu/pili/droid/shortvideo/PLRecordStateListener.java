// Stand-in for com.qiniu.pili.droid.shortvideo.PLRecordStateListener (Qiniu short-video SDK, not
// served here; no camera here): the recorder's state callbacks. See PLShortVideoRecorder for which
// ones the stand-in calls.
package com.qiniu.pili.droid.shortvideo;

public interface PLRecordStateListener {
    void onReady();

    void onError(int code);

    void onDurationTooShort();

    void onRecordStarted();

    /**
     * incDuration and totalDuration in ms, sectionCount after the change.
     */
    void onSectionIncreased(long incDuration, long totalDuration, int sectionCount);

    void onSectionDecreased(long decDuration, long totalDuration, int sectionCount);

    void onRecordStopped();

    void onRecordCompleted();
}
