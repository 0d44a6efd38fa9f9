// Stand-in for io.github.xudaojie.qrcodelib.CaptureActivity (QR code scanner library: a camera
// page that decodes QR codes; there is no camera here).
//
// A scanned text is handed to the page in its Intent, as the String extra EXTRA_SCANNED_TEXT
// ("io.github.xudaojie.qrcodelib.SCANNED_TEXT"):
// - in the Intent that starts the page: once the subclass's onCreate has finished (in
//   onPostCreate), handleResult is called with it; not again when the page is re-created from a
//   saved state;
// - in a later Intent delivered to the open page (onNewIntent, e.g. with FLAG_ACTIVITY_SINGLE_TOP).
// As with the real scanner, the preview stops once a result has been handed over, and a text that
// arrives while it is stopped is dropped; restartPreview() starts it again for the next text.
// An Intent without the extra hands over nothing (no code in front of the camera yet).
//
// The page shows a plain FrameLayout made in code, unless the subclass sets its own content view.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class CaptureActivity extends Activity {

    public static final String EXTRA_SCANNED_TEXT = "io.github.xudaojie.qrcodelib.SCANNED_TEXT";

    /**
     * True while the scanner would decode the next code.
     */
    private boolean previewing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        previewing = true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            handScannedText(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handScannedText(intent);
    }

    /**
     * Receives a decoded text; the preview stays stopped until restartPreview() is called.
     */
    protected abstract void handleResult(String resultString);

    /**
     * Starts decoding again after a result.
     */
    public void restartPreview() {
        previewing = true;
    }

    private void handScannedText(Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_SCANNED_TEXT) && previewing) {
            previewing = false;
            handleResult(intent.getStringExtra(EXTRA_SCANNED_TEXT));
        }
    }
}
