/*
 * Wires a TraingCardViewHolder to its item layout. The constructor finds each required view by id,
 * casts it to the field's widget type and assigns it to the holder; a missing or mistyped view
 * throws with the field name in the message. The avatar, the user name and the container get
 * debounced listeners that all call onViewClick. unbind runs once: it clears the target first,
 * then each view field, then removes the three listeners so that nothing holds onto the views.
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

public class LearnDataAdapter$TraingCardViewHolder_ViewBinding implements Unbinder {
  private LearnDataAdapter.TraingCardViewHolder target;

  /**
   * Holds the clickable avatar view so that unbind can remove its listener independently of the
   * holder's field.
   */
  private View avatarIvView;

  private View userNameTvView;

  private View containerLayoutView;

  @UiThread
  public LearnDataAdapter$TraingCardViewHolder_ViewBinding(
      final LearnDataAdapter.TraingCardViewHolder target, View source) {
    this.target = target;

    View view;
    // The avatar is both a stored field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    // Debouncing collapses rapid repeated taps into a single onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buyNumTv, "field 'buyNumTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", FrameLayout.class);
    // The card type, effective date and validity views belong only to this holder; a layout
    // missing any of them fails here with the field name in the exception text.
    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.cardTypeTv, "field 'cardTypeTv'", TextView.class);
    target.cardTypeLayout = Utils.findRequiredViewAsType(source, R.id.cardTypeLayout, "field 'cardTypeLayout'", LinearLayout.class);
    target.effectiveDataTv = Utils.findRequiredViewAsType(source, R.id.effectiveDataTv, "field 'effectiveDataTv'", TextView.class);
    target.validityTv = Utils.findRequiredViewAsType(source, R.id.validityTv, "field 'validityTv'", TextView.class);
    target.validityUnitTv = Utils.findRequiredViewAsType(source, R.id.validityUnitTv, "field 'validityUnitTv'", TextView.class);
    // The container is cast to LinearLayout, the type of this holder's field; under this same id
    // the ad binding expects a FrameLayout.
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
    LearnDataAdapter.TraingCardViewHolder target = this.target;
    // Unbinding twice fails fast here, because the field is set to null right below.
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

    // Listener removal comes after the field clearing and relies on the separately kept view
    // references.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
    containerLayoutView.setOnClickListener(null);
    containerLayoutView = null;
  }
}
