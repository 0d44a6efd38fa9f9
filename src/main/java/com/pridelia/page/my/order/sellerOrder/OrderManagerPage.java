/*
 * Hosts the five seller order tabs in a ViewPager with a sliding tab strip, a search box that
 * opens SearchOrderManagerPage with the entered text, and a filter button. The filter dialog edits
 * the selection flags of the shared timeList and goodsTypeList; when it calls onFinish, the
 * selected entries are copied into screenEntity and posted as EventOrderScreen. Each OrderDataPage
 * stores that entity and refreshes, so every tab shows the same filter. The same screenEntity
 * instance is posted every time.
 */
package com.pridelia.page.my.order.sellerOrder;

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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/my/order/orderManagerPage", extras = 1)
public class OrderManagerPage extends BaseActivity implements OrderClassifyBottomDialog.Listener {

    /**
     * Opens this screen through the same route path declared on the class.
     */
    public static void start() {
        ARouter.getInstance().build("/my/order/orderManagerPage")
                .navigation();
    }

    @BindView(R.id.cancelLayout)
    ExpandableLayout cancelLayout;
    @BindView(R.id.et_search)
    MyEditText inputEt;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.mainVp)
    ViewPager mainVp;

    /**
     * Filled lazily by getTimeList and getClassifyList; the dialog changes the selection flags on
     * these same objects, and onFinish reads them back.
     */
    List<TimeSelectionEntity> timeList = new ArrayList<>();
    List<SubjectSelection> goodsTypeList = new ArrayList<>();
    /**
     * One instance reused for every filter change, so the pages hold a reference to it.
     */
    ScreenEntity screenEntity = new ScreenEntity();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_orders_manager);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mainVp.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // The limit is taken from the number of time options, five, which matches the five tabs,
        // so all pages stay alive and keep receiving events; changing either list breaks this
        // match.
        mainVp.setOffscreenPageLimit(getTimeList().size());
        tabLayout.setViewPager(mainVp);
        inputEt.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String actionStr) {
                SearchOrderManagerPage.start(actionStr);
            }
        });
        inputEt.setEditTextHint(getString(R.string.search));
    }

    /**
     * Passes the same lists each time, so earlier selections still show when the dialog is
     * reopened.
     */
    private void showScreenDialog() {
        OrderClassifyBottomDialog dialog = OrderClassifyBottomDialog.newInstance();
        dialog.setLisenter(this);
        dialog.setData(getClassifyList(), getTimeList());
        dialog.show(getSupportFragmentManager(), "");
    }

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

    /**
     * Adds the five options only on the first call; later calls return the same list.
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
     * Adds the two subject options only on the first call.
     */
    private List<SubjectSelection> getClassifyList() {
        if (goodsTypeList.isEmpty()) {
            goodsTypeList.add(new SubjectSelection("video_course", false));
            goodsTypeList.add(new SubjectSelection("major_course", false));
        }
        return goodsTypeList;
    }


    /**
     * Clears earlier types and resets time to "" before copying the current selections; if several
     * time entries are selected, the last one in the list wins.
     */
    @Override
    public void onFinish() {
        if (screenEntity.getTypes() != null) {
            screenEntity.getTypes().clear();
        }
        screenEntity.setTime("");
        for (SubjectSelection each : goodsTypeList) {
            if (each.isSelected()) {
                screenEntity.addType(each);
            }
        }

        for (TimeSelectionEntity each : timeList) {
            if (each.isSelected()) {
                screenEntity.setTime(each.getTime());
            }
        }
        EventBus.getDefault().post(new EventOrderScreen(screenEntity));
    }

    /**
     * 销售者版的订单Adapter
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        /**
         * All five pages are created up front, in tab order, so position 0 is the "all" tab.
         */
        List<OrderDataPage> pageList = new LinkedList<>();

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
            pageList.add(OrderDataPage.newInstance(OrderDataPage.TYPE_All_PAGE_1));
            pageList.add(OrderDataPage.newInstance(OrderDataPage.TYPE_WAITING_PAY_PAGE_2));
            pageList.add(OrderDataPage.newInstance(OrderDataPage.TYPE_WAITING_SERVICE_PAGE_3));
            pageList.add(OrderDataPage.newInstance(OrderDataPage.TYPE_WAITING_AFFIRM_PAGE_4));
            pageList.add(OrderDataPage.newInstance(OrderDataPage.TYPE_AFTER_SALE_PAGE_5));
        }

        /**
         * Each tab title comes from its page's type.
         */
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
