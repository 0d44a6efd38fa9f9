/*
 * Shows one tab of the buyer's order list in a CommonDataView that pages through server results,
 * with the tab chosen by an integer page type. The view calls call(page) to build a buyer
 * order-list request. Its status string follows the page type, and its subject and time filters
 * come from the last EventOrderScreen. The view then hands the raw JSON to handleResponse, which
 * turns each Order into an OrderEntity for OrderListAdapter. EventBus handlers keep the list
 * current: a filter change or a purchase reloads it, and a changed order is swapped or dropped in
 * place.
 */
package com.pridelia.page.my.order.myOrder;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.eventbus.EventBuySuccess;
import com.pridelia.base.eventbus.EventOrderChanged;
import com.pridelia.base.eventbus.EventOrderScreen;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.request.OrderListForBuyerRequest;
import com.pridelia.model.response.OrderListResponse;
import com.pridelia.page.my.order.adapter.OrderListAdapter;
import com.pridelia.page.my.order.model.ScreenEntity;
import com.pridelia.page.my.order.model.SubjectSelection;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Serves as its own RetrofitStub, so the CommonDataView configured in onCreateView calls back into
 * call and handleResponse for every page it loads.
 */
public class MyOrdersDataPage extends BaseFragment implements CommonDataView.RetrofitStub {

    @BindView(R.id.cdv)
    CommonDataView cdv;
    /**
     * Created anew in each onCreateView; the event handlers below check it for null because events
     * can arrive while no view has been built.
     */
    OrderListAdapter adapter;
    /**
     * Latest filter from an EventOrderScreen; while it is null no subject list and an empty time
     * period are sent.
     */
    ScreenEntity screenEntity;
    /**
     * Page-type values: each one picks the title in getPageTitle and the uiStatus string in call.
     */
    public static final int TYPE_All_PAGE_0 = 0;
    public static final int TYPE_WAITING_PAY_PAGE_1 = 1;
    public static final int TYPE_WAITING_SERVICE_PAGE_2 = 2;
    public static final int TYPE_WAITING_AFFIRM_PAGE_3 = 3;
    public static final int TYPE_AFTER_SALE_PAGE_4 = 4;
    public static final int TYPE_CANCELLED_5 = 5;

    /**
     * 0：表示全部页面
     * 1：表示【待付款】页面
     * 2：表示【待服务】页面
     * 3：表示【待确认】页面
     * 4：表示【售后】界面
     * 5：表示【已取消】界面
     */
    private int pageType = -1;

    /**
     * Maps pageType to a localized tab title; any value outside 0 to 5, including the initial -1,
     * gives an empty string.
     */
    public String getPageTitle() {
        String pageTitle = "";
        switch (pageType) {
            case TYPE_All_PAGE_0: {
                pageTitle = MyApp.getAppContext().getString(R.string.all);
                break;
            }
            case TYPE_WAITING_PAY_PAGE_1: {
                pageTitle = MyApp.getAppContext().getString(R.string.waiting_pay_page);
                break;
            }
            case TYPE_WAITING_SERVICE_PAGE_2: {
                pageTitle = MyApp.getAppContext().getString(R.string.waiting_service_page);
                break;
            }
            case TYPE_WAITING_AFFIRM_PAGE_3: {
                pageTitle = MyApp.getAppContext().getString(R.string.waiting_affirm_page);
                break;
            }
            case TYPE_AFTER_SALE_PAGE_4: {
                pageTitle = MyApp.getAppContext().getString(R.string.waiting_after_sale_page);
                break;
            }
            case TYPE_CANCELLED_5: {
                pageTitle = MyApp.getAppContext().getString(R.string.order_status_cancel);
                break;
            }
            default:
                break;
        }
        return pageTitle;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * 得到实例
     *
     * @return
     */
    public static MyOrdersDataPage newInstance(int pageType) {
        // The page type is stored through the setter on the new instance, and the auto-register
        // flag is turned on; the @Subscribe handlers below only receive events once the fragment
        // is registered with EventBus.
        MyOrdersDataPage myOrdersDataPage = new MyOrdersDataPage();
        myOrdersDataPage.setPageType(pageType);
        myOrdersDataPage.setAutoRegisterEventBus(true);
        return myOrdersDataPage;
    }

    /**
     * ButterKnife must bind cdv before it is used, and the adapter must exist before cdv.config
     * receives it together with this fragment as the request stub; the decoration and the list
     * background both use item_background.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_order_manager_data, container, false);
        ButterKnife.bind(this, view);
        adapter = new OrderListAdapter();
        adapter.setHideTypeLayout(true);
        cdv.config(adapter, this);
        cdv.addItemDecoration(6, R.color.item_background);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(getActivity(), R.color.item_background));
        return view;
    }

    /**
     * Starts the first load; CommonDataView then calls call to fetch a page and feeds the reply to
     * handleResponse.
     */
    @Override
    protected void initData() {
        cdv.doRefreshRequest();
    }

    /**
     * Stores the new filter and reloads, so call rebuilds its request with the new subjects and
     * time period; the null check covers events that arrive while no view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderScreen(EventOrderScreen eventOrderScreen) {
        this.screenEntity = eventOrderScreen.screenEntity;
        if (cdv != null) {
            cdv.refresh();
        }
    }

    /**
     * Finds the first loaded order with the changed order's id and puts the new entity at the same
     * index; status -1 marks a deleted order, so it is only removed. Example: with ids [A, B, C]
     * and a change to B with status 2 the list becomes [A, B', C]; with status -1 it becomes [A,
     * C]. Orders not in the loaded pages leave the list untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderChanged(EventOrderChanged eventOrderChanged) {
        if (adapter != null) {
            List<OrderEntity> orderEntities = adapter.getData();
            if (orderEntities != null && !orderEntities.isEmpty() && eventOrderChanged != null && !TextUtils.isEmpty(eventOrderChanged.getOrderEntity().getOrderId())) {
                int position = -1;
                for (int i = 0; i < orderEntities.size(); i++) {
                    if (eventOrderChanged.getOrderEntity().getOrderId().equals(orderEntities.get(i).getOrderId())) {
                        position = i;
                        break;
                    }
                }
                if (position >= 0) {
                    orderEntities.remove(position);
                    /**
                     * order status == -1 为删除订单
                     */
                    if (eventOrderChanged.getOrderEntity().getStatus() != -1)
                        orderEntities.add(position, eventOrderChanged.getOrderEntity());
                    adapter.notifyDataSetChanged();
                }

