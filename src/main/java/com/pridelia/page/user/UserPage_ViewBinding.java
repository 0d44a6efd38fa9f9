/*
 * Fills UserPage's view fields from its layout and routes taps on ten of those views to the page's
 * onViewClicked method. unbind undoes all of it. Each clickable view is looked up once, cast into
 * its field, kept in a private field, and given a debouncing click listener. The private copies
 * let unbind remove those listeners even after target's fields are cleared. A required view
 * missing from the layout makes the lookup throw with a message naming the field. unbind may run
 * only once.
 */
package com.pridelia.page.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridelia.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class UserPage_ViewBinding implements Unbinder {
  private UserPage target;

  /**
   * Kept so unbind can detach the avatar's click listener after target.avatarIv is nulled; each of
   * the nine fields below does the same for one other clickable view.
   */
  private View view2131755415;

  private View view2131756420;

  private View view2131756780;

  private View view2131756782;

  private View view2131756783;

  private View view2131756786;

  private View view2131756284;

  private View view2131756387;

  private View view2131756788;

  private View view2131756784;

  @UiThread
  public UserPage_ViewBinding(UserPage target) {
    // Searches from the activity window's decor view, so every bound id must resolve somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPage_ViewBinding(final UserPage target, View source) {
    this.target = target;

    // Views without a click handler are found and cast in one step. A view that is absent, or of
    // another class, fails here rather than on first use.
    target.titleUserNameTv = Utils.findRequiredViewAsType(source, R.id.titleUserNameTv, "field 'titleUserNameTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Shared variable that holds each clickable view between its lookup, its cast into a target
    // field, and its storage in a private field.
    View view;
    // The untyped result of findRequiredView is kept as well as the cast field, so the listener
    // can still be removed after the typed field is cleared.
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
    view2131755415 = view;
    // The debouncing listener passes the tap on to doClick, which forwards the clicked view
    // itself, so one onViewClicked method serves all ten views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.followNumTv = Utils.findRequiredViewAsType(source, R.id.followNumTv, "field 'followNumTv'", TextView.class);
    target.fanNumTv = Utils.findRequiredViewAsType(source, R.id.fanNumTv, "field 'fanNumTv'", TextView.class);
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introductionTv, "field 'introductionTv'", TextView.class);
    target.introductionIv = Utils.findRequiredViewAsType(source, R.id.introductionIv, "field 'introductionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    view2131756420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.introductionLayout, "field 'introductionLayout' and method 'onViewClicked'");
    // Assigned without a cast, since this field is declared as a plain View.
    target.introductionLayout = view;
    view2131756780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sexIv, "field 'sexIv'", ImageView.class);
    target.verifyIv = Utils.findRequiredViewAsType(source, R.id.verifyIv, "field 'verifyIv'", ImageView.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.userNameLayout, "field 'userNameLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.followNumLayout, "field 'followNumLayout' and method 'onViewClicked'");
    target.followNumLayout = Utils.castView(view, R.id.followNumLayout, "field 'followNumLayout'", LinearLayout.class);
    view2131756782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanNumLayout, "field 'fanNumLayout' and method 'onViewClicked'");
    target.fanNumLayout = Utils.castView(view, R.id.fanNumLayout, "field 'fanNumLayout'", LinearLayout.class);
    view2131756783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.followedLayout, "field 'followedLayout' and method 'onViewClicked'");
    target.followedLayout = Utils.castView(view, R.id.followedLayout, "field 'followedLayout'", LinearLayout.class);
    view2131756786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.followLayout, "field 'followLayout' and method 'onViewClicked'");
    target.followLayout = Utils.castView(view, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    view2131756284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editLayout, "field 'editLayout' and method 'onViewClicked'");
    target.editLayout = Utils.castView(view, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    view2131756387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    view2131756788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatBtn, "field 'chatBtn' and method 'onViewClicked'");
    target.chatBtn = Utils.castView(view, R.id.chatBtn, "field 'chatBtn'", ImageView.class);
    view2131756784 = view;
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
    UserPage target = this.target;
    // Guards against a second unbind: target is nulled just below, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first; the clickable views stay reachable through the private
    // fields until their listeners are removed below.
    target.titleUserNameTv = null;
    target.banner = null;
    target.avatarIv = null;
    target.userNameTv = null;
    target.followNumTv = null;
    target.fanNumTv = null;
    target.introductionTv = null;
    target.introductionIv = null;
    target.backBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.introductionLayout = null;
    target.sexIv = null;
    target.verifyIv = null;
    target.userNameLayout = null;
    target.followNumLayout = null;
    target.fanNumLayout = null;
    target.followedLayout = null;
    target.followLayout = null;
    target.editLayout = null;
    target.appbar = null;
    target.shareBtn = null;
    target.chatBtn = null;

    // Clearing the listener releases the anonymous listener, which captures target, so the view no
    // longer holds on to the page.
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131756420.setOnClickListener(null);
    view2131756420 = null;
    view2131756780.setOnClickListener(null);
    view2131756780 = null;
    view2131756782.setOnClickListener(null);
    view2131756782 = null;
    view2131756783.setOnClickListener(null);
    view2131756783 = null;
    view2131756786.setOnClickListener(null);
    view2131756786 = null;
    view2131756284.setOnClickListener(null);
    view2131756284 = null;
    view2131756387.setOnClickListener(null);
    view2131756387 = null;
    view2131756788.setOnClickListener(null);
    view2131756788 = null;
    view2131756784.setOnClickListener(null);
    view2131756784 = null;
  }
}
