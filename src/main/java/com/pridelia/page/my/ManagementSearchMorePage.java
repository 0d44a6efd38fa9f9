package com.pridelia.page.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.apiengine.OrderEngine;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the current user's own moments of one kind (type, the search item type) of a management
 * module matching the keyword, with the keyword highlighted in their titles. type and keyword are
 * public because each page's Autowired helper, in the page's own package, sets them.
 */
public abstract class ManagementSearchMorePage extends BaseActivity implements CommonDataView.RetrofitStub {
    @Autowired
    public int type;
    @Autowired
    public String keyword;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    private final String module;

    protected ManagementSearchMorePage(String module) {
        this.module = module;
    }

    /**
     * Sets the kind's title and gives the adapter for its rows.
     */
    protected abstract BaseQuickAdapter titleAndAdapter(TextView titleTv);

    /**
     * The moment subject of the kind.
     */
    protected abstract String subject();

    /**
     * The row model of the kind for a moment.
     */
    protected abstract Object parse(Moment moment);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_management_search_more);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        cdv.config(titleAndAdapter(titleTv), this);
        cdv.doRefreshRequest();
    }

    /**
     * GET moment/moments/collect/{module}/lastest with the kind's subject and the keyword, pages
     * of 20.
     */
    @Override
    public Call<ResponseBody> call(long currentPage) {
        return ApiManager.getService().searchMoment(module, OrderEngine.LATEST,
                Arrays.asList(subject()), keyword, 20L, currentPage);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult handleResult;
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Moment> momentList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            for (Moment moment : momentList) {
                Moment flatMoment = new Moment(moment);
                flatMoment.setTitle(HighLightWordUtil.highLight(flatMoment.getTitle(), keyword));
                resultList.add(parse(flatMoment));
            }
            handleResult = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }
        return handleResult;
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        finish();
    }
}
