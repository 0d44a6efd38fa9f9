/*
 * Lets the user pick a country from a bundled list and returns the choice to the calling screen.
 * initData reads a JSON asset that depends on the device language into countryList, and only after
 * that does init build the list UI from it. The list gets sticky letter headers and a wave side
 * bar that jumps to the first country under a letter. Tapping a row sends that Country back as the
 * "country" extra with RESULT_OK and closes the page.
 */
package com.pridelia.page.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.Country;
import com.pridelia.model.request.CountryRequest;
import com.pridelia.page.login.country.CountryAdapter;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.UIHelper;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.vondear.rxtools.RxDataTool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qdx.stickyheaderdecoration.NormalDecoration;

@Route(path = "/login/SelectCountryPage")
public class SelectCountryPage extends BaseActivity {

    public static final String TAG = SelectCountryPage.class.getSimpleName();
    public static final int COUNTRY_REQUEST_CODE = 86;
    private RecyclerView rvContacts;
    CountryAdapter countryAdapter;
    /**
     * Starts as an empty list so that init can stop early when loading fails; initData replaces it
     * only when parsing gives non-null data.
     */
    private List<Country> countryList = new ArrayList<>();
    private WaveSideBar sideBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_selectcounty);
        ButterKnife.bind(this);
        // initData must run before init, because init reads countryList to build the headers, the
        // adapter and the side bar lookup.
        initData();
        init();
    }

    private void init() {
        // With no countries, no adapter, decoration or side bar listener is set up, so the list
        // stays blank; the back button still works through its ButterKnife binding.
        if (countryList == null || countryList.isEmpty()) {
            return;
        }
        NormalDecoration mDecoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                // The header text for each row is that country's index string, the same value the
                // side bar lookup below compares against.
                return countryList.get(pos).getIndex();
            }
        };
        mDecoration.setHeaderHeight(UIHelper.dip2px(this, 25));
        mDecoration.setTextSize(UIHelper.sp2px(this,11));
        mDecoration.setTextColor(ContextCompat.getColor(this, R.color.aFontBlack111111));
        mDecoration.setTextPaddingLeft(UIHelper.dip2px(this, 15));
        mDecoration.setHeaderContentColor(Color.parseColor("#f5f5f5"));
        rvContacts = (RecyclerView) findViewById(R.id.rv_country);
        rvContacts.addItemDecoration(mDecoration);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        countryAdapter = new CountryAdapter(countryList, R.layout.item_country);
        rvContacts.setAdapter(countryAdapter);
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // A linear scan stops at the first country whose index equals the tapped letter,
                // and an offset of 0 puts that row at the top. If no country matches, nothing
                // scrolls.
                for (int i = 0; i < countryList.size(); i++) {
                    Country country = countryList.get(i);
                    if (country.getIndex().equals(index)) {
                        ((LinearLayoutManager) rvContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);//滑动到改索引的地方
                        break;
                    }
                }
            }
        });
        countryAdapter.setOnItemClickListener(new CountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Country country) {
                // The Country is put into the Intent directly, so it must be a type that
                // Intent.putExtra accepts.
                Intent intent = new Intent();
                intent.putExtra("country",country);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    private void initData() {
        String langType = Locale.getDefault().getLanguage();
        boolean isChina = true;
        // isChina stays true when the language is empty or contains "zh" or "CN". For example,
        // "zh" picks the Chinese asset and "en" picks the English one.
        if (!isEmpty(langType) && !(langType.contains("zh") || langType.contains("CN"))) {
            isChina = false;
        }
        try {
            InputStream[] is = {null};
            is[0] = MyApp.getAppContext().getAssets().open(isChina ? "chineseCountryJson.txt" : "englishCountryJson.txt");
            String json = null;
            if (is[0] != null) {
                // The whole asset is read as one UTF-8 string before parsing.
                json = RxDataTool.inputStream2String(is[0], "utf-8");
            }

            CountryRequest countryRequest = null;
            if (!isEmpty(json)) {
                json = StringUtils.replaceBlank(json);//去除回车
                countryRequest = JsonUtil.toObject(json, CountryRequest.class);
            }

            // A missing asset, empty text or a null data field leaves countryList as the empty
            // list from its declaration.
            if (countryRequest != null && countryRequest.getData() != null) {
                countryList = countryRequest.getData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked() {
       finish();
    }
}
