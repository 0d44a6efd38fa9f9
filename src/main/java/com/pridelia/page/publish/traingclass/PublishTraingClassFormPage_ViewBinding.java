/*
 * Connects the training-class publishing form page to its layout: one pass of lookups fills each
 * of the page's view fields by id and type, and seventeen of those views get click listeners that
 * all forward to the page's single onViewClicked handler. The private View fields keep a reference
 * to each clicked view so that unbind can later detach its listener, including the two views the
 * page itself holds no field for. Binding must happen on the UI thread once the layout is in
 * place. Unbind reverses it by nulling every page field and listener, and may run only once per
 * binding.
 */
package com.pridelia.page.publish.traingclass;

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

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding object that owns the link between one page instance and its views. It stays in effect
 * until unbind is called; after that the page's view fields are null and the views no longer call
 * back into the page.
 */
public class PublishTraingClassFormPage_ViewBinding implements Unbinder {
  /**
   * The page being bound. Unbind sets it to null, and that null is the marker that the bindings
   * are already cleared.
   */
  private PublishTraingClassFormPage target;

  /**
   * Views with click listeners attached, kept only so unbind can remove those listeners. They
   * match the constructor's setOnClickListener calls one for one, so adding a clickable view means
   * adding a field here and a matching reset in unbind.
   */
  private View titleBackBtnView;
  private View interestLayoutView;
  private View openBuyLayoutView;
  private View openClassConditionLayoutView;
  private View startClassDateLayoutView;
  private View endClassDateLayoutView;
  private View confirmDateLayoutView;
  private View classLocationLayoutView;
  private View suitableLearnAgeLayoutView;
  private View learnTargetLayoutView;
  private View suitableLearnPeopleLayoutView;
  private View platformDividendLayoutView;
  private View tagLayoutView;
  private View traingCardLayoutView;
  private View nextBtnView;
  private View confirmDateTipIvView;
  private View courseScheduleLayoutView;

