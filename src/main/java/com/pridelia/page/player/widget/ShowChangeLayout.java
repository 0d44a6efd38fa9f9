package com.pridelia.page.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pridelia.R;

/**
 * The small overlay in the middle of the player that shows what a gesture changes (volume,
 * brightness, seek): an icon and a 0-100 bar. It stays hidden until show() and hides itself again
 * a moment after the last show().
 */
public class ShowChangeLayout extends RelativeLayout {
    /**
     * How long the overlay stays after the last change.
     */
    private static final long HIDE_DELAY_MS = 1000;

    private ImageView iconIv;
    private ProgressBar progressBar;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ShowChangeLayout(Context context) {
        super(context);
        init(context);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.show_change_layout, this, true);
        iconIv = (ImageView) findViewById(R.id.showChangeIv);
        progressBar = (ProgressBar) findViewById(R.id.showChangeProgressBar);
        progressBar.setMax(100);
        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        iconIv.setImageResource(resId);
    }

    /**
     * @param progress 0 to 100
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Shows the overlay and restarts its hide timer, so it stays while a gesture goes on.
     */
    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
