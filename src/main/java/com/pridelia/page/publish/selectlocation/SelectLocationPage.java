package com.pridelia.page.publish.selectlocation;

import android.content.Intent;
import android.os.Bundle;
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
import com.pridelia.city.model.City;
import com.pridelia.page.publish.selectlocation.adapter.SelectLocationAdapter;
import com.pridelia.page.publish.selectlocation.model.SelectLocationData;
import com.pridelia.page.selectregion.model.RegionItem;
import com.pridelia.utils.DummyDataUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Picks one city from the city list, grouped under index letters. A tap on a city closes the page
 * with RESULT_OK and the city as EXTRA_KEY_SELECT_LOCATION; back closes it with RESULT_CANCELED.
 */
@Route(path = "/publish/selectlocation/SelectLocationPage")
public class SelectLocationPage extends AppCompatActivity {
    public static final String EXTRA_KEY_SELECT_LOCATION = "com.pridelia.extra.EXTRA_KEY_SELECT_LOCATION";

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.mainRv)
    RecyclerView mainRv;

    SelectLocationAdapter selectLocationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_location);
        ButterKnife.bind(this);
        titleTv.setText(R.string.majorcourse_select_city);

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        selectLocationAdapter = new SelectLocationAdapter();
        selectLocationAdapter.bindToRecyclerView(mainRv);
        selectLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegionItem regionItem = selectLocationAdapter.getItem(position);
                // Index rows are not choices. The city row carries only the full name, so the
                // province and city names come from the city list by id.
                if (regionItem == null || regionItem.getType() != 2) {
                    return;
                }
                City city = DummyDataUtil.getCityById(regionItem.getId());
                if (city == null) {
                    return;
                }
                SelectLocationData selectLocationData = new SelectLocationData();
                selectLocationData.setProvince(city.getProvince());
                selectLocationData.setCity(city.getCity());
                selectLocationData.setCityId(city.getId());
                Intent data = new Intent();
                data.putExtra(EXTRA_KEY_SELECT_LOCATION, selectLocationData);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The city list is already in memory (CityUtil), so it is grouped here on the main thread.
        selectLocationAdapter.setNewData(DummyDataUtil.getChinaRegionData());
    }

    @OnClick({R.id.titleBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }
}
