/*
 * Connects DebugPage to its layout: two EditText fields are looked up and assigned to the page,
 * and 35 views each get a click listener that calls the page's one onViewClicked method. Each
 * clickable view is also kept in a field of this binding, since the page holds no reference to it
 * and unbind needs one to detach the listener. The constructor runs all lookups in a fixed order
 * against the given source view. unbind then clears the page's two fields, detaches the 35
 * listeners and drops the views, and works only once.
 */
package com.pridelia.page.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;

/**
 * Binds the views of DebugPage and routes their clicks (written in the form that ButterKnife's
 * processor gives, which this build does not run).
 */
public class DebugPage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its once-only guard.
   */
  private DebugPage target;

  /**
   * This and each View field below hold one click source that the page does not keep itself; each
   * is set in the constructor and nulled in unbind.
   */
  private View loadingDialogTestView;

  private View myUserPageView;

  private View myDownloadPageView;

  private View publishMajorCourseDescBtnView;

  private View publishMajorCourseFormBtnView;

  private View downloadBtnView;

  private View loginPageView;

  private View registerPageView;

  private View findPasswordPageView;

  private View resetPasswordPageView;

  private View selectCountryPageView;

  private View mainPageView;

  private View userPageView;

  private View launchPageView;

  private View editUserInfoPageView;

  private View editUserNamePageView;

  private View selectInterestPageView;

  private View selectRegionPageView;

  private View editUserBannerPageView;

  private View guaranteePageView;

  private View publishLearnVideoPageView;

  private View publishNormalVideoPageView;

  private View publishPhotoPageView;

  private View publishInfoPageView;

  private View merchandiseManagementPageView;

  private View messageCenterPageView;

  private View logoutBtnView;

  private View wechatPayView;

  private View my_ordersView;

  private View order_managerView;

  private View myFavoriteView;

  private View myViewView;

  private View myBuyView;

  private View select_videoView;

  private View test_traView;

  /**
   * There is no form here that takes only the target; the caller supplies the view in which every
   * id is searched.
   */
  @UiThread
  public DebugPage_ViewBinding(final DebugPage target, View source) {
    this.target = target;

    View view;
    // These two are the only fields assigned on the page; a missing id, or a view that is not an
    // EditText, throws with the field named in the message.
    target.downloadGoodsIdEt = Utils.findRequiredViewAsType(source, R.id.downloadGoodsIdEt, "field 'downloadGoodsIdEt'", EditText.class);
    target.downloadEnterTypeEt = Utils.findRequiredViewAsType(source, R.id.downloadEnterTypeEt, "field 'downloadEnterTypeEt'", EditText.class);
    // From here each step looks up a required view, stores it and attaches a listener. The quoted
    // text names onViewClicked, so a missing id reports which binding needed it. This is binding 1
    // of 35.
    view = Utils.findRequiredView(source, R.id.loadingDialogTest, "method 'onViewClicked'");
    loadingDialogTestView = view;
    // A debouncing listener, so a burst of taps is filtered before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the 35 listeners passes the clicked view on unchanged, so onViewClicked can only
        // tell its sources apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Binding 2: if myUserPage is missing, the constructor stops here with the two EditText fields
    // set and one listener already attached, and the rest stay unbound.
    view = Utils.findRequiredView(source, R.id.myUserPage, "method 'onViewClicked'");
    myUserPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 3: myDownloadPage; two listeners are attached before this lookup.
    view = Utils.findRequiredView(source, R.id.myDownloadPage, "method 'onViewClicked'");
    myDownloadPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bindings 4 and 5 are two separate buttons; they get separate listeners but reach the same
    // handler.
    view = Utils.findRequiredView(source, R.id.publishMajorCourseDescBtn, "method 'onViewClicked'");
    publishMajorCourseDescBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishMajorCourseFormBtn, "method 'onViewClicked'");
    publishMajorCourseFormBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 6: a failure at downloadBtn leaves five listeners attached.
    view = Utils.findRequiredView(source, R.id.downloadBtn, "method 'onViewClicked'");
    downloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 7: loginPage is reached only after six listeners are attached.
    view = Utils.findRequiredView(source, R.id.loginPage, "method 'onViewClicked'");
    loginPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 8: a layout without registerPage throws here, after seven listeners have been
    // attached.
    view = Utils.findRequiredView(source, R.id.registerPage, "method 'onViewClicked'");
    registerPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findPasswordPage, "method 'onViewClicked'");
    findPasswordPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 10 of 35: like the others, resetPasswordPage gets no page field, only a listener and
    // a slot in this binding.
    view = Utils.findRequiredView(source, R.id.resetPasswordPage, "method 'onViewClicked'");
    resetPasswordPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 11: selectCountryPage. The quoted text in a failure names onViewClicked, not a
    // field, because only a listener is bound.
    view = Utils.findRequiredView(source, R.id.selectCountryPage, "method 'onViewClicked'");
    selectCountryPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 12: a failure at mainPage leaves eleven listeners attached and twenty-four views,
    // this one included, unbound.
    view = Utils.findRequiredView(source, R.id.mainPage, "method 'onViewClicked'");
    mainPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userPage, "method 'onViewClicked'");
    userPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 14: launchPage is still required; a missing id throws rather than skipping the
    // listener.
    view = Utils.findRequiredView(source, R.id.launchPage, "method 'onViewClicked'");
    launchPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 15: editUserInfoPage; twenty listeners remain to be attached after this one.
    view = Utils.findRequiredView(source, R.id.editUserInfoPage, "method 'onViewClicked'");
    editUserInfoPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editUserNamePage, "method 'onViewClicked'");
    editUserNamePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 17; sixteen listeners are attached before this lookup runs.
    view = Utils.findRequiredView(source, R.id.selectInterestPage, "method 'onViewClicked'");
    selectInterestPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectRegionPage, "method 'onViewClicked'");
    selectRegionPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 19: editUserBannerPage, with eighteen listeners attached before it.
    view = Utils.findRequiredView(source, R.id.editUserBannerPage, "method 'onViewClicked'");
    editUserBannerPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 20: guaranteePage, with nineteen listeners attached before it and fifteen views
    // still to go after it.
    view = Utils.findRequiredView(source, R.id.guaranteePage, "method 'onViewClicked'");
    guaranteePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bindings 21 and 22: publishLearnVideoPage and publishNormalVideoPage each get their own
    // listener and field.
    view = Utils.findRequiredView(source, R.id.publishLearnVideoPage, "method 'onViewClicked'");
    publishLearnVideoPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishNormalVideoPage, "method 'onViewClicked'");
    publishNormalVideoPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 23: a throw at publishPhotoPage stops the constructor with twenty-two listeners
    // already attached.
    view = Utils.findRequiredView(source, R.id.publishPhotoPage, "method 'onViewClicked'");
    publishPhotoPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishInfoPage, "method 'onViewClicked'");
    publishInfoPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 25: merchandiseManagementPage; ten views follow.
    view = Utils.findRequiredView(source, R.id.merchandiseManagementPage, "method 'onViewClicked'");
    merchandiseManagementPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 26: messageCenterPage; nine more required views follow it.
    view = Utils.findRequiredView(source, R.id.messageCenterPage, "method 'onViewClicked'");
    messageCenterPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 27: logoutBtn is routed through the same onViewClicked as the views above it.
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'onViewClicked'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 28: wechatPay; seven required views follow it.
    view = Utils.findRequiredView(source, R.id.wechatPay, "method 'onViewClicked'");
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bindings 29 and 30 use underscored ids; the field names append View to the id as written.
    view = Utils.findRequiredView(source, R.id.my_orders, "method 'onViewClicked'");
    my_ordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_manager, "method 'onViewClicked'");
    order_managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 31: myFavorite; four lookups remain after this one.
    view = Utils.findRequiredView(source, R.id.myFavorite, "method 'onViewClicked'");
    myFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 32: the id myView gives the field myViewView by the same naming rule.
    view = Utils.findRequiredView(source, R.id.myView, "method 'onViewClicked'");
    myViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myBuy, "method 'onViewClicked'");
    myBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 34: select_video, the second to last; its field again follows the id with View
    // appended.
    view = Utils.findRequiredView(source, R.id.select_video, "method 'onViewClicked'");
    select_videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding 35, the last: once it succeeds, all 35 listeners and both EditText fields are in
    // place.
    view = Utils.findRequiredView(source, R.id.test_tra, "method 'onViewClicked'");
    test_traView = view;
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
    DebugPage target = this.target;
    // Calling unbind a second time throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two EditText fields are cleared on the page; the clickable views were never
    // assigned to it.
    target.downloadGoodsIdEt = null;
    target.downloadEnterTypeEt = null;

    // Each listener is detached before its field is nulled, since afterwards nothing here still
    // reaches the view. The 35 pairs follow the constructor's order.
    loadingDialogTestView.setOnClickListener(null);
    loadingDialogTestView = null;
    myUserPageView.setOnClickListener(null);
    myUserPageView = null;
    myDownloadPageView.setOnClickListener(null);
    myDownloadPageView = null;
    publishMajorCourseDescBtnView.setOnClickListener(null);
    publishMajorCourseDescBtnView = null;
    publishMajorCourseFormBtnView.setOnClickListener(null);
    publishMajorCourseFormBtnView = null;
    downloadBtnView.setOnClickListener(null);
    downloadBtnView = null;
    loginPageView.setOnClickListener(null);
    loginPageView = null;
    registerPageView.setOnClickListener(null);
    registerPageView = null;
    findPasswordPageView.setOnClickListener(null);
    findPasswordPageView = null;
    resetPasswordPageView.setOnClickListener(null);
    resetPasswordPageView = null;
    selectCountryPageView.setOnClickListener(null);
    selectCountryPageView = null;
    mainPageView.setOnClickListener(null);
    mainPageView = null;
    userPageView.setOnClickListener(null);
    userPageView = null;
    launchPageView.setOnClickListener(null);
    launchPageView = null;
    editUserInfoPageView.setOnClickListener(null);
    editUserInfoPageView = null;
    editUserNamePageView.setOnClickListener(null);
    editUserNamePageView = null;
    selectInterestPageView.setOnClickListener(null);
    selectInterestPageView = null;
    selectRegionPageView.setOnClickListener(null);
    selectRegionPageView = null;
    editUserBannerPageView.setOnClickListener(null);
    editUserBannerPageView = null;
    guaranteePageView.setOnClickListener(null);
    guaranteePageView = null;
    publishLearnVideoPageView.setOnClickListener(null);
    publishLearnVideoPageView = null;
    publishNormalVideoPageView.setOnClickListener(null);
    publishNormalVideoPageView = null;
    publishPhotoPageView.setOnClickListener(null);
    publishPhotoPageView = null;
    publishInfoPageView.setOnClickListener(null);
    publishInfoPageView = null;
    merchandiseManagementPageView.setOnClickListener(null);
    merchandiseManagementPageView = null;
    messageCenterPageView.setOnClickListener(null);
    messageCenterPageView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    my_ordersView.setOnClickListener(null);
    my_ordersView = null;
    order_managerView.setOnClickListener(null);
    order_managerView = null;
    myFavoriteView.setOnClickListener(null);
    myFavoriteView = null;
    myViewView.setOnClickListener(null);
    myViewView = null;
    myBuyView.setOnClickListener(null);
    myBuyView = null;
    select_videoView.setOnClickListener(null);
    select_videoView = null;
    test_traView.setOnClickListener(null);
    // After this last pair, the binding holds no view and no page.
    test_traView = null;
  }
}
