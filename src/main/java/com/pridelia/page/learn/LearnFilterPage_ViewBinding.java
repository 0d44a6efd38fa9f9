/*
 * Fills the view fields of a LearnFilterPage from the views under one root and sends clicks on
 * nine of them to the page's single onViewClicked handler, then undoes both in unbind. The
 * constructor looks up each id in layout order, casting to the field's type where one is declared.
 * It also keeps each clickable view in its own private field, because unbind needs those
 * references to detach the listeners. A binding is used once: construct it to bind, call unbind
 * once to release, and a second unbind throws.
 */
package com.pridelia.page.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.AutoRefreshCommonDataView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The binding holds the page only while bound; once unbind runs, the binding holds no page and no
 * views.
 */
public class LearnFilterPage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks the bindings as
   * released, which unbind checks to reject a repeat call.
   */
  private LearnFilterPage target;

  /**
   * Each view field keeps one view that got a click listener: view2131755333 titleBackBtn,
   * view2131756467 filterLayout, view2131756215 orderLayout, view2131756487 openClassDateEndBtn,
   * view2131756486 openClassDateStartBtn, view2131756482 classLocationLayout, view2131756494
   * resetBtn, view2131756206 confirmBtn, view2131756274 errorLayout.
   */
  private View view2131755333;

  private View view2131756467;

  private View view2131756215;

  private View view2131756487;

  private View view2131756486;

  private View view2131756482;

  private View view2131756494;

  private View view2131756206;

  private View view2131756274;

  /**
   * Searches from the window's decor view, so the page must already have set its content view;
   * otherwise every required lookup fails.
   */
  @UiThread
  public LearnFilterPage_ViewBinding(LearnFilterPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife throws an IllegalStateException naming the field as
   * soon as an id is missing, so the fields after that one are never filled.
   */
  @UiThread
  public LearnFilterPage_ViewBinding(final LearnFilterPage target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view. The view is found once, cast into the page
    // field, kept for unbind and then given its listener, so the cast and the listener act on the
    // same object.
    View view;
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    view2131755333 = view;
    // The debouncing listener ignores a second click that comes before the main thread has run the
    // re-enable it posts, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same page method, so onViewClicked must tell the clicked
        // views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.orderArrowIv = Utils.findRequiredViewAsType(source, R.id.orderArrowIv, "field 'orderArrowIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.orderLayout, "field 'orderLayout' and method 'onViewClicked'");
    target.orderLayout = Utils.castView(view, R.id.orderLayout, "field 'orderLayout'", FrameLayout.class);
    view2131756215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dividerLine1 is bound as a plain View with no cast, so any view class in the layout is
    // accepted at this id.
    target.dividerLine1 = Utils.findRequiredView(source, R.id.dividerLine1, "field 'dividerLine1'");
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filterTv, "field 'filterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout' and method 'onViewClicked'");
    target.filterLayout = Utils.castView(view, R.id.filterLayout, "field 'filterLayout'", FrameLayout.class);
    view2131756467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts; if the view at cdv is not an
    // AutoRefreshCommonDataView it throws rather than leaving a wrongly typed field.
    target.cdv = Utils.findRequiredViewAsType(source, R.id.cdv, "field 'cdv'", AutoRefreshCommonDataView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'orderRv'", RecyclerView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.slidingLayout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
    target.orderLabelIv = Utils.findRequiredViewAsType(source, R.id.orderLabelIv, "field 'orderLabelIv'", ImageView.class);
    target.interestRv = Utils.findRequiredViewAsType(source, R.id.interestRv, "field 'interestRv'", RecyclerView.class);
    target.industryRv = Utils.findRequiredViewAsType(source, R.id.industryRv, "field 'industryRv'", RecyclerView.class);
    target.priceFilterRv = Utils.findRequiredViewAsType(source, R.id.priceFilterRv, "field 'priceFilterRv'", RecyclerView.class);
    target.learnVideoTypeFilterTv = Utils.findRequiredViewAsType(source, R.id.learnVideoTypeFilterTv, "field 'learnVideoTypeFilterTv'", TextView.class);
    target.learnVideoTypeFilterRv = Utils.findRequiredViewAsType(source, R.id.learnVideoTypeFilterRv, "field 'learnVideoTypeFilterRv'", RecyclerView.class);
    target.majorCourseTypeFilterTv = Utils.findRequiredViewAsType(source, R.id.majorCourseTypeFilterTv, "field 'majorCourseTypeFilterTv'", TextView.class);
    target.majorCourseTypeFilterRv = Utils.findRequiredViewAsType(source, R.id.majorCourseTypeFilterRv, "field 'majorCourseTypeFilterRv'", RecyclerView.class);
    target.classLocationTv = Utils.findRequiredViewAsType(source, R.id.classLocationTv, "field 'classLocationTv'", TextView.class);
    target.classLocationIv = Utils.findRequiredViewAsType(source, R.id.classLocationIv, "field 'classLocationIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.classLocationLayout, "field 'classLocationLayout' and method 'onViewClicked'");
    target.classLocationLayout = Utils.castView(view, R.id.classLocationLayout, "field 'classLocationLayout'", RelativeLayout.class);
    view2131756482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openClassDateTv = Utils.findRequiredViewAsType(source, R.id.openClassDateTv, "field 'openClassDateTv'", TextView.class);
    target.classLocationLabelTv = Utils.findRequiredViewAsType(source, R.id.classLocationLabelTv, "field 'classLocationLabelTv'", TextView.class);
    // The start and end date buttons get separate listeners and kept fields, but both end in the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.openClassDateStartBtn, "field 'openClassDateStartBtn' and method 'onViewClicked'");
    target.openClassDateStartBtn = Utils.castView(view, R.id.openClassDateStartBtn, "field 'openClassDateStartBtn'", TextView.class);
    view2131756486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openClassDateEndBtn, "field 'openClassDateEndBtn' and method 'onViewClicked'");
    target.openClassDateEndBtn = Utils.castView(view, R.id.openClassDateEndBtn, "field 'openClassDateEndBtn'", TextView.class);
    view2131756487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openClassDateLayout = Utils.findRequiredViewAsType(source, R.id.openClassDateLayout, "field 'openClassDateLayout'", LinearLayout.class);
    target.learnTargetFilterTv = Utils.findRequiredViewAsType(source, R.id.learnTargetFilterTv, "field 'learnTargetFilterTv'", TextView.class);
    target.learnTargetFilterRv = Utils.findRequiredViewAsType(source, R.id.learnTargetFilterRv, "field 'learnTargetFilterRv'", RecyclerView.class);
    target.suitableLearnAgeFilterTv = Utils.findRequiredViewAsType(source, R.id.suitableLearnAgeFilterTv, "field 'suitableLearnAgeFilterTv'", TextView.class);
    target.suitableLearnAgeFilterRv = Utils.findRequiredViewAsType(source, R.id.suitableLearnAgeFilterRv, "field 'suitableLearnAgeFilterRv'", RecyclerView.class);
    target.suitablePeopleFilterTv = Utils.findRequiredViewAsType(source, R.id.suitablePeopleFilterTv, "field 'suitablePeopleFilterTv'", TextView.class);
    target.suitablePeopleFilterRv = Utils.findRequiredViewAsType(source, R.id.suitablePeopleFilterRv, "field 'suitablePeopleFilterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'onViewClicked'");
    target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", TextView.class);
    view2131756494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    view2131756206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterPanel = Utils.findRequiredViewAsType(source, R.id.filterPanel, "field 'filterPanel'", FrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    // errorLayout needs no cast because the page field is a plain View, yet it still gets a
    // listener and a kept reference like the typed buttons.
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = view;
    view2131756274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loadingLayout and filterIv are only found, never given listeners, so unbind only nulls their
    // fields.
    target.loadingLayout = Utils.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.filterIv = Utils.findRequiredViewAsType(source, R.id.filterIv, "field 'filterIv'", ImageView.class);
  }

  /**
   * Releases the binding in two passes: it nulls the page's fields, then detaches and drops the
   * nine kept views. It must be called only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    LearnFilterPage target = this.target;
    // The check comes before any clearing. Because of it, a second call fails with this message
    // rather than with a NullPointerException on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any page code that still reads these fields sees null, so the page must
    // stop using them once unbind has run.
    target.titleBackBtn = null;
    target.titleTv = null;
    target.orderTv = null;
    target.orderArrowIv = null;
    target.orderLayout = null;
    target.dividerLine1 = null;
    target.filterTv = null;
    target.filterLayout = null;
    target.cdv = null;
    target.orderRv = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.orderLabelIv = null;
    target.interestRv = null;
    target.industryRv = null;
    target.priceFilterRv = null;
    target.learnVideoTypeFilterTv = null;
    target.learnVideoTypeFilterRv = null;
    target.majorCourseTypeFilterTv = null;
    target.majorCourseTypeFilterRv = null;
    target.classLocationTv = null;
    target.classLocationIv = null;
    target.classLocationLayout = null;
    target.openClassDateTv = null;
    target.classLocationLabelTv = null;
    target.openClassDateStartBtn = null;
    target.openClassDateEndBtn = null;
    target.openClassDateLayout = null;
    target.learnTargetFilterTv = null;
    target.learnTargetFilterRv = null;
    target.suitableLearnAgeFilterTv = null;
    target.suitableLearnAgeFilterRv = null;
    target.suitablePeopleFilterTv = null;
    target.suitablePeopleFilterRv = null;
    target.resetBtn = null;
    target.confirmBtn = null;
    target.filterPanel = null;
    target.drawerLayout = null;
    target.errorLayout = null;
    target.loadingLayout = null;
    target.filterIv = null;

    // Removing each listener breaks the link from the view back to the page through the inner
    // listener, and dropping the field then releases the view itself.
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131756215.setOnClickListener(null);
    view2131756215 = null;
    view2131756467.setOnClickListener(null);
    view2131756467 = null;
    view2131756482.setOnClickListener(null);
    view2131756482 = null;
    view2131756486.setOnClickListener(null);
    view2131756486 = null;
    view2131756487.setOnClickListener(null);
    view2131756487 = null;
    view2131756494.setOnClickListener(null);
    view2131756494 = null;
    view2131756206.setOnClickListener(null);
    view2131756206 = null;
    view2131756274.setOnClickListener(null);
    view2131756274 = null;
  }
}
