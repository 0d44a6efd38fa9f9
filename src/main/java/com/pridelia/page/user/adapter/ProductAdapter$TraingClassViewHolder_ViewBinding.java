/*
 * Binds a training-class row to ProductAdapter.TraingClassViewHolder, using the same view ids and
 * field set as the major-course binding. The constructor looks up and casts each view into the
 * holder. The avatar, user-name and container views forward clicks to onViewClick, which the
 * holder uses to open the item's router target. unbind must be called at most once; it nulls the
 * holder fields and detaches the three listeners, which it reaches through references it keeps
 * itself.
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

public class ProductAdapter$TraingClassViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind, which is how a repeated unbind is caught.
   */
  private ProductAdapter.TraingClassViewHolder target;

  /**
   * Retained avatar view for removing its listener later.
   */
  private View view2131755415;

  /**
   * Retained user-name view for removing its listener later.
   */
  private View view2131755608;

  /**
   * Retained container view for removing its listener later.
   */
  private View view2131755427;

  /**
   * Call on the main thread. If the training-class layout lacks an id or has a view of another
   * class, the lookup throws IllegalStateException and the holder cannot be created.
   */
  @UiThread
  public ProductAdapter$TraingClassViewHolder_ViewBinding(final ProductAdapter.TraingClassViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The string argument names the field and method in the failure message and does not affect a
    // successful lookup.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    // onViewClick receives the clicked view, whose id decides what the holder does.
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
    target.spacesTv = Utils.findRequiredViewAsType(source, R.id.spacesTv, "field 'spacesTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", FrameLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    // openClassDateTv later shows the start date parsed from the item's JSON, or stays empty if
    // parsing fails.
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
   * A subclass override must call this. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.TraingClassViewHolder target = this.target;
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

    // Detached through the kept references, since the holder's fields no longer point at these
    // views.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
