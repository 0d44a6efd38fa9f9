/*
 * onCreate binds the views, injects the route extras and builds a pager of six list fragments,
 * then opens the tab whose index is pageType. The screen icon opens OrderClassifyBottomDialog and
 * gives it the activity's own lists of subject and time choices. onFinish later reads the selected
 * flags of those same list objects, rebuilds screenEntity from them and posts it. The lists and
 * the filter are fields, so selections carry over between openings of the dialog.
 */
package com.pridelia.page.my.order.myOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventOrderScreen;
import com.pridelia.page.my.order.dialog.OrderClassifyBottomDialog;
import com.pridelia.page.my.order.model.ScreenEntity;
import com.pridelia.page.my.order.model.SubjectSelection;
import com.pridelia.page.my.order.model.TimeSelectionEntity;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单: the buyer's orders in six tabs (all, waiting for payment, waiting for service,
 * waiting for confirmation, after sale, cancelled). pageType is the tab shown first. The screen
 * dialog's filter reaches every tab through an EventOrderScreen post; the search box opens the
 * order search.
 */
@Route(path = "/my/order/myOrderListPage", extras = 1)
public class MyOrdersPage extends BaseActivity implements OrderClassifyBottomDialog.Listener {

    /**
     * Sends no pageType extra, so the field's default (the all-orders tab) is used.
     */
    public static void start() {
        ARouter.getInstance().build("/my/order/myOrderListPage").navigation();
    }

    /**
     * ARouter's inject sets this from the "pageType" intent extra and keeps this default when the
     * extra is absent.
     */
    @Autowired
    public int pageType = MyOrdersDataPage.TYPE_All_PAGE_0;

    @BindView(R.id.et_search)
    MyEditText inputEt;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mainVp)
    ViewPager mainVp;

    /**
     * Filled on the first opening of the dialog and reused after that, so selections survive when
     * the dialog is closed and reopened.
     */
    List<TimeSelectionEntity> timeList = new ArrayList<>();
    List<SubjectSelection> goodsTypeList = new ArrayList<>();
    /**
     * This one object is rebuilt and posted on every finish, so receivers that keep it see later
     * changes.
     */
    ScreenEntity screenEntity = new ScreenEntity();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_my_orders);
        // Binding must come first, because the lines below use the bound views.
        ButterKnife.bind(this);
        // Inject has to run before pageType is checked below, or the extra is ignored.
        ARouter.getInstance().inject(this);
        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getSupportFragmentManager());
        mainVp.setAdapter(adapter);
        // Every tab stays alive, so each one receives the screen events.
        mainVp.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(mainVp);
        // Out-of-range values are ignored, as is 0, which is already the current tab. For example,
        // 3 opens the fourth tab, while 6 or -1 keep the first.
        if (pageType > 0 && pageType < adapter.getCount()) {
            mainVp.setCurrentItem(pageType);
        }
        inputEt.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String content) {
                // The trimmed text is used both for the empty check and for the search; for
                // example, "  ab " searches for "ab".
                if (isEmpty(content.trim())) {
                    showToast(getString(R.string.can_not_empty));
                } else {
                    SearchMyOrderPage.start(content.trim());
                }
            }
        });
        inputEt.setEditTextHint(getString(R.string.search));
    }

    /**
     * One handler serves both ids and tells them apart by the view id.
     */
    @OnClick({R.id.titleBackBtn, R.id.iv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.iv_screen:
                showScreenDialog();
                break;
        }
    }

    private void showScreenDialog() {
        OrderClassifyBottomDialog dialog = OrderClassifyBottomDialog.newInstance();
        dialog.setLisenter(this);
        dialog.setData(getClassifyList(), getTimeList());
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Adds the five time values on the first call only; later calls return the same list with its
     * flags kept.
     */
    private List<TimeSelectionEntity> getTimeList() {
        if (timeList.isEmpty()) {
            timeList.add(new TimeSelectionEntity("threeday", false));
            timeList.add(new TimeSelectionEntity("oneweek", false));
            timeList.add(new TimeSelectionEntity("twoweek", false));
            timeList.add(new TimeSelectionEntity("onemonth", false));
            timeList.add(new TimeSelectionEntity("twomonth", false));
        }
        return timeList;
    }

    /**
     * Same lazy fill as getTimeList, with two subjects.
     */
    private List<SubjectSelection> getClassifyList() {
        if (goodsTypeList.isEmpty()) {
            goodsTypeList.add(new SubjectSelection("video_course", false));
            goodsTypeList.add(new SubjectSelection("major_course", false));
        }
        return goodsTypeList;
    }

    /**
     * Rebuilds the filter from the dialog's selection and posts it to the tabs.
     */
    @Override
    public void onFinish() {
        // getTypes() is null until the first addType, so it is cleared only when it exists.
        if (screenEntity.getTypes() != null) {
            screenEntity.getTypes().clear();
        }
        // With no time selected, time stays "", which means any time.
        screenEntity.setTime("");
        for (SubjectSelection each : goodsTypeList) {
            if (each.isSelected()) {
                screenEntity.addType(each);
            }
        }
        // If more than one time were selected, the last in list order would win; oneweek and
        // onemonth give onemonth.
        for (TimeSelectionEntity each : timeList) {
            if (each.isSelected()) {
                screenEntity.setTime(each.getTime());
            }
        }
        EventBus.getDefault().post(new EventOrderScreen(screenEntity));
    }

    /**
     * All six fragments are created once in the constructor, and getItem hands back those same
     * instances. Their positions match the pageType values the activity accepts.
     */
    public class MyOrderPagerAdapter extends FragmentPagerAdapter {
        List<MyOrdersDataPage> pageList = new LinkedList<>();

        public MyOrderPagerAdapter(FragmentManager fm) {
            super(fm);
            pageList.add(MyOrdersDataPage.newInstance(MyOrdersDataPage.TYPE_All_PAGE_0));
            pageList.add(MyOrdersDataPage.newInstance(MyOrdersDataPage.TYPE_WAITING_PAY_PAGE_1));
            pageList.add(MyOrdersDataPage.newInstance(MyOrdersDataPage.TYPE_WAITING_SERVICE_PAGE_2));
            pageList.add(MyOrdersDataPage.newInstance(MyOrdersDataPage.TYPE_WAITING_AFFIRM_PAGE_3));
            pageList.add(MyOrdersDataPage.newInstance(MyOrdersDataPage.TYPE_AFTER_SALE_PAGE_4));
            pageList.add(MyOrdersDataPage.newInstance(MyOrdersDataPage.TYPE_CANCELLED_5));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageList.get(position).getPageTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return pageList.get(position);
        }

        @Override
        public int getCount() {
            return pageList.size();
        }
    }
}
