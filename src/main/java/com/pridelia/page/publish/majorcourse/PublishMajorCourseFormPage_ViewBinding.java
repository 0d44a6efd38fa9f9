/*
 * Connects the views of a PublishMajorCourseFormPage to the page's fields and routes clicks on
 * fifteen views to the page's single onViewClicked(View) method; unbind undoes both. The
 * constructor looks up each view by id under a root view and casts it to the field's type. For
 * each clickable view, it also attaches a debouncing click listener and keeps that view in a
 * private field of this class. unbind sets the page's fields to null, then detaches and drops
 * those listeners. It may run only once per binding, after the constructor has finished.
 */
package com.pridelia.page.publish.majorcourse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.ShSwitchView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PublishMajorCourseFormPage_ViewBinding implements Unbinder {
  /**
   * The page whose fields are filled in and whose onViewClicked receives clicks. unbind sets this
   * to null, which marks the binding as used up.
   */
  private PublishMajorCourseFormPage target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove it.
   * There are fifteen, one per clickable view.
   */
  private View titleBackBtnView;
  private View interestLayoutView;
  private View openClassConditionLayoutView;
  private View startClassDateLayoutView;
  private View endClassDateLayoutView;
  private View confirmDateLayoutView;
  private View classLocationLayoutView;
  private View platformDividendLayoutView;
  private View traingCardLayoutView;
  private View nextBtnView;
  private View majorCourseTypeLayoutView;
  private View confirmDateTipIvView;
  private View courseScheduleLayoutView;
  private View cspExplainBtnView;
  private View platformDividendExplainBtnView;

  /**
   * Searches the page's window decor view, so any id in the page's content can be found. The
   * page's layout must already be in place, or the required lookups below throw.
   */
  @UiThread
  public PublishMajorCourseFormPage_ViewBinding(PublishMajorCourseFormPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: ButterKnife's Utils throws an IllegalStateException when an id
   * is missing or the view has the wrong class. The quoted description names the field or method
   * in that error, so a broken layout fails at bind time rather than later at use.
   */
  @UiThread
  public PublishMajorCourseFormPage_ViewBinding(final PublishMajorCourseFormPage target, View source) {
    this.target = target;

    // containerLayout is kept as a plain View, so no cast is checked for it.
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    // Clickable views are found first and cast in a second step, because the same View object is
    // needed for the typed page field, for the holder field and for the listener.
    View view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap
    // normally reaches onViewClicked once. The page tells the sources apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display or take input are looked up and cast in one step and get no
    // listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.formTitleLayout = Utils.findRequiredViewAsType(source, R.id.formTitleLayout, "field 'formTitleLayout'", ViewGroup.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interestTv, "field 'interestTv'", TextView.class);
    // From here on, the variable view is reused for each clickable view in turn. Each one gets its
    // own listener instance, and each listener captures the final target.
    view = Utils.findRequiredView(source, R.id.interestLayout, "field 'interestLayout' and method 'onViewClicked'");
    target.interestLayout = Utils.castView(view, R.id.interestLayout, "field 'interestLayout'", RelativeLayout.class);
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // openBuyLayout is bound without a click listener, unlike interestLayout just above.
    target.openBuyLayout = Utils.findRequiredViewAsType(source, R.id.openBuyLayout, "field 'openBuyLayout'", RelativeLayout.class);
    target.classSizeEt = Utils.findRequiredViewAsType(source, R.id.classSizeEt, "field 'classSizeEt'", EditText.class);
    target.classSizeLayout = Utils.findRequiredViewAsType(source, R.id.classSizeLayout, "field 'classSizeLayout'", RelativeLayout.class);
    target.openClassConditionTv = Utils.findRequiredViewAsType(source, R.id.openClassConditionTv, "field 'openClassConditionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openClassConditionLayout, "field 'openClassConditionLayout' and method 'onViewClicked'");
    target.openClassConditionLayout = Utils.castView(view, R.id.openClassConditionLayout, "field 'openClassConditionLayout'", RelativeLayout.class);
    openClassConditionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startClassDateTv = Utils.findRequiredViewAsType(source, R.id.startClassDateTv, "field 'startClassDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startClassDateLayout, "field 'startClassDateLayout' and method 'onViewClicked'");
    target.startClassDateLayout = Utils.castView(view, R.id.startClassDateLayout, "field 'startClassDateLayout'", RelativeLayout.class);
    startClassDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endClassDateTv = Utils.findRequiredViewAsType(source, R.id.endClassDateTv, "field 'endClassDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endClassDateLayout, "field 'endClassDateLayout' and method 'onViewClicked'");
    target.endClassDateLayout = Utils.castView(view, R.id.endClassDateLayout, "field 'endClassDateLayout'", RelativeLayout.class);
    endClassDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minimum class size views sit inside minClassSizeContainer, bound a few lines below as an
    // ExpandableLayout.
    target.minClassSizeEt = Utils.findRequiredViewAsType(source, R.id.minClassSizeEt, "field 'minClassSizeEt'", EditText.class);
    target.minClassSizeLayout = Utils.findRequiredViewAsType(source, R.id.minClassSizeLayout, "field 'minClassSizeLayout'", RelativeLayout.class);
    target.confirmDateTv = Utils.findRequiredViewAsType(source, R.id.confirmDateTv, "field 'confirmDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmDateLayout, "field 'confirmDateLayout' and method 'onViewClicked'");
    target.confirmDateLayout = Utils.castView(view, R.id.confirmDateLayout, "field 'confirmDateLayout'", RelativeLayout.class);
    confirmDateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ExpandableLayout comes from the net.cachapa library. If the layout holds another class under
    // this id, the cast check fails here.
    target.minClassSizeContainer = Utils.findRequiredViewAsType(source, R.id.minClassSizeContainer, "field 'minClassSizeContainer'", ExpandableLayout.class);
    target.classLocationTv = Utils.findRequiredViewAsType(source, R.id.classLocationTv, "field 'classLocationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.classLocationLayout, "field 'classLocationLayout' and method 'onViewClicked'");
    target.classLocationLayout = Utils.castView(view, R.id.classLocationLayout, "field 'classLocationLayout'", RelativeLayout.class);
    classLocationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three layouts get fields only; their matching EditText fields are bound further down,
    // after the switches.
    target.suitableLearnAgeLayout = Utils.findRequiredViewAsType(source, R.id.suitableLearnAgeLayout, "field 'suitableLearnAgeLayout'", RelativeLayout.class);
    target.learnTargetLayout = Utils.findRequiredViewAsType(source, R.id.learnTargetLayout, "field 'learnTargetLayout'", RelativeLayout.class);
    target.suitableLearnPeopleLayout = Utils.findRequiredViewAsType(source, R.id.suitableLearnPeopleLayout, "field 'suitableLearnPeopleLayout'", RelativeLayout.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.priceEt, "field 'priceEt'", EditText.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", RelativeLayout.class);
    target.courseNumberEt = Utils.findRequiredViewAsType(source, R.id.courseNumberEt, "field 'courseNumberEt'", EditText.class);
    target.courseNumberLayout = Utils.findRequiredViewAsType(source, R.id.courseNumberLayout, "field 'courseNumberLayout'", RelativeLayout.class);
    target.singleClassDurationEt = Utils.findRequiredViewAsType(source, R.id.singleClassDurationEt, "field 'singleClassDurationEt'", EditText.class);
    target.singleClassDurationLayout = Utils.findRequiredViewAsType(source, R.id.singleClassDurationLayout, "field 'singleClassDurationLayout'", RelativeLayout.class);
    target.platformDividendEt = Utils.findRequiredViewAsType(source, R.id.platformDividendEt, "field 'platformDividendEt'", EditText.class);
    // platformDividendLayout is clickable, while its text field platformDividendEt is not. Clicks
    // land on the surrounding row.
    view = Utils.findRequiredView(source, R.id.platformDividendLayout, "field 'platformDividendLayout' and method 'onViewClicked'");
    target.platformDividendLayout = Utils.castView(view, R.id.platformDividendLayout, "field 'platformDividendLayout'", RelativeLayout.class);
    platformDividendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second ExpandableLayout, bound without a listener here.
    target.platformDividendDescContainer = Utils.findRequiredViewAsType(source, R.id.platformDividendDescContainer, "field 'platformDividendDescContainer'", ExpandableLayout.class);
    target.traingCardTv = Utils.findRequiredViewAsType(source, R.id.traingCardTv, "field 'traingCardTv'", TextView.class);
    // traingCardRv is bound only as a RecyclerView field; nothing here sets its adapter or layout
    // manager.
    target.traingCardRv = Utils.findRequiredViewAsType(source, R.id.traingCardRv, "field 'traingCardRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.traingCardLayout, "field 'traingCardLayout' and method 'onViewClicked'");
    target.traingCardLayout = Utils.castView(view, R.id.traingCardLayout, "field 'traingCardLayout'", RelativeLayout.class);
    traingCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singleClassPriceEt = Utils.findRequiredViewAsType(source, R.id.singleClassPriceEt, "field 'singleClassPriceEt'", EditText.class);
    target.singleClassPriceLayout = Utils.findRequiredViewAsType(source, R.id.singleClassPriceLayout, "field 'singleClassPriceLayout'", RelativeLayout.class);
    // The third ExpandableLayout, holding the single class price row.
    target.singleClassPriceContainer = Utils.findRequiredViewAsType(source, R.id.singleClassPriceContainer, "field 'singleClassPriceContainer'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both ShSwitchView fields, this one and cspSwitch, get no listener from this class.
    target.openBuySwitch = Utils.findRequiredViewAsType(source, R.id.openBuySwitch, "field 'openBuySwitch'", ShSwitchView.class);
    target.majorCourseTypeTv = Utils.findRequiredViewAsType(source, R.id.majorCourseTypeTv, "field 'majorCourseTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.majorCourseTypeLayout, "field 'majorCourseTypeLayout' and method 'onViewClicked'");
    target.majorCourseTypeLayout = Utils.castView(view, R.id.majorCourseTypeLayout, "field 'majorCourseTypeLayout'", RelativeLayout.class);
    majorCourseTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is an ImageView, not a row layout, yet it is wired to the same onViewClicked as the
    // rows.
    view = Utils.findRequiredView(source, R.id.confirmDateTipIv, "field 'confirmDateTipIv' and method 'onViewClicked'");
    target.confirmDateTipIv = Utils.castView(view, R.id.confirmDateTipIv, "field 'confirmDateTipIv'", ImageView.class);
    confirmDateTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseScheduleLayout, "field 'courseScheduleLayout' and method 'onViewClicked'");
    target.courseScheduleLayout = Utils.castView(view, R.id.courseScheduleLayout, "field 'courseScheduleLayout'", RelativeLayout.class);
    courseScheduleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These EditText fields belong to the age, target and people layouts bound earlier.
    target.suitableLearnAgeEt = Utils.findRequiredViewAsType(source, R.id.suitableLearnAgeEt, "field 'suitableLearnAgeEt'", EditText.class);
    target.learnTargetEt = Utils.findRequiredViewAsType(source, R.id.learnTargetEt, "field 'learnTargetEt'", EditText.class);
    target.suitablePeopleEt = Utils.findRequiredViewAsType(source, R.id.suitablePeopleEt, "field 'suitablePeopleEt'", EditText.class);
    target.cspSwitch = Utils.findRequiredViewAsType(source, R.id.cspSwitch, "field 'cspSwitch'", ShSwitchView.class);
    target.courseScheduleTv = Utils.findRequiredViewAsType(source, R.id.courseScheduleTv, "field 'courseScheduleTv'", TextView.class);
    // The two explain buttons have no page field. The only reference to each is the holder field
    // here, which unbind needs in order to detach the listener.
    view = Utils.findRequiredView(source, R.id.cspExplainBtn, "method 'onViewClicked'");
    cspExplainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.platformDividendExplainBtn, "method 'onViewClicked'");
    platformDividendExplainBtnView = view;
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
    // The target is copied to a local first, so the fields can still be cleared after this.target
    // is set to null.
    PublishMajorCourseFormPage target = this.target;
    // A second call to unbind throws here instead of clearing a page that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fifty-two page fields are set to null so the page no longer holds views from the old layout.
    target.containerLayout = null;
    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleEt = null;
    target.formTitleLayout = null;
    target.interestTv = null;
    target.interestLayout = null;
    target.openBuyLayout = null;
    target.classSizeEt = null;
    target.classSizeLayout = null;
    target.openClassConditionTv = null;
    target.openClassConditionLayout = null;
    target.startClassDateTv = null;
    target.startClassDateLayout = null;
    target.endClassDateTv = null;
    target.endClassDateLayout = null;
    target.minClassSizeEt = null;
    target.minClassSizeLayout = null;
    target.confirmDateTv = null;
    target.confirmDateLayout = null;
    target.minClassSizeContainer = null;
    target.classLocationTv = null;
    target.classLocationLayout = null;
    target.suitableLearnAgeLayout = null;
    target.learnTargetLayout = null;
    target.suitableLearnPeopleLayout = null;
    target.priceEt = null;
    target.priceLayout = null;
    target.courseNumberEt = null;
    target.courseNumberLayout = null;
    target.singleClassDurationEt = null;
    target.singleClassDurationLayout = null;
    target.platformDividendEt = null;
    target.platformDividendLayout = null;
    target.platformDividendDescContainer = null;
    target.traingCardTv = null;
    target.traingCardRv = null;
    target.traingCardLayout = null;
    target.singleClassPriceEt = null;
    target.singleClassPriceLayout = null;
    target.singleClassPriceContainer = null;
    target.nextBtn = null;
    target.openBuySwitch = null;
    target.majorCourseTypeTv = null;
    target.majorCourseTypeLayout = null;
    target.confirmDateTipIv = null;
    target.courseScheduleLayout = null;
    target.suitableLearnAgeEt = null;
    target.learnTargetEt = null;
    target.suitablePeopleEt = null;
    target.cspSwitch = null;
    target.courseScheduleTv = null;

    // Each listener is removed before its holder is dropped. The listeners capture the page, so a
    // view that outlives the binding would otherwise keep the page reachable and could still call
    // onViewClicked.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
    openClassConditionLayoutView.setOnClickListener(null);
    openClassConditionLayoutView = null;
    startClassDateLayoutView.setOnClickListener(null);
    startClassDateLayoutView = null;
    endClassDateLayoutView.setOnClickListener(null);
    endClassDateLayoutView = null;
    confirmDateLayoutView.setOnClickListener(null);
    confirmDateLayoutView = null;
    classLocationLayoutView.setOnClickListener(null);
    classLocationLayoutView = null;
    platformDividendLayoutView.setOnClickListener(null);
    platformDividendLayoutView = null;
    traingCardLayoutView.setOnClickListener(null);
    traingCardLayoutView = null;
    // The next button is detached like the others, so a late tap can no longer reach
    // onViewClicked.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    majorCourseTypeLayoutView.setOnClickListener(null);
    majorCourseTypeLayoutView = null;
    confirmDateTipIvView.setOnClickListener(null);
    confirmDateTipIvView = null;
    courseScheduleLayoutView.setOnClickListener(null);
    courseScheduleLayoutView = null;
    // The two explain buttons are reachable only through these holders, so this is the only place
    // their listeners can be removed.
    cspExplainBtnView.setOnClickListener(null);
    cspExplainBtnView = null;
    platformDividendExplainBtnView.setOnClickListener(null);
    platformDividendExplainBtnView = null;
  }
}
