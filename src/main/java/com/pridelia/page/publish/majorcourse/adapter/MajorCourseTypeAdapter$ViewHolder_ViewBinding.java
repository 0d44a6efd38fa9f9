/*
 * Binds the two views of one course type row to its holder. findRequiredViewAsType throws if
 * either id is missing from the row view or has another type, so the row layout must contain both.
 */
package com.pridelia.page.publish.majorcourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Fills typeTitleTv and selectIv from the row view. unbind clears them and may be called only
 * once.
 */
public class MajorCourseTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MajorCourseTypeAdapter.ViewHolder target;

  @UiThread
  public MajorCourseTypeAdapter$ViewHolder_ViewBinding(MajorCourseTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.typeTitleTv = Utils.findRequiredViewAsType(source, R.id.typeTitleTv, "field 'typeTitleTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorCourseTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.typeTitleTv = null;
    target.selectIv = null;
  }
}