                // The cancelled tab reloads from the server on any order change that passes the
                // checks above, even when that order was not in its list.
                if (cdv != null && pageType == TYPE_CANCELLED_5) {
                    /**
                     * 取消订单的页面刷新
                     */
                    cdv.refresh();
                }
            }
        }
    }

    /**
     * 支付完成后的 订单 的处理
     *
     * @param eventBuySuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEventBuss(EventBuySuccess eventBuySuccess) {
        // Every tab reloads its whole list from the server on a successful purchase, whatever its
        // page type.
        if (cdv != null) {
            /**
             * 刷新界面
             */
            cdv.refresh();
        }
    }

    /**
     * Collects the subject of each selected type in the filter; returns null, not an empty list,
     * when there is no filter or no selected type, and that null goes straight to the request
     * builder.
     */
    private List<String> getSubjects() {
        List<String> selectedList = null;
        if (null != screenEntity) {
            if (screenEntity.getTypes() != null && !screenEntity.getTypes().isEmpty()) {
                selectedList = new ArrayList<>();
                for (SubjectSelection subjectSelection : screenEntity.getTypes()) {
                    selectedList.add(subjectSelection.getSubject());
                }
            }
        }
        return selectedList;
    }

    /**
     * Empty string when no filter has arrived yet.
     */
    private String getTime() {
        return screenEntity != null ? screenEntity.getTime() : "";
    }

    /**
     * Only the uiStatus string and whether a time period is sent differ between tabs. The
     * waiting-pay tab sends no time period, and an unknown page type such as -1 gets the same
     * request as the all tab.
     */
    @Override
    public Call<ResponseBody> call(long page) {
        Call<ResponseBody> call;
        switch (pageType) {
            case TYPE_All_PAGE_0: {
                call = OrderListForBuyerRequest.newBuilder().pageNum(page).subject(getSubjects())
                        .uiStatus("all").timePeriod(getTime()).build();
                break;
            }
            case TYPE_WAITING_PAY_PAGE_1: {
                call = OrderListForBuyerRequest.newBuilder().pageNum(page).subject(getSubjects())
                        .uiStatus("nopay").build();
                break;
            }
            case TYPE_WAITING_SERVICE_PAGE_2: {
                call = OrderListForBuyerRequest.newBuilder().pageNum(page).subject(getSubjects())
                        .uiStatus("noship").timePeriod(getTime()).build();
                break;
            }
            case TYPE_WAITING_AFFIRM_PAGE_3: {
                call = OrderListForBuyerRequest.newBuilder().pageNum(page).subject(getSubjects())
                        .uiStatus("unconfirm").timePeriod(getTime()).build();
                break;
            }
            case TYPE_AFTER_SALE_PAGE_4: {
                call = OrderListForBuyerRequest.newBuilder().pageNum(page).subject(getSubjects())
                        .uiStatus("aftersale").timePeriod(getTime()).build();
                break;
            }
            case TYPE_CANCELLED_5: {
                call = OrderListForBuyerRequest.newBuilder().pageNum(page).subject(getSubjects())
                        .uiStatus("cancelled").timePeriod(getTime()).build();
                break;
            }
            default: {
                call = OrderListForBuyerRequest.newBuilder().pageNum(page).subject(getSubjects())
                        .uiStatus("all").timePeriod(getTime()).build();
                break;
            }
        }
        return call;
    }

    /**
     * Parses the reply with fastjson, appends the converted orders to the list CommonDataView
     * supplies, and returns the server's total page count in the HandleResult; an empty content
     * list adds nothing but still reports the count. Any exception while parsing or reading the
     * count becomes an error result carrying its message.
     */
    @Override
    public CommonDataView.HandleResult handleResponse(String jsonString, List dataList) {
        CommonDataView.HandleResult handleResult;
        try {
            OrderListResponse orderListResponse = JSON.parseObject(jsonString, OrderListResponse.class);
            if (null != orderListResponse && !ListUtil.isEmpty(orderListResponse.getContent())) {
                dataList.addAll(orderListToOrderEntityList(orderListResponse.getContent()));
            }
            handleResult = new CommonDataView.HandleResult(orderListResponse.getTotalPages());
        } catch (Exception e) {
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }

        return handleResult;
    }

    /**
     * Wraps each Order in an OrderEntity, keeping their order; a null or empty input gives an
     * empty list, never null.
     */
    private List<OrderEntity> orderListToOrderEntityList(List<Order> orders) {
        List<OrderEntity> orderEntityList = new ArrayList<>();

        if (!ListUtil.isEmpty(orders)) {
            for (Order order : orders) {
                orderEntityList.add(new OrderEntity(order));
            }
        }

        return orderEntityList;
    }

}
