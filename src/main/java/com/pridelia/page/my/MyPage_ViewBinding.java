/*
 * Binds the views of the MyPage layout to fields on a MyPage instance and routes clicks on
 * thirteen of them to its onViewClicked method. The constructor looks up each view in the supplied
 * root by resource id, casts it to the field's type, and attaches a debouncing click listener
 * where one is needed. unbind undoes all of it and may run once per binding. The constructor must
 * run on the UI thread with a fully inflated view tree, and unbind must follow before the views or
 * the MyPage are dropped.
 */
package com.pridelia.page.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the two things unbind needs to undo a binding: the MyPage whose fields were filled, and
 * the clickable views whose listeners must be removed.
 */
public class MyPage_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MyPage target;

  /**
   * This and the twelve fields below keep raw references to the clickable views. Once unbind has
   * nulled the MyPage fields, these are the only way left to reach those views and detach their
   * listeners.
   */
  private View avatarIvView;

  private View notLoginLayoutView;

  private View loginLayoutView;

  private View dynamicDisplayLayoutView;

  private View myFavoriteLayoutView;

  private View videoDownloadLayoutView;

  private View viewHistoryLayoutView;

  private View myTaskLayoutView;

  private View myWalletLayoutView;

  private View myBuyLayoutView;

  private View mySellLayoutView;

  private View personalProfileLayoutView;

  private View settingLayoutView;

  /**
   * Any required id that is missing from source makes the Utils lookup throw, and the message
   * names the field. Any view whose class does not match its field also throws. So a layout change
   * that renames an id or swaps a view class fails here, at bind time, rather than as a later null
   * or cast error.
   */
  @UiThread
  public MyPage_ViewBinding(MyPage target, View source) {
    this.target = target;

    // Looked up without a type check, so parallaxView can be any View subclass in the layout.
    target.parallaxView = Utils.findRequiredView(source, R.id.parallaxView, "field 'parallaxView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.genderIv, "field 'genderIv'", ImageView.class);
    // Each clickable view is looked up once and then put to three uses: cast into the typed field
    // on target, kept in a local field for unbind, and given the click listener. The description
    // mentions both the field and the method, so a missing view names both in the error.
    View view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", CircleImageView.class);
    avatarIvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // dispatched, so a fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same method with the tapped view. The view passed in is
        // the only thing that tells one button from another. The listener captures the
        // constructor's target parameter, not the field, so it keeps calling MyPage until unbind
        // removes it.
        target.onViewClicked(p0);
      }
    });
    target.verifyIv = Utils.findRequiredViewAsType(source, R.id.verifyIv, "field 'verifyIv'", ImageView.class);
    target.myMoreIv = Utils.findRequiredViewAsType(source, R.id.myMoreIv, "field 'myMoreIv'", ImageView.class);
    target.loginRegisterTv = Utils.findRequiredViewAsType(source, R.id.loginRegisterTv, "field 'loginRegisterTv'", TextView.class);
    target.clickLoginTv = Utils.findRequiredViewAsType(source, R.id.clickLoginTv, "field 'clickLoginTv'", TextView.class);
    // Same pattern as avatarIv. The page has separate layouts for the logged-out and logged-in
    // headers, and both are bound and clickable regardless of which one is currently shown.
    view = Utils.findRequiredView(source, R.id.notLoginLayout, "field 'notLoginLayout' and method 'onViewClicked'");
    target.notLoginLayout = Utils.castView(view, R.id.notLoginLayout, "field 'notLoginLayout'", LinearLayout.class);
    notLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", RelativeLayout.class);
    target.followNumTv = Utils.findRequiredViewAsType(source, R.id.followNumTv, "field 'followNumTv'", TextView.class);
    target.fanNumTv = Utils.findRequiredViewAsType(source, R.id.fanNumTv, "field 'fanNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loginLayout, "field 'loginLayout' and method 'onViewClicked'");
    target.loginLayout = Utils.castView(view, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    loginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.myLayout, "field 'myLayout'", RelativeLayout.class);
    target.dynamicDisplayTv = Utils.findRequiredViewAsType(source, R.id.dynamicDisplayTv, "field 'dynamicDisplayTv'", TextView.class);
    // The rows from here through settingLayout each pair a TextView label with a clickable
    // container. Only the container gets a listener, so taps on the label reach the handler only
    // if the label does not consume the click itself.
    view = Utils.findRequiredView(source, R.id.dynamicDisplayLayout, "field 'dynamicDisplayLayout' and method 'onViewClicked'");
    target.dynamicDisplayLayout = Utils.castView(view, R.id.dynamicDisplayLayout, "field 'dynamicDisplayLayout'", LinearLayout.class);
    dynamicDisplayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFavoriteTv = Utils.findRequiredViewAsType(source, R.id.myFavoriteTv, "field 'myFavoriteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myFavoriteLayout, "field 'myFavoriteLayout' and method 'onViewClicked'");
    target.myFavoriteLayout = Utils.castView(view, R.id.myFavoriteLayout, "field 'myFavoriteLayout'", LinearLayout.class);
    myFavoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoDownloadTv = Utils.findRequiredViewAsType(source, R.id.videoDownloadTv, "field 'videoDownloadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoDownloadLayout, "field 'videoDownloadLayout' and method 'onViewClicked'");
    target.videoDownloadLayout = Utils.castView(view, R.id.videoDownloadLayout, "field 'videoDownloadLayout'", LinearLayout.class);
    videoDownloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHistoryTv = Utils.findRequiredViewAsType(source, R.id.viewHistoryTv, "field 'viewHistoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewHistoryLayout, "field 'viewHistoryLayout' and method 'onViewClicked'");
    target.viewHistoryLayout = Utils.castView(view, R.id.viewHistoryLayout, "field 'viewHistoryLayout'", LinearLayout.class);
    viewHistoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTaskTv = Utils.findRequiredViewAsType(source, R.id.myTaskTv, "field 'myTaskTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myTaskLayout, "field 'myTaskLayout' and method 'onViewClicked'");
    // From myTaskLayout on, the containers are cast to RelativeLayout rather than LinearLayout.
    // The layout file must use a matching class, or castView throws.
    target.myTaskLayout = Utils.castView(view, R.id.myTaskLayout, "field 'myTaskLayout'", RelativeLayout.class);
    myTaskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWalletTv = Utils.findRequiredViewAsType(source, R.id.myWalletTv, "field 'myWalletTv'", TextView.class);
    // balanceLayout, waitingPayOrderLayout and sellAmountLayout are bound as plain fields with no
    // listener. Taps inside them fall to the enclosing clickable row, unless the inner view
    // handles the click itself.
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myWalletLayout, "field 'myWalletLayout' and method 'onViewClicked'");
    target.myWalletLayout = Utils.castView(view, R.id.myWalletLayout, "field 'myWalletLayout'", RelativeLayout.class);
    myWalletLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myBuyTv = Utils.findRequiredViewAsType(source, R.id.myBuyTv, "field 'myBuyTv'", TextView.class);
    target.waitingPayOrderLayout = Utils.findRequiredViewAsType(source, R.id.waitingPayOrderLayout, "field 'waitingPayOrderLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myBuyLayout, "field 'myBuyLayout' and method 'onViewClicked'");
    target.myBuyLayout = Utils.castView(view, R.id.myBuyLayout, "field 'myBuyLayout'", RelativeLayout.class);
    myBuyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mySellTv = Utils.findRequiredViewAsType(source, R.id.mySellTv, "field 'mySellTv'", TextView.class);
    target.sellAmountLayout = Utils.findRequiredViewAsType(source, R.id.sellAmountLayout, "field 'sellAmountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mySellLayout, "field 'mySellLayout' and method 'onViewClicked'");
    target.mySellLayout = Utils.castView(view, R.id.mySellLayout, "field 'mySellLayout'", RelativeLayout.class);
    mySellLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalProfileTv = Utils.findRequiredViewAsType(source, R.id.personalProfileTv, "field 'personalProfileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personalProfileLayout, "field 'personalProfileLayout' and method 'onViewClicked'");
    target.personalProfileLayout = Utils.castView(view, R.id.personalProfileLayout, "field 'personalProfileLayout'", RelativeLayout.class);
    personalProfileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.settingTv, "field 'settingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settingLayout, "field 'settingLayout' and method 'onViewClicked'");
    target.settingLayout = Utils.castView(view, R.id.settingLayout, "field 'settingLayout'", RelativeLayout.class);
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three value labels are bound after all the rows. The order has no effect on behaviour
    // because each lookup is independent.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    target.waitingPayOrderTv = Utils.findRequiredViewAsType(source, R.id.waitingPayOrderTv, "field 'waitingPayOrderTv'", TextView.class);
    target.sellAmountTv = Utils.findRequiredViewAsType(source, R.id.sellAmountTv, "field 'sellAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields of that MyPage
    // can still be nulled afterward.
    MyPage target = this.target;
    // A second call finds target null and throws instead of silently doing nothing. Each binding
    // therefore supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order. After this, code in
    // MyPage that touches these fields sees null, and the old view tree is no longer reachable
    // through MyPage.
    target.parallaxView = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.userNameTv = null;
    target.genderIv = null;
    target.avatarIv = null;
    target.verifyIv = null;
    target.myMoreIv = null;
    target.loginRegisterTv = null;
    target.clickLoginTv = null;
    target.notLoginLayout = null;
    target.userNameLayout = null;
    target.followNumTv = null;
    target.fanNumTv = null;
    target.loginLayout = null;
    target.myLayout = null;
    target.dynamicDisplayTv = null;
    target.dynamicDisplayLayout = null;
    target.myFavoriteTv = null;
    target.myFavoriteLayout = null;
    target.videoDownloadTv = null;
    target.videoDownloadLayout = null;
    target.viewHistoryTv = null;
    target.viewHistoryLayout = null;
    target.myTaskTv = null;
    target.myTaskLayout = null;
    target.myWalletTv = null;
    target.balanceLayout = null;
    target.myWalletLayout = null;
    target.myBuyTv = null;
    target.waitingPayOrderLayout = null;
    target.myBuyLayout = null;
    target.mySellTv = null;
    target.sellAmountLayout = null;
    target.mySellLayout = null;
    target.personalProfileTv = null;
    target.personalProfileLayout = null;
    target.settingTv = null;
    target.settingLayout = null;
    target.balanceTv = null;
    target.waitingPayOrderTv = null;
    target.sellAmountTv = null;

    // Detaching each listener matters because the listener holds the MyPage through its captured
    // reference. If a listener stayed on a view that outlives the page, it would keep MyPage alive
    // and could call onViewClicked after the fields above are null.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    notLoginLayoutView.setOnClickListener(null);
    notLoginLayoutView = null;
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    dynamicDisplayLayoutView.setOnClickListener(null);
    dynamicDisplayLayoutView = null;
    myFavoriteLayoutView.setOnClickListener(null);
    myFavoriteLayoutView = null;
    videoDownloadLayoutView.setOnClickListener(null);
    videoDownloadLayoutView = null;
    viewHistoryLayoutView.setOnClickListener(null);
    viewHistoryLayoutView = null;
    myTaskLayoutView.setOnClickListener(null);
    myTaskLayoutView = null;
    myWalletLayoutView.setOnClickListener(null);
    myWalletLayoutView = null;
    myBuyLayoutView.setOnClickListener(null);
    myBuyLayoutView = null;
    mySellLayoutView.setOnClickListener(null);
    mySellLayoutView = null;
    personalProfileLayoutView.setOnClickListener(null);
    personalProfileLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    // Every clickable view reference is cleared, so this binding object keeps no views once unbind
    // returns.
    settingLayoutView = null;
  }
}
