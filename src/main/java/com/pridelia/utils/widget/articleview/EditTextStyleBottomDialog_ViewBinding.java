/*
 * Connects EditTextStyleBottomDialog's annotated fields and click handler to views in its layout.
 * The constructor finds the three select icons and the three rows in the given root view, assigns
 * them to the dialog, and routes clicks on each row to onViewClicked. unbind undoes this and may
 * be called only once per binding.
 */
package com.pridelia.utils.widget.articleview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditTextStyleBottomDialog_ViewBinding implements Unbinder {
  private EditTextStyleBottomDialog target;

  /**
   * The rows are kept here so unbind can still remove their click listeners after the dialog's
   * fields are cleared.
   */
  private View bigTitleLayoutView;
  private View smallTitleLayoutView;
  private View mainBodyLayoutView;

  @UiThread
  public EditTextStyleBottomDialog_ViewBinding(final EditTextStyleBottomDialog target, View source) {
    this.target = target;

    View view;
    target.bigTitleSelectIcon = Utils.findRequiredViewAsType(source, R.id.bigTitleSelectIcon, "field 'bigTitleSelectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bigTitleLayout, "field 'bigTitleLayout' and method 'onViewClicked'");
    target.bigTitleLayout = Utils.castView(view, R.id.bigTitleLayout, "field 'bigTitleLayout'", RelativeLayout.class);
    bigTitleLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not report the style twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smallTitleSelectIcon = Utils.findRequiredViewAsType(source, R.id.smallTitleSelectIcon, "field 'smallTitleSelectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.smallTitleLayout, "field 'smallTitleLayout' and method 'onViewClicked'");
    target.smallTitleLayout = Utils.castView(view, R.id.smallTitleLayout, "field 'smallTitleLayout'", RelativeLayout.class);
    smallTitleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainBodySelectIcon = Utils.findRequiredViewAsType(source, R.id.mainBodySelectIcon, "field 'mainBodySelectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mainBodyLayout, "field 'mainBodyLayout' and method 'onViewClicked'");
    target.mainBodyLayout = Utils.castView(view, R.id.mainBodyLayout, "field 'mainBodyLayout'", RelativeLayout.class);
    mainBodyLayoutView = view;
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
    EditTextStyleBottomDialog target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigTitleSelectIcon = null;
    target.bigTitleLayout = null;
    target.smallTitleSelectIcon = null;
    target.smallTitleLayout = null;
    target.mainBodySelectIcon = null;
    target.mainBodyLayout = null;

    // Removing the listeners drops the references to the dialog that the anonymous listeners hold.
    bigTitleLayoutView.setOnClickListener(null);
    bigTitleLayoutView = null;
    smallTitleLayoutView.setOnClickListener(null);
    smallTitleLayoutView = null;
    mainBodyLayoutView.setOnClickListener(null);
    mainBodyLayoutView = null;
  }
}
