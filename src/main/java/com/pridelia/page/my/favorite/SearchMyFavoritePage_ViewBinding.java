package com.pridelia.page.my.favorite;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.page.my.SearchSummaryPage_ViewBinding;

/**
 * Binds the views of SearchMyFavoritePage beyond those of SearchSummaryPage (written in the form
 * that ButterKnife's processor gives, which this build does not run).
 */
public class SearchMyFavoritePage_ViewBinding extends SearchSummaryPage_ViewBinding {
  private SearchMyFavoritePage target;

  @UiThread
  public SearchMyFavoritePage_ViewBinding(SearchMyFavoritePage target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMyFavoritePage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
