/*
 * Wires a MajorCourseViewHolder to its item layout. Each required view is found by id, cast to the
 * holder's field type and stored in that field; a missing view or wrong type throws during
 * construction. The avatar, the user name and the container each get a debounced listener that
 * calls onViewClick with the clicked view. unbind may run once: it clears the target reference,
 * every view field, and then the three listeners.
 */
package com.pridelia.page.learn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class LearnDataAdapter$MajorCourseViewHolder_ViewBinding implements Unbinder {
  private LearnDataAdapter.MajorCourseViewHolder target;

  /**
   * Kept apart from the holder's fields so unbind can detach this view's listener even after the
   * field has been nulled.
   */
  private View avatarIvView;

  private View userNameTvView;

  private View containerLayoutView;

  @UiThread
  public LearnDataAdapter$MajorCourseViewHolder_ViewBinding(
      final LearnDataAdapter.MajorCourseViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the error description
    // mentions onViewClick as well.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    // All three listeners call the same onViewClick, which tells the sources apart by the view id
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // verifyIv has no click binding, so it is found and cast in a single call.
    target.verifyIv = Utils.findRequiredViewAsType(source, R.id.verifyIv, "field 'verifyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv' and method 'onViewClick'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    userNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.freeTv, "field 'freeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.priceContainer, "field 'priceContainer'", FrameLayout.class);
    // spacesTv, titleLayout, locationTv, locationLayout and openClassDateTv stand where the video
    // binding has its counters; every one must exist in the inflated layout or construction
    // throws.
    target.spacesTv = Utils.findRequiredViewAsType(source, R.id.spacesTv, "field 'spacesTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", FrameLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    target.openClassDateTv = Utils.findRequiredViewAsType(source, R.id.openClassDateTv, "field 'openClassDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout' and method 'onViewClick'");
    target.containerLayout = Utils.castView(view, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    containerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnDataAdapter.MajorCourseViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.verifyIv = null;
    target.userNameTv = null;
    target.freeTv = null;
    target.priceTv = null;
    target.priceLayout = null;
    target.priceContainer = null;
    target.spacesTv = null;
    target.coverIv = null;
    target.titleTv = null;
    target.titleLayout = null;
    target.locationTv = null;
    target.locationLayout = null;
    target.openClassDateTv = null;
    target.containerLayout = null;

    // The listeners are detached last, through this object's own view references.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
    containerLayoutView.setOnClickListener(null);
    containerLayoutView = null;
  }
}
