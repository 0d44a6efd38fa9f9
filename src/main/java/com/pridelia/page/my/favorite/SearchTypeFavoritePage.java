/*
 * Lists the user's favorites of one subject that match a keyword, a page at a time. start opens it
 * with the subject and keyword as extras. call builds each page's request for only that subject,
 * and addRow turns each FavoriteRecord into a SearchTypeMoment through the static row, which
 * SearchMyFavoritePage also uses for its grouped rows. Rows are drawn by SearchFavoriteAdapter.
 */
package com.pridelia.page.my.favorite;

import com.pridelia.model.Subject;
import com.pridelia.model.moment.entity.FavoriteRecord;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.request.MyFavoriteRequest;
import com.pridelia.model.response.MyFavoriteListResponse;
import com.pridelia.page.my.SearchSubjectPage;
import com.pridelia.page.my.favorite.adapter.SearchFavoriteAdapter;
import com.pridelia.page.my.favorite.model.SearchTypeMoment;
import com.pridelia.utils.HighLightWordUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the user's favorites of one subject that match the keyword parentSearchValue, page by
 * page.
 */
@Route(path = "/my/favorite/MyFavoriteSearchTypePage")
public class SearchTypeFavoritePage extends SearchSubjectPage<FavoriteRecord, MyFavoriteListResponse> {

    /**
     * The extras "subject" and "parentSearchValue" carry the subject and the keyword; the keyword
     * also drives the title highlight in row.
     */
    public static void start(String subject, String parentSearchValue) {
        ARouter.getInstance().build("/my/favorite/MyFavoriteSearchTypePage")
                .withString("subject", subject)
                .withString("parentSearchValue", parentSearchValue)
                .navigation();
    }

    public SearchTypeFavoritePage() {
        // The superclass is given the response class for the list.
        super(MyFavoriteListResponse.class);
    }

    @Override
    protected String title() {
        // The title is the display name that Subject gives for the subject.
        return Subject.getSubjectName(subject);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new SearchFavoriteAdapter();
    }

    @Override
    public Call<ResponseBody> call(long page) {
        // The subject list holds only this page's subject, and page is passed through as the page
        // number of the request.
        return new MyFavoriteRequest.Builder().subject(Collections.singletonList(subject))
                .keyWord(parentSearchValue).pageNum(page).build();
    }

    /**
     * The row of the favorited moment; a record without its moment has none.
     */
    @Override
    protected void addRow(List resultList, FavoriteRecord record) {
        // A record whose momentBackup is null adds no row, so a page of records can give fewer
        // rows than records.
        if (record.getMomentBackup() != null) {
            resultList.add(row(record.getMomentBackup(), subject, parentSearchValue));
        }
    }

    /**
     * The row of a copy of the moment of the subject, the keyword highlighted in its title.
     */
    static SearchTypeMoment row(Moment moment, String subject, String keyWord) {
        // The highlighted title is set on a new Moment built from the given one, not on the given
        // object. showTitle and hasMore are left unset; addGroup in SearchMyFavoritePage sets them
        // for grouped rows.
        Moment copy = new Moment(moment);
        copy.setTitle(HighLightWordUtil.highLight(copy.getTitle(), keyWord));
        SearchTypeMoment row = new SearchTypeMoment();
        row.setMoment(copy);
        row.setSubject(subject);
        return row;
    }
}
