package com.pridelia.page.my.buy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.page.my.SearchSummaryPage_ViewBinding;

/**
 * Binds the views of SearchMyBuyPage beyond those of SearchSummaryPage (written in the form that
 * ButterKnife's processor gives, which this build does not run).
 */
public class SearchMyBuyPage_ViewBinding extends SearchSummaryPage_ViewBinding {
  private SearchMyBuyPage target;

  @UiThread
  public SearchMyBuyPage_ViewBinding(SearchMyBuyPage target, View source) {
    super(target, source);

    this.target = target;

    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMyBuyPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llResult = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
