/*
 * Fills the fields of ProductAdapter.TraingCardViewHolder from a training-card row layout and
 * undoes that in unbind. The constructor resolves every id under source and stores the view on the
 * holder. Only the avatar, user-name and container views are also given a listener that delegates
 * to the holder's onViewClick, and this binding keeps those three views in its own fields. Besides
 * the shared price and creator views, it binds the card-type, effective-date and validity views
 * that the holder fills from the parsed card data.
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

public class ProductAdapter$TraingCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. While it is null, any further unbind call is
   * rejected.
   */
  private ProductAdapter.TraingCardViewHolder target;

  /**
   * Avatar view, kept for detaching its click listener in unbind.
   */
  private View view2131755415;

  /**
   * User-name view, kept for the same purpose.
   */
  private View view2131755608;

  /**
   * Container view, kept for the same purpose.
   */
  private View view2131755427;

  /**
   * UI-thread only. Each lookup throws IllegalStateException, naming the field, if the id is
   * missing from source or the view has a different class, so the training-card layout must
   * declare all of these ids.
   */
  @UiThread
  public ProductAdapter$TraingCardViewHolder_ViewBinding(final ProductAdapter.TraingCardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The view is needed twice, once cast for the field and once as a plain View for the listener,
    // so lookup and cast are separate steps.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    // The debouncing base class swallows a click that lands while an earlier one is still being
    // debounced.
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
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buyNumTv, "field 'buyNumTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", FrameLayout.class);
    // cardTypeTv, effectiveDataTv and validityTv take their text from the JSON card data that
    // bindData parses.
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.cardTypeTv, "field 'cardTypeTv'", TextView.class);
    target.cardTypeLayout = Utils.findRequiredViewAsType(source, R.id.cardTypeLayout, "field 'cardTypeLayout'", LinearLayout.class);
    target.effectiveDataTv = Utils.findRequiredViewAsType(source, R.id.effectiveDataTv, "field 'effectiveDataTv'", TextView.class);
    target.validityTv = Utils.findRequiredViewAsType(source, R.id.validityTv, "field 'validityTv'", TextView.class);
    target.validityUnitTv = Utils.findRequiredViewAsType(source, R.id.validityUnitTv, "field 'validityUnitTv'", TextView.class);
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
   * Must be called by overriding subclasses. Calling it after the bindings are cleared throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.TraingCardViewHolder target = this.target;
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
    target.titleLayout = null;
    target.cardTypeTv = null;
    target.cardTypeLayout = null;
    target.effectiveDataTv = null;
    target.validityTv = null;
    target.validityUnitTv = null;
    target.containerLayout = null;

    // These listeners hold the holder as target, so removing them ends the views' link to the
    // holder.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
