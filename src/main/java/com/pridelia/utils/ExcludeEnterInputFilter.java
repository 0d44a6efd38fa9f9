package com.pridelia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops line breaks ('\n' and '\r') from typed or pasted text and keeps everything else.
 */
public class ExcludeEnterInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null while nothing has been dropped, and null tells the view to keep the input.
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '\n' || c == '\r') {
                if (kept == null) {
                    kept = new StringBuilder(end - start);
                    kept.append(source, start, i);
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        return kept == null ? null : kept.toString();
    }
}
