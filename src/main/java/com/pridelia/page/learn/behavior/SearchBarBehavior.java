package com.pridelia.page.learn.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.pridelia.R;

/**
 * Fades the child view as the appbar scrolls off, based on the appbar's bottom edge.
 */
public class SearchBarBehavior extends CoordinatorLayout.Behavior<View> {
  View dependencyView;
  /**
   * Starts at 1 so that a change before the first layout never divides by zero.
   */
  float maxDistance = 1f;

  public SearchBarBehavior() {
  }

  public SearchBarBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    // This is the only place dependencyView is set, and onLayoutChild reads it.
    if (dependency.getId() == R.id.appbar){
      dependencyView = dependency;
      return true;
    }
    return false;
  }


  // The appbar height is the distance over which the search bar fades out
  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    maxDistance = dependencyView.getMeasuredHeight();
    return super.onLayoutChild(parent, child, layoutDirection);
  }

  // Fades the search bar with the appbar's bottom edge and hides it when nearly transparent
  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    // For example, a 200 px appbar with its bottom at 50 gives alpha 0.25. At 15 it gives 0.075,
    // below 0.1, so the child is hidden.
    float val = dependency.getBottom()/maxDistance;
    child.setAlpha(val);

    if (val < 0.1f){
      child.setVisibility(View.INVISIBLE);
    }
    else {
      child.setVisibility(View.VISIBLE);
    }
    // Only alpha and visibility change, not the child's size or position, so false is returned.
    return false;
  }
}
