/*
 * Lists a user's moments in a paged CommonDataView and fetches each page through the dynamicShow
 * service call. config hands this fragment to cdv as its request source. call builds the request
 * for a given page number, and handleResponse turns the reply into Moment rows plus a page count
 * or an error message. The user id comes from newInstance, or from the arguments bundle when the
 * fragment is recreated. The list reloads on every resume. When a publish status broadcast arrives
 * and the page is the signed-in user's own, it also reloads; the receiver is registered in
 * onCreateView and removed in onDestroyView.
 */
package com.pridelia.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.home.adapter.HomeAdapter;
import com.pridelia.page.publish.util.PublishUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DynamicPage extends BaseFragment  implements CommonDataView.RetrofitStub{

    TrackEvent trackEvent = new TrackEvent();
    String userId = null;

    public DynamicPage(){
        setAutoRegisterEventBus(true);
    }

    /**
     * Stores the id both in the field and in the arguments bundle. The field serves this instance.
     * The bundle serves a fragment the system recreates through the no-argument constructor, where
     * the field starts null.
     */
    public static DynamicPage newInstance(String userId){
        DynamicPage fragment =  new DynamicPage();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        fragment.setUserId(userId);
        return fragment;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    Unbinder unbinder;
    HomeAdapter dynamicAdapter;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills only a null id, so a value set through setUserId before the view is built takes
        // precedence over the arguments.
        if (userId == null && getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        View view = inflater.inflate(R.layout.page_dynamic, container,false);
        unbinder = ButterKnife.bind(this, view);
        dynamicAdapter = new HomeAdapter();
        cdv.config(dynamicAdapter,this);
        // With no item animator, a refresh that rebinds rows plays no change animations.
        cdv.getRecyclerView().setItemAnimator(null);
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Moment records = dynamicAdapter.getItem(position);
                // Subject 1 always opens its router target. Subjects 2 and 3 show the
                // server_transcoding message while status is 6 and open the target otherwise. Any
                // other subject ignores the tap.
                switch (records.getSubjectIndex()){
                    case 1:
                        Router.start(records.getRouter());
                        break;
                    case 2:
                        switch (records.getStatus()){
                            case 6:
                                ToastX.show(R.string.server_transcoding);
                                break;
                            default:
                                Router.start(records.getRouter());
                                break;
                        }
                        break;
                    case 3:
                        switch (records.getStatus()){
                            case 6:
                                ToastX.show(R.string.server_transcoding);
                                break;
                            default:
                                Router.start(records.getRouter());
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_PUBLISH_PROGRESS_STATUS_UPDATE");
        intentFilter.addAction("com.pridelia.action.ACTION_UPLOAD_UPDATE");
        // Registered each time the view is created and matched by the unregister in onDestroyView,
        // so the receiver is active while cdv is bound.
        getContext().registerReceiver(broadcastReceiver,intentFilter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the list reflects server changes made
        // while the page was hidden.
        cdv.refresh();
    }

    @Override
    public void onDestroyView() {
        // Runs while cdv is still bound, because unbinder.unbind at the end of this method sets
        // cdv to null.
        cdv.getRecyclerView().setAdapter(null);
        try {
            // Any exception from unregistering, such as the IllegalArgumentException Android
            // throws for a receiver that is not registered, is swallowed so that the rest of the
            // teardown still runs.
            getContext().unregisterReceiver(broadcastReceiver);
        } catch (Exception e){}
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        cdv.doRefreshRequest();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Requests 20 moments of userId for the given page. The long page number is narrowed to
        // int to fit the service signature.
        return ApiManager.getService().dynamicShow(userId,20,(int)currentPage);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result;
        try {
            Page page = JSON.parseObject(respJson,Page.class);
            List<Moment> dynamicMomentList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                dynamicMomentList.addAll(JSON.parseArray(page.getContent(),Moment.class));
            }
            for (Moment item : dynamicMomentList) {
                Moment dynamicMoment = new Moment(item);
                resultList.add(dynamicMoment);
            }
            result = new CommonDataView.HandleResult(page.getTotalPages());
        }   catch (Exception e){
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }


    /**
     * True only when userId is non-empty and equals the signed-in account's id, so a null or empty
     * id never counts as the user's own page.
     */
    private boolean checkSelf(){
        return TextUtils.isEmpty(userId) ? false : userId.equals(AccountUtil.getCurrentUser().getId());
    }

    /**
     * A publish that moves on may change the user's own moments on the server, so the own list is
     * loaded again. Upload updates (sent about once a second while a file uploads) change only
     * local files, which this list does not show; another user's list is left as it is.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PublishUtil.ACTION_PUBLISH_PROGRESS_STATUS_UPDATE.equals(intent.getAction()) && checkSelf()) {
                cdv.refresh();
            }
        }
    };

}
