/*
 * Shows a list of Chinese regions under three header grids (current location, history and hot
 * cities) with a side index bar, and hands a picked region back by posting an EventPickRegion and
 * closing the activity. Creating the view builds the adapters and headers, registers a broadcast
 * receiver and starts location. The location-finish broadcast fills the current and history lists.
 * It then calls prepareData, which loads the region list and hot cities off the main thread. Its
 * result reaches updateView, which shows the headers that have data, sets the list and rebuilds
 * the tag-to-position map that the side bar scrolls with.
 */
package com.pridelia.page.selectregion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventPickRegion;
import com.pridelia.location.LocationService;
import com.pridelia.location.LocationUtil;
import com.pridelia.location.model.LocationData;
import com.pridelia.location.model.RegionData;
import com.pridelia.model.tag.TagPopular;
import com.pridelia.page.selectregion.adapter.SelectRegionAdapter;
import com.pridelia.page.selectregion.adapter.SelectRegionHeaderAdapter;
import com.pridelia.page.selectregion.model.HeaderRegionItem;
import com.pridelia.page.selectregion.model.RegionItem;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.UIHelper;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ChinaRegionPage extends Fragment {
    public static final String TAG = ChinaRegionPage.class.getSimpleName();

    View currentRegionHeader;
    SelectRegionHeaderAdapter currentRegionHeaderAdapter;
    View historyRegionHeader;
    SelectRegionHeaderAdapter historyRegionHeaderAdapter;
    View hotRegionHeader;
    SelectRegionHeaderAdapter hotRegionHeaderAdapter;

    /**
     * These lists are handed by reference to the header adapters in configHeader, so they are
     * always cleared and refilled in place rather than replaced; a new list object would not reach
     * the adapters.
     */
    List<HeaderRegionItem> currentRegionItemList = new LinkedList<>();
    List<HeaderRegionItem> historyRegionItemList = new LinkedList<>();
    List<HeaderRegionItem> hotRegionItemList = new LinkedList<>();

    // 数据
    List<RegionItem> regionItemList;
    /**
     * Maps a side-bar index string to an adapter position, and is rebuilt from scratch by
     * buildTagPositionMap after each data load.
     */
    Map<String, Integer> tagPositionMap = new HashMap<>();
    String[] selectionRegionTagArray;
    //view
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    SelectRegionAdapter selectRegionAdapter;
    Unbinder unbinder;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only receives broadcasts
     * while the view exists.
     */
    BroadcastReceiver receiver;

    public static ChinaRegionPage newInstance() {
        return new ChinaRegionPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_china_region, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must exist before the configHeader calls below, because each of those adds its header
        // view to this adapter.
        selectRegionAdapter = new SelectRegionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectRegionAdapter);
        selectRegionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows of type 2 pick a region; taps on rows of any other type do nothing.
                if (selectRegionAdapter.getItem(position).getType() == 2) {
                    EventBus.getDefault().post(new EventPickRegion(new RegionData(selectRegionAdapter.getItem(position).getName(), selectRegionAdapter.getItem(position).getFullName(), selectRegionAdapter.getItem(position).getId())));
                    getActivity().finish();
                    // The event is posted before the activity finishes, and the slide-out
                    // animation replaces the default exit transition.
                    getActivity().overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
                }
            }
        });
        // Rows of item type 1 are pinned as sticky section headers; the same type-1 rows are what
        // buildTagPositionMap records as index targets.
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).enableDivider(false).setHeaderClickListener(null).create());
        // The same tag array drives the side bar letters and the first keys of tagPositionMap, so
        // both must come from this one resource.
        selectionRegionTagArray = getContext().getResources().getStringArray(R.array.SelectRegionTag);
        sideBar.setIndexItems(selectionRegionTagArray);


        currentRegionHeaderAdapter = new SelectRegionHeaderAdapter();
        // Header items dispatch on type: 1 picks the region like a list row, 3 restarts location
        // and moves the item to 2, and 2 ignores the tap.
        currentRegionHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeaderRegionItem headerRegionItem = (HeaderRegionItem) adapter.getItem(position);
                switch (headerRegionItem.getType()) {
                    case 1:
                        EventBus.getDefault().post(new EventPickRegion(new RegionData(headerRegionItem.getName(), headerRegionItem.getFullName(), headerRegionItem.getId())));
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
                        break;
                    case 3:
                        // location failed: retry and show the loading state
                        LocationService.startLocation(view.getContext());
                        headerRegionItem.setType(2);
                        // Both the current and history adapters are refreshed because, when
                        // history is empty, the receiver puts the same item object into both
                        // lists.
                        currentRegionHeaderAdapter.notifyDataSetChanged();
                        historyRegionHeaderAdapter.notifyDataSetChanged();
                        break;
                    case 2:

                        break;
                }
            }
        });
        historyRegionHeaderAdapter = new SelectRegionHeaderAdapter();
        // Uses the same type dispatch as the current-location header, so a history entry that
        // holds the failed current item can retry location too.
        historyRegionHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeaderRegionItem headerRegionItem = (HeaderRegionItem) adapter.getItem(position);
                switch (headerRegionItem.getType()) {
                    case 1:
                        EventBus.getDefault().post(new EventPickRegion(new RegionData(headerRegionItem.getName(), headerRegionItem.getFullName(), headerRegionItem.getId())));
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
                        break;
                    case 3:
                        LocationService.startLocation(view.getContext());
                        headerRegionItem.setType(2);
                        currentRegionHeaderAdapter.notifyDataSetChanged();
                        historyRegionHeaderAdapter.notifyDataSetChanged();
                        break;
                    case 2:

                        break;
                }
            }
        });
        hotRegionHeaderAdapter = new SelectRegionHeaderAdapter();
        // Uses the same type dispatch again; hot-city items are built with the three-argument
        // constructor, and any type they carry comes from that constructor.
        hotRegionHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeaderRegionItem headerRegionItem = (HeaderRegionItem) adapter.getItem(position);
                switch (headerRegionItem.getType()) {
                    case 1:
                        EventBus.getDefault().post(new EventPickRegion(new RegionData(headerRegionItem.getName(), headerRegionItem.getFullName(), headerRegionItem.getId())));
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
                        break;
                    case 3:
                        LocationService.startLocation(view.getContext());
                        headerRegionItem.setType(2);
                        currentRegionHeaderAdapter.notifyDataSetChanged();
                        historyRegionHeaderAdapter.notifyDataSetChanged();
                        break;
                    case 2:

                        break;
                }
            }
        });
        // Inflated against the RecyclerView's parent only to get layout params; the false flag
        // leaves the views unattached until addHeaderView places them.
        currentRegionHeader = LayoutInflater.from(getContext()).inflate(R.layout.select_region_header_current, (ViewGroup) recyclerView.getParent(), false);
        historyRegionHeader = LayoutInflater.from(getContext()).inflate(R.layout.select_region_header, (ViewGroup) recyclerView.getParent(), false);
        hotRegionHeader = LayoutInflater.from(getContext()).inflate(R.layout.select_region_header, (ViewGroup) recyclerView.getParent(), false);
        // Headers are appended in call order, so they appear as current, then history, then hot,
        // and each one starts hidden until updateView finds data for it.
        configHeader(currentRegionHeader, R.string.current_region, currentRegionHeaderAdapter, currentRegionItemList);
        configHeader(historyRegionHeader, R.string.history_region, historyRegionHeaderAdapter, historyRegionItemList);
        configHeader(hotRegionHeader, R.string.hot_region, hotRegionHeaderAdapter, hotRegionItemList);


        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // A tag with no map entry, such as one whose section is missing from the data, is
                // ignored instead of scrolling.
                Integer position = tagPositionMap.get(index);
                if (position != null) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, UIHelper.dip2px(getContext(), 70));
                }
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
                        // Stays null if the extra is missing or reading it throws, and that case
                        // is handled the same way as a failed location.
                        LocationData locationData = null;
                        try {
                            locationData = intent.getParcelableExtra("com.pridelia.extra.EXTRA_LOCATION_DATA");
                        } catch (Exception e) {

                        }

                        // The current list is refilled with exactly one item: a type-1 city on
                        // success or a type-3 retry item on failure.
                        currentRegionItemList.clear();
                        HeaderRegionItem currentHeaderRegionItem = new HeaderRegionItem();
                        if (locationData != null && locationData.isSuccess()) {
                            currentHeaderRegionItem.setName(locationData.getCity());
                            currentHeaderRegionItem.setFullName(locationData.getCountry() + " " + locationData.getProvince()
                                    + " " + locationData.getCity());
                            // The id comes from the local region data by province and city, not
                            // from the location result.
                            currentHeaderRegionItem.setId(DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity()));
                            currentHeaderRegionItem.setType(1);
                        } else {
                            currentHeaderRegionItem.setType(3);
                        }
                        currentRegionItemList.add(currentHeaderRegionItem);

                        // When the user has no saved history, the current item itself is shown as
                        // history. Both headers then share one object, so a type change on it
                        // shows in both.
                        List<HeaderRegionItem> tempHistoryRegionItemList = LocationUtil.getCurrentUserHistoryRegion();
                        historyRegionItemList.clear();
                        if (tempHistoryRegionItemList.isEmpty()) {
                            historyRegionItemList.add(currentHeaderRegionItem);
                        } else {
                            historyRegionItemList.addAll(tempHistoryRegionItemList);
                        }

                        // Every location result, including one from a retry, reloads the region
                        // list and hot cities and redraws the page.
                        prepareData();
                        break;

                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_LOCATION_FINISH");
        // Registered before location starts, so the finish broadcast sent once location completes
        // reaches this receiver.
        getContext().registerReceiver(receiver, intentFilter);
        Toast.makeText(getContext(), R.string.loading, Toast.LENGTH_SHORT).show();
        // The result comes back only through the ACTION_LOCATION_FINISH broadcast handled above;
        // nothing is drawn until then.
        LocationService.startLocation(getContext());
        return view;
    }

    public void prepareData() {
        // Loading runs in the background and the results are applied in onPostExecute on the main
        // thread, where updateView touches the views.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object[] params) {
                List<HeaderRegionItem> tempHotRegionItemList = null;
                List<RegionItem> tempRegionItemList = DummyDataUtil.getChinaRegionData();
                // regionItemList is replaced only when new data loads; otherwise the previous list
                // stays, and it is still null if no load has ever succeeded.
                if (tempRegionItemList != null) {
                    regionItemList = tempRegionItemList;
                }

                try {
                    // A blocking network call, allowed here because doInBackground runs off the
                    // main thread.
                    Response<ResponseBody> response = ApiManager.getService().hotCity("all", "city").execute();
                    if (response.code() == 200) {
                        String json = RetrofitUtil.getResponseBodyAsString(response);
                        List<TagPopular> tagPopularList = JSON.parseArray(json, TagPopular.class);
                        List<HeaderRegionItem> builtList = new LinkedList<>();
                        // At most six hot cities are kept: ten results give six items and four
                        // results give four. Each full name is the sub-group name, a space, then
                        // the city name.
                        for (int i = 0, upLimit = Math.min(6, tagPopularList.size()); i < upLimit; i++) {
                            builtList.add(new HeaderRegionItem(tagPopularList.get(i).getName(), tagPopularList.get(i).getSubGroupName() + " " + tagPopularList.get(i).getName(), tagPopularList.get(i).getId()));
                        }
                        tempHotRegionItemList = builtList;
                    } else {
                        // A non-200 response is thrown only to reach the catch below, which leaves
                        // the hot list result null.
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }

                } catch (Exception e) {

                }
                // Null means the hot-city load failed, so onPostExecute keeps the hot cities it
                // already had.
                return tempHotRegionItemList;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onPostExecute(Object o) {
                // On failure the old hot list is kept, but updateView still runs so the region
                // list and the other headers refresh.
                if (o != null) {
                    hotRegionItemList.clear();
                    hotRegionItemList.addAll((List<HeaderRegionItem>) o);
                }
                updateView();
            }
        }.execute();
    }

    public void updateView() {
        // Each header is hidden while its list is empty; otherwise its adapter is notified of the
        // refilled list and the header is shown.
        if (currentRegionItemList.isEmpty()) {
            currentRegionHeader.setVisibility(View.GONE);
        } else {
            currentRegionHeaderAdapter.notifyDataSetChanged();
            currentRegionHeader.setVisibility(View.VISIBLE);
        }

        if (historyRegionItemList.isEmpty()) {
            historyRegionHeader.setVisibility(View.GONE);
        } else {
            historyRegionHeaderAdapter.notifyDataSetChanged();
            historyRegionHeader.setVisibility(View.VISIBLE);
        }
        if (hotRegionItemList.isEmpty()) {
            hotRegionHeader.setVisibility(View.GONE);
        } else {
            hotRegionHeaderAdapter.notifyDataSetChanged();
            hotRegionHeader.setVisibility(View.VISIBLE);
        }
        // Hands over the shared list reference, then the tag map is rebuilt to match the rows just
        // set.
        selectRegionAdapter.setNewData(regionItemList);
        buildTagPositionMap();
    }

    public void buildTagPositionMap() {
        // Cleared first so that tags from an earlier load cannot point at rows that have since
        // moved.
        tagPositionMap.clear();
        // the first three tags point at the header views
        tagPositionMap.put(selectionRegionTagArray[0], 0);
        tagPositionMap.put(selectionRegionTagArray[1], 0);
        tagPositionMap.put(selectionRegionTagArray[2], 0);
        // All header views share the single header position 0, so list rows start at position 1.
        int position = 1;
        // The counter is 1 when the loop starts, so list index k maps to position k + 1. Every row
        // advances it, but only type-1 rows are recorded, so a tag resolves to its own section
        // row.
        for (RegionItem regionItem : regionItemList) {
            if (regionItem.getItemType() == 1) {
                // For rows [section A, city, city, section B], A maps to 1 and B to 4. A repeated
                // index string keeps its later row, because put overwrites.
                tagPositionMap.put(regionItem.getIndex(), position);
            }
            position++;
        }
    }

    /**
     * Binds a header's three-column grid to its adapter and list, sets its title and appends the
     * header, hidden, to the main list adapter.
     */
    private void configHeader(View header, int titleResId, BaseQuickAdapter adapter, List<HeaderRegionItem> headerRegionItemList) {
        RecyclerView headerRecyclerView = (RecyclerView) header.findViewById(R.id.headerRv);
        headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        headerRecyclerView.setAdapter(adapter);
        // The list is passed by reference, which is why the header lists above are only ever
        // changed in place.
        adapter.setNewData(headerRegionItemList);

        TextView titleTv = (TextView) header.findViewById(R.id.titleTv);
        titleTv.setText(titleResId);
        header.setVisibility(View.GONE);

        selectRegionAdapter.addHeaderView(header);
    }

    @Override
    public void onDestroyView() {
        // Unregistering a receiver that is not registered throws, and that exception is swallowed
        // here.
        try {
            getContext().unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        super.onDestroyView();
        // Releases the ButterKnife view bindings after the view is torn down; the bound fields
        // must not be used after this.
        unbinder.unbind();
    }
}
