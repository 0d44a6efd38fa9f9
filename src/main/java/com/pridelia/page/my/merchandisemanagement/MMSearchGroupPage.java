package com.pridelia.page.my.merchandisemanagement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.model.Summary;
import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.merchandisemanagement.adapter.MMSearchResultAdapter;
import com.pridelia.page.my.merchandisemanagement.model.SearchResultItem;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the current user's goods by keyword and shows up to four of each kind: learn videos
 * (type 1), major courses (5), training classes (6) and training cards (7). "More" opens
 * MMSearchMorePage for that kind.
 */
@Route(path = "/my/merchandisemanagement/MMSearchGroupPage")
public class MMSearchGroupPage extends BaseActivity {
    @Autowired
    String keyword;

    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.inputEtClearBtn)
    ImageView inputEtClearBtn;
    @BindView(R.id.searchResultRv)
    RecyclerView searchResultRv;

    MMSearchResultAdapter mmSearchResultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_management_search_group);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        mmSearchResultAdapter = new MMSearchResultAdapter(this);
        searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        mmSearchResultAdapter.bindToRecyclerView(searchResultRv);
        mmSearchResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.moreLayout) {
                ARouter.getInstance().build("/my/merchandisemanagement/MMSearchMorePage")
                        .withInt("type", mmSearchResultAdapter.getItem(position).getItemType())
                        .withString("keyword", keyword)
                        .navigation();
            }
        });

        inputEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                inputEtClearBtn.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // A blank keyword starts no search; the action is still consumed.
        inputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchStr = inputEt.getText().toString().trim();
                if (!TextUtils.isEmpty(searchStr)) {
                    keyword = searchStr;
                    search();
                }
                return true;
            }
            return false;
        });
        inputEt.setText(keyword);
        inputEt.setSelection(inputEt.getText().length());
        search();
    }

    /**
     * GET moment/moments/summary/commodity_manager?keyword= answers a Summary; titles are
     * highlighted with the keyword.
     */
    private void search() {
        ApiManager.getService().seachMomentSummary(ModuleEngine.COMMODITY_MANAGER, keyword).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isFinishing()) return;
                if (response.code() != 200) {
                    ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                    return;
                }
                try {
                    Summary summary = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), Summary.class);
                    List<LearnVideoModel> learnVideoModelList = new LinkedList<>();
                    for (Moment moment : flat(summary.getVideoCourse())) {
                        learnVideoModelList.add(LearnVideoModel.parse(moment));
                    }
                    List<MajorCourseDBModel> majorCourseDBModelList = new LinkedList<>();
                    for (Moment moment : flat(summary.getMajorCourse())) {
                        majorCourseDBModelList.add(MajorCourseDBModel.parse(moment));
                    }
                    List<TraingClassDBModel> traingClassDBModelList = new LinkedList<>();
                    for (Moment moment : flat(summary.getTrainingCourse())) {
                        traingClassDBModelList.add(TraingClassDBModel.parse(moment));
                    }
                    List<TraingCardDBModel> traingCardDBModelList = new LinkedList<>();
                    for (Moment moment : flat(summary.getTrainingCard())) {
                        traingCardDBModelList.add(TraingCardDBModel.parse(moment));
                    }
                    List<SearchResultItem> itemList = new LinkedList<>();
                    itemList.add(SearchResultItem.newBuilder().itemType(1)
                            .learnVideoModelList(learnVideoModelList)
                            .totalLearnVideo(summary.getVideoCourseCount()).build());
                    itemList.add(SearchResultItem.newBuilder().itemType(5)
                            .majorCourseDBModelList(majorCourseDBModelList)
                            .totalMajorCourse(summary.getMajorCourseCount()).build());
                    itemList.add(SearchResultItem.newBuilder().itemType(6)
                            .traingClassDBModelList(traingClassDBModelList)
                            .totalTraingClass(summary.getTrainingCourseCount()).build());
                    itemList.add(SearchResultItem.newBuilder().itemType(7)
                            .traingCardDBModelList(traingCardDBModelList)
                            .totalTraingCard(summary.getTraingCardCount()).build());
                    mmSearchResultAdapter.setNewData(itemList);
                } catch (Exception e) {
                    ToastX.show(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastX.show(t.getMessage());
            }
        });
    }

    /**
     * Flattens the server moments and highlights the keyword in their titles. A null list gives
     * an empty one.
     */
    private List<Moment> flat(List<Moment> momentList) {
        List<Moment> result = new LinkedList<>();
        if (momentList != null) {
            for (Moment moment : momentList) {
                Moment flatMoment = new Moment(moment);
                flatMoment.setTitle(HighLightWordUtil.highLight(flatMoment.getTitle(), keyword));
                result.add(flatMoment);
            }
        }
        return result;
    }

    @OnClick({R.id.inputEtClearBtn, R.id.cancelLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputEtClearBtn:
                inputEt.setText("");
                break;
            case R.id.cancelLayout:
                finish();
                break;
        }
    }
}
