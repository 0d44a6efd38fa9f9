// Stand-in for com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder (Qiniu short-video SDK, a
// native camera recorder that is not served here; no camera here). A plain device stand-in:
// - prepare, resume, pause, switchCamera, cancelConcat and destroy do nothing (no camera opens, so
//   onReady is never called);
// - beginSection reports onRecordStarted and endSection reports onRecordStopped and then
//   onDurationTooShort, as a recorder does for a section without frames (the section is dropped);
// - as no section is ever kept, deleteLastSection has nothing to delete and concatSections reports
//   onSaveVideoFailed;
// - setFlashEnabled answers false (no flash).
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoRecorder {
    /** The onSaveVideoFailed code: there is no recorded section to merge. */
    private static final int ERROR_NO_SECTION = -1;

    private PLFocusListener focusListener;
    private PLRecordStateListener recordStateListener;
    private boolean sectionRecording;

    public void setFocusListener(PLFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setRecordStateListener(PLRecordStateListener recordStateListener) {
        this.recordStateListener = recordStateListener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * False when a section is already being recorded.
     */
    public boolean beginSection() {
        if (sectionRecording) {
            return false;
        }
        sectionRecording = true;
        if (recordStateListener != null) {
            recordStateListener.onRecordStarted();
        }
        return true;
    }

    /**
     * False when no section is being recorded.
     */
    public boolean endSection() {
        if (!sectionRecording) {
            return false;
        }
        sectionRecording = false;
        if (recordStateListener != null) {
            recordStateListener.onRecordStopped();
            recordStateListener.onDurationTooShort();
        }
        return true;
    }

    /**
     * False: there is no kept section.
     */
    public boolean deleteLastSection() {
        return false;
    }

    public void concatSections(PLVideoSaveListener listener) {
        listener.onSaveVideoFailed(ERROR_NO_SECTION);
    }

    public void cancelConcat() {
    }

    public void switchCamera() {
    }

    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    public void destroy() {
    }
}
