package com.pridelia.page.user.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.pridelia.R;

/**
 * Behavior of UserPage's tab content (the pager under the app bar). It places the content right
 * below the app bar and scrolls the app bar with the lists inside: scrolling up first moves the
 * app bar up, by translationY, until only its last part (as tall as the title bar and the tab
 * strip together) is left under the title bar; scrolling down past the top of a list brings it
 * back. The other behaviors in this package fade the title bar and buttons by that same
 * translation.
 */
public class UserPageContentBehavior extends CoordinatorLayout.Behavior<View> {

    View dependency;

    public UserPageContentBehavior() {
    }

    public UserPageContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        boolean depended = false;
        if (dependency.getId() == R.id.appbar) {
            this.dependency = dependency;
            depended = true;
        }
        return depended;
    }

    /**
     * The height left for the content once the app bar is scrolled up as far as it goes.
     */
    private float collapsedHeaderHeight(View child) {
        return child.getResources().getDimension(R.dimen.user_page_title_bar_height) + child.getResources().getDimension(R.dimen.user_page_tab_height);
    }

    private float scrollRange(View child) {
        return dependency.getMeasuredHeight() - collapsedHeaderHeight(child);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // As tall as the screen below the collapsed header, so the list fills it when scrolled up.
        int height = View.MeasureSpec.getSize(parentHeightMeasureSpec) - parent.getPaddingTop() - parent.getPaddingBottom() - (int) collapsedHeaderHeight(child);
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), heightUsed);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int left = parent.getPaddingLeft();
        int top = dependency.getBottom();
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        child.setTranslationY(dependency.getTranslationY());
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(dependency.getTranslationY());
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // dy > 0 is a scroll up: the app bar takes it until it is collapsed.
        if (dy > 0) {
            float translationY = dependency.getTranslationY();
            float newTranslationY = Math.max(translationY - dy, -scrollRange(child));
            consumed[1] = (int) (translationY - newTranslationY);
            dependency.setTranslationY(newTranslationY);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // What is left of a scroll down after the list reached its top brings the app bar back.
        if (dyUnconsumed < 0) {
            float newTranslationY = Math.min(dependency.getTranslationY() - dyUnconsumed, 0);
            dependency.setTranslationY(newTranslationY);
        }
    }
}
