// Stand-in for com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting (Qiniu short-video SDK, not
// served here; no camera here): only the type of PLShortVideoRecorder.prepare's face-beauty
// argument, for which the app passes null.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
}
