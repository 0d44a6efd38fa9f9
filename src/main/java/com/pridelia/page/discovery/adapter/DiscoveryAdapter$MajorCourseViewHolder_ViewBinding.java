/*
 * Binds a MajorCourseViewHolder to its row's children when ButterKnife.bind is called in the
 * holder's constructor. It fills fifteen holder fields, among them the price group, free-spaces
 * text, title and location containers and the start date text. It attaches debounced listeners to
 * the avatar, user name and container views that call onViewClick. unbind, allowed once, nulls
 * those fields and then takes the listeners off the three views stored here.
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

public class DiscoveryAdapter$MajorCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so a second call can be refused.
   */
  private DiscoveryAdapter.MajorCourseViewHolder target;

  /**
   * Together with the next two fields, keeps the avatar, user name and container views for
   * listener removal in unbind.
   */
  private View view2131755415;

  private View view2131755608;

  private View view2131755427;

  @UiThread
  public DiscoveryAdapter$MajorCourseViewHolder_ViewBinding(
      final DiscoveryAdapter.MajorCourseViewHolder target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split so one found view serves the field, the stored reference and the
    // listener; a missing child or wrong type throws with this description.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClick'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the three listeners passes the tapped view on, and onViewClick branches on its
        // id.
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
    // titleLayout must be a FrameLayout and locationLayout a LinearLayout in the row layout, or
    // the cast inside findRequiredViewAsType throws.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", FrameLayout.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    target.openClassDateTv = Utils.findRequiredViewAsType(source, R.id.openClassDateTv, "field 'openClassDateTv'", TextView.class);
    // containerLayout is cast to LinearLayout for the field and kept in view2131755427 for the
    // listener.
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
    DiscoveryAdapter.MajorCourseViewHolder target = this.target;
    // Throws on a repeated call instead of clearing twice.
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

    // Listeners go last; each anonymous listener holds the holder, so leaving them would keep it
    // reachable from the views.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
