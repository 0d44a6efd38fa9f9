/*
 * Looks up an UploadFilePage's back button, title text and list in a view tree, stores them in the
 * page's fields and forwards back-button taps to the page's onViewClicked. unbind later nulls
 * those fields and removes the listener. The one-argument constructor searches the page's window
 * decor view, so it finds the views only once the layout has been set.
 */
package com.pridelia.page.publish.uploadfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of UploadFilePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class UploadFilePage_ViewBinding implements Unbinder {
  private UploadFilePage target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View titleBackBtnView;

  @UiThread
  public UploadFilePage_ViewBinding(UploadFilePage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFilePage_ViewBinding(final UploadFilePage target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no titleBackBtn; the message names both the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFilePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.recyclerView = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
