package com.pridelia.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji from typed or pasted text and keeps everything else, Chinese text included. Emoji
 * here are the pictograph planes U+1F000 to U+1FAFF (faces, symbols, flags, skin tones), the
 * BMP emoji blocks U+2300 to U+23FF, U+2600 to U+27BF and U+2B00 to U+2BFF, and the joiners that
 * build emoji sequences (U+200D, U+20E3, U+FE0F and the tag characters U+E0020 to U+E007F).
 */
public class ExcludeEmojiInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Stays null while nothing has been dropped, and null tells the view to keep the input.
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            char c = source.charAt(i);
            int codePoint = c;
            int charCount = 1;
            if (Character.isHighSurrogate(c) && i + 1 < end && Character.isLowSurrogate(source.charAt(i + 1))) {
                codePoint = Character.toCodePoint(c, source.charAt(i + 1));
                charCount = 2;
            }
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    kept = new StringBuilder(end - start);
                    kept.append(source, start, i);
                }
            } else if (kept != null) {
                kept.append(source, i, i + charCount);
            }
            i += charCount;
        }
        return kept == null ? null : kept.toString();
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F)
                || codePoint == 0x200D
                || codePoint == 0x20E3
                || codePoint == 0xFE0F;
    }
}