  /**
   * Convenience form for a page with a window: lookups run against the window's decor view. Every
   * id must therefore exist somewhere in the content the page has already set, or the first
   * missing one throws.
   */
  @UiThread
  public PublishTraingClassFormPage_ViewBinding(PublishTraingClassFormPage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves every view from source, which may be any root containing the form's ids. Source is
   * only a parameter and is not stored, so only the found views and this binding's fields keep
   * references.
   */
  @UiThread
  public PublishTraingClassFormPage_ViewBinding(final PublishTraingClassFormPage target, View source) {
    // Stored first so unbind can reach the page later, after the constructor has returned.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent. The quoted
    // description goes into that message, so the failure names the field and, where present, the
    // handler that needed the view.
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    // Clickable views are found untyped first and then cast, so the same View reference can go
    // both into the page's typed field and into this binding's listener field. A wrong widget type
    // in the layout fails at castView.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable it
    // posted after the previous click has run, so a quick double tap reaches the page once. The
    // flag it checks is shared by all these listeners, so taps on two different controls within
    // that window are collapsed too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every control forwards to the same onViewClicked method, so the view passed here is the
        // only thing that tells the page which control was tapped.
        target.onViewClicked(p0);
      }
    });
    // Views without a handler use the combined find-and-cast call, because nothing else in this
    // binding needs their reference.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.formTitleLayout = Utils.findRequiredViewAsType(source, R.id.formTitleLayout, "field 'formTitleLayout'", ViewGroup.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interestTv, "field 'interestTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interestLayout, "field 'interestLayout' and method 'onViewClicked'");
    target.interestLayout = Utils.castView(view, R.id.interestLayout, "field 'interestLayout'", RelativeLayout.class);
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openBuyTv = Utils.findRequiredViewAsType(source, R.id.openBuyTv, "field 'openBuyTv'", TextView.class);
    // Bound as a plain View with no cast, so any widget type in the layout is accepted for this
    // field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.openBuyLayout, "field 'openBuyLayout' and method 'onViewClicked'");
    target.openBuyLayout = Utils.castView(view, R.id.openBuyLayout, "field 'openBuyLayout'", RelativeLayout.class);
    openBuyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Typed as ExpandableLayout, so the layout must use that class or a subclass for this id. The
    // two other ExpandableLayout containers bound further down follow the same rule.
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
    target.suitableLearnAgeTv = Utils.findRequiredViewAsType(source, R.id.suitableLearnAgeTv, "field 'suitableLearnAgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suitableLearnAgeLayout, "field 'suitableLearnAgeLayout' and method 'onViewClicked'");
    target.suitableLearnAgeLayout = Utils.castView(view, R.id.suitableLearnAgeLayout, "field 'suitableLearnAgeLayout'", RelativeLayout.class);
    suitableLearnAgeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.learnTargetTv = Utils.findRequiredViewAsType(source, R.id.learnTargetTv, "field 'learnTargetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.learnTargetLayout, "field 'learnTargetLayout' and method 'onViewClicked'");
    target.learnTargetLayout = Utils.castView(view, R.id.learnTargetLayout, "field 'learnTargetLayout'", RelativeLayout.class);
    learnTargetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.suitableLearnPeopleTv = Utils.findRequiredViewAsType(source, R.id.suitableLearnPeopleTv, "field 'suitableLearnPeopleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suitableLearnPeopleLayout, "field 'suitableLearnPeopleLayout' and method 'onViewClicked'");
    target.suitableLearnPeopleLayout = Utils.castView(view, R.id.suitableLearnPeopleLayout, "field 'suitableLearnPeopleLayout'", RelativeLayout.class);
    suitableLearnPeopleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields and their rows are bound for the page to read and adjust. This binding attaches
    // no text listeners to them.
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.priceEt, "field 'priceEt'", EditText.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", RelativeLayout.class);
    target.courseNumberEt = Utils.findRequiredViewAsType(source, R.id.courseNumberEt, "field 'courseNumberEt'", EditText.class);
    target.courseNumberLayout = Utils.findRequiredViewAsType(source, R.id.courseNumberLayout, "field 'courseNumberLayout'", RelativeLayout.class);
    target.singleClassDurationEt = Utils.findRequiredViewAsType(source, R.id.singleClassDurationEt, "field 'singleClassDurationEt'", EditText.class);
    target.singleClassDurationLayout = Utils.findRequiredViewAsType(source, R.id.singleClassDurationLayout, "field 'singleClassDurationLayout'", RelativeLayout.class);
    target.platformDividendEt = Utils.findRequiredViewAsType(source, R.id.platformDividendEt, "field 'platformDividendEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.platformDividendLayout, "field 'platformDividendLayout' and method 'onViewClicked'");
    target.platformDividendLayout = Utils.castView(view, R.id.platformDividendLayout, "field 'platformDividendLayout'", RelativeLayout.class);
    platformDividendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.platformDividendDescContainer = Utils.findRequiredViewAsType(source, R.id.platformDividendDescContainer, "field 'platformDividendDescContainer'", ExpandableLayout.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
    // RecyclerView here is the support-library class imported above, so the layout must declare
    // that widget class for this id or the cast fails.
    target.tagRv = Utils.findRequiredViewAsType(source, R.id.tagRv, "field 'tagRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tagLayout, "field 'tagLayout' and method 'onViewClicked'");
    target.tagLayout = Utils.castView(view, R.id.tagLayout, "field 'tagLayout'", RelativeLayout.class);
    tagLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.traingCardTv = Utils.findRequiredViewAsType(source, R.id.traingCardTv, "field 'traingCardTv'", TextView.class);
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
    target.singleClassPriceContainer = Utils.findRequiredViewAsType(source, R.id.singleClassPriceContainer, "field 'singleClassPriceContainer'", ExpandableLayout.class);
    // Cast to TextView, so a Button or any other TextView subclass in the layout also satisfies
    // it.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the one below are looked up only to receive a click listener. The page has no
    // field for them, so their reference lives solely in this binding, and unbind clears it there.
    view = Utils.findRequiredView(source, R.id.confirmDateTipIv, "method 'onViewClicked'");
    confirmDateTipIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseScheduleLayout, "method 'onViewClicked'");
    courseScheduleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Tears the binding down in a fixed order: drop the target, null each page field, then detach
   * each listener. A second call throws instead of running again, and a subclass overriding this
   * must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the page.
    PublishTraingClassFormPage target = this.target;
    // A null target means unbind already ran for this binding, so repeated teardown is reported
    // rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the page's fields keeps the page from holding its views after teardown. Any page
    // code that reads these fields after unbind will see null.
    target.containerLayout = null;
    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleEt = null;
    target.formTitleLayout = null;
    target.interestTv = null;
    target.interestLayout = null;
    target.openBuyTv = null;
    target.view = null;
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
    target.suitableLearnAgeTv = null;
    target.suitableLearnAgeLayout = null;
    target.learnTargetTv = null;
    target.learnTargetLayout = null;
    target.suitableLearnPeopleTv = null;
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
    target.tagTv = null;
    target.tagRv = null;
    target.tagLayout = null;
    target.traingCardTv = null;
    target.traingCardRv = null;
    target.traingCardLayout = null;
    target.singleClassPriceEt = null;
    target.singleClassPriceLayout = null;
    target.singleClassPriceContainer = null;
    target.nextBtn = null;

    // Removing each listener matters because every listener holds the page through the captured
    // target. Without this, a view that is still referenced elsewhere would keep the page
    // reachable and could still invoke onViewClicked after teardown.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
    openBuyLayoutView.setOnClickListener(null);
    openBuyLayoutView = null;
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
    suitableLearnAgeLayoutView.setOnClickListener(null);
    suitableLearnAgeLayoutView = null;
    learnTargetLayoutView.setOnClickListener(null);
    learnTargetLayoutView = null;
    suitableLearnPeopleLayoutView.setOnClickListener(null);
    suitableLearnPeopleLayoutView = null;
    platformDividendLayoutView.setOnClickListener(null);
    platformDividendLayoutView = null;
    tagLayoutView.setOnClickListener(null);
    tagLayoutView = null;
    traingCardLayoutView.setOnClickListener(null);
    traingCardLayoutView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    confirmDateTipIvView.setOnClickListener(null);
    confirmDateTipIvView = null;
    // This last pair must stay in step with the constructor. A field assigned there but never
    // reset here leaves a listener pointing at the page, while resetting a field that was never
    // assigned throws a NullPointerException.
    courseScheduleLayoutView.setOnClickListener(null);
    courseScheduleLayoutView = null;
  }
}
