package com.pridelia.utils;

import android.view.View;
import android.widget.EditText;

/**
 * Puts the cursor after the last character when an EditText gains focus.
 */
public class EditTextAutoMoveCursorToEndFocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus || !(v instanceof EditText)) {
            return;
        }
        final EditText editText = (EditText) v;
        // Posted because a tap that gives the focus places the cursor at the tapped spot after
        // this callback; the posted move runs once that touch has been handled.
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(editText.getText().length());
            }
        });
    }
}
