package com.pridelia.page.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The player's touch surface. It sorts each drag into one of three gestures by how it starts: a
 * mostly horizontal drag seeks (fast forward / rewind), a vertical drag on the left half changes
 * brightness and one on the right half changes volume. The kind chosen at the start holds until
 * the finger lifts. Single and double taps are reported too.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {
    private static final int NONE = 0;
    private static final int VOLUME = 1;
    private static final int BRIGHTNESS = 2;
    private static final int FF_REW = 3;

    private int scrollMode = NONE;
    /**
     * Set once a seek drag has been reported, so lifting the finger ends it with onEndFF_REW.
     */
    private boolean hasFF_REW = false;

    private GestureDetector gestureDetector;
    private VideoGestureListener videoGestureListener;

    public VideoGestureRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                hasFF_REW = false;
                scrollMode = NONE;
                if (videoGestureListener != null) {
                    videoGestureListener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scrollMode == NONE) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        scrollMode = FF_REW;
                    } else if (e1.getX() < getWidth() / 2) {
                        scrollMode = BRIGHTNESS;
                    } else {
                        scrollMode = VOLUME;
                    }
                }
                if (videoGestureListener != null) {
                    switch (scrollMode) {
                        case VOLUME:
                            videoGestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                            break;
                        case BRIGHTNESS:
                            videoGestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                            break;
                        case FF_REW:
                            videoGestureListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                            hasFF_REW = true;
                            break;
                    }
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (videoGestureListener != null) {
                    videoGestureListener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (videoGestureListener != null) {
                    videoGestureListener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener videoGestureListener) {
        this.videoGestureListener = videoGestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && hasFF_REW) {
            hasFF_REW = false;
            if (videoGestureListener != null) {
                videoGestureListener.onEndFF_REW(event);
            }
        }
        return true;
    }

    public interface VideoGestureListener {
        /**
         * The finger touched down; a new gesture starts.
         */
        void onDown(MotionEvent e);

        /**
         * The finger lifted after a seek drag.
         */
        void onEndFF_REW(MotionEvent e);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);
    }
}
