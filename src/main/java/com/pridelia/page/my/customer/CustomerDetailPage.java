/*
 * Shows one customer in a two-page pager with two tab labels that stay in step with it. onCreate
 * lays out the page, fills customer from the intent through ARouter, then builds the views. The
 * same customer reference is handed to both tab fragments before the adapter is set. Any call to
 * finish, from the title back button or elsewhere, puts customer into the result with RESULT_OK.
 */
package com.pridelia.page.my.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.customer.fragment.CustomerBaseDataPage;
import com.pridelia.page.my.customer.fragment.CustomerOrderRecordDataPage;
import com.pridelia.page.my.customer.model.CustomerEntity;
import com.pridelia.track.annotation.Track;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * One customer, passed in "customer": two tabs, the base data with the follow-ups
 * (CustomerBaseDataPage) and the customer's orders (CustomerOrderRecordDataPage). Closing returns
 * the customer under "customerEntity".
 */
@Route(path = "/my/customer/CustomerDetailPage", extras = 1)
@Track("客户详情")
public class CustomerDetailPage extends BaseActivity {

    /**
     * Filled by ARouter.inject in onCreate. It is null if the intent has no "customer" extra, and
     * initView passes it on to both fragments as it is.
     */
    @Autowired
    CustomerEntity customer;

    ViewPager viewPager;
    TextView tvTabBaseData;
    TextView tvTabOrderRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_customer_detail);
        // Must run before initView, which reads customer. It comes after setContentView so the
        // views exist when initView looks them up.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.titleBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tvTabBaseData = (TextView) findViewById(R.id.tv_tab_base_data);
        tvTabOrderRecord = (TextView) findViewById(R.id.tv_tab_order_record);

        // Both fragments are made once here and captured by the adapter, so the pager only ever
        // shows these two instances.
        final CustomerBaseDataPage baseDataPage = CustomerBaseDataPage.newInstance();
        baseDataPage.setCustomerEntity(customer);
        final CustomerOrderRecordDataPage orderRecordDataPage = CustomerOrderRecordDataPage.newInstance();
        orderRecordDataPage.setCustomerEntity(customer);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives the base data and any other position gives the order records;
                // getCount keeps positions to 0 and 1.
                return position == 0 ? baseDataPage : orderRecordDataPage;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Keeps the tab labels marked when the user swipes. Taps on the labels below move the
        // pager, which in turn fires this listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tvTabBaseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tvTabOrderRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // onPageSelected is not called for the first page, so the first tab is marked by hand.
        selectTab(0);
    }

    /**
     * Exactly one label is selected for position 0 or 1. For example, position 1 clears the
     * base-data label and marks the order label.
     */
    private void selectTab(int position) {
        tvTabBaseData.setSelected(position == 0);
        tvTabOrderRecord.setSelected(position == 1);
    }

    /**
     * Overridden so every way of closing, including the title back button, reports the customer
     * back. RESULT_OK is set even if nothing changed.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("customerEntity", customer);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
