/*
 * Connects an AdViewHolder to its item layout. The constructor finds the ad image and the
 * container by id, stores them in the holder's fields, and sends container clicks through a
 * debouncing listener to onViewClick. unbind may run only once: it nulls those fields and detaches
 * the listener, so the holder stops keeping the views and the click path alive.
 */
package com.pridelia.page.learn.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.RoundCornerImageView;

public class LearnDataAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private LearnDataAdapter.AdViewHolder target;

  /**
   * The container is also kept here so that unbind can still remove its click listener after the
   * holder's own field has been cleared.
   */
  private View containerLayoutView;

  @UiThread
  public LearnDataAdapter$AdViewHolder_ViewBinding(final LearnDataAdapter.AdViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.adIv = Utils.findRequiredViewAsType(source, R.id.adIv, "field 'adIv'", RoundCornerImageView.class);
    view = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout' and method 'onViewClick'");
    target.containerLayout = Utils.castView(view, R.id.containerLayout, "field 'containerLayout'", FrameLayout.class);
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
    LearnDataAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adIv = null;
    target.containerLayout = null;

    containerLayoutView.setOnClickListener(null);
    containerLayoutView = null;
  }
}
