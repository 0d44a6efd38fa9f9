/*
 * Connects an EditUserAddressDetailChinaPage to its layout. The title text and the mainRv list go
 * into the page's fields, and the back button calls the page's onViewClicked. The back button is
 * not stored on the page, so this binding keeps it in order to detach the listener in unbind.
 */
package com.pridelia.page.edituserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of EditUserAddressDetailChinaPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class EditUserAddressDetailChinaPage_ViewBinding implements Unbinder {
  private EditUserAddressDetailChinaPage target;

  private View titleBackBtnView;

  @UiThread
  public EditUserAddressDetailChinaPage_ViewBinding(EditUserAddressDetailChinaPage target) {
    // The root is the window's decor view, so the page must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserAddressDetailChinaPage_ViewBinding(final EditUserAddressDetailChinaPage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'", RecyclerView.class);
    // A missing back button throws here, and the message names the method that needed it.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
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
    EditUserAddressDetailChinaPage target = this.target;
    // Throws on a second call; the page's fields are null once this returns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mainRv = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
