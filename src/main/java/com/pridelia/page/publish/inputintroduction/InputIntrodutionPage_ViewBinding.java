/*
 * Binds the page's views by id and wires the back and finish buttons to onViewClicked through
 * debouncing click listeners; unbind reverses this. The two clickable views are kept in fields so
 * unbind can remove their listeners after clearing the target's view fields.
 */
package com.pridelia.page.publish.inputintroduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

public class InputIntrodutionPage_ViewBinding implements Unbinder {
  private InputIntrodutionPage target;

  private View view2131755333;

  private View view2131756433;

  @UiThread
  public InputIntrodutionPage_ViewBinding(InputIntrodutionPage target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputIntrodutionPage_ViewBinding(final InputIntrodutionPage target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    view2131755333 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, then forwards to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleActionBtn, "field 'titleActionBtn' and method 'onViewClicked'");
    target.titleActionBtn = Utils.castView(view, R.id.titleActionBtn, "field 'titleActionBtn'", Button.class);
    view2131756433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.inputNumTv = Utils.findRequiredViewAsType(source, R.id.inputNumTv, "field 'inputNumTv'", TextView.class);
    target.maxInputNumTv = Utils.findRequiredViewAsType(source, R.id.maxInputNumTv, "field 'maxInputNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputIntrodutionPage target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackBtn = null;
    target.titleTv = null;
    target.titleActionBtn = null;
    target.inputEt = null;
    target.inputNumTv = null;
    target.maxInputNumTv = null;

    // Listeners are removed so the views no longer call back into the finished page.
    view2131755333.setOnClickListener(null);
    view2131755333 = null;
    view2131756433.setOnClickListener(null);
    view2131756433 = null;
  }
}
