package com.pridelia.page.photo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of PhotoPage. A pinch-zoom on a photo can leave the pager with a pointer index it no
 * longer has, and the support ViewPager then throws IllegalArgumentException from its touch
 * handling; such an event is dropped instead, as MediaSliderViewPager does.
 */
public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isEventHandled = false;
        try {
            isEventHandled = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return isEventHandled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isInterceptEventHandled = false;
        try {
            isInterceptEventHandled = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return isInterceptEventHandled;
    }
}
