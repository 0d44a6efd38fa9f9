package com.pridelia.page.my.order.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds RefundRejectPage's own views and its reason and submit clicks (written in the form that
 * ButterKnife's processor gives, which this build does not run). The super constructor binds the
 * RefundBaseActivity header fields first.
 */
public class RefundRejectPage_ViewBinding extends RefundBaseActivity_ViewBinding {
  private RefundRejectPage target;

  private View reasonView;
  private View submitView;

  @UiThread
  public RefundRejectPage_ViewBinding(RefundRejectPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundRejectPage_ViewBinding(final RefundRejectPage target, View source) {
    super(target, source);

    this.target = target;

    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.etRejectDescription = Utils.findRequiredViewAsType(source, R.id.et_reject_description, "field 'etRejectDescription'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.rl_reject_reason, "method 'onViewClicked'");
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundRejectPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRejectReason = null;
    target.etRejectDescription = null;

    reasonView.setOnClickListener(null);
    reasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
