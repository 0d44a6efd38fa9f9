// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, not served here): an
// ImageView whose picture can be zoomed. The picture is shown whole and centred (as fitCenter;
// a scaleType set on the view is replaced by this). Two fingers zoom it between 1x and 3x around
// their middle, one finger moves a zoomed picture, a double tap zooms to 2x at the tapped point or
// back to 1x. The picture is kept covering the view where it is larger than the view, and centred
// where it is smaller. While zoomed, the view keeps the touch from its parent (e.g. a ViewPager)
// until the picture reaches its left or right edge. A single tap is a click. A new picture or a new
// view size starts again at 1x.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    // Null while the ImageView constructor runs (it may already set a drawable).
    private Matrix baseMatrix;
    private Matrix zoomMatrix;
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        zoomMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                zoomMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress() || getScale() <= 1f) {
                    return false;
                }
                float leftBefore = currentRect().left;
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                boolean stuck = currentRect().left == leftBefore;
                ViewParent parent = getParent();
                if (parent != null && stuck && Math.abs(distanceX) > Math.abs(distanceY)) {
                    // At the left or right edge: let the parent take over the swipe.
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                if (scale < DOUBLE_TAP_SCALE) {
                    float factor = DOUBLE_TAP_SCALE / scale;
                    zoomMatrix.postScale(factor, factor, e.getX(), e.getY());
                } else {
                    zoomMatrix.reset();
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            parent.requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * The base matrix shows the whole picture centred; the zoom starts at 1x.
     */
    private void resetMatrix() {
        if (baseMatrix == null) {
            return;
        }
        baseMatrix.reset();
        zoomMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private RectF currentRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            rect.setEmpty();
            return rect;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the picture in bounds (see the class comment) and draws it with the combined matrix.
     */
    private void applyMatrix() {
        RectF r = currentRect();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        if (r.width() <= viewWidth) {
            dx = (viewWidth - r.width()) / 2 - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < viewWidth) {
            dx = viewWidth - r.right;
        }
        if (r.height() <= viewHeight) {
            dy = (viewHeight - r.height()) / 2 - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < viewHeight) {
            dy = viewHeight - r.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
        currentRect();
        setImageMatrix(drawMatrix);
    }
}
