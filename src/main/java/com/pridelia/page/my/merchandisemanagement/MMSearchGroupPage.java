/*
 * Turns a search Summary into the grouped rows of the result page. For each of the four kinds it
 * parses the Moments returned by flat into that kind's model, then wraps them with the kind's
 * total in a SearchResultItem. The base ManagementSearchGroupPage gets the more-page route and the
 * commodity module from the constructor, and gets the row adapter from createAdapter.
 */
package com.pridelia.page.my.merchandisemanagement;

import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.base.db.table.LearnVideoModel;
import com.pridelia.base.db.table.MajorCourseDBModel;
import com.pridelia.base.db.table.TraingCardDBModel;
import com.pridelia.base.db.table.TraingClassDBModel;
import com.pridelia.model.Summary;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.ManagementSearchGroupPage;
import com.pridelia.page.my.merchandisemanagement.adapter.MMSearchResultAdapter;
import com.pridelia.page.my.merchandisemanagement.model.SearchResultItem;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * Searches the current user's goods by keyword and shows up to four of each kind: learn videos
 * (type 1), major courses (5), training classes (6) and training cards (7). "More" opens
 * MMSearchMorePage for that kind.
 */
@Route(path = "/my/merchandisemanagement/MMSearchGroupPage")
public class MMSearchGroupPage extends ManagementSearchGroupPage<SearchResultItem> {

    public MMSearchGroupPage() {
        // The first argument is the same path as MMSearchMorePage's @Route.
        super("/my/merchandisemanagement/MMSearchMorePage", ModuleEngine.COMMODITY_MANAGER);
    }

    @Override
    protected BaseQuickAdapter<SearchResultItem, BaseViewHolder> createAdapter() {
        return new MMSearchResultAdapter(this);
    }

    @Override
    protected List<SearchResultItem> groups(Summary summary) {
        List<LearnVideoModel> learnVideoModelList = new LinkedList<>();
        // Each Moment becomes one model, kept in the order flat returns them.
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
        // All four groups are always added, in the order 1, 5, 6, 7, even when a kind has no
        // models.
        List<SearchResultItem> itemList = new LinkedList<>();
        // The total comes from the summary's count, not the list size, so a group can hold 4
        // models and report 10.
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
        return itemList;
    }
}
