/*
 * Wires a DetailPage to its layout. The constructor looks each view up by id in source, stores it
 * in the matching target field, and attaches a debouncing click listener that forwards to
 * target.onViewClicked for the four clickable views. It also keeps its own references to those
 * four views so that unbind, which may run only once after construction, can clear every target
 * field and detach the listeners.
 */
package com.pridelia.page.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

/**
 * Binds DetailPage's views and sends the clicks of the praise, collect, buy and love views to
 * target.onViewClicked.
 */
public class DetailPage_ViewBinding implements Unbinder {
  private DetailPage target;

  /**
   * Held only so unbind can remove the click listener; the page itself never sees this reference.
   */
  private View tvBuyView;

  private View ivLoveView;

  private View rlPraiseView;

  private View rlCollectView;

  @UiThread
  public DetailPage_ViewBinding(DetailPage target) {
    // Uses the window's decor view as the lookup root, so it works only after the content view is
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailPage_ViewBinding(final DetailPage target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'inputLayout'", RelativeLayout.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_like_favorite, "field 'hintLayout'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already being handled,
    // so a quick double tap on buy reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivback = Utils.findRequiredViewAsType(source, R.id.iv_detail_back, "field 'ivback'", ImageView.class);
    target.playerParentLayout = Utils.findRequiredViewAsType(source, R.id.fl_media_container, "field 'playerParentLayout'", FrameLayout.class);
    target.inputTextView = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'inputTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_love, "field 'ivLove' and method 'onViewClicked'");
    target.ivLove = Utils.castView(view, R.id.iv_love, "field 'ivLove'", ImageView.class);
    ivLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rlCollect field gets the iv_collect image, while the rl_collect view below gets only a
    // click listener and no field.
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'rlCollect'", ImageView.class);
    target.rootView = Utils.findRequiredView(source, R.id.content, "field 'rootView'");
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    view = Utils.findRequiredView(source, R.id.rl_praise, "method 'onViewClicked'");
    rlPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
    rlCollectView = view;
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
    DetailPage target = this.target;
    // A second call throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;
    target.inputLayout = null;
    target.hintLayout = null;
    target.tvSend = null;
    target.tvBuy = null;
    target.ivback = null;
    target.playerParentLayout = null;
    target.inputTextView = null;
    target.ivLove = null;
    target.rlCollect = null;
    target.rootView = null;
    target.vLoading = null;

    // Clearing the listeners drops the anonymous classes, which hold target, from the views.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivLoveView.setOnClickListener(null);
    ivLoveView = null;
    rlPraiseView.setOnClickListener(null);
    rlPraiseView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
  }
}
