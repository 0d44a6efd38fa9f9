/*
 * Connects EditTextNodeStyleBottomDialog to its inflated layout. The constructor finds six views
 * by id, stores them in the dialog's fields and routes clicks on the three row layouts to
 * onViewClicked. unbind reverses this: it nulls those fields and removes the listeners, so the
 * dialog no longer reaches the views once its layout is gone.
 */
package com.pridelia.page.publish.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class EditTextNodeStyleBottomDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared.
   */
  private EditTextNodeStyleBottomDialog target;

  /**
   * Kept only so that unbind can remove the click listener from each row.
   */
  private View bigTitleLayoutView;
  private View smallTitleLayoutView;
  private View mainBodyLayoutView;

  @UiThread
  public EditTextNodeStyleBottomDialog_ViewBinding(final EditTextNodeStyleBottomDialog target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view there has the
    // wrong type, so a layout that drops one of these ids fails at bind time.
    View view;
    target.bigTitleSelectIcon = Utils.findRequiredViewAsType(source, R.id.bigTitleSelectIcon, "field 'bigTitleSelectIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bigTitleLayout, "field 'bigTitleLayout' and method 'onViewClicked'");
    target.bigTitleLayout = Utils.castView(view, R.id.bigTitleLayout, "field 'bigTitleLayout'", RelativeLayout.class);
    bigTitleLayoutView = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled, so a quick double tap does not run onViewClicked twice. All three rows share one
    // handler, which tells them apart by view id.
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
    EditTextNodeStyleBottomDialog target = this.target;
    // Copying target into a local and nulling the field first makes a second call fail at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigTitleSelectIcon = null;
    target.bigTitleLayout = null;
    target.smallTitleSelectIcon = null;
    target.smallTitleLayout = null;
    target.mainBodySelectIcon = null;
    target.mainBodyLayout = null;

    // Removing the listeners drops the anonymous listeners' hold on the dialog, which the views
    // would otherwise still reach.
    bigTitleLayoutView.setOnClickListener(null);
    bigTitleLayoutView = null;
    smallTitleLayoutView.setOnClickListener(null);
    smallTitleLayoutView = null;
    mainBodyLayoutView.setOnClickListener(null);
    mainBodyLayoutView = null;
  }
}
