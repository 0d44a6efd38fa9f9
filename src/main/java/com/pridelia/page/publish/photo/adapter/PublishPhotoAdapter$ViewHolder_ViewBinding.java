/*
 * Connects five views of a PublishPhotoAdapter.ViewHolder by id and routes clicks on photoLayout
 * to the holder's onViewClicked through a debounced listener. photoLayout is also kept in
 * view2131755360 so unbind can remove that listener after nulling the holder's fields. deleteBtn
 * gets no listener here; the holder registers it separately. unbind may run only once and throws
 * when called again.
 */
package com.pridelia.page.publish.photo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PublishPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishPhotoAdapter.ViewHolder target;

  private View view2131755360;

  @UiThread
  public PublishPhotoAdapter$ViewHolder_ViewBinding(final PublishPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photoIv, "field 'photoIv'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    // A missing photoLayout or one that is not a FrameLayout fails with an exception naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.photoLayout, "field 'photoLayout' and method 'onViewClicked'");
    target.photoLayout = Utils.castView(view, R.id.photoLayout, "field 'photoLayout'", FrameLayout.class);
    view2131755360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The holder's onViewClicked handles only photoLayout, which matches the one view wired
        // here.
        target.onViewClicked(p0);
      }
    });
    target.introductionEt = Utils.findRequiredViewAsType(source, R.id.introductionEt, "field 'introductionEt'", EditText.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null is what makes a repeated unbind throw.
    this.target = null;

    target.photoIv = null;
    target.deleteBtn = null;
    target.photoLayout = null;
    target.introductionEt = null;
    target.expandableLayout = null;

    // Removing the listener drops the listener's hold on the holder.
    view2131755360.setOnClickListener(null);
    view2131755360 = null;
  }
}
