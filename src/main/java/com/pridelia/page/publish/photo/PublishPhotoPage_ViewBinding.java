/*
 * Connects the views of a PublishPhotoPage to its fields by id and routes clicks on six of them to
 * the page's onViewClicked. The constructor finds each view under the given root, checks its type
 * and stores it on the page; clickable views also get a DebouncingOnClickListener and are kept in
 * a field of this class. unbind then nulls the page's fields and removes those listeners, and may
 * be called only once. Both steps are marked for the UI thread.
 */
package com.pridelia.page.publish.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class PublishPhotoPage_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind sees null and throws.
   */
  private PublishPhotoPage target;

  /**
   * Each view… field keeps one clickable view so unbind can remove its listener after the page's
   * own fields are cleared.
   */
  private View view2131755333;

  private View view2131756433;

  private View view2131756462;

  private View view2131755835;

  private View view2131756700;

  private View view2131756698;

  @UiThread
  public PublishPhotoPage_ViewBinding(PublishPhotoPage target) {
    // Searches from the window's decor view, so the page's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishPhotoPage_ViewBinding(final PublishPhotoPage target, View source) {
    this.target = target;

    View view;
    // A missing view fails at once with an exception naming the field and the method, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    // castView also fails with an exception if the found view is not an ImageView.
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    view2131755333 = view;
    // The debouncing listener filters quick repeat clicks before forwarding to the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views forward to the same onViewClicked, so that method must tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", TextView.class);
    view2131756433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.inputNumTv, "field 'inputNumTv'", TextView.class);
    target.maxInputNumTv = Utils.findRequiredViewAsType(source, R.id.maxInputNumTv, "field 'maxInputNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.interestLayout, "field 'interestLayout' and method 'onViewClicked'");
    target.interestLayout = Utils.castView(view, R.id.interestLayout, "field 'interestLayout'", LinearLayout.class);
    view2131756462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    view2131755835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addPhotoBtn, "field 'addPhotoBtn' and method 'onViewClicked'");
    target.addPhotoBtn = Utils.castView(view, R.id.addPhotoBtn, "field 'addPhotoBtn'", TextView.class);
    view2131756700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.locationTv, "field 'locationTv'", TextView.class);
    target.interestTv = Utils.findRequiredViewAsType(source, R.id.interestTv, "field 'interestTv'", TextView.class);
    // containerLayout is stored as a plain View, so no type check is done.
    target.containerLayout = Utils.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    view = Utils.findRequiredView(source, R.id.titleEtDeleteBtn, "field 'titleEtDeleteBtn' and method 'onViewClicked'");
    // titleEtDeleteBtn is likewise stored without a cast, so any view type in the layout is
    // accepted.
    target.titleEtDeleteBtn = view;
    view2131756698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.interestRv = Utils.findRequiredViewAsType(source, R.id.interestRv, "field 'interestRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPhotoPage target = this.target;
    // Calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the page's fields drops its references to the views; any use of them afterwards
    // meets null.
    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleActionBtn = null;
    target.titleEt = null;
    target.inputNumTv = null;
    target.maxInputNumTv = null;
    target.interestLayout = null;
    target.locationLayout = null;
    target.photoRv = null;
    target.addPhotoBtn = null;
    target.locationTv = null;
    target.interestTv = null;
    target.containerLayout = null;
    target.titleEtDeleteBtn = null;
    target.interestRv = null;

    // Removing each listener breaks the link from the view back to the page, which each anonymous
    // listener holds through target.
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131756433.setOnClickListener(null);
    view2131756433 = null;
    view2131756462.setOnClickListener(null);
    view2131756462 = null;
    view2131755835.setOnClickListener(null);
    view2131755835 = null;
    view2131756700.setOnClickListener(null);
    view2131756700 = null;
    view2131756698.setOnClickListener(null);
    view2131756698 = null;
  }
}
