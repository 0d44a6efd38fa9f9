// Stand-in for com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting (Qiniu short-video SDK, not
// served here; no camera here): the microphone settings, of which the app uses only the defaults.
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
}
