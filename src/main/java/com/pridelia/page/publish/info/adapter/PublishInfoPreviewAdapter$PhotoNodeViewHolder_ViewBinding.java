/*
 * Fills the five view fields of PublishInfoPreviewAdapter.PhotoNodeViewHolder from one row view:
 * the photo, the introduction editor, the expandable wrapper, the edit label and the delete
 * button. No click handlers are attached here. unbind only nulls the fields and may run once; a
 * second call throws.
 */
package com.pridelia.page.publish.info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PublishInfoPreviewAdapter$PhotoNodeViewHolder_ViewBinding implements Unbinder {
  private PublishInfoPreviewAdapter.PhotoNodeViewHolder target;

  @UiThread
  public PublishInfoPreviewAdapter$PhotoNodeViewHolder_ViewBinding(PublishInfoPreviewAdapter.PhotoNodeViewHolder target,
      View source) {
    this.target = target;

    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photoIv, "field 'photoIv'", ImageView.class);
    target.introductionEt = Utils.findRequiredViewAsType(source, R.id.introductionEt, "field 'introductionEt'", EditText.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    // The label and the delete button are bound as plain Views, so only their presence is checked
    // and not their class; the holder only changes their visibility.
    target.editIntroductionLabel = Utils.findRequiredView(source, R.id.editIntroductionLabel, "field 'editIntroductionLabel'");
    target.deleteBtn = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInfoPreviewAdapter.PhotoNodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIv = null;
    target.introductionEt = null;
    target.expandableLayout = null;
    target.editIntroductionLabel = null;
    target.deleteBtn = null;
  }
}
