package com.pridelia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops spaces from typed or pasted text: the ASCII space, the tab and the full-width space
 * (U+3000) of Chinese input methods. Line breaks are left to ExcludeEnterInputFilter.
 */
public class ExcludeSpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null while nothing has been dropped, and null tells the view to keep the input.
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == ' ' || c == '\t' || c == '\u3000') {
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
