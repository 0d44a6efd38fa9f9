/*
 * Connects an EditUserAddressPage to its layout. The back button, the SlidingTabLayout and the
 * mainVp pager go into the page's fields, and the back button's clicks go to the page's
 * onViewClicked. Unbind nulls the three fields and detaches the listener, and it may run only
 * once.
 */
package com.pridelia.page.edituserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pridelia.R;

/**
 * Binds the views of EditUserAddressPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class EditUserAddressPage_ViewBinding implements Unbinder {
  private EditUserAddressPage target;

  private View titleBackBtnView;

  @UiThread
  public EditUserAddressPage_ViewBinding(EditUserAddressPage target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserAddressPage_ViewBinding(final EditUserAddressPage target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, since the view is both a field and a click source; a view that is
    // not an ImageView throws.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as plain fields; this binding does not connect the tabs to the pager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserAddressPage target = this.target;
    // A second call throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.tabLayout = null;
    target.mainVp = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
  }
}
