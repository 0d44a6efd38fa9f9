/*
 * Builds the discovery tab: a banner header above a paged list of moments shown by a
 * CommonDataView, with this class serving as that view's RetrofitStub. Creating the view wires the
 * header, seeds the banner with dummy data and starts RequestDataTask, which fetches ads in the
 * background and then replaces the banner data. The list is fetched through call() and parsed in
 * handleResponse(), with refreshes coming from initData, region-selection events and bottom-item
 * events. EventTapBottomItemRefresh with itemType 3 is both consumed here (actionType 1 starts a
 * refresh) and posted here (actionType 2 after a parsed page, 3 on errors).
 */
package com.pridelia.page.discovery;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventSelectRegion;
import com.pridelia.base.eventbus.EventTapBottomItemRefresh;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.advertisement.model.AdResponse;
import com.pridelia.page.discovery.adapter.DiscoveryAdapter;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.banner.Banner;
import com.pridelia.utils.banner.BannerAdapter;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("all")
public class DiscoveryPage extends BaseFragment implements CommonDataView.RetrofitStub {

    @BindView(R.id.cdv)
    CommonDataView cdv;
    DiscoveryAdapter discoveryAdapter;
    Unbinder unbinder;
    Banner banner;
    View learnVideoLayout;
    View majorCourseLayout;
    RecyclerView bannerIndicatorRv;
    BannerAdapter bannerAdapter;
    /**
     * Created in onCreateView and used only for the delayed list refresh in onEvent; its queue is
     * cleared in onDestroyView.
     */
    Handler mainHandler;

    public static DiscoveryPage newInstance() {
        DiscoveryPage fragment = new DiscoveryPage();
        fragment.setAutoRegisterEventBus(true);
        return fragment;
    }

    /**
     * Order matters: views must be bound before cdv is configured, the adapter must be configured
     * before initHeader adds a header to it, and bannerAdapter must exist before requestData,
     * whose task writes into it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainHandler = new Handler(Looper.getMainLooper());
        View view = inflater.inflate(R.layout.page_discovery, container, false);
        unbinder = ButterKnife.bind(this, view);
        discoveryAdapter = new DiscoveryAdapter();
        cdv.config(discoveryAdapter, this);
        initHeader();
        requestData();
        return view;
    }

    public void initHeader() {
        // Inflated against the RecyclerView's parent only for layout params (attach is false); the
        // adapter attaches it as a list header on the next line.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.discovery_page_header, (ViewGroup) cdv.getRecyclerView().getParent(), false);
        discoveryAdapter.addHeaderView(header);
        banner = header.findViewById(R.id.banner);
        learnVideoLayout = header.findViewById(R.id.learnVideoLayout);
        majorCourseLayout = header.findViewById(R.id.majorCourseLayout);
        bannerIndicatorRv = header.findViewById(R.id.bannerIndicatorRv);
        learnVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/learn/LearnFilterPage").withString("subject", "video_course").navigation();
            }
        });
        majorCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/learn/LearnFilterPage").withString("subject", "major_course").navigation();
            }
        });

        // The banner adapter drives both the pager and its indicator list, and shows placeholder
        // data until RequestDataTask supplies the ad list.
        bannerAdapter = new BannerAdapter(getChildFragmentManager());
        bannerAdapter.setupWithBanner(banner);
        bannerAdapter.setupWithIndicator(bannerIndicatorRv);
        bannerAdapter.setData(DummyDataUtil.generateDummyBannerData());

        // Pull-to-refresh here only re-requests the banner ads, and load-more adds nothing of its
        // own.
        cdv.setActionCallback(new CommonDataView.UserActionCallback() {
            @Override
            public void onUserRefresh() {
                requestData();
            }

            @Override
            public void onUserLoadMore() {

            }
        });
        // Both kinds of list-request failure post the same event, itemType 3 with actionType 3.
        cdv.setErrorHandler(new CommonDataView.ErrorHandler() {
            @Override
            public void onResponseError(String errorMsg) {
                //首页请求错误回调
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(3).actionType(3).build());
            }

            @Override
            public void onNetError(String errorMsg) {
                //首页请求错误回调
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(3).actionType(3).build());
            }
        });
    }

    public void requestData() {
        new RequestDataTask(getActivity()).execute();
    }

    /**
     * Each call to requestData builds a new task with its own empty list; doInBackground fills the
     * list off the main thread and safeOnPostExecute hands it to bannerAdapter.
     */
    public class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {

