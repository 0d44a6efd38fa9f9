package com.pridelia.page.my.dynamicmanagement;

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
import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.base.api.apiengine.OrderEngine;
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.dynamicmanagement.adapter.DMAdapter;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the current user's moments of one kind matching the keyword. type is the search item
 * type: 2 video, 3 photo, 4 article.
 */
@Route(path = "/my/dynamicmanagement/DMSearchMorePage")
public class DMSearchMorePage extends BaseActivity implements CommonDataView.RetrofitStub {
    @Autowired
    int type;
    @Autowired
    String keyword;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_management_search_more);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        switch (type) {
            case 3:
                titleTv.setText(R.string.photo);
                break;
            case 4:
                titleTv.setText(R.string.info);
                break;
            default:
                titleTv.setText(R.string.video);
                break;
        }
        cdv.config(new DMAdapter(this), this);
        cdv.doRefreshRequest();
    }

    /**
     * GET moment/moments/collect/dynamic_manager/lastest with the kind's subject and the keyword,
     * pages of 20.
     */
    @Override
    public Call<ResponseBody> call(long currentPage) {
        String subject;
        switch (type) {
            case 3:
                subject = "photo";
                break;
            case 4:
                subject = "article";
                break;
            default:
                subject = "video";
                break;
        }
        return ApiManager.getService().searchMoment(ModuleEngine.DYNAMIC_MANAGER, OrderEngine.LATEST,
                Arrays.asList(subject), keyword, 20L, currentPage);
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
                switch (type) {
                    case 3:
                        resultList.add(PhotoModel.parse(flatMoment));
                        break;
                    case 4:
                        resultList.add(InfoModel.parse(flatMoment));
                        break;
                    default:
                        resultList.add(NormalVideoModel.parse(flatMoment));
                        break;
                }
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
