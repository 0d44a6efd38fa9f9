package com.pridelia.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan whose drawable sits on the vertical middle of the text line instead of on its
 * baseline, e.g. a small icon in front of a title.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
            int fontHeight = paintFm.descent - paintFm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // The line keeps the text's own height unless the drawable is taller; then the line
            // grows by the same amount above and below the text's middle.
            if (drawableHeight > fontHeight) {
                int centerY = paintFm.ascent + fontHeight / 2;
                fm.ascent = centerY - drawableHeight / 2;
                fm.top = fm.ascent;
                fm.descent = centerY + drawableHeight / 2;
                fm.bottom = fm.descent;
            } else {
                fm.ascent = paintFm.ascent;
                fm.top = paintFm.top;
                fm.descent = paintFm.descent;
                fm.bottom = paintFm.bottom;
            }
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; (descent + ascent) / 2 below it is the middle of the text.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
