package com.pridelia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pridelia.R;

/**
 * A flat horizontal progress bar with its percentage written in the middle, e.g. "25%". Progress
 * runs from 0 to 100 and may have a fraction (upload or download percent).
 */
public class LabelProgressBar extends View {
    float progress = 0;

    Paint trackPaint;
    Paint progressPaint;
    Paint labelPaint;

    public LabelProgressBar(Context context) {
        super(context);
        init(context);
    }

    public LabelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LabelProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.divider));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(ContextCompat.getColor(context, R.color.text_dark));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));
    }

    /**
     * @param progress percent done, 0 to 100
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, height, trackPaint);
        canvas.drawRect(0, 0, width * progress / 100f, height, progressPaint);
        // The label is the whole percent, centred on the bar's middle line.
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText((int) progress + "%", width / 2f, baseline, labelPaint);
    }
}
