package com.pridelia.utils.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The banner's pager. While it is on screen and has more than one page it moves to the next page
 * every few seconds, wrapping from the last page back to the first; a finger on it holds the
 * current page until released. BannerAdapter supplies the pages.
 */
public class Banner extends ViewPager {
    public static final long AUTO_PLAY_INTERVAL = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoPlayRunnable);
        handler.postDelayed(autoPlayRunnable, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
        }
        return super.dispatchTouchEvent(ev);
    }
}
