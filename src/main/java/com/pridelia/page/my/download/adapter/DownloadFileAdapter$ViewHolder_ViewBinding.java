/*
 * Binds each view field of a DownloadFileAdapter.ViewHolder to its view in the item layout and
 * later releases those references. The constructor fills the fields from the given root view;
 * unbind clears them and can succeed only once per binding.
 */
package com.pridelia.page.my.download.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LabelProgressBar;

public class DownloadFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadFileAdapter.ViewHolder target;

  @UiThread
  public DownloadFileAdapter$ViewHolder_ViewBinding(DownloadFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts to the field's type; a missing view or a
    // different type makes ButterKnife throw, and the quoted field name goes into that error
    // message.
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", FrameLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", ViewGroup.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.labelProgressBar = Utils.findRequiredViewAsType(source, R.id.labelProgressBar, "field 'labelProgressBar'", LabelProgressBar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.downloadedSizeTv = Utils.findRequiredViewAsType(source, R.id.downloadedSizeTv, "field 'downloadedSizeTv'", TextView.class);
    target.totalSizeTv = Utils.findRequiredViewAsType(source, R.id.totalSizeTv, "field 'totalSizeTv'", TextView.class);
    target.downloadSizeLayout = Utils.findRequiredViewAsType(source, R.id.downloadSizeLayout, "field 'downloadSizeLayout'", LinearLayout.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind fail with the exception below
    // instead of passing silently.
    DownloadFileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views alive after unbinding;
    // this list must match the fields set in the constructor.
    target.selectIv = null;
    target.selectLayout = null;
    target.orderTv = null;
    target.coverIv = null;
    target.statusIv = null;
    target.statusLayout = null;
    target.coverLayout = null;
    target.labelProgressBar = null;
    target.titleTv = null;
    target.downloadedSizeTv = null;
    target.totalSizeTv = null;
    target.downloadSizeLayout = null;
    target.durationTv = null;
  }
}
