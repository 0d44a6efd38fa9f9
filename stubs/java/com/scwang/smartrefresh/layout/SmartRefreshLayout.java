// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.0.x, not
// served here): a ViewGroup around one content view (its first child). Pulling the content down at
// its top (or up at its bottom) moves it with the finger; let go past the header (footer) height
// with refresh (load-more) on, it stays there and the refresh (load-more) listener is called until
// finishRefresh (finishLoadmore); otherwise it slides back. autoRefresh/autoLoadmore do the same
// from code. There are no header or footer views: the space uncovered is the layout's background,
// and the pull callbacks get null for them.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static final int HEADER_HEIGHT_DP = 100;
    private static final int FOOTER_HEIGHT_DP = 60;
    /**
     * The content moves half as far as the finger, and at most 2.5 header (footer) heights.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 300;

    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;

    private boolean enableRefresh = true;
    /**
     * Load-more starts off and is turned on by setOnLoadmoreListener.
     */
    private boolean enableLoadmore = false;
    /**
     * Only stored: this stand-in has no bounce after a fling.
     */
    private boolean enableOverScrollBounce = true;
    /**
     * Lets the content be pulled (and spring back) even where refresh or load-more is off.
     */
    private boolean enableOverScrollDrag = false;

    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private OnMultiPurposeListener onMultiPurposeListener;

    private int state = STATE_NONE;
    /**
     * Offset of the content: positive when pulled down (header side), negative when pulled up.
     */
    private int spinner = 0;
    private float downY;
    private float dragStartY;
    private boolean dragging = false;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = Math.round(HEADER_HEIGHT_DP * density);
        footerHeight = Math.round(FOOTER_HEIGHT_DP * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- RefreshLayout ----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enable) {
        enableOverScrollBounce = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
        enableLoadmore = true;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        onMultiPurposeListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != STATE_NONE || getContent() == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!enableLoadmore || state != STATE_NONE || getContent() == null) {
            return false;
        }
        startLoadmore();
        return true;
    }

    /**
     * Ends a running refresh and slides the content back; does nothing otherwise.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            animateSpinner(0);
        }
        return this;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateSpinner(headerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        state = STATE_LOADING;
        animateSpinner(-footerHeight);
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
    }

    // ---- content offset ----

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveSpinner(int value, boolean pulling) {
        int previous = spinner;
        spinner = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (onMultiPurposeListener == null) {
            return;
        }
        if (value > 0 || (value == 0 && previous > 0)) {
            float percent = value / (float) headerHeight;
            int extendHeight = Math.round(headerHeight * (MAX_DRAG_RATE - 1));
            if (pulling) {
                // The header and footer arguments here and in the calls below are always null,
                // because this stub builds no header or footer views; the library passes its
                // header or footer there, so listener code that uses them would get null with this
                // stub.
                onMultiPurposeListener.onHeaderPulling(null, percent, value, headerHeight, extendHeight);
            } else {
                onMultiPurposeListener.onHeaderReleasing(null, percent, value, headerHeight, extendHeight);
            }
        } else if (value < 0 || previous < 0) {
            int offset = -value;
            float percent = offset / (float) footerHeight;
            int extendHeight = Math.round(footerHeight * (MAX_DRAG_RATE - 1));
            if (pulling) {
                onMultiPurposeListener.onFooterPulling(null, percent, offset, footerHeight, extendHeight);
            } else {
                onMultiPurposeListener.onFooterReleasing(null, percent, offset, footerHeight, extendHeight);
            }
        }
    }

    private void animateSpinner(int to) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (spinner == to) {
            return;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(spinner, to);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator == valueAnimator) {
                    animator = null;
                }
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Jumps to where the content was heading.
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    // ---- pull gesture ----

    private boolean canPullDown() {
        View content = getContent();
        // Only the first child itself is asked whether it can scroll further, so a scrolling view
        // nested inside that child is not seen here; the library looks inside its content for the
        // scrolling view.
        return (enableRefresh || enableOverScrollDrag) && content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContent();
        return (enableLoadmore || enableOverScrollDrag) && content != null && !content.canScrollVertically(1);
    }

    /**
     * Starts a drag once the finger has moved past the touch slop toward a side that may be
     * pulled; not while a refresh or load runs or the content is still sliding.
     */
    private boolean startDragIfPulled(float y) {
        if (dragging) {
            return true;
        }
        if (state != STATE_NONE || animator != null) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = true;
            state = STATE_PULL_DOWN;
            dragStartY = downY + touchSlop;
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = true;
            state = STATE_PULL_UP;
            dragStartY = downY - touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the touch: keep the gesture if a pull is possible.
                downY = ev.getY();
                dragging = false;
                return state == STATE_NONE && (canPullDown() || canPullUp());
            case MotionEvent.ACTION_MOVE:
                if (!startDragIfPulled(ev.getY())) {
                    return true;
                }
                float dy = ev.getY() - dragStartY;
                if (state == STATE_PULL_DOWN) {
                    moveSpinner(Math.round(Math.min(Math.max(0, dy) * DRAG_RATE, headerHeight * MAX_DRAG_RATE)), true);
                } else {
                    moveSpinner(-Math.round(Math.min(Math.max(0, -dy) * DRAG_RATE, footerHeight * MAX_DRAG_RATE)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void release() {
        if (state == STATE_PULL_DOWN && enableRefresh && spinner >= headerHeight) {
            startRefresh();
        } else if (state == STATE_PULL_UP && enableLoadmore && -spinner >= footerHeight) {
            startLoadmore();
        } else {
            state = STATE_NONE;
            animateSpinner(0);
        }
    }

    // ---- measure and layout: children stacked at the top-left, like a FrameLayout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
