/*
 * Shows the learning tab: a tab bar over a pager of subject pages and a banner that starts with
 * placeholder data, which fetched data then replaces. initData, an override from BaseFragment,
 * sets the interest title and starts the banner request. EventBus events for interest, region and
 * banner refresh repeat that request on the main thread. Clicks open search, scanning or interest
 * selection through ARouter paths. A bottom-tab tap event is re-posted with the current subject
 * index.
 */
package com.pridelia.page.learn;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventRefreshLearnPageBanner;
import com.pridelia.base.eventbus.EventSelectInterest;
import com.pridelia.base.eventbus.EventSelectRegion;
import com.pridelia.base.eventbus.EventTapBottomItemRefresh;
import com.pridelia.page.learn.adapter.LearnViewPagerAdapter;
import com.pridelia.page.selectinterest.util.InterestUtil;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.banner.Banner;
import com.pridelia.utils.banner.BannerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LearnPage extends BaseFragment {
    @BindView(R.id.interestTv)
    TextView interestTv;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mainVp)
    ViewPager mainVp;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bannerIndicatorRv)
    RecyclerView bannerIndicatorRv;
    Unbinder unbinder;
    IntentFilter intentFilter;
    BannerAdapter bannerAdapter;
    LearnViewPagerAdapter learnViewPagerAdapter;

    public LearnPage() {
        // Required empty public constructor
    }

    public static LearnPage newInstance() {
        final LearnPage fragment = new LearnPage();
        fragment.setAutoRegisterEventBus(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_learn, container, false);
        // bind has to come first: mainVp, tabLayout, banner and bannerIndicatorRv stay null until
        // it runs. The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        learnViewPagerAdapter = new LearnViewPagerAdapter(getChildFragmentManager());
        mainVp.setAdapter(learnViewPagerAdapter);
        // The off-screen limit equals the page count, so every subject page stays alive and
        // switching tabs never recreates one.
        mainVp.setOffscreenPageLimit(mainVp.getAdapter().getCount());
        // The tab bar reads its tabs from the pager's adapter, which is why the adapter is set
        // first.
        tabLayout.setViewPager(mainVp);

        bannerAdapter = new BannerAdapter(getChildFragmentManager());
        bannerAdapter.setupWithBanner(banner);
        bannerAdapter.setupWithIndicator(bannerIndicatorRv);
        // These placeholder banners stay until requestData's response replaces them or, on
        // failure, they remain.
        bannerAdapter.setData(DummyDataUtil.generateDummyBannerData());
        return view;
    }

    /**
     * Asks the setup service for "study_slide" entries at version "1.0", scoped to one industry
     * id, and turns each returned Setup into banner data.
     */
    public void requestData() {
        List<String> industryIdList = InterestUtil.getIndustryId();
        // Only the first stored industry id is sent; with no ids the argument is an empty string.
        ApiManager.getService().getSetup("study_slide", "1.0",ListUtil.isEmpty(industryIdList) ? "" : industryIdList.get(0)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-200 status is thrown as an exception carrying the server's error
                    // message, so it goes through the same catch as parse errors.
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    List<Setup> setupList = JSON.parseArray(json, Setup.class);
                    List<BannerAdapter.Data> bannerAdapterDataList = new LinkedList<>();
                    for (Setup setup : setupList) {
                        BannerAdapter.Data bannerAdapterData = new BannerAdapter.Data();
                        bannerAdapterData.setId(setup.getId());
                        // Only id, title, url and router come from the Setup; every other banner
                        // field gets a zero or empty default. A non-string value makes a cast
                        // throw, and the catch turns that into a toast.
                        bannerAdapterData.setTitle((String) setup.getData().get("title"));
                        bannerAdapterData.setActivityId(0);
                        bannerAdapterData.setUrl((String) setup.getData().get("url"));
                        bannerAdapterData.setLink("");
                        bannerAdapterData.setRouter((String) setup.getData().get("router"));
                        bannerAdapterData.setType(0);
                        bannerAdapterData.setOwner("");
                        bannerAdapterData.setOrderMe(0);
                        bannerAdapterData.setStatus(0);
                        bannerAdapterData.setCreateTime(0l);
                        bannerAdapterData.setUpdateTime("");
                        bannerAdapterDataList.add(bannerAdapterData);
                    }
                    // This replaces the whole banner list; an empty response array passes an empty
                    // list.
                    bannerAdapter.setData(bannerAdapterDataList);
                } catch (Exception e) {
                    // Every error in parsing or mapping ends here as a toast with its message, and
                    // the banner keeps whatever data it had.
                    this.onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastX.show(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The banner adapter is torn down while the views are still bound, and unbind runs last;
        // after that the @BindView fields are null.
        bannerAdapter.destory();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both steps read the stored interest selection from InterestUtil: one for the title text and
     * one for the industry id sent with the request.
     */
    @Override
    protected void initData() {
        updateInterestTitle();
        requestData();
    }

    /**
     * searchBar navigates without a context, scanBtn passes the host activity, and interestLayout
     * passes the activity along with a slide-in-from-bottom transition.
     */
    @OnClick({R.id.searchBar, R.id.scanBtn, R.id.interestLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBar:
                ARouter.getInstance().build("/globalsearch/GlobalSearchPage").navigation();
                break;
            case R.id.scanBtn:
                ARouter.getInstance().build("/login/ScanQRCodePage").navigation(this.getActivity());
                break;
            case R.id.interestLayout:
                ARouter.getInstance().build("/selectinterest/SelectInterestPage").withTransition(R.anim.activity_slide_in_bottom, R.anim.activity_still).navigation(LearnPage.this.getActivity());
                break;
        }
    }

    /**
     * A new interest choice changes both the title and the industry id that requestData sends, so
     * both are redone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectInterest(EventSelectInterest event) {
        updateInterestTitle();
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshLearnPageBanner(EventRefreshLearnPageBanner event){
        requestData();
    }

    /**
     * A region change triggers only a new banner request; the interest title is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectRegion event){
        // 需要更新 Banner。
        requestData();
    }

    /**
     * Joins the selected interest names with "·": [A, B, C] gives "A·B·C" and [A] gives "A". With
     * no names the title falls back to R.string.pridelia.
     */
    public void updateInterestTitle() {
        List<String> selectedInterestNameList = InterestUtil.getInterestName();
        if (!ListUtil.isEmpty(selectedInterestNameList)) {
            StringBuffer stringBuffer = new StringBuffer();
            // The loop stops one short of the end, so the last name is appended without a trailing
            // separator.
            for (int i = 0; i < selectedInterestNameList.size() - 1; i++){
                stringBuffer.append(selectedInterestNameList.get(i));
                stringBuffer.append("·");
            }
            stringBuffer.append(selectedInterestNameList.get(selectedInterestNameList.size() - 1));
            interestTv.setText(stringBuffer.toString());
        } else {
            interestTv.setText(R.string.pridelia);
        }
    }

    /**
     * Acts only while the fragment is visible and only on item type 3 with action type 4; every
     * other combination is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTapBottomItemRefresh event) {
        if (isVisible()) {
            if (event.getItemType() == 3) {
                if (event.getActionType() == 4) {
                    // The re-posted event has action type 1, so when it reaches this handler again
                    // it fails the action check and does not loop. It carries the subject index of
                    // the page now shown in the pager.
                    EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(3).actionType(1).pageType(learnViewPagerAdapter.getPage(mainVp.getCurrentItem()).getSubjectIndex()).build());
                }
            }
        }
    }
}
