/*
 * Shows the matches of a keyword search in the user's bought goods as grouped lists. The parent
 * page runs the request, and fill turns the summary into one group view inside llResult for each
 * course kind that has matches. Each group highlights the keyword in its rows, lists them with
 * MyBuyAdapter, and opens SearchTypeMyBuyPage when the server counts more matches than it sent.
 */
package com.pridelia.page.my.buy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.model.SummaryUserResourse;
import com.pridelia.model.enums.GoodsType;
import com.pridelia.model.resource.UserResource;
import com.pridelia.page.my.SearchSummaryPage;
import com.pridelia.page.my.buy.adapter.MyBuyAdapter;
import com.pridelia.utils.ListUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Searches the user's bought goods by keyword (keyWord) and shows the matches in two groups,
 * video courses and major courses. A group with more matches than shown has "more", which opens
 * the group's full list.
 */
@Route(path = "/my/buy/SearchMyBuyPage")
public class SearchMyBuyPage extends SearchSummaryPage<SummaryUserResourse> {

    public static void start(String keyWord) {
        ARouter.getInstance().build("/my/buy/SearchMyBuyPage")
                .withString("keyWord", keyWord)
                .navigation();
    }

    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    public SearchMyBuyPage() {
        // The parent parses the response body into this class before calling fill.
        super(R.layout.page_search_my_buy, SummaryUserResourse.class);
    }

    /**
     * moment/moments/summary/mine_study_zone?keyword= answers a SummaryUserResourse.
     */
    @Override
    protected Call<ResponseBody> summaryCall() {
        return ApiManager.getService().seachMomentSummary(ModuleEngine.USER_RESOURCE, keyWord);
    }

    @Override
    protected void fill(SummaryUserResourse summary) {
        // Cleared first so that a new search replaces the groups of the last one instead of adding
        // below them.
        llResult.removeAllViews();
        addGroup(GoodsType.TYPE_VIDEO_COURSE.getType(), summary.getVideoCourse(), summary.getVideoCourseCount());
        addGroup(GoodsType.TYPE_MAJOR_COURSE.getType(), summary.getMajorCourse(), summary.getMajorCourseCount());
        // The empty text shows only when neither group was added, that is when both lists were
        // empty or missing.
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
            // Titles are marked in place before the adapter gets the list, so the rows render the
            // highlight.
            SearchTypeMyBuyPage.highLight(userResource, keyWord);
        }
        View group = LayoutInflater.from(this).inflate(R.layout.item_my_buy_search_group, llResult, false);
        ((TextView) group.findViewById(R.id.tv_type_name)).setText(GoodsType.getValueByKey(subject));
        View llMore = group.findViewById(R.id.ll_more);
        // count is the server's total of matches: for example, 5 matches with 3 rows sent shows
        // "more", while 3 matches with 3 rows hides it.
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
        // The subject decides how each row is shown, so it is set before the rows are given.
        adapter.setSubject(subject);
        rvList.setAdapter(adapter);
        adapter.setNewData(list);
        llResult.addView(group);
    }
}
