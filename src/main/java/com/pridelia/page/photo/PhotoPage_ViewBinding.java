/*
 * Looks up the pager, intro text, header, two buttons and detail layout of a PhotoPage activity
 * inside a root view and assigns them to its fields. Clicks on the download and finish buttons
 * both go to the page's onViewClicked handler. unbind reverses this by nulling the fields and
 * detaching both listeners, and it may run only once.
 */
package com.pridelia.page.photo;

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

public class PhotoPage_ViewBinding implements Unbinder {
  private PhotoPage target;

  private View downloadBtnView;

  private View finishBtnView;

  @UiThread
  public PhotoPage_ViewBinding(PhotoPage target) {
    // With no root given, the activity's window decor view is searched, so the layout must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPage_ViewBinding(final PhotoPage target, View source) {
    this.target = target;

    target.mainVp = Utils.findRequiredViewAsType(source, R.id.mainVp, "field 'mainVp'", PhotoViewPager.class);
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introductionTv, "field 'introductionTv'", TextView.class);
    target.photoHeadLayout = Utils.findRequiredView(source, R.id.photoHeadLayout, "field 'photoHeadLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.downloadBtn, "field 'downloadBtn' and method 'onViewClicked'");
    target.downloadBtn = Utils.castView(view, R.id.downloadBtn, "field 'downloadBtn'", ImageView.class);
    // The raw view is kept so unbind can still remove its listener after the target's button field
    // has been nulled.
    downloadBtnView = view;
    // The debouncing listener drops repeat clicks that arrive before the first is handled, and it
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onViewClicked'");
    target.finishBtn = Utils.castView(view, R.id.finishBtn, "field 'finishBtn'", ImageView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainVp = null;
    target.introductionTv = null;
    target.photoHeadLayout = null;
    target.downloadBtn = null;
    target.finishBtn = null;
    target.detailLayout = null;

    // Listeners are removed through the kept views because the target's button fields were already
    // cleared above.
    downloadBtnView.setOnClickListener(null);
    downloadBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
