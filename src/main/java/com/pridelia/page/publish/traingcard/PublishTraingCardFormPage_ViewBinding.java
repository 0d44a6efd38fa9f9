/*
 * Binds PublishTraingCardFormPage's view fields by id and routes clicks to it. The one-argument
 * constructor uses the page's window decor view as the search root. The two-argument one walks the
 * ids in order and stores each found view in the page's field, cast to that field's type. For
 * clickable views it also keeps the raw View in a private field of its own, which unbind needs
 * after the page's fields are nulled. A missing id or a wrong type makes Utils throw during
 * construction, and unbind may be called only once.
 */
package com.pridelia.page.publish.traingcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Binds the views of PublishTraingCardFormPage to its fields. Clicks on twelve of these views go to
 * target.onViewClicked(View). Unbind undoes both the fields and the listeners.
 */
public class PublishTraingCardFormPage_ViewBinding implements Unbinder {
  /**
   * The page whose fields are filled. unbind sets it to null, so a null here means the bindings
   * were already cleared.
   */
  private PublishTraingCardFormPage target;

  /**
   * These twelve fields hold the clickable views apart from the page's own fields. That way unbind
   * can still reach each view to remove its listener after it has nulled the page's references.
   */
  private View titleBackBtnView;
  private View formTitleLayoutView;
  private View traingCardTypeLayoutView;
  private View usageCountLayoutView;
  private View effectiveTypeLayoutView;
  private View validityLayoutView;
  private View priceLayoutView;
  private View platformDividendLayoutView;
  private View tagLayoutView;
  private View courseLayoutView;
  private View courseSinglePriceLayoutView;
  private View nextBtnView;

