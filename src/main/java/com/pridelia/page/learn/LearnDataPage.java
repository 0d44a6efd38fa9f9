/*
 * Shows one learning feed as a paged list of Moment items inside CommonDataView. subjectIndex
 * chooses which content type is requested. CommonDataView calls call(page) to build each request
 * and handleResponse to parse the reply into its data list. EventBus events for region, interest
 * and bottom-tab taps trigger refreshes. The page reports to the bottom tab (item type 3) with
 * action 2 when a load succeeds and action 3 on errors.
 */
package com.pridelia.page.learn;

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
import com.pridelia.base.eventbus.EventRefreshLearnPageBanner;
import com.pridelia.base.eventbus.EventSelectInterest;
import com.pridelia.base.eventbus.EventSelectRegion;
import com.pridelia.base.eventbus.EventTapBottomItemRefresh;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.learn.adapter.LearnDataAdapter;
import com.pridelia.page.selectinterest.util.InterestUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class LearnDataPage extends BaseFragment implements CommonDataView.RetrofitStub {

    @BindView(R.id.cdv)
    CommonDataView cdv;

    Unbinder unbinder;
    LearnDataAdapter learnDataAdapter;

    /**
     * Kept in both the field and the arguments bundle, so onCreateView can restore it after the
     * fragment is recreated.
     */
    int subjectIndex;
    Handler mainHandler;

    public int getSubjectIndex() {
        return subjectIndex;
    }

    public void setSubjectIndex(int subjectIndex) {
        this.subjectIndex = subjectIndex;
        // The arguments are written only if a bundle exists; newInstance creates one before
        // calling this.
        if (getArguments() != null) {
            getArguments().putInt("subjectIndex", subjectIndex);
        }
    }

    public static LearnDataPage newInstance(int subjectIndex) {
        LearnDataPage fragment = new LearnDataPage();
        fragment.setAutoRegisterEventBus(true);
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        fragment.setSubjectIndex(subjectIndex);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the default when the key is absent.
            subjectIndex = getArguments().getInt("subjectIndex", subjectIndex);
        }
        View v = inflater.inflate(R.layout.page_learn_data, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Used for the delayed refresh after a tab tap; its pending callbacks are cleared in
        // onDestroyView.
        mainHandler = new Handler(Looper.getMainLooper());
        learnDataAdapter = new LearnDataAdapter();
        cdv.config(learnDataAdapter, this);
        cdv.setActionCallback(new CommonDataView.UserActionCallback() {
            @Override
            public void onUserRefresh() {
                // A pull-to-refresh also asks the banner to refresh.
                EventBus.getDefault().post(new EventRefreshLearnPageBanner());
            }

            @Override
            public void onUserLoadMore() {

            }
        });
        cdv.setErrorHandler(new CommonDataView.ErrorHandler() {
            @Override
            public void onResponseError(String errorMsg) {
                // No page type is set on the error event, unlike the tap event handled in onEvent.
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(3).actionType(3).build());
            }

            @Override
            public void onNetError(String errorMsg) {
                EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(3).actionType(3).build());
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending delayed refreshes are dropped before unbinding, so none of them runs against a
        // cleared cdv.
        mainHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        cdv.doRefreshRequest();
    }

    /**
     * Maps subjectIndex to a content type with a page size of 20. Index 5 requests video_course.
     * Indexes 6, 7 and 9 request major_course, training_course and training_card, each with an
     * extra argument 1. Any other index returns null.
     */
    @Override
    public Call<ResponseBody> call(long page) {
        Call<ResponseBody> call = null;
        switch (subjectIndex) {
            case 5:
                call = ApiManager.getService().learnMoment("lastest", 20L, page, Arrays.asList("video_course"), InterestUtil.getInterestId());
                break;
            case 6:
                call = ApiManager.getService().learnMoment("lastest", 20L, page, Arrays.asList("major_course"), InterestUtil.getInterestId(), 1);
                break;
            case 7:
                call = ApiManager.getService().learnMoment("lastest", 20L, page, Arrays.asList("training_course"), InterestUtil.getInterestId(), 1);
                break;
            case 9:
                call = ApiManager.getService().learnMoment("lastest", 20L, page, Arrays.asList("training_card"), InterestUtil.getInterestId(), 1);
                break;
        }
        return call;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectRegion(EventSelectRegion event) {
        cdv.doRefreshRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectInterest(EventSelectInterest event) {
        cdv.doRefreshRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTapBottomItemRefresh event) {
        // Only a visible page whose subjectIndex equals the event's page type reacts to a tap
        // (action 1).
        if( isVisible() && event.getItemType() == 3 && event.getActionType() == 1 && event.getPageType() == subjectIndex) {
            cdv.backToTop(false);
            cdv.showRefreshing();
            // The list scrolls to the top and shows the spinner first, then the request starts
            // 1000 ms later.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cdv.doRefreshRequest();
                }
            }, 1 * 1000);
        }
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String json, List data) {
        CommonDataView.HandleResult handleResult;
        try {
            // The page's content field holds a JSON array of moments; empty content adds no items
            // but still counts as success.
            Page page = JSON.parseObject(json, Page.class);
            List<Moment>  tmp = new LinkedList();
            if( !TextUtils.isEmpty(page.getContent()) )
                tmp.addAll(JSON.parseArray(page.getContent(), Moment.class));

            for(Moment moment:tmp) {
                // Each parsed moment is copied through the Moment constructor into the list that
                // CommonDataView owns.
                data.add(new Moment(moment));
            }
            //通知底部tab完成刷新
            EventBus.getDefault().post(EventTapBottomItemRefresh.newBuilder().itemType(3).actionType(2).build());
            // The total page count lets CommonDataView decide whether more pages can be loaded.
            handleResult = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            // On a parse failure the error message is returned and no "done" event is posted to
            // the bottom tab.
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }
        return handleResult;
    }
}
