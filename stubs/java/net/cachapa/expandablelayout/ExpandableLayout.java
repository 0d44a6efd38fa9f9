// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (ExpandableLayout library, not served
// here): a FrameLayout whose height opens from 0 to its content's height (expand) and back
// (collapse), animated or at once. It is GONE while fully collapsed. Attributes (res/values/
// attrs_stubs.xml): el_expanded (start open, default false), el_duration (ms, default 300).
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.pridelia.R;

public class ExpandableLayout extends FrameLayout {

    private static final int DEFAULT_DURATION = 300;

    private int duration = DEFAULT_DURATION;
    /**
     * 0 = collapsed, 1 = expanded; the measured height is the content height times this.
     */
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        boolean expanded = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            duration = a.getInt(R.styleable.ExpandableLayout_el_duration, DEFAULT_DURATION);
            expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
            a.recycle();
        }
        setExpansion(expanded ? 1f : 0f);
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    private void setExpanded(boolean expand, boolean animate) {
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate || expansion == target) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        setVisibility(expansion == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children keep their full size; the part below the opened height is clipped.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }
}
