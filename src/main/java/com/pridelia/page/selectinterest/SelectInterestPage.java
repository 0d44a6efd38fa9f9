/*
 * Runs the screen where the user picks interests grouped by industry and a region, then saves both
 * for the rest of the app. onCreate binds views, starts a location lookup whose broadcast fills
 * the region, and launches RequestDataTask, which loads industries in the background and fills the
 * shared industryItemList. The industry list on the left and the ViewPager of interest pages share
 * that list, so list position equals page index. Fragments and the region picker report changes
 * over EventBus, and the confirm button writes the result through InterestUtil and LocationUtil
 * before finishing.
 */
package com.pridelia.page.selectinterest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventInterestSelectedAllCleared;
import com.pridelia.base.eventbus.EventInterestSelectedStateChanged;
import com.pridelia.base.eventbus.EventPickRegion;
import com.pridelia.base.eventbus.EventSelectInterest;
import com.pridelia.base.eventbus.EventSelectRegion;
import com.pridelia.location.LocationService;
import com.pridelia.location.LocationUtil;
import com.pridelia.location.model.LocationData;
import com.pridelia.location.model.RegionData;
import com.pridelia.model.Channel;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.selectinterest.adapter.IndustryAdapter;
import com.pridelia.page.selectinterest.adapter.SelectInterestPagerAdapter;
import com.pridelia.page.selectinterest.model.IndustryItem;
import com.pridelia.page.selectinterest.model.InterestItem;
import com.pridelia.page.selectinterest.util.InterestUtil;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@Route(path = "/selectinterest/SelectInterestPage")
public class SelectInterestPage extends AppCompatActivity {
    /**
     * Upper bound on how many interests may be selected, exposed as a constant for other classes;
     * nothing in this class reads it.
     */
    public static final int MAX_SELECT_NUM = 5;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.selectInterestVp)
    ViewPager selectInterestVp;
    @BindView(R.id.locationTv)
    TextView locationTv;
    IndustryAdapter industryAdapter;
    /**
     * Shared list behind both the industry adapter and the pager adapter; after loading, index 0
     * is the IndustryItem.STATE entry and the fetched industries follow.
     */
    List<IndustryItem> industryItemList = new LinkedList<>();
    BroadcastReceiver receiver;
    /**
     * Region saved on confirm; set by the location broadcast or by a pick from the region page,
     * and stays null if neither happens.
     */
    RegionData regionData = null;
    /**
     * Held so onDestroy can cancel the load and close its dialog.
     */
    RequestDataTask requestDataTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_interest);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        titleTv.setText(R.string.select);
        industryAdapter = new IndustryAdapter();
        industryRv.setLayoutManager(new LinearLayoutManager(this));
        industryRv.setAdapter(industryAdapter);
        industryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one industry is marked selected, so the highlight moves to the tapped
                // row.
                for (int i = 0; i < industryAdapter.getItemCount(); ++i) {
                    industryAdapter.getItem(i).setSelected(i == position);
                }
                industryAdapter.notifyDataSetChanged();
                // Works because the pager's pages are built from the same list, so row N and page
                // N are the same industry; false jumps without a scroll animation.
                selectInterestVp.setCurrentItem(position, false);
            }
        });
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = "";
                try {
                    action = intent.getAction();
                } catch (Exception e) {
                }
                switch (action) {
                    case "com.pridelia.action.ACTION_LOCATION_FINISH":
                        LocationData locationData = null;
                        try {
                            locationData = intent.getParcelableExtra("com.pridelia.extra.EXTRA_LOCATION_DATA");
                        } catch (Exception e) {
                        }
                        // The located region is only used while the user has not picked one
                        if (null != locationData && locationData.isSuccess() && null == regionData) {
                            // Builds the region from the city name, a "country province city"
                            // label and a city id looked up from province and city; the label
                            // shows only province and city, separated by a space.
                            regionData = new RegionData(locationData.getCity(), locationData.getCountry() + " " + locationData.getProvince() + " " + locationData.getCity(), DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity()));
                            locationTv.setText(locationData.getProvince() + " " + locationData.getCity());
                        }
                        break;
                }
            }
        };
        // The receiver is registered before location starts so the finish broadcast cannot be
        // missed.
        registerReceiver(receiver, new IntentFilter("com.pridelia.action.ACTION_LOCATION_FINISH"));
        LocationService.startLocation(SelectInterestPage.this);
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventInterestSelectedAllCleared(EventInterestSelectedAllCleared event) {
        industryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventInterestSelectedStateChanged(EventInterestSelectedStateChanged event) {
        // Redraws only two rows: the first stats row, whose summary depends on every selection,
        // and the industry whose id the event carries; the header count is added because adapter
        // positions include header views.
        int i;
        for (i = 0; i < industryAdapter.getItemCount(); i++) {
            if (industryAdapter.getItem(i).isStats()) {
                industryAdapter.notifyItemChanged(industryAdapter.getHeaderLayoutCount() + i);
                break;
            }
        }
        for (i = 0; i < industryAdapter.getItemCount(); i++) {
            if (event.getIndustryId().equals(industryAdapter.getItem(i).getId())) {
                industryAdapter.notifyItemChanged(industryAdapter.getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, so the failure is ignored
        // to let the rest of teardown run.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        EventBus.getDefault().unregister(this);
        // cancel(true) makes AsyncTask skip onPostExecute, which is where the dialog is normally
        // dismissed, so it is dismissed here instead.
        if (null != requestDataTask) {
            requestDataTask.cancel(true);
            if (null != requestDataTask.loadingDialog) {
                requestDataTask.loadingDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    public void requestData() {
        requestDataTask = new RequestDataTask();
        requestDataTask.execute();
    }


    @OnClick({R.id.titleBackBtn, R.id.confirmBtn, R.id.selectRegionLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
                break;
            // The selection and region are stored before the events go out, so subscribers that
            // react to them read the new values.
            case R.id.confirmBtn:
                collectSelectInterest();
                doSelectRegion();
                EventBus.getDefault().post(new EventSelectInterest());
                EventBus.getDefault().post(new EventSelectRegion());
                overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
                finish();
                break;
            case R.id.selectRegionLayout:
                ARouter.getInstance().build("/selectregion/SelectRegionPage").withTransition(R.anim.activity_slide_in_bottom, R.anim.activity_still).navigation(this);
                break;
        }
    }

    /**
     * Walks every real industry (the stats entry is skipped) and writes five results: ids and
     * titles of industries with any selection, trimmed copies of those industries holding only
     * their selected items, and flat lists of interest ids and display names. For example, an
     * industry "A" whose "all" item is selected with interests x and y gives ids [x, y] and the
     * single name "A", while selecting only x gives id x with x's title. The trimmed copies are
     * what populateSelectedItem and restoreSelectState read the next time the page opens.
     */
    public void collectSelectInterest() {
        List<String> interestIdList = new LinkedList<>();
        List<String> interestNameList = new LinkedList<>();
        List<String> industryIdList = new LinkedList<>();
        List<String> industryNameList = new LinkedList<>();
        List<IndustryItem> selectedIndustryItemList = new LinkedList<>();
        for (IndustryItem industryItem : industryItemList) {
            if (!industryItem.isStats()) {
                List<InterestItem> interestItemList = industryItem.getInterestItemList();
                if (!industryItem.getSelectedInterestItemList().isEmpty()) {
                    IndustryItem selectedIndustryItem = new IndustryItem();
                    selectedIndustryItem.setId(industryItem.getId());
                    selectedIndustryItem.setTitle(industryItem.getTitle());
                    selectedIndustryItem.setInterestItemList(industryItem.getSelectedInterestItemList());
                    selectedIndustryItemList.add(selectedIndustryItem);
                    industryIdList.add(industryItem.getId());
                    industryNameList.add(industryItem.getTitle());
                }
                for (InterestItem interestItem : interestItemList) {
                    if (interestItem.isAllSelected()) {
                        // A selected "all" item stands for every interest of the industry
                        if (interestItem.isSelected()) {
                            for (InterestItem i : interestItemList) {
                                if (!i.isAllSelected()) {
                                    interestIdList.add(i.getId());
                                }
                            }
                            interestNameList.add(industryItem.getTitle());
                            // Once the whole industry is added, its individual items are skipped
                            // so no id is counted twice.
                            break;
                        }
                    } else {
                        if (interestItem.isSelected()) {
                            interestIdList.add(interestItem.getId());
                            interestNameList.add(interestItem.getTitle());
                        }
                    }
                }
            }
        }
        InterestUtil.setIndustryId(industryIdList);
        InterestUtil.setIndustryName(industryNameList);
        InterestUtil.setInterestSelectState(selectedIndustryItemList);
        InterestUtil.setInterestId(interestIdList);
        InterestUtil.setInterestName(interestNameList);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPickRegion(EventPickRegion event) {
        regionData = event.getRegionData();
        locationTv.setText(regionData.getCityName());
    }

    public void doSelectRegion() {
        // Passes regionData as is, which may be null when no location succeeded and nothing was
        // picked.
        LocationUtil.setCurrentUserSelectRegion(regionData);
    }

    /**
     * Loads industries off the main thread; the result is null on success or the Exception to
     * show, and dataList is filled in the background and only moved into industryItemList on the
     * main thread in onPostExecute.
     */
    public class RequestDataTask extends AsyncTask<Object, Object, Object> {
        List<IndustryItem> dataList = new LinkedList<>();
        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(SelectInterestPage.this).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Object data;
            try {
                // Runs synchronously, which is allowed only because doInBackground is on a worker
                // thread.
                Response<ResponseBody> response = ApiManager.getService().allChannel("1.0").execute();
                if (response.code() == 200) {
                    List<Channel> channelList = new LinkedList<>();
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    channelList.addAll(JSON.parseArray(json, Channel.class));
                    for (Channel channel : channelList) {
                        IndustryItem industryItem = new IndustryItem();
                        industryItem.setTitle(channel.getName());
                        industryItem.setId(channel.getId());
                        dataList.add(industryItem);
                    }
                    populateSelectedItem();
                    data = null;
                } else {
                    // A non-200 reply is turned into an Exception carrying the server's error
                    // message, so onPostExecute handles it like a thrown failure.
                    data = new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                data = e;
            }
            return data;
        }

        @Override
        protected void onPostExecute(Object o) {
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                // Selection flags are restored on dataList before it is copied into the shared
                // list, so the adapters never show the list unselected.
                restoreSelectState();
                industryItemList.clear();
                // The stats entry goes first, making page 0 of the pager the summary page.
                industryItemList.add(IndustryItem.STATE);
                industryItemList.addAll(dataList);
                industryAdapter.setNewData(industryItemList);
                selectInterestVp.setAdapter(new SelectInterestPagerAdapter(getSupportFragmentManager(), industryItemList));
            }
        }

        /**
         * Loads interest lists only for industries found in the saved selection, matched by id,
         * and stops at the first match. Each gets an "all" item first, then the setup entries
         * (title from the "name" key of their data), then the user's own tags when logged in. Any
         * failed request or parse empties that industry's list, so it never keeps a partial list.
         */
        public void populateSelectedItem() {
            List<IndustryItem> selectedIndustryItemList = InterestUtil.getInterestSelectState();
            for (IndustryItem selectedIndustryItem : selectedIndustryItemList) {
                for (IndustryItem industryItem : dataList) {
                    if (selectedIndustryItem.getId().equals(industryItem.getId())) {
                        industryItem.getInterestItemList().add(InterestItem.newBuilder().allSelected(true).build());
                        try {
                            Response<ResponseBody> response;
                            String json;
                            response = ApiManager.getService().getSetup("category", "1.0", industryItem.getId()).execute();
                            if (response.code() == 200) {
                                json = RetrofitUtil.getResponseBodyAsString(response);
                                List<Setup> setupList = JSON.parseArray(json, Setup.class);
                                for (Setup setup : setupList) {
                                    industryItem.getInterestItemList().add(InterestItem.newBuilder().id(setup.getId()).title((String) setup.getData().get("name")).build());
                                }
                            } else {
                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                            }
                            if (AccountUtil.isLogin()) {
                                response = ApiManager.getService().getUserTag(AccountUtil.getCurrentUser().getId(), industryItem.getId(), "category").execute();
                                if (response.code() == 200) {
                                    json = RetrofitUtil.getResponseBodyAsString(response);
                                    List<Tag> tagList = JSON.parseArray(json, Tag.class);
                                    for (Tag tag : tagList) {
                                        industryItem.getInterestItemList().add(InterestItem.newBuilder().id(tag.getId()).title(tag.getName()).build());
                                    }
                                } else {
                                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                                }
                            }
                        } catch (Exception e) {
                            industryItem.getInterestItemList().clear();
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Runs on the main thread after the background load. For each saved industry, finds the
         * loaded one with the same id and marks as selected the first interest whose id equals
         * each saved selected interest.
         */
        public void restoreSelectState() {
            List<IndustryItem> selectedIndustryItemList = InterestUtil.getInterestSelectState();
            for (IndustryItem selectedIndustryItem : selectedIndustryItemList) {
                List<InterestItem> selectedInterestItemList = selectedIndustryItem.getSelectedInterestItemList();
                for (IndustryItem industryItem : dataList) {
                    if (!industryItem.isStats() && industryItem.getId().equals(selectedIndustryItem.getId())) {
                        List<InterestItem> interestItemList = industryItem.getInterestItemList();
                        for (InterestItem selectedInterestItem : selectedInterestItemList) {
                            for (InterestItem interestItem : interestItemList) {
                                if (selectedInterestItem.getId().equals(interestItem.getId())) {
                                    interestItem.setSelected(true);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }
}
