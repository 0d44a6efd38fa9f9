package com.pridelia.page.my.buy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.model.SummaryUserResourse;
import com.pridelia.model.enums.GoodsType;
import com.pridelia.model.resource.UserResource;
import com.pridelia.page.my.buy.adapter.MyBuyAdapter;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vondear.rxtools.RxKeyboardTool;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the user's bought goods by keyword (keyWord) and shows the matches in two groups,
 * video courses and major courses. A group with more matches than shown has "more", which opens
 * the group's full list.
 */
@Route(path = "/my/buy/SearchMyBuyPage")
public class SearchMyBuyPage extends BaseActivity {

    public static void start(String keyWord) {
        ARouter.getInstance().build("/my/buy/SearchMyBuyPage")
                .withString("keyWord", keyWord)
                .navigation();
    }

    @Autowired
    public String keyWord;

    @BindView(R.id.et_search)
    MyEditText inputEt;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_my_buy);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        inputEt.setEditTextHint(getString(R.string.search));
        inputEt.getEditText().setText(keyWord);
        inputEt.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String content) {
                if (isEmpty(content.trim())) {
                    showToast(getString(R.string.can_not_empty));
                } else {
                    keyWord = content.trim();
                    RxKeyboardTool.hideSoftInput(SearchMyBuyPage.this);
                    requestData();
                }
            }
        });
        requestData();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * moment/moments/summary/mine_study_zone?keyword= answers a SummaryUserResourse.
     */
    private void requestData() {
        showLoading();
        ApiManager.getService().seachMomentSummary(ModuleEngine.USER_RESOURCE, keyWord).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                try {
                    if (!response.isSuccessful()) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    SummaryUserResourse summary = JsonUtil.toObject(RetrofitUtil.getResponseBodyAsString(response), SummaryUserResourse.class);
                    if (summary == null) {
                        throw new Exception(getString(R.string.request_failed));
                    }
                    fillViews(summary);
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                if (!TextUtils.isEmpty(t.getMessage())) {
                    ToastX.show(t.getMessage());
                }
            }
        });
    }

    private void fillViews(SummaryUserResourse summary) {
        llResult.removeAllViews();
        addGroup(GoodsType.TYPE_VIDEO_COURSE.getType(), summary.getVideoCourse(), summary.getVideoCourseCount());
        addGroup(GoodsType.TYPE_MAJOR_COURSE.getType(), summary.getMajorCourse(), summary.getMajorCourseCount());
        tvEmpty.setVisibility(llResult.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * One group: a header with the subject's name, and "more" when count is above the rows given.
     * An empty group is left out.
     */
    private void addGroup(final String subject, List<UserResource> list, int count) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (UserResource userResource : list) {
            if (!ListUtil.isEmpty(userResource.getResourceBackup()) && userResource.getResourceBackup().get(0) != null) {
                userResource.getResourceBackup().get(0).setTitle(HighLightWordUtil.highLight(userResource.getResourceBackup().get(0).getTitle(), keyWord));
            }
        }
        View group = LayoutInflater.from(this).inflate(R.layout.item_my_buy_search_group, llResult, false);
        ((TextView) group.findViewById(R.id.tv_type_name)).setText(GoodsType.getValueByKey(subject));
        View llMore = group.findViewById(R.id.ll_more);
        if (count > list.size()) {
            llMore.setVisibility(View.VISIBLE);
            llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchTypeMyBuyPage.start(subject, keyWord);
                }
            });
        } else {
            llMore.setVisibility(View.GONE);
        }
        RecyclerView rvList = (RecyclerView) group.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        MyBuyAdapter adapter = new MyBuyAdapter();
        adapter.setSubject(subject);
        rvList.setAdapter(adapter);
        adapter.setNewData(list);
        llResult.addView(group);
    }
}
