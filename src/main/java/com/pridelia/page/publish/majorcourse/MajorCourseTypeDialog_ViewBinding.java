/*
 * Looks up the dialog's list and cancel button in the source view, stores them on the dialog, and
 * sends cancel taps to the dialog's onViewClicked through a debouncing listener. The constructor
 * runs on the UI thread once the dialog's views exist. unbind then clears the fields and the
 * listener, and a second unbind throws.
 */
package com.pridelia.page.publish.majorcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.MaxHeightRecyclerView;

/**
 * Binds the views of MajorCourseTypeDialog and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class MajorCourseTypeDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is how a repeated unbind is detected.
   */
  private MajorCourseTypeDialog target;

  private View cancelBtnView;

  @UiThread
  public MajorCourseTypeDialog_ViewBinding(final MajorCourseTypeDialog target, View source) {
    this.target = target;

    View view;
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    // Kept so unbind can still remove the listener after the dialog's own cancelBtn field has been
    // nulled.
    cancelBtnView = view;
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
    MajorCourseTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRv = null;
    target.cancelBtn = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // dialog reachable.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
