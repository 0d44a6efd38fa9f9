package com.pridelia.page.selectregion;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.eventbus.EventPickRegion;
import com.pridelia.location.model.RegionData;
import com.pridelia.model.Country;
import com.pridelia.model.request.CountryRequest;
import com.pridelia.page.selectregion.adapter.SelectRegionAdapter;
import com.pridelia.page.selectregion.model.RegionItem;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Foreign tab of the region picker: the countries of the bundled chineseCountryJson.txt (China's
 * own entries, "中国…", belong to the China tab and are left out) in an indexed list. A pick posts
 * EventPickRegion with the country name as city and full name and an empty id (a country has no
 * city id; "" is also what DummyDataUtil.getCityId gives for no city), then closes the activity.
 */
public class ForeignRegionPage extends Fragment {
    public static final String TAG = ForeignRegionPage.class.getSimpleName();
    public static final String COUNTRY_FILE_NAME = "chineseCountryJson.txt";

    // 数据
    List<RegionItem> regionItemList = new LinkedList<>();
    Map<String, Integer> tagPositionMap = new HashMap<>();
    //view
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    SelectRegionAdapter selectRegionAdapter;
    Unbinder unbinder;

    public static ForeignRegionPage newInstance() {
        return new ForeignRegionPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_foreign_region, container, false);
        unbinder = ButterKnife.bind(this, view);

        selectRegionAdapter = new SelectRegionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectRegionAdapter);
        // As on the China tab, only rows of type 2 (countries) are pickable.
        selectRegionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionItem regionItem = selectRegionAdapter.getItem(position);
                if (regionItem.getType() == 2) {
                    EventBus.getDefault().post(new EventPickRegion(new RegionData(regionItem.getName(), regionItem.getFullName(), regionItem.getId())));
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
                }
            }
        });
        // Rows of type 1 are pinned as section headers.
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).enableDivider(false).setHeaderClickListener(null).create());
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                Integer position = tagPositionMap.get(index);
                if (position != null) {
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        prepareData();
        return view;
    }

    /**
     * Reads the country list off the main thread, then shows it. A failed read leaves the list
     * empty.
     */
    public void prepareData() {
        new AsyncTask<Object, Object, List<RegionItem>>() {
            @Override
            protected List<RegionItem> doInBackground(Object[] params) {
                return getForeignRegionData();
            }

            @Override
            protected void onPostExecute(List<RegionItem> result) {
                // The view may be gone when the activity closed meanwhile.
                if (unbinder == null) {
                    return;
                }
                regionItemList = result;
                selectRegionAdapter.setNewData(regionItemList);
                buildTagPositionMap();
            }
        }.execute();
    }

    /**
     * One flat list like DummyDataUtil.getChinaRegionData: a header row (type 1) before each run of
     * countries sharing an index (the file is ordered by index), the countries as type 2 rows.
     */
    private static List<RegionItem> getForeignRegionData() {
        List<RegionItem> result = new LinkedList<>();
        try {
            InputStream inStream = MyApp.getAppContext().getAssets().open(COUNTRY_FILE_NAME);
            CountryRequest countryRequest;
            try {
                countryRequest = JSON.parseObject(inStream, CountryRequest.class);
            } finally {
                inStream.close();
            }
            String index = "";
            for (Country country : countryRequest.getData()) {
                if (country.getCountryName().startsWith("中国")) {
                    continue;
                }
                if (!country.getIndex().equals(index)) {
                    index = country.getIndex();
                    result.add(new RegionItem("", "", index, 1, "", ""));
                }
                result.add(new RegionItem(country.getCountryName(), country.getCountryName(), country.getIndex(), 2, "", ""));
            }
        } catch (Exception e) {
            result = new LinkedList<>();
        }
        return result;
    }

    /**
     * The side bar lists the indexes of the header rows; each maps to its header row's position
     * (this list has no header views).
     */
    public void buildTagPositionMap() {
        tagPositionMap.clear();
        List<String> tagList = new LinkedList<>();
        int position = 0;
        for (RegionItem regionItem : regionItemList) {
            if (regionItem.getItemType() == 1) {
                tagPositionMap.put(regionItem.getIndex(), position);
                tagList.add(regionItem.getIndex());
            }
            position++;
        }
        sideBar.setIndexItems(tagList.toArray(new String[tagList.size()]));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }
}
