/*
 * Builds one PriceItem per entry of the tier array, showing each with a currency symbol and a
 * marker on the tier that matches selectedPrice. onCreate must bind the views before using them
 * and inject selectedPrice before the list draws, since each row's marker reads it through
 * isSelected. The page never edits the price itself: the chosen item goes back to the caller in
 * the result intent.
 */
package com.pridelia.page.publish.selectprice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.page.publish.selectprice.model.PriceItem;
import com.pridelia.utils.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * Lists the App Store price tiers a learn video can be sold at (R.array.learnvideo_price_tiers,
 * tier N at position N - 1, its id "N"). A tap on a tier returns it at once with RESULT_OK under
 * EXTRA_KEY_SELECT_PRICE_DATA; back returns RESULT_CANCELED.
 */
@Route(path = "/publish/selectprice/SelectPricePage")
public class SelectPricePage extends AppCompatActivity {
    /**
     * Key of the result extra; it holds the tapped PriceItem as a Parcelable.
     */
    public static final String EXTRA_KEY_SELECT_PRICE_DATA = "com.pridelia.extra.EXTRA_KEY_SELECT_PRICE_DATA";

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.priceRv)
    RecyclerView priceRv;

    /**
     * The price on the form, marked in the list; null when the form has none.
     */
    @Autowired
    PriceItem selectedPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_price);
        // Must precede any use of titleTv or priceRv, which stay null until bound.
        ButterKnife.bind(this);
        // Fills selectedPrice from the intent before the adapter below draws its rows.
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.learnvideo_select_price);

        List<PriceItem> priceItemList = new LinkedList<>();
        String[] tiers = getResources().getStringArray(R.array.learnvideo_price_tiers);
        // Position and id differ by one: the first entry gets priceId "1", the second "2".
        for (int i = 0; i < tiers.length; i++) {
            // Each entry must parse as a number; a non-numeric entry throws NumberFormatException
            // and onCreate fails.
            double value = Double.parseDouble(tiers[i]);
            priceItemList.add(PriceItem.newBuilder()
                    .priceId(String.valueOf(i + 1))
                    .priceStr(StringUtils.priceFormatEscapeRedundantTailZero(value))
                    .priceValue(value)
                    .build());
        }

        BaseQuickAdapter<PriceItem, BaseViewHolder> priceAdapter = new BaseQuickAdapter<PriceItem, BaseViewHolder>(R.layout.select_price_item, priceItemList) {
            @Override
            protected void convert(BaseViewHolder helper, PriceItem item) {
                helper.setText(R.id.priceTv, getString(R.string.currency_symbols) + item.getPriceStr());
                // Recomputed on every bind, so the marker follows selectedPrice as rows are
                // recycled.
                helper.setVisible(R.id.selectedTv, isSelected(item));
            }
        };
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // getItem returns the tapped tier; no headers are added, so position indexes
                // priceItemList directly.
                data.putExtra(EXTRA_KEY_SELECT_PRICE_DATA, (PriceItem) adapter.getItem(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        priceRv.setLayoutManager(new LinearLayoutManager(this));
        priceRv.setAdapter(priceAdapter);
    }

    /**
     * A tier is the form's price when their ids match; a form price without an id (none chosen
     * here yet) matches by value.
     */
    boolean isSelected(PriceItem item) {
        if (selectedPrice == null) {
            return false;
        }
        if (!TextUtils.isEmpty(selectedPrice.getPriceId())) {
            return selectedPrice.getPriceId().equals(item.getPriceId());
        }
        // Exact double comparison: a form price of 12.0 marks only a tier whose entry parsed to
        // exactly 12.0.
        return selectedPrice.getPriceValue() == item.getPriceValue();
    }

    @OnClick({R.id.titleBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                // No data intent, so the caller keeps whatever price it had.
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }
}