  @UiThread
  public PublishTraingCardFormPage_ViewBinding(PublishTraingCardFormPage target) {
    // Searching from the decor view covers the whole window, so the page's content must already be
    // in place. Otherwise the first required lookup, containerLayout, fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTraingCardFormPage_ViewBinding(final PublishTraingCardFormPage target,
      View source) {
    this.target = target;

    // Reused local that holds each clickable view through its lookup, cast, storing and listener
    // setup.
    View view;
    // Stored as a plain View, so no cast step is needed here.
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    // Clickable views are looked up untyped first and then cast, because the same instance is
    // needed both as the typed field and as the raw View kept for unbind. The description text
    // names both the field and the method, so a failure message says which binding broke.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // Each listener captures target and forwards the clicked view, so onViewClicked must tell the
    // twelve sources apart by the view it receives. The debouncing base class drops clicks that
    // arrive before it re-enables itself on the main thread, so a quick double tap does not fire
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv and titleEt are bound as fields only and get no click handling.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.formTitleLayout, "field 'formTitleLayout' and method 'onViewClicked'");
    target.formTitleLayout = Utils.castView(view, R.id.formTitleLayout, "field 'formTitleLayout'", RelativeLayout.class);
    formTitleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.traingCardTypeTv = Utils.findRequiredViewAsType(source, R.id.traingCardTypeTv, "field 'traingCardTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.traingCardTypeLayout, "field 'traingCardTypeLayout' and method 'onViewClicked'");
    target.traingCardTypeLayout = Utils.castView(view, R.id.traingCardTypeLayout, "field 'traingCardTypeLayout'", RelativeLayout.class);
    traingCardTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // usageCountEt is field-only. The row bound next, usageCountLayout, is the one that takes
    // clicks.
    target.usageCountEt = Utils.findRequiredViewAsType(source, R.id.usageCountEt, "field 'usageCountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.usageCountLayout, "field 'usageCountLayout' and method 'onViewClicked'");
    target.usageCountLayout = Utils.castView(view, R.id.usageCountLayout, "field 'usageCountLayout'", RelativeLayout.class);
    usageCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ExpandableLayout comes from the net.cachapa library. This container is bound as a field only
    // and gets no listener.
    target.usageCountContainer = Utils.findRequiredViewAsType(source, R.id.usageCountContainer, "field 'usageCountContainer'", ExpandableLayout.class);
    target.effectiveTypeTv = Utils.findRequiredViewAsType(source, R.id.effectiveTypeTv, "field 'effectiveTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.effectiveTypeLayout, "field 'effectiveTypeLayout' and method 'onViewClicked'");
    target.effectiveTypeLayout = Utils.castView(view, R.id.effectiveTypeLayout, "field 'effectiveTypeLayout'", RelativeLayout.class);
    effectiveTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.validityEt = Utils.findRequiredViewAsType(source, R.id.validityEt, "field 'validityEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.validityLayout, "field 'validityLayout' and method 'onViewClicked'");
    target.validityLayout = Utils.castView(view, R.id.validityLayout, "field 'validityLayout'", RelativeLayout.class);
    validityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.priceEt, "field 'priceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout' and method 'onViewClicked'");
    target.priceLayout = Utils.castView(view, R.id.priceLayout, "field 'priceLayout'", RelativeLayout.class);
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Only the RecyclerView reference is bound. No adapter or layout manager is set by this
    // binding.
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
    // courseTv, courseRv and courseSinglePriceTv are field-only. Of the course views, only
    // courseLayout and courseSinglePriceLayout receive clicks.
    target.courseTv = Utils.findRequiredViewAsType(source, R.id.courseTv, "field 'courseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.courseLayout, "field 'courseLayout' and method 'onViewClicked'");
    target.courseLayout = Utils.castView(view, R.id.courseLayout, "field 'courseLayout'", RelativeLayout.class);
    courseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.courseRv, "field 'courseRv'", RecyclerView.class);
    target.courseSinglePriceTv = Utils.findRequiredViewAsType(source, R.id.courseSinglePriceTv, "field 'courseSinglePriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.courseSinglePriceLayout, "field 'courseSinglePriceLayout' and method 'onViewClicked'");
    target.courseSinglePriceLayout = Utils.castView(view, R.id.courseSinglePriceLayout, "field 'courseSinglePriceLayout'", RelativeLayout.class);
    courseSinglePriceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courseSinglePriceContainer = Utils.findRequiredViewAsType(source, R.id.courseSinglePriceContainer, "field 'courseSinglePriceContainer'", ExpandableLayout.class);
    // nextBtn is the last clickable view. It is cast to TextView, so the layout element must be a
    // TextView or a subclass such as Button.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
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
    PublishTraingCardFormPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the fields are cleared means any later unbind call throws at the check above.
    this.target = null;

    // Clearing all 29 view fields stops the page from holding its views after unbind. Any later
    // use of them in the page hits a NullPointerException.
    target.containerLayout = null;
    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleEt = null;
    target.formTitleLayout = null;
    target.traingCardTypeTv = null;
    target.traingCardTypeLayout = null;
    target.usageCountEt = null;
    target.usageCountLayout = null;
    target.usageCountContainer = null;
    target.effectiveTypeTv = null;
    target.effectiveTypeLayout = null;
    target.validityEt = null;
    target.validityLayout = null;
    target.priceEt = null;
    target.priceLayout = null;
    target.platformDividendEt = null;
    target.platformDividendLayout = null;
    target.platformDividendDescContainer = null;
    target.tagTv = null;
    target.tagRv = null;
    target.tagLayout = null;
    target.courseTv = null;
    target.courseLayout = null;
    target.courseRv = null;
    target.courseSinglePriceTv = null;
    target.courseSinglePriceLayout = null;
    target.courseSinglePriceContainer = null;
    target.nextBtn = null;

    // Listeners are removed because each one captures target, and leaving them set would keep the
    // page reachable from the views. Each view field is nulled right after its listener, so this
    // binding drops its own references too.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    formTitleLayoutView.setOnClickListener(null);
    formTitleLayoutView = null;
    traingCardTypeLayoutView.setOnClickListener(null);
    traingCardTypeLayoutView = null;
    usageCountLayoutView.setOnClickListener(null);
    usageCountLayoutView = null;
    effectiveTypeLayoutView.setOnClickListener(null);
    effectiveTypeLayoutView = null;
    validityLayoutView.setOnClickListener(null);
    validityLayoutView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    platformDividendLayoutView.setOnClickListener(null);
    platformDividendLayoutView = null;
    tagLayoutView.setOnClickListener(null);
    tagLayoutView = null;
    courseLayoutView.setOnClickListener(null);
    courseLayoutView = null;
    courseSinglePriceLayoutView.setOnClickListener(null);
    courseSinglePriceLayoutView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
