/*
 * Lists, page by page, the user's bought goods of one subject that match a keyword;
 * SearchMyBuyPage's "more" link opens it. The parent page asks call for each page and passes each
 * result row through addRow, where the keyword is highlighted. The title and the adapter both
 * follow the subject.
 */
package com.pridelia.page.my.buy;

import com.pridelia.model.enums.GoodsType;
import com.pridelia.model.request.MyBuyRequest;
import com.pridelia.model.resource.UserResource;
import com.pridelia.model.response.MyBuyListResponse;
import com.pridelia.page.my.SearchSubjectPage;
import com.pridelia.page.my.buy.adapter.MyBuyAdapter;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.ListUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All of the user's bought goods of one subject that match the keyword parentSearchValue, page by
 * page.
 */
@Route(path = "/my/buy/SearchTypeMyBuyPage")
public class SearchTypeMyBuyPage extends SearchSubjectPage<UserResource, MyBuyListResponse> {

    /**
     * subject is a GoodsType key, as SearchMyBuyPage passes it, and parentSearchValue is the
     * keyword of that search.
     */
    public static void start(String subject, String parentSearchValue) {
        ARouter.getInstance().build("/my/buy/SearchTypeMyBuyPage")
                .withString("subject", subject)
                .withString("parentSearchValue", parentSearchValue)
                .navigation();
    }

    public SearchTypeMyBuyPage() {
        super(MyBuyListResponse.class);
    }

    @Override
    protected String title() {
        return GoodsType.getValueByKey(subject);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        MyBuyAdapter adapter = new MyBuyAdapter();
        adapter.setSubject(subject);
        return adapter;
    }

    @Override
    public Call<ResponseBody> call(long page) {
        // Asks for the signed-in user's own goods of this subject at the given page number,
        // filtered by the same keyword as the summary.
        return MyBuyRequest.newBuilder().resourceType(subject).owner(AccountUtil.getCurrentUser().getId())
                .pageNum(page).keyWord(parentSearchValue).build();
    }

    /**
     * The resource itself, its goods' title highlighted.
     */
    @Override
    protected void addRow(List resultList, UserResource userResource) {
        // Highlighting happens as each row is added, so every page's rows are marked before they
        // are shown.
        highLight(userResource, parentSearchValue);
        resultList.add(userResource);
    }

    /**
     * Highlights the keyword in the title of the resource's goods.
     */
    static void highLight(UserResource userResource, String keyWord) {
        // Only the first resource backup entry is marked, which is the one MyBuyAdapter shows. An
        // empty list or a null first entry leaves the resource unchanged.
        if (!ListUtil.isEmpty(userResource.getResourceBackup()) && userResource.getResourceBackup().get(0) != null) {
            userResource.getResourceBackup().get(0).setTitle(HighLightWordUtil.highLight(userResource.getResourceBackup().get(0).getTitle(), keyWord));
        }
    }
}
