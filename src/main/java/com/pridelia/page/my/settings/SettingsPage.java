/*
 * Settings screen reached through the "/my/SettingsPage" route. onCreate binds the views, shows
 * the version and cache size, and loads both switches from ConfigUltis before attaching listeners
 * that save each change and apply it to push services or pending transfers. onViewClicked handles
 * the tappable rows: logout, cache clearing, upgrade check, store rating, sharing, dialing support
 * and the about page.
 */
package com.pridelia.page.my.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventGprsNotificationConfigChange;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.share.ShareAppDialog;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.ShSwitchView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/SettingsPage")
public class SettingsPage extends BaseActivity {
    @BindView(R.id.switch_enable_notification)
    ShSwitchView switchEnableNotification;
    @BindView(R.id.switch_wifi_data_remind)
    ShSwitchView switchEnableWifiDataRemind;
    @BindView(R.id.right_arrows_1)
    ImageView rightArrows1;
    @BindView(R.id.cache_count_value_tv)
    TextView cacheCountValueTv;
    @BindView(R.id.settings_clean_cache_layout)
    RelativeLayout settingsCleanCacheLayout;
    @BindView(R.id.right_arrows_2)
    ImageView rightArrows2;
    @BindView(R.id.settings_current_version_name_tv)
    TextView settingsCurrentVersionNameTv;
    @BindView(R.id.settings_check_update_layout)
    RelativeLayout settingsCheckUpdateLayout;
    @BindView(R.id.settings_new_version_tag)
    View settingsCheckUpdateRedTag;
    @BindView(R.id.settings_about_us_layout)
    RelativeLayout settingsAboutUsLayout;
    @BindView(R.id.settings_share_app_layout)
    RelativeLayout settingsShareAppLayout;
    @BindView(R.id.settings_give_us_score_layout)
    RelativeLayout settingsGiveUsScoreLayout;
    @BindView(R.id.settings_logout_layout)
    RelativeLayout settingsLogoutLayout;
    @BindView(R.id.settings_check_update_tag)
    TextView settingsCheckUpdateTag;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_setting);
        // ButterKnife.bind must follow setContentView, because the views it looks up exist only
        // once the layout is inflated; every @BindView field is null before it.
        ButterKnife.bind(this);

        initTitleLayout(this.getString(R.string.setting_and_feedback));
        settingsCurrentVersionNameTv.setText("v" + VersionUtil.getCurrentVersion(SettingsPage.this));
        // The cache size is measured once here; afterwards the label changes only when the clean
        // action sets it.
        cacheCountValueTv.setText(CacheUtils.getCacheSize(this));
        // The stored value is applied before the listener is attached, so restoring it cannot
        // trigger the save or the push calls below.
        switchEnableNotification.setOn(ConfigUltis.isEnableMessagePush());
        switchEnableNotification.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // The choice is saved first, then JPush is resumed or stopped and NIM
                // notifications are toggled to match, so the stored flag and both services agree.
                ConfigUltis.setMessagePushEnable(isOn);
                if(isOn) {
                    JPushInterface.resumePush(MyApp.getAppContext());
                } else {
                    JPushInterface.stopPush(MyApp.getAppContext());
                }
                NIMClient.toggleNotification(isOn);
            }
        });
        switchEnableWifiDataRemind.setOn(ConfigUltis.isEnableGprsNotification());

        switchEnableWifiDataRemind.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Turning the mobile-data reminder on calls pauseAll on PublishUtil and
                // DownloadUtil; turning it off resumes nothing. Either way the new value is posted
                // on the default EventBus for its subscribers.
                ConfigUltis.setGprsNotificationEnable(isOn);
                if(isOn){
                    PublishUtil.pauseAll();
                    DownloadUtil.pauseAll();
                }
                EventBus.getDefault().post(new EventGprsNotificationConfigChange(isOn));
            }
        });
        // The logout row is shown only for a logged-in user; INVISIBLE keeps its space in the
        // layout.
        settingsLogoutLayout.setVisibility(LoginManager.isLogin() ? View.VISIBLE : View.INVISIBLE);
        settingsShareAppLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches by view ID; SettingsPage_ViewBinding routes the click listener of each ID listed
     * here to this method.
     */
    @OnClick({R.id.settings_logout_tv, R.id.settings_clean_cache_layout, R.id.settings_check_update_layout, R.id.settings_about_us_layout, R.id.settings_give_us_score_layout, R.id.settings_share_app_layout, R.id.settings_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settings_logout_tv:
                // After logout the row is hidden and the activity finishes, so the page does not
                // stay open offering logout to a logged-out user.
                LoginManager.getInstance().logout();
                ToastX.show(getString(R.string.logout_success));
                settingsLogoutLayout.setVisibility(View.INVISIBLE);
                finish();
                break;
            case R.id.settings_clean_cache_layout:
                //清理缓存
               Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        CacheUtils.clearCache(SettingsPage.this);
                    }
                });
                thread.start();
                ToastX.show(getString(R.string.cleaned));
                cacheCountValueTv.setText("0M");
                break;
            case R.id.settings_check_update_layout:
                Beta.checkUpgrade();
                break;
            case R.id.settings_give_us_score_layout:
                // A market: URI for this package opens the store listing; the chooser lets the
                // user pick which store app handles it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(Intent.createChooser(intent, "请选择要查看的市场软件"));
                break;
            case R.id.settings_share_app_layout:
                ShareAppDialog.newInstance(this).shareApp();
                break;
            case R.id.settings_service:
                // ACTION_DIAL only fills in the dialer and leaves the user to place the call, so
                // no call permission is needed.
                Intent phoneIntent = new Intent("android.intent.action.DIAL");
                phoneIntent.setData(Uri.parse("tel:4000000000"));
                startActivity(phoneIntent);
                break;
            case R.id.settings_about_us_layout:
                // Opens the about page through the "/web/WebViewPage" route, passing the URL and
                // noTitleBar=false as extras.
                ARouter.getInstance()
                        .build("/web/WebViewPage")
                        .withString("url","https://download.example/")
                        .withBoolean("noTitleBar", false)
                        .navigation();
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog() {
    }
}
