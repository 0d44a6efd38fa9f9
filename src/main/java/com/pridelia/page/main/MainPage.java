package com.pridelia.page.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.db.table.AdModel;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.base.eventbus.EventNewMessage;
import com.pridelia.base.eventbus.EventTapBottomItemRefresh;
import com.pridelia.page.advertisement.util.AdUtil;
import com.pridelia.page.discovery.DiscoveryPage;
import com.pridelia.page.home.HomePage;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.my.message.util.MessageUtil;
import com.pridelia.page.my.MyPage;
import com.pridelia.utils.AccountUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's main screen, routed as "/main/MainPage": the tab pages in mainVp under a bottom bar
 * with the home, message, find and my tabs and the centre publish button. LaunchPage may pass the
 * ad to show first as the Parcelable extra "adModel". The message tab opens the message centre
 * and carries a dot while MessageUtil counts new notices; a signed-in user is signed in to the IM
 * service here, at the start and at each login.
 */
@Route(path = "/main/MainPage")
public class MainPage extends BaseActivity {
    /**
     * Pages of mainVp, in order.
     */
    private static final int PAGE_HOME = 0;
    private static final int PAGE_FIND = 1;
    private static final int PAGE_MY = 2;

    /**
     * itemType of EventTapBottomItemRefresh for each tab that refreshes on a second tap.
     */
    private static final int ITEM_TYPE_HOME = 1;
    private static final int ITEM_TYPE_FIND = 3;

    /**
     * actionType values of EventTapBottomItemRefresh seen here: the pages post 2 when a refresh
     * has finished and 3 when it failed. A second tap posts 4 to the home tab, which HomePage
     * turns into a 1 for the sub-page it shows, and 1 to the find tab, which DiscoveryPage acts on
     * directly.
     */
    private static final int ACTION_TYPE_REFRESH = 1;
    private static final int ACTION_TYPE_REFRESH_FINISHED = 2;
    private static final int ACTION_TYPE_REFRESH_FAILED = 3;
    private static final int ACTION_TYPE_TAP = 4;

    @BindView(R.id.mainVp)
    ViewPager mainVp;
    @BindView(R.id.homeLayout)
    LinearLayout homeLayout;
    @BindView(R.id.messageLayout)
    ViewGroup messageLayout;
    @BindView(R.id.findLayout)
    LinearLayout findLayout;
    @BindView(R.id.myLayout)
    LinearLayout myLayout;
    @BindView(R.id.coreBtn)
    ImageView coreBtn;
    @BindView(R.id.unReadMessageView)
    View unReadMessageView;
    @BindView(R.id.homeRefreshProgressBar)
    ProgressBar homeRefreshProgressBar;
    @BindView(R.id.messageRefreshProgressBar)
    ProgressBar messageRefreshProgressBar;
    @BindView(R.id.findRefreshProgressBar)
    ProgressBar findRefreshProgressBar;
    @BindView(R.id.myRefreshProgressBar)
    ProgressBar myRefreshProgressBar;

    MainViewPagerAdapter mainViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onStart on, for the pages' refresh results handled in onEvent.
        setAutoRegisterEventBus(true);
        setContentView(R.layout.page_main);
        ButterKnife.bind(this);

        mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager());
        mainVp.setAdapter(mainViewPagerAdapter);
        // Every tab page stays alive, so switching tabs keeps each page's state and list position.
        mainVp.setOffscreenPageLimit(mainViewPagerAdapter.getCount() - 1);
        mainVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        updateTabSelection(mainVp.getCurrentItem());

        // Only on the first creation, so a recreated page (e.g. after rotation) does not open the
        // ad again. playAd itself does nothing without an ad.
        if (savedInstanceState == null) {
            AdModel adModel = getIntent().getParcelableExtra("adModel");
            AdUtil.playAd(this, adModel);
        }
        if (AccountUtil.isLogin()) {
            LoginManager.getInstance().IMLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadMessage();
        MessageUtil.requestNewMessageCount();
    }

    private void updateUnreadMessage() {
        unReadMessageView.setVisibility(MessageUtil.getNewMessageCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNewMessage event) {
        updateUnreadMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogin event) {
        LoginManager.getInstance().IMLogin();
        MessageUtil.requestNewMessageCount();
    }

    @OnClick({R.id.homeLayout, R.id.messageLayout, R.id.findLayout, R.id.myLayout, R.id.coreBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homeLayout:
                selectPage(PAGE_HOME);
                break;
            case R.id.messageLayout:
                ARouter.getInstance().build("/my/message/MessageCenterPage").navigation(this);
                break;
            case R.id.findLayout:
                selectPage(PAGE_FIND);
                break;
            case R.id.myLayout:
                selectPage(PAGE_MY);
                break;
            case R.id.coreBtn:
                ARouter.getInstance().build("/publish/PublishEntryPage").navigation(this);
                break;
            default:
        }
    }

    /**
     * Shows the page, or, when it is already shown, asks it to refresh: the tab's progress bar
     * shows until the page reports the refresh finished or failed.
     */
    private void selectPage(int page) {
        if (mainVp.getCurrentItem() != page) {
            mainVp.setCurrentItem(page, false);
            return;
        }
        switch (page) {
            case PAGE_HOME:
                homeRefreshProgressBar.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder()
                        .itemType(ITEM_TYPE_HOME)
                        .actionType(ACTION_TYPE_TAP)
                        .build());
                break;
            case PAGE_FIND:
                findRefreshProgressBar.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder()
                        .itemType(ITEM_TYPE_FIND)
                        .actionType(ACTION_TYPE_REFRESH)
                        .build());
                break;
            default:
        }
    }

    private void updateTabSelection(int page) {
        homeLayout.setSelected(page == PAGE_HOME);
        findLayout.setSelected(page == PAGE_FIND);
        myLayout.setSelected(page == PAGE_MY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTapBottomItemRefresh event) {
        if (event.getActionType() != ACTION_TYPE_REFRESH_FINISHED && event.getActionType() != ACTION_TYPE_REFRESH_FAILED) {
            return;
        }
        switch (event.getItemType()) {
            case ITEM_TYPE_HOME:
                homeRefreshProgressBar.setVisibility(View.GONE);
                break;
            case ITEM_TYPE_FIND:
                findRefreshProgressBar.setVisibility(View.GONE);
                break;
            default:
        }
    }

    /**
     * The tab pages: home, find (the Discovery tab fragment) and my.
     */
    static class MainViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> pageList = new ArrayList<>();

        MainViewPagerAdapter(FragmentManager fm) {
            super(fm);
            pageList.add(HomePage.newInstance());
            pageList.add(DiscoveryPage.newInstance());
            pageList.add(MyPage.newInstance());
        }

        @Override
        public Fragment getItem(int position) {
            return pageList.get(position);
        }

        @Override
        public int getCount() {
            return pageList.size();
        }
    }
}
