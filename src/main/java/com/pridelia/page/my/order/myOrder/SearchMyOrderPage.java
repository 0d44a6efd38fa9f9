package com.pridelia.page.my.order.myOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.request.OrderStatusEnum;
import com.pridelia.model.request.SearchBuyerOrdersAllTypeRequest;
import com.pridelia.model.response.SearchBuyerOrderListResponse;
import com.pridelia.page.my.order.adapter.OrderListAdapter;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vondear.rxtools.RxKeyboardTool;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Searches the buyer's orders by keyword (searchValue) and shows the matches in groups: waiting
 * for payment, waiting for service, waiting for confirmation, after sale and cancelled. Each group
 * has a header with the group's name and "more", which opens the group's full list; a group
 * without matches shows "no search result".
 */
@Route(path = "/my/myOrders/SearchMyOrderPage")
public class SearchMyOrderPage extends BaseActivity implements CommonDataView.RetrofitStub, OrderListAdapter.SearchValueCallback {

    public static void start(String searchValue) {
        ARouter.getInstance().build("/my/myOrders/SearchMyOrderPage")
                .withString("searchValue", searchValue)
                .navigation();
    }

    @Autowired
    public String searchValue;

    @BindView(R.id.et_search)
    MyEditText inputEt;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    OrderListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_my_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        inputEt.setEditTextHint(getString(R.string.search));
        inputEt.getEditText().setText(searchValue);
        inputEt.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String content) {
                if (isEmpty(content.trim())) {
                    showToast(getString(R.string.can_not_empty));
                } else {
                    searchValue = content.trim();
                    RxKeyboardTool.hideSoftInput(SearchMyOrderPage.this);
                    cdv.refresh();
                }
            }
        });
        adapter = new OrderListAdapter();
        adapter.setSearchValueCallback(this);
        cdv.config(adapter, this);
        cdv.addItemDecoration(6, R.color.item_background);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
        cdv.doRefreshRequest();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public String getSearchValue() {
        return searchValue;
    }

    @Override
    public Call<ResponseBody> call(long page) {
        return SearchBuyerOrdersAllTypeRequest.newBuilder().keyWord(searchValue).build();
    }

    /**
     * All groups come in one reply, so the list has a single page.
     */
    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            SearchBuyerOrderListResponse response = JsonUtil.toObject(respJson, SearchBuyerOrderListResponse.class);
            if (response == null) {
                throw new Exception(getString(R.string.request_failed));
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
     * The group's first row carries the header. Every row of a group is marked as having more, so
     * the header's "more" stays shown whichever row view it is bound to. An empty group becomes one
     * header-only row with the group's status and no order id.
     */
    private void addGroup(List resultList, List<Order> orders, int groupStatus) {
        if (orders.isEmpty()) {
            OrderEntity noResult = new OrderEntity(null);
            noResult.setStatus(groupStatus);
            noResult.setShowTypeNameLayout(true);
            resultList.add(noResult);
            return;
        }
        for (int i = 0; i < orders.size(); i++) {
            OrderEntity orderEntity = new OrderEntity(orders.get(i));
            orderEntity.setShowTypeNameLayout(i == 0);
            orderEntity.setHasMore(true);
            resultList.add(orderEntity);
        }
    }
}
