/*
 * Lists the not yet settled orders of one goods, identified by momentId, ten per page, below a
 * header with the goods' title and the money still to come. onCreate binds the views, injects
 * momentId, connects the adapter to CommonDataView and starts loading. From then on,
 * CommonDataView calls call() for each page and handleResponse() to parse the reply.
 * handleResponse also rewrites the header from each reply's statistics, so the header shows
 * whatever the latest page reported. A row tap opens the order detail in seller mode.
 */
package com.pridelia.page.my.sell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.page.my.sell.adapter.WaitReceiveMoneyDetailListAdapter;
import com.pridelia.page.my.sell.model.WaitReceiveMoneyDetailModel;
import com.pridelia.page.my.sell.model.WaitReceiveMoneyDetailResponse;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The not yet settled orders of one goods (momentId), page by page, under the goods' title and the
 * money still to come from all of them. A row opens the order as the seller sees it.
 */
@Route(path = "/my/wallet/WaitReceiveMoneyDetailListPage", extras = 1)
public class WaitReceiveMoneyDetailListPage extends BaseActivity implements CommonDataView.RetrofitStub {

    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_accumulated_receive_money)
    TextView tvAccumulatedReceiveMoney;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    /**
     * This is null when the route has no extra, and it is sent to the server as is.
     */
    @Autowired
    public String momentId;

    WaitReceiveMoneyDetailListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wait_receive_money_detail_list);
        ButterKnife.bind(this);
        // Injection comes before cdv.requestData(), so the first call() already has momentId.
        ARouter.getInstance().inject(this);
        initTitleLayout(getString(R.string.seller_wait_receive_money_detail));
        adapter = new WaitReceiveMoneyDetailListAdapter();
        cdv.config(adapter, this);
        cdv.addItemDecoration(LinearLayout.VERTICAL, R.color.item_background);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WaitReceiveMoneyDetailModel model = (WaitReceiveMoneyDetailModel) adapter.getData().get(position);
                // getOrderId() returns "" for a null id, so rows without an order id do nothing
                // when tapped.
                if (!isEmpty(model.getOrderId())) {
                    ARouter.getInstance().build("/my/OrderDetailPage")
                            .withString("orderId", model.getOrderId())
                            .withBoolean("isBuyer", false)
                            .navigation();
                }
            }
        });
        // Loading starts only after config and the click listener are set up.
        cdv.requestData();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        // The page number and the page size go as strings, with the size fixed at ten. For
        // example, page 3 sends "3" and "10".
        return ApiManager.getService().myWaitPayDetails(momentId, currentPage + "", "10");
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            WaitReceiveMoneyDetailResponse response = JsonUtil.toObject(respJson, WaitReceiveMoneyDetailResponse.class);
            // The header is filled whenever statistics are present, even when the content list
            // below turns out to be empty.
            if (response != null && response.getStatistics() != null) {
                tvGoodsTitle.setText(response.getStatistics().getTitle());
                tvAccumulatedReceiveMoney.setText(StringUtils.priceFormat(response.getStatistics().getAddupWaitPay()));
            }
            // If there is no reply or no rows, the result is a total of 0 pages and nothing is
            // appended. This check runs after the header update, so the header still shows the
            // statistics.
            if (response == null || ListUtil.isEmpty(response.getContent())) {
                return new CommonDataView.HandleResult(0L);
            }
            // The server's items already are the adapter's row type, so they are added without
            // conversion.
            resultList.addAll(response.getContent());
            return new CommonDataView.HandleResult(response.getTotalPages());
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}
