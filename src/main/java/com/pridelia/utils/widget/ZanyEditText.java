package com.pridelia.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Edit field of an article text node. It behaves as a plain EditText.
 */
public class ZanyEditText extends EditText {

    public ZanyEditText(Context context) {
        super(context);
    }

    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZanyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
