/*
 * Looks up each view of CustomerManagementListPage in source and stores it in the page's field.
 * Clickable views also get a listener that calls target.onViewClicked with the tapped view. Views
 * with listeners are kept in this object's own fields so unbind can detach them. unbind clears the
 * page's fields and these listeners, and may be called only once. Every click goes to the one
 * handler, which has to tell the views apart by their ids.
 */
package com.pridelia.page.my.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.MyEditText;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds the views of CustomerManagementListPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class CustomerManagementListPage_ViewBinding implements Unbinder {
  /**
   * The bound page. unbind sets it to null and uses that to detect a second call.
   */
  private CustomerManagementListPage target;

  /**
   * These View fields exist only so unbind can remove the listeners. Views bound without a click,
   * such as the search box, have none.
   */
  private View titleBackBtnView;

  private View titleTvView;

  private View iv_titleView;

  private View iv_screenView;

  private View rl_sort_add_timeView;

  private View tv_sort_add_timeView;

  private View rl_sort_consumeView;

  private View tv_sort_consumeView;

  private View tv_sort_lately_goto_classView;

  private View tv_sort_lately_follow_upView;

  private View tv_sort_next_follow_upView;

  /**
   * findRequiredView throws if an id is absent from source, so the layout must hold every id used
   * here.
   */
  @UiThread
  public CustomerManagementListPage_ViewBinding(final CustomerManagementListPage target, View source) {
    this.target = target;

    View view;
    target.myEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'myEditText'", MyEditText.class);
    // The description string is used only in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    // castView checks the type after the view is found, so one lookup serves both the field and
    // the listener.
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", View.class);
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onViewClicked'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The screen icon is bound the same way as the back button; every clickable view here shares
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    iv_screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the sort text and its surrounding row are clickable, each with its own listener, so
    // onViewClicked may see either id for the same sort.
    view = Utils.findRequiredView(source, R.id.tv_sort_add_time, "field 'tvSortAddTime' and method 'onViewClicked'");
    target.tvSortAddTime = Utils.castView(view, R.id.tv_sort_add_time, "field 'tvSortAddTime'", TextView.class);
    tv_sort_add_timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_consume, "field 'tvSortConsume' and method 'onViewClicked'");
    target.tvSortConsume = Utils.castView(view, R.id.tv_sort_consume, "field 'tvSortConsume'", TextView.class);
    tv_sort_consumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'searchBox'", RelativeLayout.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sort_add_time, "field 'rlSortAddTime' and method 'onViewClicked'");
    target.rlSortAddTime = Utils.castView(view, R.id.rl_sort_add_time, "field 'rlSortAddTime'", RelativeLayout.class);
    rl_sort_add_timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort_consume, "field 'rlSortConsume' and method 'onViewClicked'");
    target.rlSortConsume = Utils.castView(view, R.id.rl_sort_consume, "field 'rlSortConsume'", RelativeLayout.class);
    rl_sort_consumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id here (tvSortLastSchooltime for
    // tv_sort_lately_goto_class). onViewClicked receives the view, whose id is the layout one.
    view = Utils.findRequiredView(source, R.id.tv_sort_lately_goto_class, "field 'tvSortLastSchooltime' and method 'onViewClicked'");
    target.tvSortLastSchooltime = Utils.castView(view, R.id.tv_sort_lately_goto_class, "field 'tvSortLastSchooltime'", TextView.class);
    tv_sort_lately_goto_classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_lately_follow_up, "field 'tvSortLastFollowUp' and method 'onViewClicked'");
    target.tvSortLastFollowUp = Utils.castView(view, R.id.tv_sort_lately_follow_up, "field 'tvSortLastFollowUp'", TextView.class);
    tv_sort_lately_follow_upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_next_follow_up, "field 'tvSortNextFollowUp' and method 'onViewClicked'");
    target.tvSortNextFollowUp = Utils.castView(view, R.id.tv_sort_next_follow_up, "field 'tvSortNextFollowUp'", TextView.class);
    tv_sort_next_follow_upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancelLayout is an ExpandableLayout from a separate library, so the layout must declare that
    // class for the type check to pass.
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", ExpandableLayout.class);
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", CommonDataView.class);
    // iv_title has a listener but no page field, so the page reaches it only through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_title, "method 'onViewClicked'");
    iv_titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementListPage target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above fails on any later call.
    this.target = null;

    // Nulling the page's fields drops its hold on the views once the binding ends.
    target.myEditText = null;
    target.titleBackBtn = null;
    target.ivSearch = null;
    target.titleLayout = null;
    target.titleTv = null;
    target.ivScreen = null;
    target.tvSortAddTime = null;
    target.tvSortConsume = null;
    target.searchBox = null;
    target.hintLayout = null;
    target.rlSortAddTime = null;
    target.rlSortConsume = null;
    target.tvSortLastSchooltime = null;
    target.tvSortLastFollowUp = null;
    target.tvSortNextFollowUp = null;
    target.cancelLayout = null;
    target.cdv = null;

    // The listeners are removed as well, since each holds the page through target and would keep
    // it reachable from the views.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    iv_titleView.setOnClickListener(null);
    iv_titleView = null;
    iv_screenView.setOnClickListener(null);
    iv_screenView = null;
    rl_sort_add_timeView.setOnClickListener(null);
    rl_sort_add_timeView = null;
    tv_sort_add_timeView.setOnClickListener(null);
    tv_sort_add_timeView = null;
    rl_sort_consumeView.setOnClickListener(null);
    rl_sort_consumeView = null;
    tv_sort_consumeView.setOnClickListener(null);
    tv_sort_consumeView = null;
    tv_sort_lately_goto_classView.setOnClickListener(null);
    tv_sort_lately_goto_classView = null;
    tv_sort_lately_follow_upView.setOnClickListener(null);
    tv_sort_lately_follow_upView = null;
    tv_sort_next_follow_upView.setOnClickListener(null);
    tv_sort_next_follow_upView = null;
  }
}
