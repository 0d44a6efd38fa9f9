/*
 * Binds the single ZanyEditText of PublishInfoPreviewAdapter.TextNodeViewHolder from a row view
 * and clears it again in unbind.
 */
package com.pridelia.page.publish.info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.ZanyEditText;

public class PublishInfoPreviewAdapter$TextNodeViewHolder_ViewBinding implements Unbinder {
  private PublishInfoPreviewAdapter.TextNodeViewHolder target;

  @UiThread
  public PublishInfoPreviewAdapter$TextNodeViewHolder_ViewBinding(PublishInfoPreviewAdapter.TextNodeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks R.id.textNodeEt or if the view there is not a ZanyEditText.
    target.textNodeEt = Utils.findRequiredViewAsType(source, R.id.textNodeEt, "field 'textNodeEt'", ZanyEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInfoPreviewAdapter.TextNodeViewHolder target = this.target;
    // Throws when unbind is called a second time, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNodeEt = null;
  }
}
