/*
 * Connects PublishLearnVideoFormPage's view fields to the views of its layout, and sends clicks
 * from ten views to the page's single onViewClicked handler. The constructor looks up each view by
 * id through Utils, which throws if a required view is missing or cannot be cast to the field's
 * type. It assigns each view to the page and, for clickable views, also keeps a private reference
 * and installs a forwarding listener. unbind may succeed only once: it nulls every page field the
 * constructor set, then detaches the ten listeners through the private references.
 */
package com.pridelia.page.publish.learnvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class PublishLearnVideoFormPage_ViewBinding implements Unbinder {
  /**
   * Page being bound. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private PublishLearnVideoFormPage target;

  /**
   * Each of the ten fields ending in View holds a clickable view apart from the page's own field,
   * so unbind can still reach it after the page's fields are cleared.
   */
  private View saveBtnView;

  private View submitBtnView;

  private View titleBackBtnView;

  private View coverLayoutView;

  private View priceLayoutView;

  private View interestLayoutView;

  private View titleLayoutView;

  private View courseIntroductionLayoutView;

  private View splitVideoLayoutView;

  /**
   * The only clickable view with no matching page field, so this reference is the one handle
   * unbind has on it.
   */
  private View platformDividendExplainBtnView;

  @UiThread
  public PublishLearnVideoFormPage_ViewBinding(PublishLearnVideoFormPage target) {
    // The activity-only form searches the whole window decor view, so the page's content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread, as annotated. No lookup here depends on an earlier one, so the order of
   * steps only mirrors the field list.
   */
  @UiThread
  public PublishLearnVideoFormPage_ViewBinding(final PublishLearnVideoFormPage target, View source) {
    this.target = target;

    View view;
    // This field and finishLayout are stored as plain View, so no type check is made on them.
    target.containterLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containterLayout'");
    target.finishLayout = Utils.findRequiredView(source, R.id.finishLayout, "field 'finishLayout'");
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interestTv, "field 'interestTv'", TextView.class);
    target.teacherEt = Utils.findRequiredViewAsType(source, R.id.teacherEt, "field 'teacherEt'", EditText.class);
    target.courseIntroductionTv = Utils.findRequiredViewAsType(source, R.id.courseIntroductionTv, "field 'courseIntroductionTv'", TextView.class);
    target.splitVideoTv = Utils.findRequiredViewAsType(source, R.id.splitVideoTv, "field 'splitVideoTv'", TextView.class);
    // saveBtn and submitBtn are bound as TextView. castView throws if the layout gives either id a
    // view of another type.
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    // Every listener in this constructor calls the same onViewClicked, so that method has to tell
    // the ten sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleBarTitleTv is display-only and gets no listener.
    target.titleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.titleBarTitleTv, "field 'titleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    // The back control here is cast to TextView, while the single-line input page binds its back
    // button as ImageView.
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", TextView.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coverLayout, "field 'coverLayout' and method 'onViewClicked'");
    target.coverLayout = Utils.castView(view, R.id.coverLayout, "field 'coverLayout'", RelativeLayout.class);
    coverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout' and method 'onViewClicked'");
    target.priceLayout = Utils.castView(view, R.id.priceLayout, "field 'priceLayout'", RelativeLayout.class);
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLayout, "field 'interestLayout' and method 'onViewClicked'");
    target.interestLayout = Utils.castView(view, R.id.interestLayout, "field 'interestLayout'", RelativeLayout.class);
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four layouts get a type-checked lookup but no listener, unlike the cover, price and
    // interest rows above.
    target.courseTypeLayout = Utils.findRequiredViewAsType(source, R.id.courseTypeLayout, "field 'courseTypeLayout'", RelativeLayout.class);
    target.suitablePeopleLayout = Utils.findRequiredViewAsType(source, R.id.suitablePeopleLayout, "field 'suitablePeopleLayout'", RelativeLayout.class);
    target.learnTargetLayout = Utils.findRequiredViewAsType(source, R.id.learnTargetLayout, "field 'learnTargetLayout'", RelativeLayout.class);
    target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.teacherLayout, "field 'teacherLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout' and method 'onViewClicked'");
    // titleLayout is assigned without castView, so any view type satisfies the binding.
    target.titleLayout = view;
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courseIntroductionLayout, "field 'courseIntroductionLayout' and method 'onViewClicked'");
    target.courseIntroductionLayout = Utils.castView(view, R.id.courseIntroductionLayout, "field 'courseIntroductionLayout'", RelativeLayout.class);
    courseIntroductionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.splitVideoLayout, "field 'splitVideoLayout' and method 'onViewClicked'");
    target.splitVideoLayout = Utils.castView(view, R.id.splitVideoLayout, "field 'splitVideoLayout'", RelativeLayout.class);
    splitVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // platformDividendEt and the fields on the next five lines are looked up and cast in one step.
    // None of them takes a click listener.
    target.platformDividendEt = Utils.findRequiredViewAsType(source, R.id.platformDividendEt, "field 'platformDividendEt'", EditText.class);
    target.platformDividendLayout = Utils.findRequiredViewAsType(source, R.id.platformDividendLayout, "field 'platformDividendLayout'", RelativeLayout.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.courseTypeEt = Utils.findRequiredViewAsType(source, R.id.courseTypeEt, "field 'courseTypeEt'", EditText.class);
    target.suitablePeopleEt = Utils.findRequiredViewAsType(source, R.id.suitablePeopleEt, "field 'suitablePeopleEt'", EditText.class);
    target.learnTargetEt = Utils.findRequiredViewAsType(source, R.id.learnTargetEt, "field 'learnTargetEt'", EditText.class);
    // Bound only for its click. The description names just the method because the page has no
    // field for this view.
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
    PublishLearnVideoFormPage target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so even if a later step throws, the binder
    // still counts as unbound.
    this.target = null;

    // Drops the page's references to the layout's views so they are no longer reachable through
    // the page.
    target.containterLayout = null;
    target.finishLayout = null;
    target.coverIv = null;
    target.priceTv = null;
    target.interestTv = null;
    target.teacherEt = null;
    target.courseIntroductionTv = null;
    target.splitVideoTv = null;
    target.saveBtn = null;
    target.submitBtn = null;
    target.titleBarTitleTv = null;
    target.titleBackBtn = null;
    target.coverLayout = null;
    target.priceLayout = null;
    target.interestLayout = null;
    target.courseTypeLayout = null;
    target.suitablePeopleLayout = null;
    target.learnTargetLayout = null;
    target.teacherLayout = null;
    target.titleLayout = null;
    target.courseIntroductionLayout = null;
    target.splitVideoLayout = null;
    target.platformDividendEt = null;
    target.platformDividendLayout = null;
    target.titleEt = null;
    target.courseTypeEt = null;
    target.suitablePeopleEt = null;
    target.learnTargetEt = null;

    // Each listener holds the page through the final target captured in the constructor, so
    // removing the listener drops that view's reference to the page.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    coverLayoutView.setOnClickListener(null);
    coverLayoutView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;
    courseIntroductionLayoutView.setOnClickListener(null);
    courseIntroductionLayoutView = null;
    splitVideoLayoutView.setOnClickListener(null);
    splitVideoLayoutView = null;
    // Cleared last, and reachable only through this reference, because the page has no field for
    // this button.
    platformDividendExplainBtnView.setOnClickListener(null);
    platformDividendExplainBtnView = null;
  }
}
