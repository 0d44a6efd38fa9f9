// Stand-in for com.vondear.rxtools.RxTextTool (RxTools library, not served here): only the
// members the app calls.
package com.vondear.rxtools;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class RxTextTool {

    /**
     * Starts styled text with text as its first piece.
     */
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    /**
     * Builds styled text piece by piece: each setter styles the piece given last (by getBuilder or
     * append), and the piece is added with its style when the next piece starts or the text is
     * put into a view.
     */
    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private boolean hasForegroundColor;
        private int foregroundColor;
        private float proportion = 1f;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * Sizes the piece at proportion times the view's text size.
         */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder append(CharSequence text) {
            addPiece();
            this.text = text;
            return this;
        }

        /**
         * Sets the text built so far on the view.
         */
        public void into(TextView textView) {
            addPiece();
            textView.setText(builder);
        }

        private void addPiece() {
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // A span may not be empty; an empty piece adds nothing.
            if (hasForegroundColor && end > start) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (proportion != 1f && end > start) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = null;
            hasForegroundColor = false;
            proportion = 1f;
        }
    }
}
