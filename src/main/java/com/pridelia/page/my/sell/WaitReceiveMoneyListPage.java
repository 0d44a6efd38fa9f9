/*
 * Shows a paged list of money waiting to be received, with the accumulated total above it.
 * CommonDataView drives the paging: after config it calls call(page) to get each request and
 * handleResponse to parse the reply into its result list, which feeds the adapter. Tapping an item
 * that has a momentId opens the detail list for that moment.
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
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.request.GetWaitReceviceMoneyListRequest;
import com.pridelia.page.my.sell.adapter.WaitReceiveMoneyListAdapter;
import com.pridelia.page.my.sell.model.WaitReceiveMoneyModel;
import com.pridelia.page.my.sell.model.WaitReceiveMoneyResponse;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

@Route(path = "/my/wallet/WaitReceiveMoneyListPage", extras = 1)
public class WaitReceiveMoneyListPage extends BaseActivity implements CommonDataView.RetrofitStub {


    @BindView(R.id.tv_accumulated_receive_money)
    TextView tvAccumulatedReceiveMoney;

    @BindView(R.id.ll_accumulated_receive_money)
    LinearLayout ll_accumulated_receive_money;

    @BindView(R.id.cdv)
    CommonDataView cdv;
    /**
     * Created in onCreate and shared by the CommonDataView and the item click listener.
     */
    WaitReceiveMoneyListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wait_receive_money_list);
        ButterKnife.bind(this);
        initTitleLayout(getString(R.string.wait_receive_money));
        adapter = new WaitReceiveMoneyListAdapter();
        // config must run before requestData so the view has both its adapter and this request
        // source.
        cdv.config(adapter, this);
        cdv.addItemDecoration(LinearLayout.VERTICAL, R.color.item_background);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
        cdv.requestData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because handleResponse fills the list only with the response's
                // content items.
                WaitReceiveMoneyModel model = (WaitReceiveMoneyModel) adapter.getData().get(position);
                String momentId = model.getMomentId();
                // Items without a momentId do nothing when tapped.
                if (!isEmpty(momentId)) {
                    ARouter.getInstance().build("/my/wallet/WaitReceiveMoneyDetailListPage")
                            .withString("momentId", momentId)
                            .navigation();
                }
            }
        });
    }


    @Override
    public Call<ResponseBody> call(long currentPage) {
        // The page number is sent as text, so a currentPage of 2 becomes "2"; which number is the
        // first page is decided by CommonDataView.
        return GetWaitReceviceMoneyListRequest.newBuilder()
                .pageNum(currentPage + "")
                .build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            WaitReceiveMoneyResponse response = JsonUtil.toObject(respJson, WaitReceiveMoneyResponse.class);
            // The total is refreshed from any page whose response carries statistics; otherwise
            // the previous text stays.
            if (response != null && response.getStatistics() != null) {
                tvAccumulatedReceiveMoney.setText(StringUtils.priceFormat(response.getStatistics().getAddupWaitPay()));
            }
            // A null response or empty content reports 0 total pages and adds nothing.
            if (response == null || ListUtil.isEmpty(response.getContent())) {
                return new CommonDataView.HandleResult(0L);
            }
            // Items are appended to the list that CommonDataView passes in.
            resultList.addAll(response.getContent());
            return new CommonDataView.HandleResult(response.getTotalPages());
        } catch (Exception e) {
            // Any parse failure becomes an error result carrying the exception message, which may
            // be null.
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}
