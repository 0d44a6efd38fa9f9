/*
 * Makes the title bar appear as the app bar moves, opposite to the two buttons, which vanish. The
 * app bar found in layoutDependsOn gives the scroll range in onLayoutChild, and each change to the
 * bar sets the title bar's alpha from the fraction scrolled.
 */
package com.pridelia.page.user.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.pridelia.R;

public class UserPageTitleBarBehavior extends CoordinatorLayout.Behavior<View> {

    View dependency;
    float nestedScrollDistance;
    int currentImageResId = R.drawable.personal_back;

    public UserPageTitleBarBehavior() {
    }

    public UserPageTitleBarBehavior(Context context, AttributeSet attrs) {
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

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {

        // Same range as the button behaviors, so the title bar and the buttons share one offset
        // scale.
        nestedScrollDistance = dependency.getMeasuredHeight() - child.getResources().getDimension(R.dimen.user_page_title_bar_height) - child.getResources().getDimension(R.dimen.user_page_tab_height);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        float dependencyY = Math.abs(dependency.getTranslationY()) / nestedScrollDistance;

        // Alpha grows with the scroll fraction, cubed: 0 at rest, 0.125 at half the range and 1 at
        // the full range. The title bar therefore shows up mostly late in the scroll.
        float alpha = dependencyY;
        alpha = (float) Math.pow(alpha, 3.0);
        child.setAlpha(alpha);

        return false;
    }

}
