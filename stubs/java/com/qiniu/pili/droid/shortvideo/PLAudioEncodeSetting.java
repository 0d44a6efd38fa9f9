// Stand-in for com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting (Qiniu short-video SDK, not
// served here; no camera here): the audio encoder settings, kept only.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    private boolean hwCodecEnabled = true;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
        return this;
    }
}
