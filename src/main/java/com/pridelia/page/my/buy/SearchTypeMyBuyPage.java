package com.pridelia.page.my.buy;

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
import com.pridelia.model.enums.GoodsType;
import com.pridelia.model.request.MyBuyRequest;
import com.pridelia.model.resource.UserResource;
import com.pridelia.model.response.MyBuyListResponse;
import com.pridelia.page.my.buy.adapter.MyBuyAdapter;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the user's bought goods of one subject that match the keyword parentSearchValue, page by
 * page.
 */
@Route(path = "/my/buy/SearchTypeMyBuyPage")
public class SearchTypeMyBuyPage extends BaseActivity implements CommonDataView.RetrofitStub {

    public static void start(String subject, String parentSearchValue) {
        ARouter.getInstance().build("/my/buy/SearchTypeMyBuyPage")
                .withString("subject", subject)
                .withString("parentSearchValue", parentSearchValue)
                .navigation();
    }

    @Autowired
    public String subject;
    @Autowired
    public String parentSearchValue;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    MyBuyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_type_my_buy);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(GoodsType.getValueByKey(subject));
        adapter = new MyBuyAdapter();
        adapter.setSubject(subject);
        cdv.config(adapter, this);
        cdv.addItemDecoration(1, R.color.aLine);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
        cdv.doRefreshRequest();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public Call<ResponseBody> call(long page) {
        return MyBuyRequest.newBuilder().resourceType(subject).owner(AccountUtil.getCurrentUser().getId())
                .pageNum(page).keyWord(parentSearchValue).build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            MyBuyListResponse response = JsonUtil.toObject(respJson, MyBuyListResponse.class);
            if (response == null) {
                throw new Exception(getString(R.string.request_failed));
            }
            if (!ListUtil.isEmpty(response.getContent())) {
                for (UserResource userResource : response.getContent()) {
                    if (!ListUtil.isEmpty(userResource.getResourceBackup()) && userResource.getResourceBackup().get(0) != null) {
                        userResource.getResourceBackup().get(0).setTitle(HighLightWordUtil.highLight(userResource.getResourceBackup().get(0).getTitle(), parentSearchValue));
                    }
                }
                resultList.addAll(response.getContent());
            }
            return new CommonDataView.HandleResult(response.getTotalPages());
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}
