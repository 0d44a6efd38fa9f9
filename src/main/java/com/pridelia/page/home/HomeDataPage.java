/*
 * A fragment that shows one home-feed channel of moments in a CommonDataView and also serves as
 * that view's request and response source. The view calls call() with a value l to build the
 * request for the channel chosen by the page's Interest. It then hands the body to
 * handleResponse(), which fills the list and returns either the total page count or an error
 * message. Refreshes start on the first data load, on region or interest selection events, and on
 * a targeted tap-refresh event posted by HomePage. Results and failures go back out over EventBus
 * as itemType 1 events with action types 2 and 3.
 */
package com.pridelia.page.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventRefreshHomePageBanner;
import com.pridelia.base.eventbus.EventSelectInterest;
import com.pridelia.base.eventbus.EventSelectRegion;
import com.pridelia.base.eventbus.EventTapBottomItemRefresh;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.home.adapter.HomeAdapter;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class HomeDataPage extends BaseFragment implements CommonDataView.RetrofitStub,HomeDataPageInterface{
    Unbinder unbinder;
    @BindView(R.id.cdv)
    CommonDataView cdv;
    HomeAdapter homeAdapter;
    Handler mainHandler;
    private Interest interest;
    private int sortWeight;
    private int position;

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public Interest getInterest() {
        return this.interest;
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
        // Interest must be set before this runs, because its category is read directly. Categories
        // 1 and 2 use the interest's own title, 3 to 5 use fixed strings, and any other category
        // gives an empty title.
        String title = "";
        switch (interest.getCategory()) {
            case 1:
            case 2:
                title = interest.getTitle();
                break;
            case 3:
                title = StringUtils.getString(R.string.recommend);
                break;
            case 4:
                title = StringUtils.getString(R.string.hot);
                break;
            case 5:
                title = StringUtils.getString(R.string.follow);
                break;
            default:
        }
        return title;
    }

    public static HomeDataPage newInstance(Interest interest, int sortWeight, int position) {
        HomeDataPage homeDataPage = new HomeDataPage();
        homeDataPage.setAutoRegisterEventBus(true);
        homeDataPage.setInterest(interest);
        homeDataPage.setSortWeight(sortWeight);
        homeDataPage.setPosition(position);
        // A page that the system recreates (after a rotation) has only its arguments.
        Bundle args = new Bundle();
        // Only the interest goes into the bundle, so on a recreated page sortWeight and position
        // stay at their default of 0.
        args.putParcelable("interest", interest);
        homeDataPage.setArguments(args);
        return homeDataPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_home_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Restores the interest only when no setter has run, which is the recreated case. Auto
        // registration is switched on again because newInstance did not configure this instance.
        if (interest == null && getArguments() != null) {
            interest = getArguments().getParcelable("interest");
            setAutoRegisterEventBus(true);
        }
        homeAdapter = new HomeAdapter();
        // Lives as long as the view; onEvent posts its delayed refresh on this handler.
        mainHandler = new Handler(Looper.getMainLooper());
        cdv.config(homeAdapter, this);

        // A user pull-to-refresh also asks for the banner to reload; loading more needs nothing
        // extra here.
        cdv.setActionCallback(new CommonDataView.UserActionCallback() {
            @Override
            public void onUserRefresh() {
                EventBus.getDefault().post(new EventRefreshHomePageBanner());
            }

            @Override
            public void onUserLoadMore() {

            }
        });
        // Both kinds of failure post the same itemType 1, actionType 3 event and ignore the
        // message text.
        cdv.setErrorHandler(new CommonDataView.ErrorHandler() {
            @Override
            public void onResponseError(String errorMsg) {
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder()
                        .itemType(1)
                        .actionType(3)
                        .build());
            }

            @Override
            public void onNetError(String errorMsg) {
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder()
                        .itemType(1)
                        .actionType(3)
                        .build());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, so a pending delayed refresh cannot fire against a cdv that
        // unbind has cleared.
        mainHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // First load for the page; the list fills through call() and then handleResponse().
        cdv.doRefreshRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectRegion(EventSelectRegion eventSelectRegion) {
        // Every subscribed page reloads when a region is chosen, whichever channel it shows.
        cdv.doRefreshRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectInterest(EventSelectInterest eventSelectInterest) {
        cdv.doRefreshRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTapBottomItemRefresh event) {
        // Only the visible page whose interest equals the one carried by an itemType 1, actionType
        // 1 event reacts. HomePage posts such an event with the current tab's interest, so one tap
        // refreshes just that tab.
        if (!isFragmentVisible() || event.getItemType() != 1 || event.getActionType() != 1 || !event.getInterest().equals(interest)) {
            return;
        }
        // Scrolls to the top without animation and shows the spinner at once; the request itself
        // is issued 1000 ms later through mainHandler.
        cdv.backToTop(false);
        cdv.showRefreshing();
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cdv.doRefreshRequest();
            }
        }, 1000);

    }

    @Override
    public Call<ResponseBody> call(long l) {
        // With no interest there is nothing to request, so null is returned in place of a call.
        if (interest == null) {
            return null;
        }
        String column = "";
        // Maps the category to the column argument. Categories 1 and 2 use the interest id, 3, 4
        // and 5 use fixed names, and any other category leaves the column empty.
        switch (interest.getCategory()) {
            case 1:
            case 2:
                column = interest.getId();
                break;
            case 3:
                column = "recommend";
                break;
            case 4:
                column = "heatest";
                break;
            case 5:
                column = "attention";
                break;
            default:

        }
        // Passes l through unchanged, together with a fixed count of 15.
        return ApiManager.getService().recommendMommentList(column, l, 15);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String responseStr, List resultList) {
        CommonDataView.HandleResult result;
        try {
            // The body is a page wrapper whose content field is itself a JSON array string of
            // moments. Empty content yields no items but still counts as success.
            Page page = JSON.parseObject(responseStr, Page.class);
            List<Moment> momentList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            for (Moment moment : momentList) {
                // Each parsed moment is added as new Moment(moment), not as the parsed object
                // itself.
                resultList.add(new Moment(moment));
            }
            // Posted after every successful parse, even one that added no items.
            EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder()
                    .itemType(1)
                    .actionType(2)
                    .build());
            result = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            String msg = e.getMessage();
            result = new CommonDataView.HandleResult(msg);
        }
        return result;

    }
}
