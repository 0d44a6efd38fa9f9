/*
 * Turns a search Summary into the grouped result rows for moment management. groups parses the
 * summary's video, photo and article moments into their table models and wraps each list in one
 * SearchResultItem, together with that kind's total count from the summary. createAdapter supplies
 * DMSearchResultAdapter to draw those items. The constructor gives the superclass the route string
 * that DMSearchMorePage declares in its @Route, plus the module constant.
 */
package com.pridelia.page.my.dynamicmanagement;

import com.pridelia.base.api.apiengine.ModuleEngine;
import com.pridelia.base.db.table.InfoModel;
import com.pridelia.base.db.table.NormalVideoModel;
import com.pridelia.base.db.table.PhotoModel;
import com.pridelia.model.Summary;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.my.ManagementSearchGroupPage;
import com.pridelia.page.my.dynamicmanagement.adapter.DMSearchResultAdapter;
import com.pridelia.page.my.dynamicmanagement.model.SearchResultItem;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

/**
 * Searches the current user's moments by keyword and shows up to four of each kind: videos
 * (type 2), photos (3) and articles (4). "More" opens DMSearchMorePage for that kind.
 */
@Route(path = "/my/dynamicmanagement/DMSearchGroupPage")
public class DMSearchGroupPage extends ManagementSearchGroupPage<SearchResultItem> {

    public DMSearchGroupPage() {
        // The route must stay equal to the @Route path of DMSearchMorePage, or the superclass is
        // given a path that no page declares.
        super("/my/dynamicmanagement/DMSearchMorePage", ModuleEngine.DYNAMIC_MANAGER);
    }

    @Override
    protected BaseQuickAdapter<SearchResultItem, BaseViewHolder> createAdapter() {
        // The adapter is given this page.
        return new DMSearchResultAdapter(this);
    }

    @Override
    protected List<SearchResultItem> groups(Summary summary) {
        // Each kind goes through flat() and then its own parse; the model lists keep the order in
        // which flat() yields the moments.
        List<NormalVideoModel> normalVideoModelList = new LinkedList<>();
        for (Moment moment : flat(summary.getVideo())) {
            normalVideoModelList.add(NormalVideoModel.parse(moment));
        }
        List<PhotoModel> photoModelList = new LinkedList<>();
        for (Moment moment : flat(summary.getPhoto())) {
            photoModelList.add(PhotoModel.parse(moment));
        }
        List<InfoModel> infoModelList = new LinkedList<>();
        for (Moment moment : flat(summary.getArticle())) {
            infoModelList.add(InfoModel.parse(moment));
        }
        // All three items are always added, even for a kind with no matches, so the result always
        // has three rows: video, photo, then article.
        List<SearchResultItem> itemList = new LinkedList<>();
        itemList.add(SearchResultItem.newBuilder().itemType(2)
                .normalVideoModelList(normalVideoModelList)
                .totalNormalVideo(summary.getVideoCount()).build());
        itemList.add(SearchResultItem.newBuilder().itemType(3)
                .photoModelList(photoModelList)
                .totalPhoto(summary.getPhotoCount()).build());
        itemList.add(SearchResultItem.newBuilder().itemType(4)
                .infoModelList(infoModelList)
                .totalInfo(summary.getArticleCount()).build());
        return itemList;
    }
}
