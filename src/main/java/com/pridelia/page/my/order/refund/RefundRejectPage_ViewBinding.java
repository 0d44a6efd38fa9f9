package com.pridelia.page.my.order.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds RefundRejectPage's own view (written in the form that ButterKnife's processor gives, which
 * this build does not run). The super constructor binds the header fields, the reason text and
 * the reason and submit clicks first.
 */
public class RefundRejectPage_ViewBinding extends RefundReasonPage_ViewBinding {
  private RefundRejectPage target;

  @UiThread
  public RefundRejectPage_ViewBinding(RefundRejectPage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundRejectPage_ViewBinding(final RefundRejectPage target, View source) {
    super(target, source, R.id.rl_reject_reason, R.id.tv_reject_reason);

    this.target = target;

    target.etRejectDescription = Utils.findRequiredViewAsType(source, R.id.et_reject_description, "field 'etRejectDescription'", EditText.class);
  }

  @Override
  public void unbind() {
    RefundRejectPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRejectDescription = null;

    super.unbind();
  }
}
