/*
 * Binds the three views of a course list row into CourseAdapter.ViewHolder fields by id, and
 * clears them again on unbind.
 */
package com.pridelia.page.publish.selectcourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  @UiThread
  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the row layout or the view has another
    // type; the quoted string names the field in that error.
    target.courseTypeTv = Utils.findRequiredViewAsType(source, R.id.courseTypeTv, "field 'courseTypeTv'", TextView.class);
    target.coruseTitleTv = Utils.findRequiredViewAsType(source, R.id.courseTitleTv, "field 'coruseTitleTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTypeTv = null;
    target.coruseTitleTv = null;
    target.selectIv = null;
  }
}
