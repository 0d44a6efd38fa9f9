/*
 * Connects the six view fields of a CourseCoverAdapter.ViewHolder to the views with matching ids
 * in the row view, and nulls them on unbind. Each lookup uses findRequiredViewAsType, which throws
 * if the id is missing or the view has a different type, naming the field in the message.
 */
package com.pridelia.page.publish.coursedescription.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.RoundCornerImageView;

public class CourseCoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCoverAdapter.ViewHolder target;

  @UiThread
  public CourseCoverAdapter$ViewHolder_ViewBinding(CourseCoverAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.coverTv = Utils.findRequiredViewAsType(source, R.id.coverTv, "field 'coverTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", TextView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    // coverIv must be a RoundCornerImageView in the layout, not just any ImageView, or this typed
    // lookup fails when the holder is built.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", RoundCornerImageView.class);
    target.videoPlayIv = Utils.findRequiredViewAsType(source, R.id.videoPlayIv, "field 'videoPlayIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCoverAdapter.ViewHolder target = this.target;
    // unbind is one-shot: target is nulled below, so a repeat call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTv = null;
    target.coverTv = null;
    target.editTv = null;
    target.coverLayout = null;
    target.coverIv = null;
    target.videoPlayIv = null;
  }
}
