/*
 * Finds five views under a given root by id and stores them on the PublishPhotoAdapter's own
 * fields, checking each view's type; no click listeners are attached. unbind nulls those fields
 * and, because target is cleared on the first call, throws if called again. A missing view or a
 * wrong type fails in the constructor with an exception naming the field.
 */
package com.pridelia.page.publish.photo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PublishPhotoAdapter_ViewBinding implements Unbinder {
  private PublishPhotoAdapter target;

  @UiThread
  public PublishPhotoAdapter_ViewBinding(PublishPhotoAdapter target, View source) {
    this.target = target;

    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photoIv, "field 'photoIv'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'", FrameLayout.class);
    target.introductionEt = Utils.findRequiredViewAsType(source, R.id.introductionEt, "field 'introductionEt'", EditText.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPhotoAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on target is null, which marks these bindings as cleared.
    this.target = null;

    target.photoIv = null;
    target.deleteBtn = null;
    target.photoLayout = null;
    target.introductionEt = null;
    target.expandableLayout = null;
  }
}
