/*
 * Looks up the views of a video publishing page, stores them in the page's fields, and routes
 * clicks on six of them to the page's onViewClicked. The constructor does all binding at once;
 * unbind later nulls those fields, detaches the six listeners and can run only once per binding.
 * The six clickable views are also kept in this object's own fields, because unbind needs them
 * after the page's fields are cleared.
 */
package com.pridelia.page.publish.normalvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.pridelia.utils.widget.RoundCornerImageView;

public class PublishNormalSingleVideoPage_ViewBinding implements Unbinder {
  /**
   * Page whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PublishNormalSingleVideoPage target;

  /**
   * Kept only so unbind can remove its click listener; the other five View fields below serve the
   * same purpose.
   */
  private View titleBackBtnView;

  private View publishBtnView;

  private View locationLayoutView;

  private View interestLayoutView;

  private View roundCornerImageViewView;

  private View editCoverLayoutView;

  @UiThread
  public PublishNormalSingleVideoPage_ViewBinding(PublishNormalSingleVideoPage target) {
    // With no explicit root, lookups search the page's whole window through its decor view, so the
    // page's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishNormalSingleVideoPage_ViewBinding(final PublishNormalSingleVideoPage target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View, stored in its View field, then cast
    // for the page field.
    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once; all six listeners share that method
    // and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishBtn, "field 'publishBtn' and method 'onViewClicked'");
    target.publishBtn = Utils.castView(view, R.id.publishBtn, "field 'publishBtn'", TextView.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step; a view of a different class
    // than the one given throws.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    // dividerLine1 and containerLayout are stored as plain View, so no cast is checked for them.
    target.dividerLine1 = Utils.findRequiredView(source, R.id.dividerLine1, "field 'dividerLine1'");
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.inputNumTv, "field 'inputNumTv'", TextView.class);
    target.maxInputNumTv = Utils.findRequiredViewAsType(source, R.id.maxInputNumTv, "field 'maxInputNumTv'", TextView.class);
    target.inputNumLayout = Utils.findRequiredViewAsType(source, R.id.inputNumLayout, "field 'inputNumLayout'", LinearLayout.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interestIv = Utils.findRequiredViewAsType(source, R.id.interestIv, "field 'interestIv'", ImageView.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interestTv, "field 'interestTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interestLayout, "field 'interestLayout' and method 'onViewClicked'");
    target.interestLayout = Utils.castView(view, R.id.interestLayout, "field 'interestLayout'", LinearLayout.class);
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'buttonPanel'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.roundCornerImageView, "field 'roundCornerImageView' and method 'onViewClicked'");
    target.roundCornerImageView = Utils.castView(view, R.id.roundCornerImageView, "field 'roundCornerImageView'", RoundCornerImageView.class);
    roundCornerImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCoverLayout, "field 'editCoverLayout' and method 'onViewClicked'");
    target.editCoverLayout = Utils.castView(view, R.id.editCoverLayout, "field 'editCoverLayout'", LinearLayout.class);
    editCoverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.durationTv, "field 'durationTv'", TextView.class);
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    target.interestRv = Utils.findRequiredViewAsType(source, R.id.interestRv, "field 'interestRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishNormalSingleVideoPage target = this.target;
    // Nulling this.target right after this check makes any second unbind throw here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the page, so the page no longer holds these views.
    target.titleBackBtn = null;
    target.publishBtn = null;
    target.titleBarLayout = null;
    target.titleEt = null;
    target.dividerLine1 = null;
    target.inputNumTv = null;
    target.maxInputNumTv = null;
    target.inputNumLayout = null;
    target.locationIv = null;
    target.locationTv = null;
    target.locationLayout = null;
    target.interestIv = null;
    target.interestTv = null;
    target.interestLayout = null;
    target.buttonPanel = null;
    target.roundCornerImageView = null;
    target.editCoverLayout = null;
    target.durationTv = null;
    target.containerLayout = null;
    target.interestRv = null;

    // Removing each listener drops the anonymous listener's reference to the page; these fields
    // are non-null here because the constructor either sets all six or throws.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
    roundCornerImageViewView.setOnClickListener(null);
    roundCornerImageViewView = null;
    editCoverLayoutView.setOnClickListener(null);
    editCoverLayoutView = null;
  }
}
