// Stand-in for com.qiniu.pili.droid.shortvideo.PLFocusListener (Qiniu short-video SDK, a native
// camera recorder that is not served here; no camera here): the focus callbacks. The stand-in
// recorder has no camera to focus, so none is called.
package com.qiniu.pili.droid.shortvideo;

public interface PLFocusListener {
    void onManualFocusStart(boolean result);

    void onManualFocusStop(boolean result);

    void onManualFocusCancel();

    void onAutoFocusStart();

    void onAutoFocusStop();
}
