/*
 * Wires the row views of a DownloadModelAdapter.ViewHolder to its fields by looking each one up by
 * id in the source view. It also sends clicks on the more button to the holder's onViewClick. The
 * constructor does every lookup at once. unbind reverses this by nulling each field and detaching
 * the click listener. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.pridelia.page.my.download.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.RoundCornerImageView;

public class DownloadModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null in unbind, so it also marks whether the
   * bindings are still live.
   */
  private DownloadModelAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still remove the click listener after the holder's moreBtn field
   * has been nulled.
   */
  private View moreBtnView;

  @UiThread
  public DownloadModelAdapter$ViewHolder_ViewBinding(final DownloadModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from the row layout or
    // has another view type. The layout must therefore contain every id bound here.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", FrameLayout.class);
    target.marginSpace = Utils.findRequiredViewAsType(source, R.id.marginSpace, "field 'marginSpace'", Space.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", RoundCornerImageView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", LinearLayout.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.totalEpisodeTv = Utils.findRequiredViewAsType(source, R.id.totalEpisodeTv, "field 'totalEpisodeTv'", TextView.class);
    target.slashTv = Utils.findRequiredViewAsType(source, R.id.slashTv, "field 'slashTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    // moreBtn is fetched untyped first because the same view serves as both the field and the
    // click source, and castView then checks its type.
    view = Utils.findRequiredView(source, R.id.moreBtn, "field 'moreBtn' and method 'onViewClick'");
    target.moreBtn = Utils.castView(view, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
    moreBtnView = view;
    // The debouncing listener keeps a burst of quick taps from calling onViewClick, and so opening
    // the dialog, more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.playHistoryTv = Utils.findRequiredViewAsType(source, R.id.playHistoryTv, "field 'playHistoryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled, so a repeated unbind
    // fails the null check instead of running twice.
    DownloadModelAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.selectIv = null;
    target.selectLayout = null;
    target.marginSpace = null;
    target.coverIv = null;
    target.statusIv = null;
    target.statusTv = null;
    target.statusLayout = null;
    target.coverLayout = null;
    target.titleTv = null;
    target.totalEpisodeTv = null;
    target.slashTv = null;
    target.durationTv = null;
    target.moreBtn = null;
    target.playHistoryTv = null;

    // Detaching the listener stops a later tap from reaching onViewClick on a holder whose views
    // are now null.
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
  }
}
