/*
 * Gives the share-button ImageView the same fade and mid-scroll image swap as the back button,
 * switching between user_share and user_page_share. The app bar captured in layoutDependsOn
 * supplies the scroll range in onLayoutChild, which onDependentViewChanged then divides the bar's
 * translation by.
 */
package com.pridelia.page.user.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.pridelia.R;

public class UserPageShareButtonBehavior extends CoordinatorLayout.Behavior<ImageView> {

    View dependency;
    float nestedScrollDistance;
    int currentImageResId = R.drawable.user_share;

    public UserPageShareButtonBehavior() {
    }

    public UserPageShareButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        boolean depended = false;
        if (dependency.getId() == R.id.appbar) {
            this.dependency = dependency;
            depended = true;
        }
        return depended;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, ImageView child, int layoutDirection) {

        // The range is the app bar height without the title bar and tab strip. It is recomputed on
        // every layout, so size changes are picked up.
        nestedScrollDistance = dependency.getMeasuredHeight() - child.getResources().getDimension(R.dimen.user_page_title_bar_height) - child.getResources().getDimension(R.dimen.user_page_tab_height);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        // The offset as a fraction of the range, for example 165 px / 330 px = 0.5.
        float dependencyY = Math.abs(dependency.getTranslationY()) / nestedScrollDistance;

        double phase = 2 * Math.PI * dependencyY;
        double translation = 1 / 2d + 1 / 2d * Math.cos(phase);

        float alpha = (float) translation;
        // Raising the cosine curve to the third power keeps the icon faint for longer near the
        // midpoint; 0.5 becomes 0.125.
        alpha = (float) Math.pow(alpha, 3.0);
        child.setAlpha(alpha);

        // This branch and the one below are exclusive, and each skips the resource call while the
        // tracked image already matches.
        if (dependencyY < 0.5f && currentImageResId != R.drawable.user_share) {
            child.setImageResource(R.drawable.user_share);
            currentImageResId = R.drawable.user_share;
        }

        if (dependencyY > 0.5f && currentImageResId != R.drawable.user_page_share) {
            child.setImageResource(R.drawable.user_page_share);
            currentImageResId = R.drawable.user_page_share;
        }
        return false;
    }

}
