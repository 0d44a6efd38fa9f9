/*
 * Fills a TextNodeViewHolder's text field from its item layout and clears it on unbind; a second
 * unbind throws.
 */
package com.pridelia.utils.widget.articleview.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridelia.R;

public class ArticlePreviewAdapter$TextNodeViewHolder_ViewBinding implements Unbinder {
  private ArticlePreviewAdapter.TextNodeViewHolder target;

  @UiThread
  public ArticlePreviewAdapter$TextNodeViewHolder_ViewBinding(ArticlePreviewAdapter.TextNodeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id; the quoted text names the field in the
    // error.
    target.textNodeTv = Utils.findRequiredViewAsType(source, R.id.textNodeTv, "field 'textNodeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlePreviewAdapter.TextNodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first marks this binding as spent.
    this.target = null;

    target.textNodeTv = null;
  }
}
