// Stand-in for com.vondear.rxtools.RxKeyboardTool (RxTools library, not served here): only the
// members the app calls.
package com.vondear.rxtools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class RxKeyboardTool {

    /**
     * Hides the soft keyboard from the activity's focused view, or from the window when nothing
     * has focus.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
