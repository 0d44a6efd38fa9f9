package com.pridelia.page.my.favorite;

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
import com.pridelia.model.Subject;
import com.pridelia.model.moment.entity.FavoriteRecord;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.request.MyFavoriteRequest;
import com.pridelia.model.response.MyFavoriteListResponse;
import com.pridelia.page.my.favorite.adapter.SearchFavoriteAdapter;
import com.pridelia.page.my.favorite.model.SearchTypeMoment;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the user's favorites of one subject that match the keyword parentSearchValue, page by
 * page.
 */
@Route(path = "/my/favorite/MyFavoriteSearchTypePage")
public class SearchTypeFavoritePage extends BaseActivity implements CommonDataView.RetrofitStub {

    public static void start(String subject, String parentSearchValue) {
        ARouter.getInstance().build("/my/favorite/MyFavoriteSearchTypePage")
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

    SearchFavoriteAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_type_favorite);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(Subject.getSubjectName(subject));
        adapter = new SearchFavoriteAdapter();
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
        return new MyFavoriteRequest.Builder().subject(Collections.singletonList(subject))
                .keyWord(parentSearchValue).pageNum(page).build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            MyFavoriteListResponse response = JsonUtil.toObject(respJson, MyFavoriteListResponse.class);
            if (response == null) {
                throw new Exception(getString(R.string.request_failed));
            }
            if (!ListUtil.isEmpty(response.getContent())) {
                for (FavoriteRecord record : response.getContent()) {
                    if (record.getMomentBackup() == null) {
                        continue;
                    }
                    Moment moment = new Moment(record.getMomentBackup());
                    moment.setTitle(HighLightWordUtil.highLight(moment.getTitle(), parentSearchValue));
                    SearchTypeMoment row = new SearchTypeMoment();
                    row.setMoment(moment);
                    row.setSubject(subject);
                    resultList.add(row);
                }
            }
            return new CommonDataView.HandleResult(response.getTotalPages());
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}
