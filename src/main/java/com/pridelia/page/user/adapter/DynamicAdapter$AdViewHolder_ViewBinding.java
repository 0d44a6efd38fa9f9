/*
 * Finds an ad row's views in source and stores the ad image in the holder. Clicks on the image and
 * on the row root both go to the holder's single onViewClicked, which can tell them apart by view
 * id. unbind undoes this and may run only once per binding.
 */
package com.pridelia.page.user.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.RoundCornerImageView;

/**
 * Binds an ad row of DynamicAdapter: the ad image, and clicks on the image and the row root to
 * target.onViewClicked.
 */
public class DynamicAdapter$AdViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.AdViewHolder target;

  /**
   * Kept so unbind can detach the listener; the holder itself never gets the root view.
   */
  private View adIvView;

  private View rootView;

  @UiThread
  public DynamicAdapter$AdViewHolder_ViewBinding(final DynamicAdapter.AdViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks adIv, naming the field and method from this text, so a wrong
    // layout fails at bind time rather than with a null later.
    view = Utils.findRequiredView(source, R.id.adIv, "field 'adIv' and method 'onViewClicked'");
    target.adIv = Utils.castView(view, R.id.adIv, "field 'adIv'", RoundCornerImageView.class);
    adIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAdapter.AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adIv = null;

    adIvView.setOnClickListener(null);
    adIvView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
