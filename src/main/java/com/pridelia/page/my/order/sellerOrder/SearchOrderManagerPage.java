package com.pridelia.page.my.order.sellerOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.request.OrderStatusEnum;
import com.pridelia.model.request.SearchSellerOrdersAllTypeRequest;
import com.pridelia.model.response.SearchSellerOrderListResponse;
import com.pridelia.page.my.order.adapter.OrderListAdapter;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Seller's order search: the orders whose search text holds the keyword, grouped by status in the
 * order of the manager's tabs. Each group shows at most SHOW_COUNT orders under a status row; a
 * group with more offers 更多, which lists the whole group in SearchTypeOrderManagerPage. A group
 * without orders shows its status row with the no-result text.
 */
@Route(path = "/my/orderManager/SearchOrderManagerPage")
public class SearchOrderManagerPage extends BaseActivity implements CommonDataView.RetrofitStub, OrderListAdapter.SearchValueCallback {
    private static final int SHOW_COUNT = 2;

    public static void start(String searchValue) {
        ARouter.getInstance().build("/my/orderManager/SearchOrderManagerPage")
                .withString("searchValue", searchValue)
                .navigation();
    }

    @BindView(R.id.et_search)
    MyEditText inputEt;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    @Autowired
    public String searchValue;

    OrderListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_order_manager);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        adapter = new OrderListAdapter();
        adapter.setBuyer(false);
        adapter.setSearchValueCallback(this);
        cdv.config(adapter, this);
        cdv.addItemDecoration(6, R.color.item_background);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderEntity orderEntity = (OrderEntity) adapter.getData().get(position);
                // The no-result rows of empty groups have no order to open.
                if (!isEmpty(orderEntity.getOrderId())) {
                    ARouter.getInstance().build("/my/OrderDetailPage")
                            .withString("orderId", orderEntity.getOrderId())
                            .withBoolean("isBuyer", false)
                            .navigation();
                }
            }
        });
        inputEt.setEditTextHint(searchValue);
        inputEt.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String actionStr) {
                // A new keyword searches again on this page.
                searchValue = actionStr;
                inputEt.setEditTextHint(searchValue);
                cdv.refresh();
            }
        });
        cdv.doRefreshRequest();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public String getSearchValue() {
        return searchValue;
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        return SearchSellerOrdersAllTypeRequest.newBuilder()
                .keyWord(searchValue)
                .build();
    }

    /**
     * The whole answer is one page.
     */
    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            SearchSellerOrderListResponse response = JSON.parseObject(respJson, SearchSellerOrderListResponse.class);
            if (response == null) {
                throw new Exception("empty response");
            }
            addGroup(resultList, response.getNopay(), OrderStatusEnum.STATUS_0_NOPAY.getStatus());
            addGroup(resultList, response.getNoship(), OrderStatusEnum.STATUS_3_WAITING_SHIP.getStatus());
            addGroup(resultList, response.getUnconfirm(), OrderStatusEnum.STATUS_4_WAITING_AFFIRM.getStatus());
            addGroup(resultList, response.getAftersale(), OrderStatusEnum.STATUS_6_SALES_RETURN.getStatus());
            addGroup(resultList, response.getCancelled(), OrderStatusEnum.STATUS_2_CANCEL.getStatus());
            return new CommonDataView.HandleResult(1L);
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }

    /**
     * The first order of a group carries the status row, and 更多 when the group has more than
     * SHOW_COUNT orders. An empty group becomes one row without an order, showing the status.
     */
    private void addGroup(List resultList, List<Order> orders, int status) {
        if (orders.isEmpty()) {
            OrderEntity noResult = new OrderEntity(null);
            noResult.setStatus(status);
            noResult.setShowTypeNameLayout(true);
            resultList.add(noResult);
            return;
        }
        for (int i = 0; i < orders.size() && i < SHOW_COUNT; i++) {
            OrderEntity orderEntity = new OrderEntity(orders.get(i));
            if (i == 0) {
                orderEntity.setShowTypeNameLayout(true);
                orderEntity.setHasMore(orders.size() > SHOW_COUNT);
            }
            resultList.add(orderEntity);
        }
    }
}
