/*
 * Connects an EditUserNamePage to its layout. The title, the name editor, the clear button and the
 * back button go into the page's fields, and the clear, back and confirm buttons all send their
 * clicks to the page's onViewClicked. The three clickable views are held here so unbind can detach
 * them after nulling the four fields. A second unbind throws.
 */
package com.pridelia.page.edituserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of EditUserNamePage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class EditUserNamePage_ViewBinding implements Unbinder {
  private EditUserNamePage target;

  private View titleBackBtnView;

  /**
   * clearBtn is also a page field, but unbind clears that field before detaching listeners, so
   * this binding keeps its own copy.
   */
  private View clearBtnView;

  private View confirmBtnView;

  @UiThread
  public EditUserNamePage_ViewBinding(EditUserNamePage target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserNamePage_ViewBinding(final EditUserNamePage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'userNameEt'", EditText.class);
    // Found once and cast because it is both a field and a click source; a view that is not an
    // ImageView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.clearBtn, "field 'clearBtn' and method 'onViewClicked'");
    target.clearBtn = Utils.castView(view, R.id.clearBtn, "field 'clearBtn'", ImageView.class);
    clearBtnView = view;
    // Debounced: taps before the main thread's next posted task are dropped, so a quick double tap
    // on clear fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "field 'titleBackBtn' and method 'onViewClicked'");
    target.titleBackBtn = Utils.castView(view, R.id.titleBackBtn, "field 'titleBackBtn'", ImageView.class);
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // confirmBtn is click-only; the page holds no field for it.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onViewClicked'");
    confirmBtnView = view;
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
    EditUserNamePage target = this.target;
    // A second call throws before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.userNameEt = null;
    target.clearBtn = null;
    target.titleBackBtn = null;

    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
