/*
 * Created when a FormTraingCardAdapter row holder binds itself in its constructor, so a row layout
 * without cardTitleTv, or with one that is not a TextView, fails as the row is created with an
 * IllegalStateException naming the field.
 */
package com.pridelia.page.publish.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Fills cardTitleTv from the row view. unbind clears it and may be called only once.
 */
public class FormTraingCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FormTraingCardAdapter.ViewHolder target;

  @UiThread
  public FormTraingCardAdapter$ViewHolder_ViewBinding(FormTraingCardAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cardTitleTv = Utils.findRequiredViewAsType(source, R.id.cardTitleTv, "field 'cardTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormTraingCardAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTitleTv = null;
  }
}
