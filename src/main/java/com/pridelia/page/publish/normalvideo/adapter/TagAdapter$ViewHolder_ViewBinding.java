/*
 * Binds the single text view of a tag list row into its holder and clears it again on unbind,
 * which throws if run twice.
 */
package com.pridelia.page.publish.normalvideo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ViewHolder target;

  @UiThread
  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no itemTv or it is not a TextView.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.itemTv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
