/*
 * Shows one page after another of the seller's orders that match a keyword and have one status,
 * with both values arriving as route extras. start() opens the page with those extras. onCreate
 * binds the views, injects the extras, sets up the adapter in seller mode, hands the adapter and
 * this page to CommonDataView, and asks for the first refresh. CommonDataView then calls call()
 * for each page number and handleResponse() to turn the reply into OrderEntity rows plus a total
 * page count, or into an error message. The extras must be injected before the title and the
 * requests read statusSet and parentSearchValue.
 */
package com.pridelia.page.my.order.sellerOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.request.OrderStatusEnum;
import com.pridelia.model.request.SearchSellerOrdersOneTypeRequest;
import com.pridelia.model.response.OrderListResponse;
import com.pridelia.page.my.order.adapter.OrderListAdapter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the seller's orders of one status that match the keyword of SearchOrderManagerPage, page
 * by page. statusSet is the order status number; the request names it the way the order lists do
 * (nopay, noship, unconfirm, aftersale, cancelled).
 */
@Route(path = "/my/orderManager/SearchTypeOrderManagerPage")
public class SearchTypeOrderManagerPage extends BaseActivity implements CommonDataView.RetrofitStub {

    /**
     * The extra keys here must match the ones the injector reads, "statusSet" and
     * "parentSearchValue". If one side is renamed, the page opens with an empty keyword and status
     * 0.
     */
    public static void start(int statusSet, String parentSearchValue) {
        ARouter.getInstance().build("/my/orderManager/SearchTypeOrderManagerPage")
                .withInt("statusSet", statusSet)
                .withString("parentSearchValue", parentSearchValue)
                .navigation();
    }

    @BindView(R.id.cdv)
    CommonDataView cdv;

    /**
     * This is null when the intent has no such extra, and it goes into the request as the keyword
     * unchanged.
     */
    @Autowired
    public String parentSearchValue;

    /**
     * If the intent has no "statusSet" extra, the injector passes the field's current value as the
     * default, so the field stays at 0.
     */
    @Autowired
    public int statusSet;

    OrderListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_type_order_manager);
        ButterKnife.bind(this);
        // Injection has to come before initTitleLayout and doRefreshRequest, because both read the
        // injected fields. If it came later, the title and the first request would use null and 0.
        ARouter.getInstance().inject(this);
        initTitleLayout(OrderStatusEnum.getValueByKey(statusSet));
        adapter = new OrderListAdapter();
        // This is seller mode. It matches the isBuyer=false that the row click sends to the detail
        // page.
        adapter.setBuyer(false);
        adapter.setHideTypeLayout(true);
        cdv.config(adapter, this);
        cdv.addItemDecoration(6, R.color.item_background);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter hides the field, but both hold the same data:
                // OrderEntity objects that handleResponse added.
                OrderEntity orderEntity = (OrderEntity) adapter.getData().get(position);
                ARouter.getInstance().build("/my/OrderDetailPage")
                        .withString("orderId", orderEntity.getOrderId())
                        .withBoolean("isBuyer", false)
                        .navigation();
            }
        });
        // This runs last, so the adapter and the listeners are in place before any rows arrive.
        cdv.doRefreshRequest();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Order.getOrderStatusValue maps the status number to the form the request takes. The
        // keyword may be null if the extra was missing.
        return SearchSellerOrdersOneTypeRequest.newBuilder()
                .keyWord(parentSearchValue)
                .statusSet(Order.getOrderStatusValue(statusSet))
                .pageNum(currentPage)
                .build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            OrderListResponse response = JSON.parseObject(respJson, OrderListResponse.class);
            // A null parse result becomes an exception, so the catch below reports it as the error
            // "empty response" rather than a zero-page result.
            if (response == null) {
                throw new Exception("empty response");
            }
            // Null or empty content adds no rows, but the result still carries the server's total
            // page count.
            if (!ListUtil.isEmpty(response.getContent())) {
                for (Order order : response.getContent()) {
                    resultList.add(new OrderEntity(order));
                }
            }
            return new CommonDataView.HandleResult(response.getTotalPages());
        } catch (Exception e) {
            // Any failure while parsing or building rows turns into an error result that carries
            // the exception message.
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}
