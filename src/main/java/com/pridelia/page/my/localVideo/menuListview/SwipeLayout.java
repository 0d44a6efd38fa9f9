/*
 * Drags its last child, the surface, sideways with a ViewDragHelper between left 0 (closed) and
 * minus the menu width (open), uncovering the other children, which onLayout pins to the right
 * edge. Touches reach the helper only while swipe is enabled. On release the side is chosen and
 * settle animates there, with computeScroll advancing each frame. settle sets the open flag before
 * the slide starts, so isOpen reports the target and a layout pass places the surface there.
 */
package com.pridelia.page.my.localVideo.menuListview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row that slides sideways: its last child (the surface) is dragged to the left to show the
 * children under it (the menu) at the right edge, and settles open or closed.
 */
public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;
    private boolean open = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the surface can be grabbed, so the menu children never move.
                return swipeEnabled && child == getSurfaceView();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With a menu 120 wide, a drag to left -200 is held at -120 and a drag to 30 is
                // held at 0.
                return Math.max(-getMenuWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMenuWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens and any rightward one closes; with no velocity it opens
                // only past half the menu. For width 121, half is 60 by integer division, so a
                // surface at -70 opens and one at -60 closes.
                boolean toOpen = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > getMenuWidth() / 2);
                settle(toOpen);
            }
        });
    }

    /**
     * The surface: the last child.
     */
    View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * The width of the menu: the widest child under the surface.
     */
    int getMenuWidth() {
        int width = 0;
        // Stops before the last child, so with one child or none the width is 0 and the clamp
        // keeps the surface at 0.
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            View menu = getChildAt(i);
            menu.layout(right - left - menu.getMeasuredWidth(), 0, right - left, menu.getMeasuredHeight());
        }
        View surface = getSurfaceView();
        if (surface != null) {
            int offset = open ? -getMenuWidth() : 0;
            surface.layout(offset, 0, offset + surface.getMeasuredWidth(), surface.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void settle(boolean toOpen) {
        open = toOpen;
        View surface = getSurfaceView();
        // When the surface is already at the target no animation is posted, but the open flag has
        // still been changed.
        if (surface != null && dragHelper.smoothSlideViewTo(surface, toOpen ? -getMenuWidth() : 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void open() {
        settle(true);
    }

    public void close() {
        settle(false);
    }

    public boolean isOpen() {
        return open;
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }
}
