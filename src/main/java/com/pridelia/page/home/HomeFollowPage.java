/*
 * Shows the follow tab of the home screen. For a signed-in user, CheckFollowContentTask asks the
 * server whether the user follows anyone and whether the followed feed has any moment, and those
 * two flags pick one of two layouts. When both are true, haveFollowContentCdv pages the followed
 * feed through call and handleResponse, with a horizontal strip of recommended accounts above it;
 * otherwise a three-column grid of recommended accounts is shown, with a hint header when the user
 * follows no one. All four recommendation tasks share the page cursor recommendFollowPageNum,
 * which check and recheck reset to 0 and every request advances. Follow and unfollow taps run
 * AddFollowTask or DeleteFollowTask against whichever adapter the from code names, and EventBus
 * events for login, logout, region choice and bottom-tab taps trigger rechecks or clear the feed.
 */
package com.pridelia.page.home;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.base.eventbus.EventLogout;
import com.pridelia.base.eventbus.EventSelectRegion;
import com.pridelia.base.eventbus.EventTapBottomItemRefresh;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.sns.Follow;
import com.pridelia.page.home.adapter.HomeAdapter;
import com.pridelia.page.home.adapter.RecommendFollowAdapter;
import com.pridelia.page.home.adapter.RecommendFollowAdapterForGrid;
import com.pridelia.page.home.exception.NoContentException;
import com.pridelia.page.home.exception.NoMoreContentException;
import com.pridelia.page.home.model.FollowItem;
import com.pridelia.page.home.model.RecommendFollowResponse;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the RetrofitStub of haveFollowContentCdv, so that view pulls its pages from call and
 * parses them with handleResponse below.
 */
