/*
 * Wires SelectContactPage's CommonDataView into cdv and forwards cancel button clicks to
 * onViewClicked. unbind undoes both and may be called only once.
 */
package com.pridelia.share.selectcontact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;

/**
 * Binds SelectContactPage's list and sends the cancel button's clicks to target.onViewClicked.
 */
public class SelectContactPage_ViewBinding implements Unbinder {
  private SelectContactPage target;

  private View cancelBtnView;

  @UiThread
  public SelectContactPage_ViewBinding(SelectContactPage target) {
    // Binds against the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContactPage_ViewBinding(final SelectContactPage target, View source) {
    this.target = target;

    View view;
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    // The cancel button has no field on the page, so only cancelBtnView keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onViewClicked'");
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
    SelectContactPage target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
