/*
 * Binds DialogVideoInfo to its layout. The constructor finds each required view in source, assigns
 * it to the matching package-visible field of the target, and routes rl_close clicks to
 * target.onViewClick. unbind undoes all of this: it nulls every view field, detaches the click
 * listener and drops the target. Because target is cleared first, the binding can be unbound only
 * once, and any later call throws.
 */
package com.pridelia.page.detail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class DialogVideoInfo_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind sets it to null, marking the binding as cleared.
   */
  private DialogVideoInfo target;

  /**
   * Kept so that unbind can detach the click listener it installed.
   */
  private View rlCloseView;

  @UiThread
  public DialogVideoInfo_ViewBinding(DialogVideoInfo target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type.
    // The quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llClassType = Utils.findRequiredViewAsType(source, R.id.ll_class_type, "field 'llClassType'", LinearLayout.class);
    target.tvClassTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_class_type_tag, "field 'tvClassTypeTag'", TextView.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    target.llInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    target.tvInterestTag = Utils.findRequiredViewAsType(source, R.id.tv_interest_tag, "field 'tvInterestTag'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.llCrowd = Utils.findRequiredViewAsType(source, R.id.ll_crowd, "field 'llCrowd'", LinearLayout.class);
    target.tvCrowdTag = Utils.findRequiredViewAsType(source, R.id.tv_crowd_tag, "field 'tvCrowdTag'", TextView.class);
    target.tvCrowd = Utils.findRequiredViewAsType(source, R.id.tv_crowd, "field 'tvCrowd'", TextView.class);
    target.llLearningTarget = Utils.findRequiredViewAsType(source, R.id.ll_learning_target, "field 'llLearningTarget'", LinearLayout.class);
    target.tvLearningTargetTag = Utils.findRequiredViewAsType(source, R.id.tv_learning_target_tag, "field 'tvLearningTargetTag'", TextView.class);
    target.tvLearningTarget = Utils.findRequiredViewAsType(source, R.id.tv_learning_target, "field 'tvLearningTarget'", TextView.class);
    target.llTeachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'llTeachers'", LinearLayout.class);
    target.tvTeachersTag = Utils.findRequiredViewAsType(source, R.id.tv_teachers_tag, "field 'tvTeachersTag'", TextView.class);
    target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
    target.tvOthers = Utils.findRequiredViewAsType(source, R.id.tv_others, "field 'tvOthers'", TextView.class);
    target.tvDetailTag = Utils.findRequiredViewAsType(source, R.id.tv_detail_tag, "field 'tvDetailTag'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    View view;
    // Only the close view gets a listener. The description names the method it is routed to.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClick'");
    rlCloseView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so one tap
    // yields one onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogVideoInfo target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the guard above trips even if
    // clearing fails partway.
    this.target = null;

    target.tvTitle = null;
    target.llClassType = null;
    target.tvClassTypeTag = null;
    target.tvClassType = null;
    target.llInterest = null;
    target.tvInterestTag = null;
    target.tvInterest = null;
    target.llCrowd = null;
    target.tvCrowdTag = null;
    target.tvCrowd = null;
    target.llLearningTarget = null;
    target.tvLearningTargetTag = null;
    target.tvLearningTarget = null;
    target.llTeachers = null;
    target.tvTeachersTag = null;
    target.tvTeachers = null;
    target.tvOthers = null;
    target.tvDetailTag = null;
    target.tvDetail = null;

    // Removing the listener ends the view's reference to target through the anonymous listener.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
