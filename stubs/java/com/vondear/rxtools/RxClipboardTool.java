// Stand-in for com.vondear.rxtools.RxClipboardTool (RxTools library, not served here): only the
// members the app calls.
package com.vondear.rxtools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class RxClipboardTool {

    /**
     * Puts the text on the system clipboard as plain text.
     */
    public static void copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
