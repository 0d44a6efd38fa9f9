/*
 * Connects SettingsPage's annotated fields and click method to its views with Butter Knife. The
 * constructor looks up each view by ID, assigns it to the activity's field, and, for the seven
 * clickable views, stores the view and attaches a debouncing listener that forwards to
 * onViewClicked. unbind undoes this once: it clears the activity's fields, detaches every listener
 * and drops the stored views; a second call throws.
 */
package com.pridelia.page.my.settings;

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
import com.pridelia.utils.widget.ShSwitchView;

public class SettingsPage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private SettingsPage target;

  /**
   * Each viewNNNN field keeps one view that received a click listener, so unbind can remove that
   * listener later; the logout text and service views are kept only here, since the activity has
   * no field for them.
   */
  private View view2131756760;

  private View view2131756763;

  private View view2131756768;

  private View view2131756770;

  private View view2131756769;

  private View view2131756756;

  private View view2131756771;

  @UiThread
  public SettingsPage_ViewBinding(SettingsPage target) {
    // The one-argument form searches the whole window through its decor view, so it must run after
    // setContentView, which SettingsPage does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsPage_ViewBinding(final SettingsPage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is absent from the layout or
    // the view has the wrong type; the quoted text names the field in that message.
    target.switchEnableNotification = Utils.findRequiredViewAsType(source, R.id.switch_enable_notification, "field 'switchEnableNotification'", ShSwitchView.class);
    target.switchEnableWifiDataRemind = Utils.findRequiredViewAsType(source, R.id.switch_wifi_data_remind, "field 'switchEnableWifiDataRemind'", ShSwitchView.class);
    target.rightArrows1 = Utils.findRequiredViewAsType(source, R.id.right_arrows_1, "field 'rightArrows1'", ImageView.class);
    target.cacheCountValueTv = Utils.findRequiredViewAsType(source, R.id.cache_count_value_tv, "field 'cacheCountValueTv'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field,
    // remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.settings_clean_cache_layout, "field 'settingsCleanCacheLayout' and method 'onViewClicked'");
    target.settingsCleanCacheLayout = Utils.castView(view, R.id.settings_clean_cache_layout, "field 'settingsCleanCacheLayout'", RelativeLayout.class);
    view2131756760 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and drops clicks
    // until it re-enables itself on the next main-thread message, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightArrows2 = Utils.findRequiredViewAsType(source, R.id.right_arrows_2, "field 'rightArrows2'", ImageView.class);
    target.settingsCurrentVersionNameTv = Utils.findRequiredViewAsType(source, R.id.settings_current_version_name_tv, "field 'settingsCurrentVersionNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_check_update_layout, "field 'settingsCheckUpdateLayout' and method 'onViewClicked'");
    target.settingsCheckUpdateLayout = Utils.castView(view, R.id.settings_check_update_layout, "field 'settingsCheckUpdateLayout'", RelativeLayout.class);
    view2131756763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The new-version tag is held as a plain View, so findRequiredView suffices with no cast.
    target.settingsCheckUpdateRedTag = Utils.findRequiredView(source, R.id.settings_new_version_tag, "field 'settingsCheckUpdateRedTag'");
    view = Utils.findRequiredView(source, R.id.settings_about_us_layout, "field 'settingsAboutUsLayout' and method 'onViewClicked'");
    target.settingsAboutUsLayout = Utils.castView(view, R.id.settings_about_us_layout, "field 'settingsAboutUsLayout'", RelativeLayout.class);
    view2131756768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_share_app_layout, "field 'settingsShareAppLayout' and method 'onViewClicked'");
    target.settingsShareAppLayout = Utils.castView(view, R.id.settings_share_app_layout, "field 'settingsShareAppLayout'", RelativeLayout.class);
    view2131756770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_give_us_score_layout, "field 'settingsGiveUsScoreLayout' and method 'onViewClicked'");
    target.settingsGiveUsScoreLayout = Utils.castView(view, R.id.settings_give_us_score_layout, "field 'settingsGiveUsScoreLayout'", RelativeLayout.class);
    view2131756769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsLogoutLayout = Utils.findRequiredViewAsType(source, R.id.settings_logout_layout, "field 'settingsLogoutLayout'", RelativeLayout.class);
    target.settingsCheckUpdateTag = Utils.findRequiredViewAsType(source, R.id.settings_check_update_tag, "field 'settingsCheckUpdateTag'", TextView.class);
    // The logout text and the service row are bound for clicks only, which is why the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.settings_logout_tv, "method 'onViewClicked'");
    view2131756756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_service, "method 'onViewClicked'");
    view2131756771 = view;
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
    SettingsPage target = this.target;
    // A second unbind fails here instead of dereferencing the listener fields after they were set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbind.
    target.switchEnableNotification = null;
    target.switchEnableWifiDataRemind = null;
    target.rightArrows1 = null;
    target.cacheCountValueTv = null;
    target.settingsCleanCacheLayout = null;
    target.rightArrows2 = null;
    target.settingsCurrentVersionNameTv = null;
    target.settingsCheckUpdateLayout = null;
    target.settingsCheckUpdateRedTag = null;
    target.settingsAboutUsLayout = null;
    target.settingsShareAppLayout = null;
    target.settingsGiveUsScoreLayout = null;
    target.settingsLogoutLayout = null;
    target.settingsCheckUpdateTag = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable; the stored reference is then dropped.
    view2131756760.setOnClickListener(null);
    view2131756760 = null;
    view2131756763.setOnClickListener(null);
    view2131756763 = null;
    view2131756768.setOnClickListener(null);
    view2131756768 = null;
    view2131756770.setOnClickListener(null);
    view2131756770 = null;
    view2131756769.setOnClickListener(null);
    view2131756769 = null;
    view2131756756.setOnClickListener(null);
    view2131756756 = null;
    view2131756771.setOnClickListener(null);
    view2131756771 = null;
  }
}
