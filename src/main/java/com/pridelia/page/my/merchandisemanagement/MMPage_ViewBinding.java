/*
 * Binds the MMPage layout to the page's view fields for the Butterknife library and routes clicks
 * on four of them to onViewClicked. The one-argument constructor searches the page window's decor
 * view; each lookup must find a view of the expected type or it throws with the field name in its
 * message. The four clickable views are also kept here so unbind can detach their listeners after
 * nulling every bound field, and unbind may run only once.
 */
package com.pridelia.page.my.merchandisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.LocalServerCommonDataView;

public class MMPage_ViewBinding implements Unbinder {
  private MMPage target;

  /**
   * Kept only so unbind can remove the click listeners; the page's own fields are nulled before
   * these are released.
   */
  private View titleBackBtnView;
  private View inputEtClearBtnView;
  private View subjectFilterLayoutView;
  private View statusFilterLayoutView;

  @UiThread
  public MMPage_ViewBinding(MMPage target) {
    // Lookups search under the decor view, so the page's layout must already be in place or the
    // first required view is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MMPage_ViewBinding(final MMPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, and
    // every bound click reaches the same onViewClicked, which must tell views apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inputEtClearBtn, "field 'inputEtClearBtn' and method 'onViewClicked'");
    target.inputEtClearBtn = Utils.castView(view, R.id.inputEtClearBtn, "field 'inputEtClearBtn'", ImageView.class);
    inputEtClearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.subjectFilterTv = Utils.findRequiredViewAsType(source, R.id.subjectFilterTv, "field 'subjectFilterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subjectFilterLayout, "field 'subjectFilterLayout' and method 'onViewClicked'");
    target.subjectFilterLayout = Utils.castView(view, R.id.subjectFilterLayout, "field 'subjectFilterLayout'", FrameLayout.class);
    subjectFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.dividerLine1 = Utils.findRequiredView(source, R.id.dividerLine1, "field 'dividerLine1'");
    target.statusFilterTv = Utils.findRequiredViewAsType(source, R.id.statusFilterTv, "field 'statusFilterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statusFilterLayout, "field 'statusFilterLayout' and method 'onViewClicked'");
    target.statusFilterLayout = Utils.castView(view, R.id.statusFilterLayout, "field 'statusFilterLayout'", FrameLayout.class);
    statusFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", LocalServerCommonDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMPage target = this.target;
    // Guards a second unbind; target is cleared right after, so the check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.searchIcon = null;
    target.inputEt = null;
    target.inputEtClearBtn = null;
    target.searchLayout = null;
    target.subjectFilterTv = null;
    target.subjectFilterLayout = null;
    target.dividerLine1 = null;
    target.statusFilterTv = null;
    target.statusFilterLayout = null;
    target.cdv = null;

    // The anonymous listeners capture the page, so removing them stops these views from
    // referencing it once unbound.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    inputEtClearBtnView.setOnClickListener(null);
    inputEtClearBtnView = null;
    subjectFilterLayoutView.setOnClickListener(null);
    subjectFilterLayoutView = null;
    statusFilterLayoutView.setOnClickListener(null);
    statusFilterLayoutView = null;
  }
}
