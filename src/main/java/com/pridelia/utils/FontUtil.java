package com.pridelia.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Fonts for text views. No number font is bundled with the app, so numbers use the bold system
 * face.
 */
public class FontUtil {

    /**
     * Shows prices and other figures in the number face.
     */
    public static void setNumberFont(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
