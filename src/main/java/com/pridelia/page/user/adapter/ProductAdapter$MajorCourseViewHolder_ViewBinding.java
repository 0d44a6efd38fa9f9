/*
 * Binds the views of a major-course row to ProductAdapter.MajorCourseViewHolder. The constructor
 * copies each required view into the matching holder field and makes the avatar, user-name and
 * container views call the holder's onViewClick; unbind reverses all of it. In place of the
 * learn-video binding's buyNumTv, watch, like, comment and collection views, it binds spacesTv,
 * titleLayout, the location views and openClassDateTv. Construction has to finish before the
 * holder's fields are read, and unbind must not be called twice.
 */
package com.pridelia.page.user.adapter;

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

public class ProductAdapter$MajorCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on that.
   */
  private ProductAdapter.MajorCourseViewHolder target;

  /**
   * Clickable avatar view, retained so unbind can remove its listener.
   */
  private View view2131755415;

  /**
   * Retained clickable user-name view.
   */
  private View view2131755608;

  /**
   * Retained clickable container view.
   */
  private View view2131755427;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong class makes the lookup throw
   * IllegalStateException, so every id listed here has to exist in the inflated major-course
   * layout.
   */
  @UiThread
  public ProductAdapter$MajorCourseViewHolder_ViewBinding(final ProductAdapter.MajorCourseViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used here rather than findRequiredViewAsType because the
    // uncast view is also needed for the listener and for view2131755415.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    // All three listeners call the same onViewClick, which tells the source apart by its view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.verifyIv = Utils.findRequiredViewAsType(source, R.id.verifyIv, "field 'verifyIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userNameTv, "field 'userNameTv' and method 'onViewClick'");
    target.userNameTv = Utils.castView(view, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    view2131755608 = view;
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
    // Receives the formatted available-inventory count when the holder's bindData runs.
    target.spacesTv = Utils.findRequiredViewAsType(source, R.id.spacesTv, "field 'spacesTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", FrameLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    target.openClassDateTv = Utils.findRequiredViewAsType(source, R.id.openClassDateTv, "field 'openClassDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout' and method 'onViewClick'");
    target.containerLayout = Utils.castView(view, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. A subclass that overrides it must call it too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.MajorCourseViewHolder target = this.target;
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

    // The views are reached through the retained fields because the holder's own fields were
    // cleared above.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
