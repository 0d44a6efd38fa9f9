/*
 * Connects MySellPage's annotated fields to views found by id under a root view, and sends clicks
 * on the back button and the four management rows to onViewClicked. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field. The
 * five clickable views are also kept in private fields so unbind can remove their listeners.
 * unbind clears the target's fields and those listeners and may succeed only once, because it
 * nulls target as its marker.
 */
package com.pridelia.page.my.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class MySellPage_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private MySellPage target;

  /**
   * Holds the back button so unbind can remove its listener; the next four fields do the same for
   * the four clickable layouts.
   */
  private View view2131756420;

  private View view2131756584;

  private View view2131756585;

  private View view2131756586;

  private View view2131756587;

  @UiThread
  public MySellPage_ViewBinding(MySellPage target) {
    // Searches the whole window from the decor view, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySellPage_ViewBinding(final MySellPage target, View source) {
    this.target = target;

    View view;
    // Views that need both a field and a listener are found once and then cast; the description
    // string names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    view2131756420 = view;
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // so a double tap does not open two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single step.
    target.mySellLabel = Utils.findRequiredViewAsType(source, R.id.mySellLabel, "field 'mySellLabel'", TextView.class);
    target.salesVolumeTv = Utils.findRequiredViewAsType(source, R.id.salesVolumeTv, "field 'salesVolumeTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.orderNumLayout = Utils.findRequiredViewAsType(source, R.id.orderNumLayout, "field 'orderNumLayout'", LinearLayout.class);
    target.intentionCustomerNumTv = Utils.findRequiredViewAsType(source, R.id.intentionCustomerNumTv, "field 'intentionCustomerNumTv'", TextView.class);
    target.intentionCustomerLayout = Utils.findRequiredViewAsType(source, R.id.intentionCustomerLayout, "field 'intentionCustomerLayout'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.orderManagementLayout, "field 'orderManagementLayout' and method 'onViewClicked'");
    target.orderManagementLayout = Utils.castView(view, R.id.orderManagementLayout, "field 'orderManagementLayout'", LinearLayout.class);
    view2131756584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchandisemanagementLayout, "field 'merchandisemanagementLayout' and method 'onViewClicked'");
    target.merchandisemanagementLayout = Utils.castView(view, R.id.merchandisemanagementLayout, "field 'merchandisemanagementLayout'", LinearLayout.class);
    view2131756585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerManagementLayout, "field 'customerManagementLayout' and method 'onViewClicked'");
    target.customerManagementLayout = Utils.castView(view, R.id.customerManagementLayout, "field 'customerManagementLayout'", LinearLayout.class);
    view2131756586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitingReceiveMoneyLayout, "field 'waitingReceiveMoneyLayout' and method 'onViewClicked'");
    target.waitingReceiveMoneyLayout = Utils.castView(view, R.id.waitingReceiveMoneyLayout, "field 'waitingReceiveMoneyLayout'", LinearLayout.class);
    view2131756587 = view;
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
    MySellPage target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the page stop holding references to the views.
    target.backBtn = null;
    target.mySellLabel = null;
    target.salesVolumeTv = null;
    target.orderNumTv = null;
    target.orderNumLayout = null;
    target.intentionCustomerNumTv = null;
    target.intentionCustomerLayout = null;
    target.headerLayout = null;
    target.orderManagementLayout = null;
    target.merchandisemanagementLayout = null;
    target.customerManagementLayout = null;
    target.waitingReceiveMoneyLayout = null;

    // Removing the listeners breaks the link from each view back to the page through its anonymous
    // listener.
    view2131756420.setOnClickListener(null);
    view2131756420 = null;
    view2131756584.setOnClickListener(null);
    view2131756584 = null;
    view2131756585.setOnClickListener(null);
    view2131756585 = null;
    view2131756586.setOnClickListener(null);
    view2131756586 = null;
    view2131756587.setOnClickListener(null);
    view2131756587 = null;
  }
}
