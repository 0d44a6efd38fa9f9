/*
 * Connects an EditUserInfoPage to its layout. Six text and image views go into the page's fields.
 * Eight views all send their clicks to the page's single onViewClicked, which must tell them apart
 * by id: the back button, the avatar image, and the avatar, name, sex, birthday, address and
 * interest layouts. Each clickable view is also kept here so unbind can detach its listener.
 * Unbind nulls the page's fields first and may run only once.
 */
package com.pridelia.page.edituserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of EditUserInfoPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class EditUserInfoPage_ViewBinding implements Unbinder {
  private EditUserInfoPage target;

  /**
   * These clickable views are kept only for unbind; the layouts among them are not fields of the
   * page.
   */
  private View titleBackBtnView;

  private View avatarLayoutView;

  private View userNameLayoutView;

  private View sexLayoutView;

  /**
   * avatarIv is bound both as a field and as a click source, next to the separate avatarLayout
   * listener; each one reports its own id to onViewClicked.
   */
  private View avatarIvView;

  private View birthdayLayoutView;

  private View addressLayoutView;

  private View editInterestLayoutView;

  @UiThread
  public EditUserInfoPage_ViewBinding(EditUserInfoPage target) {
    // The root is the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoPage_ViewBinding(final EditUserInfoPage target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Found once and then cast, since the same view is a field and a click source; a view that is
    // not an ImageView throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    // Every listener here debounces through ButterKnife, which drops clicks until the main thread
    // runs its next posted task, so two rows tapped in quick succession call onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are only stored; the binding sets no text on them.
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthdayTv, "field 'birthdayTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // From here on the views are click-only: a missing id throws with a message naming
    // onViewClicked, and the view is stored only in this binding.
    view = Utils.findRequiredView(source, R.id.titleBackBtn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarLayout, "method 'onViewClicked'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameLayout, "method 'onViewClicked'");
    userNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexLayout, "method 'onViewClicked'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdayLayout, "method 'onViewClicked'");
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editInterestLayout, "method 'onViewClicked'");
    editInterestLayoutView = view;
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
    EditUserInfoPage target = this.target;
    // A second call throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These six fields are all the page fields this binding set; the layouts were never assigned
    // to the page.
    target.titleTv = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.sexTv = null;
    target.birthdayTv = null;
    target.addressTv = null;

    // Detaching each listener removes its captured reference to the page, so the views no longer
    // hold the page after unbind.
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    userNameLayoutView.setOnClickListener(null);
    userNameLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    editInterestLayoutView.setOnClickListener(null);
    editInterestLayoutView = null;
  }
}
