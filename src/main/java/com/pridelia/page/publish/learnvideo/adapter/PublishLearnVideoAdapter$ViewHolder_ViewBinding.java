/*
 * Binds each view field of one list row's holder to its layout view by id, and later clears those
 * fields. The constructor looks up nine views in the row's source view; each is required and cast
 * to the declared type. unbind reverses this by nulling the same fields, and it may run only once
 * per binding.
 */
package com.pridelia.page.publish.learnvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class PublishLearnVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind runs; a null value marks the bindings as already cleared, which is how a
   * second unbind call is detected.
   */
  private PublishLearnVideoAdapter.ViewHolder target;

  @UiThread
  public PublishLearnVideoAdapter$ViewHolder_ViewBinding(PublishLearnVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from the source view or has another view type, the lookup throws, and
    // the quoted field text is used in that error.
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.mediaTitleEt = Utils.findRequiredViewAsType(source, R.id.mediaTitleEt, "field 'mediaTitleEt'", EditText.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.actionLayout = Utils.findRequiredViewAsType(source, R.id.actionLayout, "field 'actionLayout'", FrameLayout.class);
    target.trailBtn = Utils.findRequiredViewAsType(source, R.id.trailBtn, "field 'trailBtn'", TextView.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.editCoverTv = Utils.findRequiredViewAsType(source, R.id.editCoverTv, "field 'editCoverTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLearnVideoAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so the binding keeps nothing
    // once unbind returns.
    this.target = null;

    // Nulls the same nine fields the constructor set, so the holder no longer refers to the row's
    // views.
    target.orderTv = null;
    target.coverIv = null;
    target.coverLayout = null;
    target.mediaTitleEt = null;
    target.durationTv = null;
    target.actionLayout = null;
    target.trailBtn = null;
    target.previewBtn = null;
    target.editCoverTv = null;
  }
}