public class HomeFollowPage extends BaseFragment implements CommonDataView.RetrofitStub, HomeDataPageInterface {
    @BindView(R.id.haveFollowContentCdv)
    CommonDataView haveFollowContentCdv;
    @BindView(R.id.noFollowContentRv)
    RecyclerView noFollowContentRv;
    @BindView(R.id.noFollowContentSwipeRefreshLayout)
    SwipeRefreshLayout noFollowContentSwipeRefreshLayout;
    @BindView(R.id.loginBtn)
    TextView loginBtn;
    @BindView(R.id.loginLayout)
    ConstraintLayout loginLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.loadingLayout)
    View loadingLayout;
    @BindView(R.id.errorIv)
    ImageView errorIv;
    @BindView(R.id.errorTv)
    TextView errorTv;
    @BindView(R.id.errorLayout)
    View errorLayout;
    @BindView(R.id.noFollowContentLayout)
    FrameLayout noFollowContentLayout;
    @BindView(R.id.haveFollowContentLayout)
    FrameLayout haveFollowContentLayout;
    /**
     * Header holding the horizontal recommendation strip above the followed feed; it is hidden
     * together with refreshLayout when recommendations fail or page 0 comes back empty.
     */
    View haveFollowContentRecommndFollowLayout;
    RecyclerView haveFollowContentRecommendFollowRv;
    RecommendFollowAdapter recommendFollowAdapter;
    /**
     * Adapter of the followed feed; handleResponse fills its pages and the login and logout
     * handlers empty it.
     */
    HomeAdapter homeAdapter;
    /**
     * Both flags are written on the worker thread of CheckFollowContentTask and read after it
     * finishes, in its safeOnPostExecute and in onViewClicked; the feed layout is used only when
     * both are true.
     */
    boolean haveFollow = false;
    boolean haveFollowPublish = false;
    /**
     * Refresh bar above the strip and its button; initHeader creates them, and the strip tasks
     * hide or show the bar together with the strip.
     */
    View refreshBtn;
    View refreshLayout;
    private Interest interest;
    /**
     * Held only in fields for HomeDataPageInterface; newInstance writes just interest into the
     * arguments, so a page rebuilt from them starts these at 0.
     */
    private int sortWeight, position;
    /**
     * Created in onCreateView; onDestroyView drops its pending callbacks, which are the delayed
     * refreshes posted by the bottom-tab event.
     */
    Handler mainHandler;
    RecommendFollowAdapterForGrid recommendFollowAdapterForGrid;
    /**
     * Refresh bar of the grid and its button, created in initHeader; unlike refreshLayout its
     * visibility is never changed here.
     */
    View refreshBtnForGrid;
    View refreshLayoutForGrid;
    /**
     * Grid header that is expanded when the user follows nobody and collapsed once a follow exists
     * or one succeeds from the grid.
     */
    ExpandableLayout recommendFollowEmptyLayout;
    /**
     * Page cursor shared by all four recommendation tasks. Each request uses the current value and
     * then increments it, and it falls back to 0 on check, on recheck, on an empty page, or when
     * it reaches the total page count. With 3 total pages the requests go 0, 1, 2; after page 2
     * the cursor is 3, 3 <= 3 resets it, and the next refresh starts over at 0.
     */
    long recommendFollowPageNum = 0;
    /**
     * Tells the follow tasks which adapter a clicked position belongs to: the horizontal strip
     * above the feed, or the grid for FROM_NO_FOLLOW_CONTENT.
     */
    public static final int FROM_HAVE_FOLLOW_CONTENT = 1;
    public static final int FROM_NO_FOLLOW_CONTENT = 2;
    /**
     * Builds the header views of both lists and wires their clicks. It needs
     * recommendFollowAdapterForGrid and homeAdapter to exist, so onCreateView calls it last.
     * Headers appear in the order added: the grid gets a spacer line, the empty hint and a refresh
     * bar, and the feed gets a spacer line, a refresh bar and the recommendation strip.
     */
    public void initHeader() {
        // Inflating against the list's parent with attachToRoot false gives the header matching
        // layout params without adding it to that parent.
        View headerSafeLine = LayoutInflater.from(getContext()).inflate(R.layout.home_follow_page_header_safe_line, (ViewGroup) noFollowContentRv.getParent(), false);
        recommendFollowAdapterForGrid.addHeaderView(headerSafeLine);

        recommendFollowEmptyLayout = (ExpandableLayout) LayoutInflater.from(getContext()).inflate(R.layout.recommend_follow_empty_layout, (ViewGroup) noFollowContentRv.getParent(), false);
        recommendFollowAdapterForGrid.addHeaderView(recommendFollowEmptyLayout);

        refreshLayoutForGrid = LayoutInflater.from(getContext()).inflate(R.layout.recommend_follow_refresh_layout, (ViewGroup) noFollowContentRv.getParent(), false);
        recommendFollowAdapterForGrid.addHeaderView(refreshLayoutForGrid);

        refreshBtnForGrid = refreshLayoutForGrid.findViewById(R.id.refreshBtn);
        // The cursor has already moved past the page on screen, so each tap loads the next page of
        // recommendations into the grid, wrapping to page 0 after the last.
        refreshBtnForGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChangeFollowForNoFollowContentTask(getActivity()).execute();
            }
        });

        View headerSafeLineFor = LayoutInflater.from(getContext()).inflate(R.layout.home_follow_page_header_safe_line, (ViewGroup) haveFollowContentCdv.getRecyclerView().getParent(), false);
        homeAdapter.addHeaderView(headerSafeLineFor);

        refreshLayout = LayoutInflater.from(getContext()).inflate(R.layout.recommend_follow_refresh_layout, (ViewGroup) haveFollowContentCdv.getRecyclerView().getParent(), false);
        homeAdapter.addHeaderView(refreshLayout);

        refreshBtn = refreshLayout.findViewById(R.id.refreshBtn);
        // Same paging as the grid's refresh bar, but the result replaces the horizontal strip.
        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChangeFollowForHaveFollowContentTask(getActivity()).execute();
            }
        });

        haveFollowContentRecommndFollowLayout = LayoutInflater.from(getContext()).inflate(R.layout.have_follow_content_recommend_follow_layout, (ViewGroup) haveFollowContentCdv.getRecyclerView().getParent(), false);
        homeAdapter.addHeaderView(haveFollowContentRecommndFollowLayout);
        haveFollowContentRecommendFollowRv = (RecyclerView) haveFollowContentRecommndFollowLayout.findViewById(R.id.haveFollowContentRecommendFollowRv);

        recommendFollowAdapter = new RecommendFollowAdapter();
        // Adds 10 dp before the first card and after the last, so the strip has margins only at
        // its ends; with a single item only the first branch matches and it gets the left margin
        // alone.
        haveFollowContentRecommendFollowRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(UIHelper.dip2px(10), 0, 0, 0);
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.set(0, 0, UIHelper.dip2px(10), 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });

        haveFollowContentRecommendFollowRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recommendFollowAdapter.bindToRecyclerView(haveFollowContentRecommendFollowRv);
        // A tap toggles the follow state: an unfollowed item starts AddFollowTask and a followed
        // one DeleteFollowTask, each given the position so it updates the same row when done.
        recommendFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowItem followItem = recommendFollowAdapter.getItem(position);
                if (!followItem.isFollowed()) {
                    new AddFollowTask(getActivity(), FROM_HAVE_FOLLOW_CONTENT, position).execute();
                } else {
                    new DeleteFollowTask(getActivity(), FROM_HAVE_FOLLOW_CONTENT, position).execute();
                }
            }
        });
        // A tap on a child view opens that account's user page by id instead of changing the
        // follow state.
        recommendFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FollowItem followItem = recommendFollowAdapter.getItem(position);
                ARouter.getInstance().build("/user/UserPage").withString("userId", followItem.getId()).navigation();
            }
        });
    }

    /**
     * Accessors required by HomeDataPageInterface; they only read or write the fields.
     */
    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public Interest getInterest() {
        return interest;
    }

    @Override
    public int getSortWeight() {
        return this.sortWeight;
    }

    @Override
    public void setSortWeight(int sortWeight) {
        this.sortWeight = sortWeight;
    }

    @Override
    public void setInterest(Interest interest) {
        this.interest = interest;
    }

    @Override
    public String getPageTitle() {
        return StringUtils.getString(R.string.follow);
    }

    /**
     * Sets the fields directly and turns on EventBus auto registration; only interest is also
     * written to the arguments.
     */
    public static HomeFollowPage newInstance(Interest interest, int sortWeight, int position) {
        HomeFollowPage homeFollowPage = new HomeFollowPage();
        homeFollowPage.setAutoRegisterEventBus(true);
        homeFollowPage.setInterest(interest);
        homeFollowPage.setSortWeight(sortWeight);
        homeFollowPage.setPosition(position);
        // A page that the system recreates (after a rotation) has only its arguments.
        Bundle args = new Bundle();
        args.putParcelable("interest", interest);
        homeFollowPage.setArguments(args);
        return homeFollowPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_home_follow, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A null interest with arguments present marks a rebuilt page: interest is restored from
        // the bundle and auto registration is turned on again.
        if (interest == null && getArguments() != null) {
            interest = getArguments().getParcelable("interest");
            setAutoRegisterEventBus(true);
        }

        recommendFollowAdapterForGrid = new RecommendFollowAdapterForGrid();
        // Three recommendation cards per row, below the headers added in initHeader.
        noFollowContentRv.setLayoutManager(new GridLayoutManager(container.getContext(), 3));
        recommendFollowAdapterForGrid.bindToRecyclerView(noFollowContentRv);
        // Same toggle as the strip in initHeader, but resolved against the grid adapter.
        recommendFollowAdapterForGrid.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowItem followItem = recommendFollowAdapterForGrid.getItem(position);
                if (!followItem.isFollowed()) {
                    new AddFollowTask(getActivity(), FROM_NO_FOLLOW_CONTENT, position).execute();
                } else {
                    new DeleteFollowTask(getActivity(), FROM_NO_FOLLOW_CONTENT, position).execute();
                }
            }
        });
        recommendFollowAdapterForGrid.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FollowItem followItem = recommendFollowAdapterForGrid.getItem(position);
                ARouter.getInstance().build("/user/UserPage").withString("userId", followItem.getId()).navigation();
            }
        });

        // The feed adapter and the main-thread handler must exist before initHeader and the event
        // handlers use them.
        homeAdapter = new HomeAdapter();
        mainHandler = new Handler(Looper.getMainLooper());

        // Hands homeAdapter to the data view, with this page as its source of requests and
        // parsing.
        haveFollowContentCdv.config(homeAdapter, this);
        // Pull-to-refresh on the feed goes through recheckFollowContent, so the choice between
        // feed and grid is made again rather than only the feed reloading; load more does nothing
        // here.
        haveFollowContentCdv.setActionCallback(new CommonDataView.UserActionCallback() {
            @Override
            public void onUserRefresh() {
                recheckFollowContent();
            }

            @Override
            public void onUserLoadMore() {

            }
        });

        // Initial state before initData runs; INVISIBLE keeps the login layout's space in the
        // layout.
        loginLayout.setVisibility(AccountUtil.isLogin() ? View.INVISIBLE : View.VISIBLE);

        try {
            // newInstance (for a page rebuilt by the system, the lines above) already turns on
            // auto registration. The isRegistered check avoids registering the same subscriber
            // twice, and any exception from registering is ignored.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {

        }
        // Pulling the grid also reruns the check; CheckFollowContentTask stops this spinner when
        // it finishes, on success or failure.
        noFollowContentSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recheckFollowContent();
            }
        });

        initHeader();

        return view;
    }

    /**
     * The loading and error covers are exclusive: these three methods set the pair to loading,
     * error, or neither.
     */
    public void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    public void showErrorLayout() {
        loadingLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    public void hideCoverLayout() {
        loadingLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a delayed refresh that would otherwise run after the views are unbound.
        mainHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        if (!AccountUtil.isLogin()) {
            loginLayout.setVisibility(View.VISIBLE);
        } else {
            loginLayout.setVisibility(View.INVISIBLE);
            checkFollowContent();
        }
    }

    /**
     * Quiet check: no cover, and recheck=true so a feed that already has items is not reloaded;
     * nothing runs while logged out. Resetting the cursor first makes the strip or grid start
     * again at page 0.
     */
    public void recheckFollowContent() {
        recommendFollowPageNum = 0;
        if (AccountUtil.isLogin()) {
            new CheckFollowContentTask(getActivity(), false, true).execute();
        }
    }

    /**
     * Full check with the loading cover, which always refreshes the feed when the feed is chosen;
     * unlike recheck it does not test login, so callers test it first.
     */
    public void checkFollowContent() {
        recommendFollowPageNum = 0;
        new CheckFollowContentTask(getActivity(), true, false).execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogin eventLogin) {
        if (AccountUtil.isLogin()) {
            loginLayout.setVisibility(View.INVISIBLE);
            checkFollowContent();
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            homeAdapter.setNewData(new LinkedList<>());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogout eventLogout) {
        // Emptying the feed keeps the previous user's moments from staying behind the login
        // layout.
        loginLayout.setVisibility(View.VISIBLE);
        homeAdapter.setNewData(new LinkedList<>());
    }

    @Override
    protected void onVisible() {
        if (!isFirstLoad()) {
            recheckFollowContent();
        }
        super.onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this page while it is visible also rechecks, but only after the first
        // load and only when logged in.
        if (!isFirstLoad() && isFragmentVisible() && AccountUtil.isLogin()) {
            recheckFollowContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectRegion(EventSelectRegion eventSelectRegion) {
        // A region change reloads only the feed; the choice of layout stays as it is.
        haveFollowContentCdv.doRefreshRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTapBottomItemRefresh eventTapBottomItemRefresh) {
        // Reacts only to events with item type 1 and action type 1 for this page's interest while
        // the page is visible. After 1000 ms it rechecks when logged in, or else posts action type
        // 2 itself; CheckFollowContentTask posts action type 2 on success and 3 on failure, so a
        // matching tap is answered with type 2 or 3.
        if (isFragmentVisible() && eventTapBottomItemRefresh.getItemType() == 1 && eventTapBottomItemRefresh.getActionType() == 1 && eventTapBottomItemRefresh.getInterest().equals(interest)) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AccountUtil.isLogin()) {
                        recheckFollowContent();
                    } else {
                        EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(1).actionType(2).build());
                    }
                }
            }, 1000);
        }
    }

    /**
     * Loads recommendations for the grid or the strip; showLoading decides whether the shared
     * loading and error covers are used.
     */
    public void recommendFollowForNoFollowContentLayout(boolean showLoading) {
        new RecommendFollowForNoFollowContentTask(getActivity(), showLoading).execute();
    }

    public void recommendFollowForHaveFollowContentLayout(boolean showLoading) {
        new RecommendFollowForHaveFollowContentTask(getActivity(), showLoading).execute();
    }

    @Override
    public Call<ResponseBody> call(long i) {
        return ApiManager.getService().recommendMommentList("attention", i, 15L);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String json, List listItem) {
        try {
            CommonDataView.HandleResult result;
            Page page = JSON.parseObject(json, Page.class);
            List<Moment> momentList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }

            for (Moment homeMoment : momentList) {
                listItem.add(new Moment(homeMoment));
            }

            result = new CommonDataView.HandleResult(page.getTotalPages());
            return result;
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }

    /**
     * Fetches 12 recommended accounts for the grid. The constructor runs on the calling thread, so
     * the loading cover appears before the request starts.
     */
    public class RecommendFollowForNoFollowContentTask extends SafeAsyncTask<Object, Object, Object> {
        List<FollowItem> followItemList = new LinkedList<>();
        boolean showLoading;

        public RecommendFollowForNoFollowContentTask(Activity activity, boolean showLoading) {
            super(activity);
            this.showLoading = showLoading;
            if (showLoading) {
                showLoadingLayout();
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // Running out of recommendations leaves the grid as it is and only removes the cover,
            // with no toast.
            if (o instanceof NoMoreContentException) {
                if (showLoading) {
                    hideCoverLayout();
                }
                return;
            }
            // Other failures show a toast; when the cover is in use, the error layout then offers
            // a retry through onViewClicked.
            if (o instanceof Exception) {
                ToastX.show(((Exception) o));
                if (showLoading) {
                    showErrorLayout();
                }
            } else {
                if (showLoading) {
                    hideCoverLayout();
                }
                recommendFollowAdapterForGrid.setNewData(followItemList);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Post-increment: the request uses the current cursor, and the next request gets
                // the following page.
                Response<ResponseBody> response = ApiManager.getService().recommendFollow(recommendFollowPageNum++, 12L).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                } else {
                    String responseBodyString = RetrofitUtil.getResponseBodyAsString(response);
                    Page page = JSON.parseObject(responseBodyString, Page.class);
                    // Wraps the cursor once it passes the last page; see the example on
                    // recommendFollowPageNum.
                    if (page.getTotalPages() <= recommendFollowPageNum) {
                        recommendFollowPageNum = 0;
                    }
                    List<RecommendFollowResponse> recommendFollowResponseList = JSON.parseArray(page.getContent(), RecommendFollowResponse.class);
                    // An empty page also resets the cursor, so the next request starts again from
                    // page 0.
                    if (ListUtil.isEmpty(recommendFollowResponseList)) {
                        recommendFollowPageNum = 0;
                        throw new NoMoreContentException(StringUtils.getString(R.string.no_more_content));
                    } else {
                        for (RecommendFollowResponse recommendFollowResponse : recommendFollowResponseList) {
                            // Recommended accounts arrive unfollowed and without a follow id;
                            // AddFollowTask fills in both.
                            followItemList.add(FollowItem.newBuilder().id(recommendFollowResponse.getId()).name(recommendFollowResponse.getAccount()).avatar(recommendFollowResponse.getAvatar()).followed(false).build());
                        }
                    }
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }
    }

    /**
     * Same request as the grid task, but it fills the horizontal strip above the feed and tells an
     * empty first page apart from running past the end.
     */
    public class RecommendFollowForHaveFollowContentTask extends SafeAsyncTask<Object, Object, Object> {
        List<FollowItem> followItemList = new LinkedList<>();
        boolean showLoading;

        public RecommendFollowForHaveFollowContentTask(Activity activity, boolean showLoading) {
            super(activity);
            this.showLoading = showLoading;
            if (showLoading) {
                showLoadingLayout();
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // The cover is cleared before any outcome, so failures here never show the error
            // layout; they hide the strip instead.
            if (showLoading) {
                hideCoverLayout();
            }
            if (o instanceof NoMoreContentException) {
                return;
            }

            // No recommendations at all, or any other error, hides both the refresh bar and the
            // strip; NoMoreContentException, handled above, leaves the current strip showing.
            if (o instanceof NoContentException) {
                refreshLayout.setVisibility(View.GONE);
                haveFollowContentRecommndFollowLayout.setVisibility(View.GONE);
            } else if (o instanceof Exception) {
                refreshLayout.setVisibility(View.GONE);
                haveFollowContentRecommndFollowLayout.setVisibility(View.GONE);
                ToastX.show(((Exception) o));
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                haveFollowContentRecommndFollowLayout.setVisibility(View.VISIBLE);
                recommendFollowAdapter.setNewData(followItemList);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Captured before the increment: an empty result counts as no content only when it
                // answers page 0, and as the end of the list otherwise.
                boolean refreshRequest = (recommendFollowPageNum == 0) ? true : false;
                Response<ResponseBody> response = ApiManager.getService().recommendFollow(recommendFollowPageNum++, 12L).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                } else {
                    String responseBodyString = RetrofitUtil.getResponseBodyAsString(response);
                    Page page = JSON.parseObject(responseBodyString, Page.class);
                    if (page.getTotalPages() <= recommendFollowPageNum) {
                        recommendFollowPageNum = 0;
                    }
                    List<RecommendFollowResponse> recommendFollowResponseList = JSON.parseArray(page.getContent(), RecommendFollowResponse.class);
                    if (ListUtil.isEmpty(recommendFollowResponseList)) {
                        recommendFollowPageNum = 0;
                        if (refreshRequest) {
                            throw new NoContentException(StringUtils.getString(R.string.no_result));
                        }
                        throw new NoMoreContentException(StringUtils.getString(R.string.no_more_content));
                    } else {
                        for (RecommendFollowResponse recommendFollowResponse : recommendFollowResponseList) {
                            followItemList.add(FollowItem.newBuilder().id(recommendFollowResponse.getId()).name(recommendFollowResponse.getAccount()).avatar(recommendFollowResponse.getAvatar()).followed(false).build());
                        }
                    }
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }
    }

    /**
     * Runs from the grid's refresh bar, passing the loading text to SafeAsyncTask. It leaves the
     * cursor where the last load left it, so the grid moves on to the next page.
     */
    public class ChangeFollowForNoFollowContentTask extends SafeAsyncTask<Object, Object, Object> {
        List<FollowItem> followItemList = new LinkedList<>();

        public ChangeFollowForNoFollowContentTask(Activity activity) {
            super(activity, R.string.loading);
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // At the end of the list the grid keeps what it shows; the reset cursor makes the next
            // tap start again at page 0.
            if (o instanceof NoMoreContentException) {
                return;
            }
            if (o instanceof Exception) {
                ToastX.show(((Exception) o));
            } else {
                recommendFollowAdapterForGrid.setNewData(followItemList);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().recommendFollow(recommendFollowPageNum++, 12L).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                } else {
                    String responseBodyString = RetrofitUtil.getResponseBodyAsString(response);
                    Page page = JSON.parseObject(responseBodyString, Page.class);
                    if (page.getTotalPages() <= recommendFollowPageNum) {
                        recommendFollowPageNum = 0;
                    }
                    List<RecommendFollowResponse> recommendFollowResponseList = JSON.parseArray(page.getContent(), RecommendFollowResponse.class);
                    if (ListUtil.isEmpty(recommendFollowResponseList)) {
                        recommendFollowPageNum = 0;
                        throw new NoMoreContentException(StringUtils.getString(R.string.no_more_content));
                    } else {
                        for (RecommendFollowResponse recommendFollowResponse : recommendFollowResponseList) {
                            followItemList.add(FollowItem.newBuilder().id(recommendFollowResponse.getId()).name(recommendFollowResponse.getAccount()).avatar(recommendFollowResponse.getAvatar()).followed(false).build());
                        }
                    }
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }
    }

    /**
     * Refresh-bar counterpart for the strip above the feed. Unlike
     * RecommendFollowForHaveFollowContentTask, it leaves the strip visible on ordinary errors and
     * hides it only when page 0 came back empty.
     */
    public class ChangeFollowForHaveFollowContentTask extends SafeAsyncTask<Object, Object, Object> {
        List<FollowItem> followItemList = new LinkedList<>();

        public ChangeFollowForHaveFollowContentTask(Activity activity) {
            super(activity);
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof NoMoreContentException) {
                return;
            }

            if (o instanceof NoContentException) {
                refreshLayout.setVisibility(View.GONE);
                haveFollowContentRecommndFollowLayout.setVisibility(View.GONE);
                return;
            }

            if (o instanceof Exception) {
                ToastX.show(((Exception) o));
            } else {
                recommendFollowAdapter.setNewData(followItemList);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // True only when this request is for page 0, the only case that yields
                // NoContentException.
                boolean refreshRequest = (recommendFollowPageNum == 0) ? true : false;
                Response<ResponseBody> response = ApiManager.getService().recommendFollow(recommendFollowPageNum++, 12L).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                } else {
                    String responseBodyString = RetrofitUtil.getResponseBodyAsString(response);
                    Page page = JSON.parseObject(responseBodyString, Page.class);
                    if (page.getTotalPages() <= recommendFollowPageNum) {
                        recommendFollowPageNum = 0;
                    }
                    List<RecommendFollowResponse> recommendFollowResponseList = JSON.parseArray(page.getContent(), RecommendFollowResponse.class);
                    if (ListUtil.isEmpty(recommendFollowResponseList)) {
                        recommendFollowPageNum = 0;
                        if (refreshRequest) {
                            throw new NoContentException("");
                        }
                        throw new NoMoreContentException(StringUtils.getString(R.string.no_more_content));
                    } else {
                        for (RecommendFollowResponse recommendFollowResponse : recommendFollowResponseList) {
                            followItemList.add(FollowItem.newBuilder().id(recommendFollowResponse.getId()).name(recommendFollowResponse.getAccount()).avatar(recommendFollowResponse.getAvatar()).followed(false).build());
                        }
                    }
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }
    }

    @OnClick({R.id.errorLayout, R.id.loginBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.errorLayout:
                if (haveFollow && haveFollowPublish) {
                    recommendFollowForHaveFollowContentLayout(true);
                } else {
                    recommendFollowForNoFollowContentLayout(true);
                }
                break;
            case R.id.loginBtn:
                ARouter.getInstance().build("/login/LoginPage").navigation();
                break;
        }
    }

    /**
     * Unfollows the account at a position of the strip or grid. The follow id is read from the
     * adapter in the constructor, on the calling thread, so the worker thread never touches the
     * adapter.
     */
    public class DeleteFollowTask extends SafeAsyncTask<Object, Object, Object> {
        int from, position;
        String followId;

        public DeleteFollowTask(Activity activity, int from, int position) {
            super(activity, R.string.loading);
            this.from = from;
            this.position = position;
            switch (from) {
                case FROM_HAVE_FOLLOW_CONTENT:
                    followId = recommendFollowAdapter.getItem(position).getFollowId();
                    break;
                case FROM_NO_FOLLOW_CONTENT:
                    followId = recommendFollowAdapterForGrid.getItem(position).getFollowId();
                    break;
                default:
                    followId = "";
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().deleteFollow(followId).execute();
                // Only 204 counts as success; any other code becomes an exception carrying the
                // server's message.
                if (response.code() != 204) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // On success the row becomes unfollowed and loses its follow id, and setData redraws
            // that position.
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                switch (from) {
                    case FROM_HAVE_FOLLOW_CONTENT:
                        FollowItem followItem = recommendFollowAdapter.getItem(position);
                        followItem.setFollowed(false);
                        followItem.setFollowId("");
                        recommendFollowAdapter.setData(position, followItem);
                        break;
                    case FROM_NO_FOLLOW_CONTENT:
                        FollowItem followItem1 = recommendFollowAdapterForGrid.getItem(position);
                        followItem1.setFollowed(false);
                        followItem1.setFollowId("");
                        recommendFollowAdapterForGrid.setData(position, followItem1);
                        break;
                }
            }
        }
    }

    /**
     * Follows the account at a position of the strip or grid. The target id is read in the
     * constructor; after a 201 reply, the new follow's id is kept so a later DeleteFollowTask can
     * remove it.
     */
    public class AddFollowTask extends SafeAsyncTask<Object, Object, Object> {
        int from, position;
        String targetId, followId;

        public AddFollowTask(Activity activity, int from, int position) {
            super(activity, R.string.loading);
            this.from = from;
            switch (from) {
                case FROM_HAVE_FOLLOW_CONTENT:
                    targetId = recommendFollowAdapter.getItem(position).getId();
                    break;

                case FROM_NO_FOLLOW_CONTENT:
                    targetId = recommendFollowAdapterForGrid.getItem(position).getId();
                    break;
                default:
                    targetId = "";
            }
            this.position = position;
            this.followId = "";
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                // Marks the row followed with the new id, and any exception while updating the row
                // is caught and ignored. A follow from the grid also collapses the empty hint,
                // because the user now follows someone.
                switch (from) {
                    case FROM_HAVE_FOLLOW_CONTENT:
                        try {
                            FollowItem followItem = recommendFollowAdapter.getItem(position);
                            followItem.setFollowId(followId);
                            followItem.setFollowed(true);
                            recommendFollowAdapter.setData(position, followItem);
                        } catch (Exception e) {

                        }
                        break;
                    case FROM_NO_FOLLOW_CONTENT:
                        try {
                            FollowItem followItem = recommendFollowAdapterForGrid.getItem(position);
                            followItem.setFollowId(followId);
                            followItem.setFollowed(true);
                            recommendFollowAdapterForGrid.setData(position, followItem);
                            recommendFollowEmptyLayout.collapse();
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Sends the current user as follower and the target as the followed account; only
                // 201 counts as success.
                Response<ResponseBody> response = ApiManager.getService().addFollow(Follow.newBuilder().beFollowedId(targetId).followerId(AccountUtil.getCurrentUser().getId()).build()).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                } else {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    Follow follow = JSON.parseObject(json, Follow.class);
                    // A body that parses to null is turned into an exception, so followId is set
                    // only from a parsed reply.
                    if (follow == null) {
                        throw new Exception("添加关注失败");
                    } else {
                        followId = follow.getId();
                    }
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }
    }

    /**
     * Decides which layout to show. It makes two requests in order and stores their outcome in
     * haveFollow and haveFollowPublish; a failure in either leaves the layout visibility as it
     * was.
     */
    public class CheckFollowContentTask extends SafeAsyncTask<Object, Object, Object> {
        boolean showLoading = false, recheck = false;

        public CheckFollowContentTask(Activity activity, boolean showLoading, boolean recheck) {
            super(activity);
            this.showLoading = showLoading;
            this.recheck = recheck;
            if (showLoading) {
                showLoadingLayout();
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // Stops the grid's pull spinner whatever the outcome, then answers the bottom-tab
            // event with action type 3 on failure or 2 on success.
            noFollowContentSwipeRefreshLayout.setRefreshing(false);
            if (o instanceof Exception) {
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(1).actionType(3).build());
                ToastX.show(((Exception) o));
                if (showLoading) {
                    showErrorLayout();
                }
            } else {
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(1).actionType(2).build());
                if (showLoading) {
                    hideCoverLayout();
                }
                // When followed accounts have posted, the feed layout is shown and recommendations
                // fill the strip; otherwise the grid is shown and its hint depends on haveFollow
                // alone.
                if (haveFollow && haveFollowPublish) {
                    haveFollowContentLayout.setVisibility(View.VISIBLE);
                    noFollowContentLayout.setVisibility(View.INVISIBLE);
                    // A recheck reloads the feed only when it is still empty, so a feed already on
                    // screen keeps its loaded pages.
                    if (!recheck || homeAdapter.getData().isEmpty()) {
                        haveFollowContentCdv.doRefreshRequest();
                    }
                    recommendFollowForHaveFollowContentLayout(showLoading);
                } else {
                    haveFollowContentLayout.setVisibility(View.INVISIBLE);
                    noFollowContentLayout.setVisibility(View.VISIBLE);

                    if (haveFollow) {
                        //already follow
                        recommendFollowEmptyLayout.collapse(false);
                    } else {
                        //not follow yet
                        recommendFollowEmptyLayout.expand(false);
                    }

                    recommendFollowForNoFollowContentLayout(showLoading);
                }
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Only whether this follow list comes back empty matters; its entries are not
                // kept.
                Response<ResponseBody> response = ApiManager.getService().getFollowList(AccountUtil.getCurrentUser().getId(), 1L, 0L).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                } else {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    Page page = JSON.parseObject(json, Page.class);
                    List<Follow> tempFollowList = JSON.parseArray(page.getContent(), Follow.class);
                    haveFollow = !ListUtil.isEmpty(tempFollowList);


                    // One moment from page 0 of the attention feed is enough to tell whether
                    // followed accounts have posted anything.
                    response = ApiManager.getService().recommendMommentList("attention", 0L, 1L).execute();
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    } else {
                        json = RetrofitUtil.getResponseBodyAsString(response);
                        //needn't to cache this list
                        Page page1 = JSON.parseObject(json, Page.class);
                        List<Moment> momentList = JSON.parseArray(page1.getContent(), Moment.class);
                        haveFollowPublish = !ListUtil.isEmpty(momentList);
                    }
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }
    }
}
