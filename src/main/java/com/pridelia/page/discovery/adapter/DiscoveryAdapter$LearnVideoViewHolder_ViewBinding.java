/*
 * Binds a LearnVideoViewHolder to its row's children when ButterKnife.bind runs in the holder's
 * constructor. Every annotated field, from the avatar and verification icon through the price
 * views, counters and container, is filled from source. The avatar, user name and container views
 * get debounced listeners forwarding to onViewClick. unbind may run once: it clears the holder's
 * eighteen view fields, then detaches the listeners from the three views kept here.
 */
package com.pridelia.page.discovery.adapter;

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

public class DiscoveryAdapter$LearnVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DiscoveryAdapter.LearnVideoViewHolder target;

  /**
   * With the next two fields, holds the avatar, user name and container views so their click
   * listeners can be removed in unbind.
   */
  private View view2131755415;

  private View view2131755608;

  private View view2131755427;

  @UiThread
  public DiscoveryAdapter$LearnVideoViewHolder_ViewBinding(final DiscoveryAdapter.LearnVideoViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Clickable fields go through findRequiredView and castView separately because the same found
    // view is needed again for the listener and for view2131755415.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check together and throws if either fails.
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
    // priceLayout must be a LinearLayout and priceContainer a FrameLayout in the layout file; any
    // other widget type makes this constructor throw.
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.priceContainer, "field 'priceContainer'", FrameLayout.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buyNumTv, "field 'buyNumTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.watchNumTv = Utils.findRequiredViewAsType(source, R.id.watchNumTv, "field 'watchNumTv'", TextView.class);
    target.likeIv = Utils.findRequiredViewAsType(source, R.id.likeIv, "field 'likeIv'", ImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.commentIv, "field 'commentIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collectionIv, "field 'collectionIv'", ImageView.class);
    target.collectionTv = Utils.findRequiredViewAsType(source, R.id.collectionTv, "field 'collectionTv'", TextView.class);
    // Unlike the Info, Photo and Video bindings, the container here is also a holder field, so the
    // view is cast and stored on target as well as kept for unbind.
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

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryAdapter.LearnVideoViewHolder target = this.target;
    // A repeated unbind throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.verifyIv = null;
    target.userNameTv = null;
    target.freeTv = null;
    target.priceTv = null;
    target.priceLayout = null;
    target.priceContainer = null;
    target.buyNumTv = null;
    target.coverIv = null;
    target.titleTv = null;
    target.watchNumTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.commentIv = null;
    target.commentTv = null;
    target.collectionIv = null;
    target.collectionTv = null;
    target.containerLayout = null;

    // Removing the listeners drops the anonymous classes' references to the holder, which the
    // field nulling above alone would not do.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
