/*
 * A fragment that hosts the home channel pages in a ViewPager with a sliding tab strip, and routes
 * search, scan and channel-selection taps to other screens. Its channel list comes from the
 * current user's saved columns. The list is rebuilt when a channel selection asks for it, on login
 * and on logout. The fragment also turns a bottom-tab refresh request (action type 4) into a
 * targeted request (action type 1) for the page now shown. EventBus registration happens in
 * initData and is undone in onDestroyView.
 */
package com.pridelia.page.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.base.eventbus.EventLogout;
import com.pridelia.base.eventbus.EventTapBottomItemRefresh;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.home.adapter.HomeViewPagerAdapter;
import com.pridelia.page.interest.event.EventSelectChannel;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.utils.AccountUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//首页Tab主页面
public class HomePage extends BaseFragment {
    //选择频道的请求码
    public static final int REQUEST_CODE_SELECT_CHANNEL = 1122;
    @BindView(R.id.mainVp)
    ViewPager mainVp;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    Unbinder unbinder;

    List<Interest> interestList = new LinkedList<>();
    HomeViewPagerAdapter homeViewPagerAdapter;

    public static HomePage newInstance() {
        return new HomePage();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Uses the child fragment manager, so the channel pages belong to this fragment.
        homeViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager());
        mainVp.setAdapter(homeViewPagerAdapter);
        // Keeps up to 10 pages on each side of the current one alive instead of the default single
        // page, so channel pages are not torn down while switching tabs.
        mainVp.setOffscreenPageLimit(10);
        tabLayout.setViewPager(mainVp);
        preparePage();
        return view;
    }

    //页面预备
    public void preparePage() {
        // Needs a current user, since the column list is read from it directly; each saved tag
        // becomes one interest.
        List<Tag> tagList = AccountUtil.getCurrentUser().getColumnBackup();
        List<Interest> interestList = InterestUtil.convertTagListToInterestList(tagList);
        homeViewPagerAdapter.setNewData(interestList);
        // Set again after the new data arrives, so the tab strip re-reads the pages and their
        // titles.
        tabLayout.setViewPager(mainVp);

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, so no event reaches mainVp or tabLayout after
        // unbind.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // The check stops a repeated call from registering twice, which EventBus rejects with an
        // exception. Any failure during register is swallowed and leaves the page without events.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (Exception ignored) {
            }
        }
    }

    @OnClick({R.id.searchBar, R.id.scanBtn, R.id.selectInterestBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBar:
                ARouter.getInstance().build("/globalsearch/GlobalSearchPage").navigation();
                break;
            case R.id.scanBtn:
                ARouter.getInstance().build("/login/ScanQRCodePage").navigation(getActivity());
                break;
            case R.id.selectInterestBtn:
                // Only channel selection opens with a custom transition: sliding in from the
                // bottom over a still screen.
                ARouter.getInstance().build("/selectchannel/SelectChannelPage")
                        .withTransition(R.anim.activity_slide_in_bottom, R.anim.activity_still)
                        .navigation(getActivity());
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectChannel eventSelectChannel) {
        // The refresh runs first and resets to page 0, so a jump carried by the same event indexes
        // the rebuilt list.
        if (eventSelectChannel.isShouldRefreshChannel()) {
            mainVp.setCurrentItem(0, false);
            preparePage();
        }
        if (eventSelectChannel.isShouldJump()) {
            // Adds 3 to the jump position, so the first three pages are never jump targets; for
            // example, jumpPosition 0 opens page 3.
            mainVp.setCurrentItem(eventSelectChannel.getJumpPosition() + 3, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogin eventLogin) {
        // Calls the channel handler directly rather than through EventBus, refreshing the list
        // without a jump, and only when the user is logged in.
        if (AccountUtil.isLogin()) {
            onEvent(EventSelectChannel.newBuilder()
                    .shouldRefreshChannel(true)
                    .shouldJump(false)
                    .build());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogout eventLogout) {
        // Logout rebuilds the channel list unconditionally.
        onEvent(EventSelectChannel.newBuilder()
                .shouldRefreshChannel(true)
                .shouldJump(false)
                .build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTapBottomItemRefresh event) {
        // Uses the platform isVisible() check; only itemType 1 with action type 4 is handled here.
        if (!isVisible() || event.getItemType() != 1 || event.getActionType() != 4) {
            return;
        }
        // Re-posts the event as action type 1 carrying the current page's interest. Each
        // HomeDataPage compares it with its own interest, so only the shown channel refreshes.
        EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder()
                .itemType(1)
                .actionType(1)
                .interest(homeViewPagerAdapter.getPageInterface(mainVp.getCurrentItem()).getInterest())
                .build());
    }
}
