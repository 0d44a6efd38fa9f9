/*
 * Clips the image to a rounded rectangle the size of the view. onSizeChanged and setRadius rebuild
 * one shared path from the current bounds and radius, and onDraw clips the canvas to that path
 * before the image is drawn.
 */
package com.pridelia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class RoundCornerImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 4f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 4dp in pixels, e.g. 8px at density 2.
        cornerRadius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Corner radius in pixels (LabelImageView passes its image_radius attribute here).
     */
    public void setRadius(float radius) {
        cornerRadius = radius;
        clipPath.reset();
        // Before the first onSizeChanged the bounds are still zero; onSizeChanged rebuilds the
        // path with this radius once the size is known.
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the saved count keeps the clip off anything drawn on this canvas after the
        // image.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