        List<BannerAdapter.Data> bannerAdapterDataList = new LinkedList<>();

        public RequestDataTask(Activity activity) {
            super(activity);
        }

        @Override
        public void safeOnPostExecute(Object o) {
            bannerAdapter.setData(bannerAdapterDataList);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // A blocking execute() is used because this runs on the task's worker thread. Any
            // failure (a non-200 status, a body that doesn't parse) is caught and dropped, so the
            // list stays empty or partly filled, and that list still replaces the banner data
            // afterward.
            try {
                Response<ResponseBody> response = ApiManager.getService().getAd("discover_top").execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                List<AdResponse> adResponseList = JSON.parseArray(json, AdResponse.class);

                // Each ad becomes one banner entry: its id, its app image URL as the picture, and
                // its link as the router target.
                for (AdResponse adResponse : adResponseList) {
                    BannerAdapter.Data bannerAdapterData = new BannerAdapter.Data();
                    bannerAdapterData.setId(adResponse.getId());
                    bannerAdapterData.setUrl(adResponse.getAppAdvertiseUrl());
                    bannerAdapterData.setRouter(adResponse.getLink());
                    bannerAdapterDataList.add(bannerAdapterData);
                }
            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * Pending delayed refreshes are removed before unbinding, because the queued runnable calls
     * into cdv.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /**
     * First list load; CommonDataView then calls call() with the page to fetch and passes the body
     * to handleResponse().
     */
    @Override
    protected void initData() {
        //发起数据请求
        cdv.doRefreshRequest();
    }


    /**
     * Fixed page size of 15; the page index comes from CommonDataView.
     */
    @Override
    public Call<ResponseBody> call(long currentPage) {
        return ApiManager.getService().guessYouLike(currentPage, 15L);
    }

    /**
     * A region change reloads the list from the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectRegion(EventSelectRegion event) {
        cdv.doRefreshRequest();
    }

    /**
     * The response is a Page whose content field is itself a JSON array string of moments, so it
     * is parsed twice. Empty content adds nothing but still counts as success with the page's
     * totalPages. Each moment is copied through the Moment copy constructor into resultList. Any
     * exception, for example from a body that fails to parse, becomes an error result carrying its
     * message. Example: content holding two moments and totalPages 4 adds two items and returns
     * HandleResult(4).
     */
    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Moment> momentList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            for (Moment moment : momentList) {
                resultList.add(new Moment(moment));
            }
            EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(3).actionType(2).build());
            return new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }

    /**
     * The scan route is navigated with the activity as context; the search route uses none.
     */
    @OnClick({R.id.searchBar, R.id.scanBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBar:
                ARouter.getInstance().build("/globalsearch/GlobalSearchPage").navigation();
                break;
            case R.id.scanBtn:
                ARouter.getInstance().build("/login/ScanQRCodePage").navigation(getActivity());
                break;
        }
    }

    /**
     * Acts only while this fragment is visible and only on itemType 3 with actionType 1: it
     * reloads the banner, jumps to the top without animation, shows the refresh indicator, and
     * starts the list refresh 1000 ms later on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTapBottomItemRefresh event) {
        if (isVisible()) {
            if (event.getItemType() == 3 && event.getActionType() == 1) {
                requestData();
                cdv.backToTop(false);
                cdv.showRefreshing();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cdv.doRefreshRequest();
                    }
                }, 1000L);
            }
        }
    }
}
