/*
 * Fills a PhotoNodeViewHolder's image and caption fields from views in its item layout and clears
 * them again on unbind, which may run only once.
 */
package com.pridelia.utils.widget.articleview.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class ArticlePreviewAdapter$PhotoNodeViewHolder_ViewBinding implements Unbinder {
  private ArticlePreviewAdapter.PhotoNodeViewHolder target;

  @UiThread
  public ArticlePreviewAdapter$PhotoNodeViewHolder_ViewBinding(ArticlePreviewAdapter.PhotoNodeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type; the quoted text
    // names the field in the error message.
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photoIv, "field 'photoIv'", ImageView.class);
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introductionTv, "field 'introductionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlePreviewAdapter.PhotoNodeViewHolder target = this.target;
    // A second unbind finds the target already nulled here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoIv = null;
    target.introductionTv = null;
  }
}
