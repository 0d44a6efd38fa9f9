package com.pridelia.page.my.merchandisemanagement;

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
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.model.Page;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.merchandisemanagement.adapter.MMAdapter;
import com.pridelia.page.my.merchandisemanagement.mmtraingcard.adapter.MMTraingCardAdapter;
import com.pridelia.page.my.merchandisemanagement.mmtraingclass.adapter.MMTraingClassAdapter;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the current user's goods of one kind matching the keyword. type is the search item type:
 * 1 learn video, 5 major course, 6 training class, 7 training card.
 */
@Route(path = "/my/merchandisemanagement/MMSearchMorePage")
public class MMSearchMorePage extends BaseActivity implements CommonDataView.RetrofitStub {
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

        BaseQuickAdapter adapter;
        switch (type) {
            case 5:
                titleTv.setText(R.string.major_course);
                adapter = new MMAdapter(this);
                break;
            case 6:
                titleTv.setText(R.string.traing_class);
                adapter = new MMTraingClassAdapter(this);
                break;
            case 7:
                titleTv.setText(R.string.traing_card);
                adapter = new MMTraingCardAdapter(this);
                break;
            default:
                titleTv.setText(R.string.learn_video);
                adapter = new MMAdapter(this);
                break;
        }
        cdv.config(adapter, this);
        cdv.doRefreshRequest();
    }

    /**
     * GET moment/moments/collect/commodity_manager/lastest with the kind's subject and the keyword,
     * pages of 20.
     */
    @Override
    public Call<ResponseBody> call(long currentPage) {
        String subject;
        switch (type) {
            case 5:
                subject = "major_course";
                break;
            case 6:
                subject = "training_course";
                break;
            case 7:
                subject = "training_card";
                break;
            default:
                subject = "video_course";
                break;
        }
        return ApiManager.getService().searchMoment(ModuleEngine.COMMODITY_MANAGER, OrderEngine.LATEST,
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
                    case 5:
                        resultList.add(MajorCourseDBModel.parse(flatMoment));
                        break;
                    case 6:
                        resultList.add(TraingClassDBModel.parse(flatMoment));
                        break;
                    case 7:
                        resultList.add(TraingCardDBModel.parse(flatMoment));
                        break;
                    default:
                        resultList.add(LearnVideoModel.parse(flatMoment));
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
