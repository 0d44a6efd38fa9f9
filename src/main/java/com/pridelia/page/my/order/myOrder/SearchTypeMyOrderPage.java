/*
 * onCreate reads the keyword and the group status from the route extras, sets the title and hands
 * an OrderListAdapter, with this activity as the request stub, to CommonDataView before starting
 * the first load. CommonDataView then calls call(page) for each page and handleResponse to turn
 * each reply into rows and a page count. The group status is widened to a comma-separated set of
 * statuses before it is sent.
 */
package com.pridelia.page.my.order.myOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.request.OrderStatusEnum;
import com.pridelia.model.request.SearchBuyerOrdersOneTypeRequest;
import com.pridelia.model.response.OrderListResponse;
import com.pridelia.page.my.order.adapter.OrderListAdapter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the buyer's orders of one search group that match the keyword parentSearchValue, page by
 * page. statusSet is the status of the group (as in SearchMyOrderPage's group headers).
 */
@Route(path = "/my/myOrders/SearchTypeMyOrderPage")
public class SearchTypeMyOrderPage extends BaseActivity implements CommonDataView.RetrofitStub {

    /**
     * The extra names match the ones the injector reads into the two fields.
     */
    public static void start(int statusSet, String parentSearchValue) {
        ARouter.getInstance().build("/my/myOrders/SearchTypeMyOrderPage")
                .withInt("statusSet", statusSet)
                .withString("parentSearchValue", parentSearchValue)
                .navigation();
    }

    @Autowired
    public String parentSearchValue;
    /**
     * If the extra is missing, this stays 0, and 0 is sent as the status set.
     */
    @Autowired
    public int statusSet;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    OrderListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_type_my_order);
        ButterKnife.bind(this);
        // Inject must run before statusSet is read for the title.
        ARouter.getInstance().inject(this);
        // The waiting-to-ship group gets the waiting-service page title; every other status uses
        // the enum's own text.
        titleTv.setText(statusSet == OrderStatusEnum.STATUS_3_WAITING_SHIP.getStatus()
                ? getString(R.string.waiting_service_page) : OrderStatusEnum.getValueByKey(statusSet));
        adapter = new OrderListAdapter();
        // Every row here belongs to one group, so the adapter is asked to hide its type layout.
        adapter.setHideTypeLayout(true);
        cdv.config(adapter, this);
        cdv.addItemDecoration(6, R.color.item_background);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
        cdv.doRefreshRequest();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * The statuses of a group, comma separated: waiting for service holds paid (1) and waiting to
     * ship (3), after sale holds refunding (6) and refunded (7); the other groups hold their one
     * status.
     */
    private String getStatusSet() {
        // For example, STATUS_3_WAITING_SHIP gives STATUS_1_PAYED and STATUS_3_WAITING_SHIP joined
        // by a comma, and STATUS_7_HAVE_TO_RETURN gives the refunding and refunded pair.
        if (statusSet == OrderStatusEnum.STATUS_1_PAYED.getStatus() || statusSet == OrderStatusEnum.STATUS_3_WAITING_SHIP.getStatus()) {
            return OrderStatusEnum.STATUS_1_PAYED.getStatus() + "," + OrderStatusEnum.STATUS_3_WAITING_SHIP.getStatus();
        } else if (statusSet == OrderStatusEnum.STATUS_6_SALES_RETURN.getStatus() || statusSet == OrderStatusEnum.STATUS_7_HAVE_TO_RETURN.getStatus()) {
            return OrderStatusEnum.STATUS_6_SALES_RETURN.getStatus() + "," + OrderStatusEnum.STATUS_7_HAVE_TO_RETURN.getStatus();
        }
        // Any other status is sent alone, as text.
        return "" + statusSet;
    }

    @Override
    public Call<ResponseBody> call(long page) {
        // The page number from CommonDataView is passed on unchanged, so paging follows the list's
        // own count.
        return SearchBuyerOrdersOneTypeRequest.newBuilder()
                .keyWord(parentSearchValue)
                .statusSet(getStatusSet())
                .pageNum(page)
                .build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            OrderListResponse response = JsonUtil.toObject(respJson, OrderListResponse.class);
            if (response == null) {
                throw new Exception(getString(R.string.request_failed));
            }
            // An empty or null content list adds no rows but still reports the page count.
            if (!ListUtil.isEmpty(response.getContent())) {
                for (Order order : response.getContent()) {
                    resultList.add(new OrderEntity(order));
                }
            }
            // The total page count tells the list whether more pages can be requested.
            return new CommonDataView.HandleResult(response.getTotalPages());
        } catch (Exception e) {
            // The message-only result reports failure: a null reply or a parse error ends here.
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}
