/*
 * Builds four tab pages in a ViewPager tied to a sliding tab strip, opens the tab whose id matches
 * targetTab, and offers a bottom dialog for the status filter. Picking a status updates the label
 * and the filter field, then hands the value to MMPagerAdapter.notifyFilterChanged to pass on to
 * the pages; cancel changes nothing. The dialog is built once in initView and shown again on each
 * click of the filter row.
 */
package com.pridelia.page.my.merchandisemanagement;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.merchandisemanagement.adapter.MMPagerAdapter;
import com.pridelia.page.my.merchandisemanagement.model.TabItem;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.widget.CommonBottomDialogFragment;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Merchandise management with one tab per kind of goods. The status filter is passed to every
 * tab page as 11 not published, 12 in review, 13 published, 14 rejected, or null for all.
 */
@Route(path = "/my/merchandisemanagement/MerchandiseManagementPage", extras = 1)
public class MerchandiseManagementPage extends BaseActivity {
    /**
     * Tab id (TabItem.TAB_ID_*) to open first, as sent by the publish result dialogs. An unknown
     * id leaves the first tab open.
     */
    @Autowired
    int targetTab = -1;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.statusFilterTv)
    TextView statusFilterTv;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Kept as a field so the filter listener can still reach it after initView returns.
     */
    MMPagerAdapter mmPagerAdapter;
    CommonBottomDialogFragment statusFilterDialog;
    /**
     * Null means all statuses.
     */
    Integer filter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_merchandise_management);
        ButterKnife.bind(this);
        // Views must be bound and targetTab injected before initView reads them; if injection came
        // later, targetTab would still be -1 when the tab is chosen.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        titleTv.setText(R.string.merchandise_management);
        List<TabItem> tabItemList = new LinkedList<>();
        tabItemList.add(TabItem.newBuilder().tabId(TabItem.TAB_ID_LEARN_VIDEO)
                .tabName(StringUtils.getString(R.string.learn_video)).build());
        tabItemList.add(TabItem.newBuilder().tabId(TabItem.TAB_ID_MAJOR_COURSE)
                .tabName(StringUtils.getString(R.string.major_course)).build());
        tabItemList.add(TabItem.newBuilder().tabId(TabItem.TAB_ID_TRAING_CLASS)
                .tabName(StringUtils.getString(R.string.traing_class)).build());
        tabItemList.add(TabItem.newBuilder().tabId(TabItem.TAB_ID_TRAING_CARD)
                .tabName(StringUtils.getString(R.string.traing_card)).build());
        mmPagerAdapter = new MMPagerAdapter(getSupportFragmentManager(), tabItemList);
        // The limit equals the tab count, 4, so the pager keeps every tab page alive instead of
        // dropping those away from the current one.
        viewPager.setOffscreenPageLimit(tabItemList.size());
        viewPager.setAdapter(mmPagerAdapter);
        // Called after the adapter is set, so the strip can take its tabs from the pager.
        tabLayout.setViewPager(viewPager);
        for (int i = 0; i < tabItemList.size(); i++) {
            // For example, when targetTab equals TAB_ID_TRAING_CLASS the match is at index 2, so
            // the third tab opens; the loop stops at the first match.
            if (tabItemList.get(i).getTabId() == targetTab) {
                viewPager.setCurrentItem(i);
                break;
            }
        }

        // Lists six views, but the listener acts on only five of them.
        statusFilterDialog = CommonBottomDialogFragment.newBuilder()
                .layoutResId(R.layout.merchandise_status_filter_dialog)
                .viewIdList(R.id.allBtn, R.id.notPublishedBtn, R.id.inReviewBtn, R.id.publishedBtn,
                        R.id.rejectedBtn, R.id.cancelBtn)
                .listener((position, view) -> {
                    Integer newFilter;
                    int label;
                    switch (view.getId()) {
                        case R.id.allBtn:
                            newFilter = null;
                            label = R.string.all_status;
                            break;
                        case R.id.notPublishedBtn:
                            newFilter = 11;
                            label = R.string.not_published;
                            break;
                        case R.id.inReviewBtn:
                            newFilter = 12;
                            label = R.string.in_review;
                            break;
                        case R.id.publishedBtn:
                            newFilter = 13;
                            label = R.string.published;
                            break;
                        case R.id.rejectedBtn:
                            newFilter = 14;
                            label = R.string.merchandise_rejected;
                            break;
                        // The cancel button, or any other id, returns here, leaving label, filter
                        // and pages as they were.
                        default:
                            return;
                    }
                    statusFilterTv.setText(label);
                    // The field is set before the pages are told, so both hold the same value.
                    filter = newFilter;
                    mmPagerAdapter.notifyFilterChanged(filter);
                }).build();
    }

    @OnClick({R.id.titleBackBtn, R.id.statusFilterLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.statusFilterLayout:
                statusFilterDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }
}
