package com.pridelia.page.my.favorite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.model.Subject;
import com.pridelia.model.Summary;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.favorite.adapter.SearchFavoriteAdapter;
import com.pridelia.page.my.favorite.model.SearchTypeMoment;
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

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the user's favorites by keyword (keyWord) and shows the matches grouped by subject, a
 * few of each; a group with more matches than shown has "more", which opens the group's full list.
 */
@Route(path = "/my/favorite/MyFavoriteSearchPage")
public class SearchMyFavoritePage extends BaseActivity {

    /**
     * The subjects searched, in the order of the groups.
     */
    static final List<String> SUBJECTS = Arrays.asList(Subject.photo, Subject.video, Subject.article,
            Subject.video_course, Subject.major_course);

    public static void start(String keyWord) {
        ARouter.getInstance().build("/my/favorite/MyFavoriteSearchPage")
                .withString("keyWord", keyWord)
                .navigation();
    }

    @Autowired
    public String keyWord;

    @BindView(R.id.et_search)
    MyEditText inputEt;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    SearchFavoriteAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_my_favorite);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        adapter = new SearchFavoriteAdapter();
        adapter.setSearchValueCallback(new SearchFavoriteAdapter.SearchValueCallback() {
            @Override
            public String getSearchValue() {
                return keyWord;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvList);
        inputEt.setEditTextHint(getString(R.string.search));
        inputEt.getEditText().setText(keyWord);
        inputEt.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String content) {
                if (isEmpty(content.trim())) {
                    showToast(getString(R.string.can_not_empty));
                } else {
                    keyWord = content.trim();
                    RxKeyboardTool.hideSoftInput(SearchMyFavoritePage.this);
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
     * moment/moments/summary/favorite_zone?keyword=&subject= answers a Summary of the favorites.
     */
    private void requestData() {
        showLoading();
        ApiManager.getService().seachFavoriteSummary(ModuleEngine.FAVORITE_ZONE, keyWord, SUBJECTS).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                try {
                    if (!response.isSuccessful()) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    Summary summary = JsonUtil.toObject(RetrofitUtil.getResponseBodyAsString(response), Summary.class);
                    if (summary == null) {
                        throw new Exception(getString(R.string.request_failed));
                    }
                    fillList(summary);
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

    /**
     * One group per subject with matches, its first row carrying the subject's title; with no
     * match at all, one title row that says so.
     */
    private void fillList(Summary summary) {
        List<SearchTypeMoment> rows = new LinkedList<>();
        addGroup(rows, Subject.photo, summary.getPhoto(), summary.getPhotoCount());
        addGroup(rows, Subject.video, summary.getVideo(), summary.getVideoCount());
        addGroup(rows, Subject.article, summary.getArticle(), summary.getArticleCount());
        addGroup(rows, Subject.video_course, summary.getVideoCourse(), summary.getVideoCourseCount());
        addGroup(rows, Subject.major_course, summary.getMajorCourse(), summary.getMajorCourseCount());
        if (rows.isEmpty()) {
            SearchTypeMoment empty = new SearchTypeMoment();
            empty.setShowTitle(true);
            rows.add(empty);
        }
        adapter.setNewData(rows);
    }

    private void addGroup(List<SearchTypeMoment> rows, String subject, List<Moment> moments, long count) {
        if (ListUtil.isEmpty(moments)) {
            return;
        }
        for (int i = 0; i < moments.size(); i++) {
            Moment moment = new Moment(moments.get(i));
            moment.setTitle(HighLightWordUtil.highLight(moment.getTitle(), keyWord));
            SearchTypeMoment row = new SearchTypeMoment();
            row.setMoment(moment);
            row.setSubject(subject);
            row.setShowTitle(i == 0);
            row.setHasMore(i == 0 && count > moments.size());
            rows.add(row);
        }
    }
}
