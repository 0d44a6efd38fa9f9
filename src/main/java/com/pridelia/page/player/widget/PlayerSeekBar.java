/*
 * Wraps a SeekBar with an optional A-B repeat range: two handles dragged through ViewDragHelper
 * bound a background view, and that view's extent is converted into a progress range. While the
 * range is shown, progress outside it is pulled back in, a user move inside it is reported as a
 * seek in milliseconds, and reaching the range end without user input seeks back to the start.
 * Dragged handle positions are stored in fields and applied again in onLayout, so a layout pass
 * does not move the handles back to their constraint positions. A listener must be set before
 * progress changes or range updates occur, because they call it directly.
 */
package com.pridelia.page.player.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pridelia.R;

public class PlayerSeekBar extends ConstraintLayout {
    public static final String TAG = PlayerSeekBar.class.getSimpleName();
    SeekBar pcSeekBar;  // 进度条

    /**
     * Switches A-B mode: it sets the handles' visibility, swaps the progress drawable and turns on
     * progress clamping.
     */
    boolean showRangeView;
    PlayerSeekBarListener listener;
    /**
     * Duration used to turn a progress fraction into milliseconds; while it is 0 the pixel gap is
     * not recalculated.
     */
    long mediaDurationMs;
    long pcRangeGapMs;   // ab范围的最小间距(ms)
    int pcRangeGapPixel;// ab范围的最小间距(pixel)

    View pcRangeStartLayout;
    View pcRangeEndLayout;
    ImageView pcRangeStartIv;
    ImageView pcRangeEndIv;
    View pcRangeBgView;

    Drawable visiableSeekBarProgress;
    Drawable invisiableSeekBarProgress;

    ViewDragHelper viewDragHelper;

