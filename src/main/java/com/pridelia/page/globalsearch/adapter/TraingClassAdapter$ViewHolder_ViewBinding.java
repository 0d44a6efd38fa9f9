/*
 * Connects the views inside one class row to the fields of a TraingClassAdapter.ViewHolder, and
 * later disconnects them. Compared with the card row, it adds location and duration views. The
 * constructor finds each view by id under the source view, checks its widget type and stores it in
 * the holder. unbind clears the holder reference and all thirteen fields. Calling unbind a second
 * time fails.
 */
package com.pridelia.page.globalsearch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class TraingClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind. Null marks a binder that has already been cleared.
   */
  private TraingClassAdapter.ViewHolder target;

  @UiThread
  public TraingClassAdapter$ViewHolder_ViewBinding(TraingClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If a view with this id is absent, or is not an ImageView, lookup fails at once and the error
    // names the field from the quoted text.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.coverLayout, "field 'coverLayout'", FrameLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.freeTv = Utils.findRequiredViewAsType(source, R.id.freeTv, "field 'freeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.priceContainer, "field 'priceContainer'", FrameLayout.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buyNumTv, "field 'buyNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraingClassAdapter.ViewHolder target = this.target;
    // This guard keeps the clearing from running twice. A repeated unbind throws
    // IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder lets go of the holder first. The view fields below are then nulled so the holder
    // keeps no layout references.
    this.target = null;

    target.coverIv = null;
    target.locationIv = null;
    target.locationTv = null;
    target.durationTv = null;
    target.coverLayout = null;
    target.avatarIv = null;
    target.authorName = null;
    target.titleTv = null;
    target.freeTv = null;
    target.priceTv = null;
    target.priceLayout = null;
    target.priceContainer = null;
    target.buyNumTv = null;
  }
}
