/*
 * Binds the three views of a TraingCardAdapter.ViewHolder, two TextViews and an ImageView, from
 * the item view by id, and clears them on unbind. Utils throws at construction if an id is missing
 * or a view has the wrong type.
 */
package com.pridelia.page.publish.selecttraingcard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class TraingCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TraingCardAdapter.ViewHolder target;

  @UiThread
  public TraingCardAdapter$ViewHolder_ViewBinding(TraingCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.cardTypeTv, "field 'cardTypeTv'", TextView.class);
    target.cardTitleTv = Utils.findRequiredViewAsType(source, R.id.cardTitleTv, "field 'cardTitleTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraingCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target right after the check makes a second unbind throw instead of clearing the
    // fields again.
    this.target = null;

    target.cardTypeTv = null;
    target.cardTitleTv = null;
    target.selectIv = null;
  }
}
