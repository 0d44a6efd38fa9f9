package com.pridelia.page.my.favorite;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.model.Subject;
import com.pridelia.model.Summary;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.SearchSummaryPage;
import com.pridelia.page.my.favorite.adapter.SearchFavoriteAdapter;
import com.pridelia.page.my.favorite.model.SearchTypeMoment;
import com.pridelia.utils.ListUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Searches the user's favorites by keyword (keyWord) and shows the matches grouped by subject, a
 * few of each; a group with more matches than shown has "more", which opens the group's full list.
 */
@Route(path = "/my/favorite/MyFavoriteSearchPage")
public class SearchMyFavoritePage extends SearchSummaryPage<Summary> {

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

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    SearchFavoriteAdapter adapter;

    public SearchMyFavoritePage() {
        super(R.layout.page_search_my_favorite, Summary.class);
    }

    @Override
    protected void setUpViews() {
        adapter = new SearchFavoriteAdapter();
        adapter.setSearchValueCallback(new SearchFavoriteAdapter.SearchValueCallback() {
            @Override
            public String getSearchValue() {
                return keyWord;
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rvList);
    }

    /**
     * moment/moments/summary/favorite_zone?keyword=&subject= answers a Summary of the favorites.
     */
    @Override
    protected Call<ResponseBody> summaryCall() {
        return ApiManager.getService().seachFavoriteSummary(ModuleEngine.FAVORITE_ZONE, keyWord, SUBJECTS);
    }

    /**
     * One group per subject with matches, its first row carrying the subject's title; with no
     * match at all, one title row that says so.
     */
    @Override
    protected void fill(Summary summary) {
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
            SearchTypeMoment row = SearchTypeFavoritePage.row(moments.get(i), subject, keyWord);
            row.setShowTitle(i == 0);
            row.setHasMore(i == 0 && count > moments.size());
            rows.add(row);
        }
    }
}
