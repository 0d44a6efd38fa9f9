/*
 * Connects PublishInfoPage to its views. It finds the title back button, title text, title action
 * button, container, article view and control panel by id, and sends clicks on the two title
 * buttons to the page's onViewClicked. unbind nulls those fields and detaches both listeners, and
 * it may be called only once.
 */
package com.pridelia.page.publish.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.articleview.ArticleView;

public class PublishInfoPage_ViewBinding implements Unbinder {
  private PublishInfoPage target;

  private View titleBackBtnView;
  private View titleActionBtnView;

  @UiThread
  public PublishInfoPage_ViewBinding(PublishInfoPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishInfoPage_ViewBinding(final PublishInfoPage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // Debounced, so a quick second tap is dropped while the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", TextView.class);
    titleActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so only its presence is checked; the typed lookups also throw if the
    // view is not of the named class.
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    target.articleView = Utils.findRequiredViewAsType(source, R.id.articleView, "field 'articleView'", ArticleView.class);
    target.controlPanel = Utils.findRequiredViewAsType(source, R.id.controlPanel, "field 'controlPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishInfoPage target = this.target;
    // Fails on a second call, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleActionBtn = null;
    target.containerLayout = null;
    target.articleView = null;
    target.controlPanel = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    titleActionBtnView.setOnClickListener(null);
    titleActionBtnView = null;
  }
}
