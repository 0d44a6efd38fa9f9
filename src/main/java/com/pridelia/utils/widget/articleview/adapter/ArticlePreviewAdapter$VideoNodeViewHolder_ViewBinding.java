/*
 * Fills a VideoNodeViewHolder's cover image field from its item layout and clears it on unbind; a
 * second unbind throws.
 */
package com.pridelia.utils.widget.articleview.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class ArticlePreviewAdapter$VideoNodeViewHolder_ViewBinding implements Unbinder {
  private ArticlePreviewAdapter.VideoNodeViewHolder target;

  @UiThread
  public ArticlePreviewAdapter$VideoNodeViewHolder_ViewBinding(ArticlePreviewAdapter.VideoNodeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no ImageView with this id, naming the field by the quoted text.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlePreviewAdapter.VideoNodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field means any later unbind fails the null check above.
    this.target = null;

    target.coverIv = null;
  }
}
