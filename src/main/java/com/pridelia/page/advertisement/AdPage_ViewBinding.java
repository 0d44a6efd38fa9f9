/*
 * Connects an AdPage's view fields to views in its layout and sends clicks on three of those views
 * to AdPage.onViewClicked, using ButterKnife helpers. The constructor looks up every view once.
 * unbind later clears the fields and detaches the click listeners, after which the binding cannot
 * be used again.
 */
package com.pridelia.page.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.page.player.PlayerView;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class AdPage_ViewBinding implements Unbinder {
  private AdPage target;

  private View view2131756235;

  private View view2131756238;

  private View view2131756234;

  /**
   * Uses the activity window's decor view as the search root, so the page's content view must
   * already be set when this runs.
   */
  @UiThread
  public AdPage_ViewBinding(AdPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPage_ViewBinding(final AdPage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.adIv = Utils.findRequiredViewAsType(source, R.id.adIv, "field 'adIv'", ImageView.class);
    target.imageAdContainer = Utils.findRequiredViewAsType(source, R.id.imageAdContainer, "field 'imageAdContainer'", FrameLayout.class);
    target.videoAdContainer = Utils.findRequiredViewAsType(source, R.id.videoAdContainer, "field 'videoAdContainer'", FrameLayout.class);
    target.logoContainer = Utils.findRequiredViewAsType(source, R.id.logoContainer, "field 'logoContainer'", FrameLayout.class);
    // skipAdBtn both fills a field and receives a click listener, so the raw view is also kept in
    // view2131756235 for unbind to detach.
    view = Utils.findRequiredView(source, R.id.skipAdBtn, "field 'skipAdBtn' and method 'onViewClicked'");
    target.skipAdBtn = Utils.castView(view, R.id.skipAdBtn, "field 'skipAdBtn'", TextView.class);
    view2131756235 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // finished being handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", PlayerView.class);
    target.welcomeVideoPlayer = Utils.findRequiredViewAsType(source, R.id.welcomeVideoPlayer, "field 'welcomeVideoPlayer'", ScalableVideoView.class);
    target.welcomeVideoPlayerContainer = Utils.findRequiredView(source, R.id.welcomeVideoPlayerContainer, "field 'welcomeVideoPlayerContainer'");
    view = Utils.findRequiredView(source, R.id.welcomeVideoClickLayout, "field 'welcomeVideoClickLayout' and method 'onViewClicked'");
    target.welcomeVideoClickLayout = view;
    view2131756238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clickLayout has no field on the page; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.clickLayout, "method 'onViewClicked'");
    view2131756234 = view;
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
    AdPage target = this.target;
    // Calling unbind a second time throws, because target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adIv = null;
    target.imageAdContainer = null;
    target.videoAdContainer = null;
    target.logoContainer = null;
    target.skipAdBtn = null;
    target.videoPlayer = null;
    target.welcomeVideoPlayer = null;
    target.welcomeVideoPlayerContainer = null;
    target.welcomeVideoClickLayout = null;

    // Removes the listeners, since each one holds a reference back to the page through target.
    view2131756235.setOnClickListener(null);
    view2131756235 = null;
    view2131756238.setOnClickListener(null);
    view2131756238 = null;
    view2131756234.setOnClickListener(null);
    view2131756234 = null;
  }
}
