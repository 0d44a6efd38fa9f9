/*
 * Fades a back-button ImageView out and back in as the view with id appbar moves, and switches its
 * drawable halfway. layoutDependsOn stores the app bar, onLayoutChild uses that stored view to
 * compute the scroll range, and onDependentViewChanged turns the bar's translation into alpha and
 * an image. The dependency must therefore be recorded before layout runs.
 */
package com.pridelia.page.user.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.pridelia.R;

public class UserPageBackButtonBehavior extends CoordinatorLayout.Behavior<ImageView> {

    View dependency;
    float nestedScrollDistance;
    int currentImageResId = R.drawable.user_back;

    public UserPageBackButtonBehavior() {
    }

    public UserPageBackButtonBehavior(Context context, AttributeSet attrs) {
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

        // The range is the app bar's measured height minus the title bar and tab heights. For
        // example, 600 - 150 - 120 gives 330 px.
        nestedScrollDistance = dependency.getMeasuredHeight() - child.getResources().getDimension(R.dimen.user_page_title_bar_height) - child.getResources().getDimension(R.dimen.user_page_tab_height);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        // This gives 0 with the bar at rest and 1 after a full-range move. The abs call makes
        // upward and downward translation count the same.
        float dependencyY = Math.abs(dependency.getTranslationY()) / nestedScrollDistance;

        double phase = 2 * Math.PI * dependencyY;
        // A raised cosine that is 1 at 0, 0 at 0.5 and 1 again at 1, so the icon fades out and
        // then reappears.
        double translation = 1 / 2d + 1 / 2d * Math.cos(phase);

        float alpha = (float) translation;
        // Cubing sharpens the fade: at 0.25 the cosine gives 0.5, which becomes an alpha of 0.125.
        alpha = (float) Math.pow(alpha, 3.0);
        child.setAlpha(alpha);

        // The drawable is set only when the 0.5 boundary is crossed, which currentImageResId
        // tracks. At exactly 0.5 neither branch runs, and alpha is 0 there.
        if (dependencyY < 0.5f && currentImageResId != R.drawable.user_back) {
            child.setImageResource(R.drawable.user_back);
            currentImageResId = R.drawable.user_back;
        }

        if (dependencyY > 0.5f && currentImageResId != R.drawable.sign_in_back) {
            child.setImageResource(R.drawable.sign_in_back);
            currentImageResId = R.drawable.sign_in_back;
        }
        return false;
    }

}
