package com.pridelia.utils.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.RoundCornerImageView;

/**
 * Binds BannerFrag's image and sends its clicks to target.onViewClicked.
 */
public class BannerFrag_ViewBinding implements Unbinder {
  private BannerFrag target;

  private View viewBannerIv;

  @UiThread
  public BannerFrag_ViewBinding(final BannerFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bannerIv, "field 'bannerIv' and method 'onViewClicked'");
    target.bannerIv = Utils.castView(view, R.id.bannerIv, "field 'bannerIv'", RoundCornerImageView.class);
    viewBannerIv = view;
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
    BannerFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerIv = null;

    viewBannerIv.setOnClickListener(null);
    viewBannerIv = null;
  }
}
