/*
 * Shows one status tab of the seller's order list, chosen by pageType. CommonDataView drives
 * loading and paging: it calls call(page) to build the request for this tab's status and the
 * current filter, then handleResponse to turn the JSON into OrderEntity rows and report the total
 * page count. The filter arrives as screenEntity through EventOrderScreen, and refund agree or
 * reject events also trigger a refresh. initData starts the first load, and tapping a row opens
 * the order detail route in seller mode.
 */
package com.pridelia.page.my.order.sellerOrder;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.eventbus.EventOrderScreen;
import com.pridelia.base.eventbus.EventRefundAgree;
import com.pridelia.base.eventbus.EventRefundReject;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.request.OrderListForSellerRequest;
import com.pridelia.model.response.OrderListResponse;
import com.pridelia.page.my.order.adapter.OrderListAdapter;
import com.pridelia.page.my.order.model.ScreenEntity;
import com.pridelia.page.my.order.model.SubjectSelection;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class OrderDataPage extends BaseFragment implements CommonDataView.RetrofitStub {

    /**
     * Tab kinds: newInstance takes one of these, and both getPageTitle and call switch on it.
     */
    public static final int TYPE_All_PAGE_1 = 1;
    public static final int TYPE_WAITING_PAY_PAGE_2 = 2;
    public static final int TYPE_WAITING_SERVICE_PAGE_3 = 3;
    public static final int TYPE_WAITING_AFFIRM_PAGE_4 = 4;
    public static final int TYPE_AFTER_SALE_PAGE_5 = 5;


    @BindView(R.id.cdv)
    CommonDataView cdv;
    OrderListAdapter adapter;
    /**
     * Stays -1 until setPageType runs; with -1 the title is empty and call falls through to the
     * "all" request.
     */
    private int pageType = -1;
    /**
     * Null until the first EventOrderScreen; getTime and getSubjects treat null as "no filter".
     */
    ScreenEntity screenEntity;

    /**
     * Unknown types give an empty title.
     */
    public String getPageTitle() {
        String pageName = "";
        switch (pageType) {
            case TYPE_All_PAGE_1:
                pageName = MyApp.getAppContext().getString(R.string.all);
                break;
            case TYPE_WAITING_PAY_PAGE_2:
                pageName = MyApp.getAppContext().getString(R.string.waiting_pay_page);
                break;
            case TYPE_WAITING_SERVICE_PAGE_3:
                pageName = MyApp.getAppContext().getString(R.string.waiting_service_page);
                break;
            case TYPE_WAITING_AFFIRM_PAGE_4:
                pageName = MyApp.getAppContext().getString(R.string.waiting_affirm_page);
                break;
            case TYPE_AFTER_SALE_PAGE_5:
                pageName = MyApp.getAppContext().getString(R.string.waiting_after_sale_page);
                break;
        }
        return pageName;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public static OrderDataPage newInstance(int pageType) {
        OrderDataPage page = new OrderDataPage();
        page.setAutoRegisterEventBus(true);
        page.setPageType(pageType);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_order_manager_data, container, false);
        ButterKnife.bind(this, view);
        // The adapter is set up for the seller view with the type layout hidden before cdv.config
        // wires it to this page as the request source.
        adapter = new OrderListAdapter();
        adapter.setBuyer(false);
        adapter.setHideTypeLayout(true);
        cdv.config(adapter, this);
        cdv.addItemDecoration(6, R.color.item_background);  //item间距
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(getActivity(), R.color.item_background));  //recyclerview背景
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because handleResponse only adds OrderEntity objects to the list.
                OrderEntity orderEntity = (OrderEntity) adapter.getData().get(position);
                ARouter.getInstance().build("/my/OrderDetailPage")
                        .withString("orderId", orderEntity.getOrderId())
                        .withBoolean("isBuyer", false)
                        .navigation();
            }
        });
        return view;
    }

    /**
     * Runs on the main thread because refresh touches views; cdv is null until onCreateView binds
     * it, so an early event only stores the filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderScreen(EventOrderScreen event) {
        screenEntity = event.screenEntity;
        if (cdv != null) {
            cdv.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundAgree(EventRefundAgree eventRefundAgree) {
        if (cdv != null) {
            cdv.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundReject(EventRefundReject eventRefundReject) {
        if (cdv != null) {
            cdv.refresh();
        }
    }

    /**
     * An empty string stands for no time filter.
     */
    private String getTime() {
        return screenEntity != null ? screenEntity.getTime() : "";
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Each tab maps to one uiStatus string; the waiting-pay tab sends no timePeriod, so the
        // time filter has no effect there.
        switch (pageType) {
            case TYPE_All_PAGE_1:
                return OrderListForSellerRequest.newBuilder()
                        .pageNum(currentPage)
                        .subject(getSubjects())
                        .uiStatus("all")
                        .timePeriod(getTime()).build();
            case TYPE_WAITING_PAY_PAGE_2:
                return OrderListForSellerRequest.newBuilder()
                        .pageNum(currentPage)
                        .subject(getSubjects())
                        .uiStatus("nopay").build();
            case TYPE_WAITING_SERVICE_PAGE_3:
                return OrderListForSellerRequest.newBuilder()
                        .pageNum(currentPage)
                        .subject(getSubjects())
                        .uiStatus("noship")
                        .timePeriod(getTime()).build();
            case TYPE_WAITING_AFFIRM_PAGE_4:
                return OrderListForSellerRequest.newBuilder()
                        .pageNum(currentPage)
                        .subject(getSubjects())
                        .uiStatus("unconfirm")
                        .timePeriod(getTime()).build();
            case TYPE_AFTER_SALE_PAGE_5:
                return OrderListForSellerRequest.newBuilder()
                        .pageNum(currentPage)
                        .subject(getSubjects())
                        .uiStatus("aftersale")
                        .timePeriod(getTime()).build();
            default:
                return OrderListForSellerRequest.newBuilder()
                        .pageNum(currentPage)
                        .subject(getSubjects())
                        .uiStatus("all")
                        .timePeriod(getTime()).build();
        }
    }

    /**
     * Returns null rather than an empty list when no type is selected, so the builder gets null;
     * with two selected types it gets a two-item list in selection order.
     */
    private List<String> getSubjects() {
        List<String> subjects = null;
        if (screenEntity != null && screenEntity.getTypes() != null && !screenEntity.getTypes().isEmpty()) {
            subjects = new ArrayList<>();
            for (SubjectSelection selection : screenEntity.getTypes()) {
                subjects.add(selection.getSubject());
            }
        }
        return subjects;
    }

    /**
     * A list that ListUtil.isEmpty rejects gives an empty result; otherwise each Order is wrapped
     * one to one, keeping its order.
     */
    private List<OrderEntity> orderListToOrderEntityList(List<Order> orderList) {
        List<OrderEntity> orderEntities = new ArrayList<>();
        if (!ListUtil.isEmpty(orderList)) {
            for (Order order : orderList) {
                OrderEntity orderEntity = new OrderEntity(order);
                orderEntities.add(orderEntity);
            }
        }
        return orderEntities;
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            OrderListResponse homeResponse = JSON.parseObject(respJson, OrderListResponse.class);
            if (homeResponse != null) {
                resultList.addAll(orderListToOrderEntityList(homeResponse.getContent()));
                return new CommonDataView.HandleResult(homeResponse.getTotalPages());
            } else {
                throw new Exception("empty response");
            }
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }

    /**
     * Starts the first load through the same path a pull-to-refresh uses.
     */
    @Override
    protected void initData() {
        cdv.doRefreshRequest();
    }

}