    /**
     * 拖动Range的回调
     */
    public interface PlayerSeekBarListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        /**
         * Position in milliseconds, computed as progress / max * mediaDurationMs.
         */
        void onSeek(long postion);
    }

    public PlayerSeekBar(@NonNull Context context) {
        super(context);
        init();
    }

    public PlayerSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public long getMediaDurationMs() {
        return mediaDurationMs;
    }

    public void setMediaDurationMs(long mediaDurationMs) {
        this.mediaDurationMs = mediaDurationMs;
        calculateRangeGapPixel();
    }

    public void setRangeGapMs(long rangeGapMs) {
        this.pcRangeGapMs = rangeGapMs;
        calculateRangeGapPixel();
    }

    public long getRangeGapMs() {
        return pcRangeGapMs;
    }

    /**
     * Gap in pixels = measured width of the range background * gapMs / durationMs, e.g. 800 px *
     * 1000 ms / 200000 ms = 4 px. It is skipped for a zero duration and gives 0 before
     * measurement, so onLayout recalculates it.
     */
    public void calculateRangeGapPixel() {
        if (mediaDurationMs != 0)
            pcRangeGapPixel = (int) ((float) pcRangeBgView.getMeasuredWidth() * pcRangeGapMs / mediaDurationMs);
    }

    public static final long DEFAULT_RANGE_GAP_MS = 1_000;

    // 拖动Range 在 onlayout调用才有效果
    int pcRangeStartLayoutLeft = -1;
    /**
     * -1 means no dragged position is stored, so onLayout keeps the constraint-computed position;
     * clearABPosition sets both fields back to -1.
     */
    int pcRangeEndLayoutLeft = -1;

    /**
     * After super lays out the children, each stored handle position is applied again at the
     * handle's current width, and the range is then recomputed from the restored positions.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        calculateRangeGapPixel();
        if (pcRangeStartLayoutLeft >= 0) {
            int width = pcRangeStartLayout.getWidth();
            pcRangeStartLayout.setLeft(pcRangeStartLayoutLeft);
            pcRangeStartLayout.setRight(pcRangeStartLayoutLeft + width);
        }
        if (pcRangeEndLayoutLeft >= 0) {
            int width = pcRangeEndLayout.getWidth();
            pcRangeEndLayout.setLeft(pcRangeEndLayoutLeft);
            pcRangeEndLayout.setRight(pcRangeEndLayoutLeft + width);
        }
        if (pcRangeStartLayoutLeft >= 0 || pcRangeEndLayoutLeft >= 0) {
            updateRange();
        }
    }

    public void setListener(PlayerSeekBarListener listener) {
        this.listener = listener;
    }

    public void init() {
        // Inflation must come first, because every findViewById below searches the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.player_seek_bar, this, true);

        showRangeView = false;
        listener = null;
        pcRangeGapMs = DEFAULT_RANGE_GAP_MS;  // _ms
        pcRangeGapPixel = 0;
        pcSeekBar = findViewById(R.id.pc_seekBar);
        pcRangeStartLayout = findViewById(R.id.pc_rangeStartLayout);
        pcRangeEndLayout = findViewById(R.id.pc_rangeEndLayout);
        pcRangeStartIv = findViewById(R.id.pc_rangeStartIv);
        pcRangeEndIv = findViewById(R.id.pc_rangeEndIv);
        pcRangeBgView = findViewById(R.id.pc_rangeBgView);
        invisiableSeekBarProgress = getContext().getResources().getDrawable(R.drawable.invisiable_seek_bar_progress);
        visiableSeekBarProgress = getContext().getResources().getDrawable(R.drawable.visiable_seekbar_progress);

        viewDragHelper = ViewDragHelper.create(this, 10, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                int id = child.getId();
                return id == R.id.pc_rangeStartIv ||
                        id == R.id.pc_rangeStartLayout ||
                        id == R.id.pc_rangeEndIv ||
                        id == R.id.pc_rangeEndLayout;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int newLeft;
                if (child.getId() == R.id.pc_rangeStartIv || child.getId() == R.id.pc_rangeStartLayout) {
                    newLeft = Math.max(0,
                            Math.min(left,
                                    pcRangeEndLayout.getLeft() - pcRangeStartLayout.getMeasuredWidth() - pcRangeGapPixel));
                } else {
                    newLeft = Math.max(pcRangeStartLayout.getRight() + pcRangeGapPixel,
                            Math.min(left, getMeasuredWidth() - pcRangeEndLayout.getMeasuredWidth()));
                }
                updateRange();
                return newLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                updateRange();
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return 1;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return 1;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                updateRange();
            }
        });

        pcSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (fromUser) {  // 用户的拖动才指定时间
                    System.out.println("xcxc11 来自用户的" + progress);
                }

                // Every change reaches the listener before the range logic runs.
                listener.onProgressChanged(seekBar, progress, fromUser);
                if (showRangeView) {   // ab点才判断
                    if (progress < progressRangeStart || progress > progressRangeEnd) {
                        // The programmatic setProgress fires this callback again with fromUser
                        // false. For a range of 200..600, a drag to 700 is set to 600; that second
                        // call is at the range end and seeks back to the start.
                        seekBar.setProgress(Math.max(progressRangeStart, Math.min(seekBar.getProgress(), progressRangeEnd)));         // 变动范围在start~end
                    } else {
                        if (fromUser) {
                            // For example, 250 / 1000 * 120000 ms gives a seek to 30000 ms.
                            listener.onSeek((long) ((float) progress / (float) seekBar.getMax() * mediaDurationMs));
                        } else {  // 非用户拖动
                            if (progress >= progressRangeEnd) {  // 到达End位置
                                listener.onSeek((long) ((float) progressRangeStart / (float) seekBar.getMax() * mediaDurationMs));  // 回到Start位置
                            }
                        }
                    }
                } else {  // 非Ab点情况才执行回调
                    if (fromUser) { // 进度变化是来自用户的操作 才生成时间
                        listener.onSeek((long) ((float) progress / (float) seekBar.getMax() * mediaDurationMs));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(seekBar);
            }
        });

        updateRangeViewVisibility();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the touch stream coming to the drag helper.
        return true;
    }

    public boolean isShowRangeView() {
        return showRangeView;
    }

    public void setShowRangeView(boolean show) {
        this.showRangeView = show;
        updateRangeViewVisibility();
    }

    /**
     * Stores the handle positions for the next onLayout and stretches the background between the
     * handles. Its offset from its left margin and its width, each relative to its measured width,
     * become progress values: with measured width 800, margin 20, left 220, width 400 and max
     * 1000, the range start is 250 and the end is 750. The current progress is then clamped into
     * the range.
     */
    public void updateRange() {
        pcRangeStartLayoutLeft = pcRangeStartLayout.getLeft();
        pcRangeEndLayoutLeft = pcRangeEndLayout.getLeft();
        pcRangeBgView.setLeft(pcRangeStartLayout.getRight());
        pcRangeBgView.setRight(pcRangeEndLayout.getLeft());
        progressRangeStart = (int) (((float) (pcRangeBgView.getLeft() - ((LayoutParams) pcRangeBgView.getLayoutParams()).leftMargin) / (float) pcRangeBgView.getMeasuredWidth()) * (float) pcSeekBar.getMax());
        progressRangeEnd = progressRangeStart + (int) (((float) pcRangeBgView.getWidth() / (float) pcRangeBgView.getMeasuredWidth()) * (float) pcSeekBar.getMax());
        pcSeekBar.setProgress(Math.max(progressRangeStart, Math.min(pcSeekBar.getProgress(), progressRangeEnd)));
        if (pcSeekBar.getProgress() == progressRangeStart) {
            // ab点拖动或者SetProgress刚好使progress == progressRangeStart的情况
            listener.onSeek((long) ((float) progressRangeStart / (float) pcSeekBar.getMax() * mediaDurationMs));  // 回到Start位置
        }
    }

    /**
     * Forgets the dragged positions and requests a layout so the constraints place the handles
     * again; onLayout then skips updateRange, so the progress range keeps its previous values.
     */
    public void clearABPosition() {
        pcRangeStartLayoutLeft = -1;
        pcRangeEndLayoutLeft = -1;
        requestLayout();
    }

    int progressRangeStart = 0;
    /**
     * Integer.MAX_VALUE leaves the range without an upper limit until updateRange computes one.
     */
    int progressRangeEnd = Integer.MAX_VALUE;

    public int getProgressRangeStart() {
        return progressRangeStart;
    }

    public void setProgressRangeStart(int progressRangeStart) {
        this.progressRangeStart = progressRangeStart;
    }


    public int getProgressRangeEnd() {
        return progressRangeEnd;
    }

    public void setProgressRangeEnd(int progressRangeEnd) {
        this.progressRangeEnd = progressRangeEnd;
    }

    public void setSecondaryProgress(int progress) {
        pcSeekBar.setSecondaryProgress(progress);
    }

    public void updateRangeViewVisibility() {
        pcRangeStartLayout.setVisibility(showRangeView ? VISIBLE : INVISIBLE);
        pcRangeEndLayout.setVisibility(showRangeView ? VISIBLE : INVISIBLE);
        pcRangeBgView.setVisibility(showRangeView ? VISIBLE : INVISIBLE);
        pcSeekBar.setProgressDrawable(showRangeView ? invisiableSeekBarProgress : visiableSeekBarProgress);
    }

    public void updateProgressMs(long mediaCurrentMs) {
        // The millisecond value is used as progress as it stands; it matches the progress / max *
        // duration conversions only when the SeekBar maximum equals the duration in milliseconds.
        pcSeekBar.setProgress((int) mediaCurrentMs);
    }

    public void updateSecondardProgress(float percent) {
        // percent is a fraction of the maximum, e.g. 0.3 with max 1000 gives 300, whereas
        // setSecondaryProgress takes a raw value.
        pcSeekBar.setSecondaryProgress((int) (pcSeekBar.getMax() * percent));
    }


    public SeekBar getSeekBar() {
        return pcSeekBar;
    }
}
