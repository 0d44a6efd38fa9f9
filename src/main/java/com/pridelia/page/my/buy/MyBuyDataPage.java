/*
 * MyBuyDataPage shows one paged list of the current user's purchased resources of a single goods
 * type inside a CommonDataView. The view drives loading: it asks call() for the request of a page
 * and hands the JSON back to handleResponse(), which parses it, highlights the search keyword in
 * titles and appends the items to the view's list. The keyword comes from the Callback, so
 * pageType and callback must be set before the first request. Play-progress events from the event
 * bus update the matching item's progress in place.
 */
package com.pridelia.page.my.buy;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventLastPlayProgressUpdate;
import com.pridelia.model.PlayProgressModel;
import com.pridelia.model.enums.GoodsType;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.request.MyBuyRequest;
import com.pridelia.model.resource.UserResource;
import com.pridelia.model.response.MyBuyListResponse;
import com.pridelia.page.my.buy.adapter.MyBuyAdapter;
import com.pridelia.page.my.order.model.ScreenEntity;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.vondear.rxtools.RxKeyboardTool;

import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Registered as the request and response stub through cdv.config(adapter, this) in onCreateView.
 */
public class MyBuyDataPage extends BaseFragment implements CommonDataView.RetrofitStub {


    @BindView(R.id.cdv)
    CommonDataView cdv;
    /**
     * Goods-type key; it becomes the adapter subject, the request's resourceType and the key for
     * the tab title.
     */
    private String pageType;

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Source of the search keyword; call() and handleResponse() dereference it without a null
     * check.
     */
    Callback callback;

    /**
     * Looks the key up in GoodsType; MyBuyPage's pager uses this string as the tab title.
     */
    public String getPageTitle() {
        return GoodsType.getValueByKey(pageType);
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * pageType is kept in a field and in the arguments, and callback only in a field. call() and
     * handleResponse() both use getCallback(); a page that the system recreates (after a rotation)
     * has only its arguments, so onCreateView takes pageType back from them and the callback from
     * the hosting activity.
     */
    public static MyBuyDataPage newInstance(String pageType,Callback callback) {
        MyBuyDataPage fragment = new MyBuyDataPage();
        fragment.setPageType(pageType);
        // The @Subscribe handler below only receives events once the page is registered with the
        // event bus.
        fragment.setAutoRegisterEventBus(true);
        fragment.setCallback(callback);
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_common_data, container, false);
        ButterKnife.bind(this, view);
        // pageType is null only when the page was not built through newInstance, so both it and
        // the event-bus flag are restored from the arguments.
        if (pageType == null && getArguments() != null) {
            pageType = getArguments().getString("pageType");
            setAutoRegisterEventBus(true);
        }
        if (callback == null) {
            // The cast throws ClassCastException if the host activity does not implement Callback;
            // MyBuyPage does.
            callback = (Callback) getActivity();
        }
        // The adapter exists only after the view is created, which is why the event handler checks
        // it for null.
        adapter = new MyBuyAdapter();
        adapter.setSubject(pageType);
        cdv.config(adapter, this);
        cdv.addItemDecoration(1, R.color.aLine);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(getActivity(),R.color.item_background));
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusUpdateLastPlayProgress(EventLastPlayProgressUpdate eventBuss) {
        Log.i("alexPlayerIndex", eventBuss.toString());
        // With no adapter or no data there is nothing to update, so the method returns before the
        // refresh.
        if (adapter == null || ListUtil.isEmpty(adapter.getData())) {
            return;
        } else {
            for (UserResource userResource : adapter.getData()) {
                PlayProgressModel playProgressModel = null;
                if (!ListUtil.isEmpty(userResource.getStudyProgressBackup())) {
                    playProgressModel = userResource.getStudyProgressBackup().get(0);
                }
                Moment myMoment = null;
                if (!ListUtil.isEmpty(userResource.getResourceBackup())) {
                    myMoment = userResource.getResourceBackup().get(0);
                }
                String id = null;
                if (myMoment != null) {
                    id = myMoment.getId();
                }
                if (TextUtils.isEmpty(id) || eventBuss == null || eventBuss.getResourceId() == null || !eventBuss.getResourceId().equals(id) || eventBuss.getProgress() <= 0) {
                    // skip items that don't match the event's resource or have no progress to apply
                    continue;
                } else {
                    if (playProgressModel == null) {
                        playProgressModel = new PlayProgressModel();
                        // The new entry is stored as a fixed-size one-element list.
                        userResource.setStudyProgressBackup(Arrays.asList(playProgressModel));
                    }
                    playProgressModel.setProgress(eventBuss.getProgress());
                    playProgressModel.setStage(eventBuss.getStage());
                    // Only the first matching item is updated.
                    break;
                }
            }
        }
        // Redraws the whole list whether or not an item matched.
        adapter.notifyDataSetChanged();
    }

    public interface Callback {
        String getSearchValue();
    }

    private String getTime() {
        return screenEntity != null ? screenEntity.getTime() : "";
    }

    ScreenEntity screenEntity;

    @Override
    public Call<ResponseBody> call(long currentPage) {
        return MyBuyRequest.newBuilder().resourceType(pageType).owner(AccountUtil.getCurrentUser().getId()).pageNum(currentPage).keyWord(getCallback().getSearchValue()).build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result;
        try {
            final MyBuyListResponse homeResponse = JsonUtil.toObject(respJson, MyBuyListResponse.class);
            // A null or empty page appends nothing; the total page count is still returned.
            if (ListUtil.isEmpty(homeResponse.getContent())) {
                if (homeResponse.getContent() != null) {
                    resultList.addAll(homeResponse.getContent());
                }
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            } else {

                // The keyword is read once per page. Each item's first resource title is replaced
                // by its highlighted form, and an item without a resource backup keeps its title
                // because the exception is ignored.
                String srtKeyWord = getCallback().getSearchValue();
                for (UserResource userResource : homeResponse.getContent()) {
                    try {
                        userResource.getResourceBackup().get(0).setTitle(HighLightWordUtil.highLight(userResource.getResourceBackup().get(0).getTitle(), srtKeyWord));
                    } catch (Exception e) {
                    }
                }

                resultList.addAll(homeResponse.getContent());
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            }
        } catch (Exception e) {
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }

    MyBuyAdapter adapter;

    @Override
    protected void initData() {
        // Starts the first load through the view's refresh request.
        cdv.doRefreshRequest();
    }

    /**
     * Does nothing before the view is bound; otherwise it reloads from the first page and hides
     * the soft keyboard.
     */
    public void refresh() {
        if (cdv != null) {
            cdv.refresh();
            RxKeyboardTool.hideSoftInput(getActivity());
        }
    }
}
