/*
 * A ViewPager that catches exceptions thrown by the base touch handling instead of letting them
 * reach the caller. When the base call throws, the stack trace is printed and false is returned,
 * so the event counts as not handled or not intercepted.
 */
package com.pridelia.page.mediaslider;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MediaSliderViewPager extends ViewPager {
    public MediaSliderViewPager(Context context) {
        super(context);
    }

    public MediaSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any Exception from the base handler is caught here.
        boolean isEventHandled = false;
        try {
            isEventHandled = super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEventHandled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only IllegalArgumentException is caught; any other exception from interception still
        // propagates.
        boolean isInterceptEventHandled = false;
        try {
            isInterceptEventHandled = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return isInterceptEventHandled;
    }
}
