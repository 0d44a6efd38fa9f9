/*
 * Shows every result of one type for the keyword, loaded page by page through CommonDataView,
 * which calls call for a page and then handleResponse with the reply. onCreate binds the views,
 * injects searchWord and type from the route, and picks the row adapter for that type. It then
 * hands the field to KeywordAssociate and loads the first page. requestedPage carries the asked
 * page from call to handleResponse. A keyword chosen in the field replaces searchWord and
 * refreshes, so later pages use the new word.
 */
package com.pridelia.page.globalsearch;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.request.SearchByTypeRequest;
import com.pridelia.page.globalsearch.adapter.SearchGroupAdapter;
import com.pridelia.page.globalsearch.model.SearchGroup;
import com.pridelia.page.globalsearch.util.KeywordAssociate;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * All results of one type (a SearchUtil code) for "searchWord", a page of 20 at a time.
 */
@Route(path = "/globalsearch/GlobalDetailSearchPage")
public class GlobalDetailSearchPage extends BaseActivity implements CommonDataView.RetrofitStub {
    /**
     * Sent as the page size with each request, and compared with the number of rows that come
     * back.
     */
    static final int PAGE_SIZE = 20;

    @Autowired
    String searchWord;
    /**
     * Filled from the "type" extra. Without that extra, it keeps its default of 0.
     */
    @Autowired
    int type;

    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.inputEtClearBtn)
    ImageView inputEtClearBtn;
    @BindView(R.id.cdv)
    CommonDataView cdv;
    @BindView(R.id.keywordAssociateRv)
    RecyclerView keywordAssociateRv;
    @BindView(R.id.keywordAssociateLayout)
    FrameLayout keywordAssociateLayout;

    /** The page that the last call asked for. */
    long requestedPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_global_detail_search);
        ButterKnife.bind(this);
        // Must run after bind and before cdv.config and setText, because both read the injected
        // type and searchWord.
        ARouter.getInstance().inject(this);

        cdv.config(SearchGroupAdapter.newSampleAdapter(type), this);
        inputEt.setText(searchWord);
        // Puts the cursor after the keyword, so typing continues it.
        inputEt.setSelection(inputEt.length());
        KeywordAssociate.attach(inputEt, inputEtClearBtn, keywordAssociateRv, keywordAssociateLayout, keyword -> {
            searchWord = keyword;
            cdv.doRefreshRequest();
        });
        cdv.doRefreshRequest();
    }

    /** POST searchByType with the keyword, the type and the page. */
    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Saved because handleResponse receives no page number and works out its result from this
        // value.
        requestedPage = currentPage;
        return ApiManager.getService().searchByType(new SearchByTypeRequest(searchWord, type, currentPage, PAGE_SIZE));
    }

    /** The reply holds no page count: a page shorter than PAGE_SIZE is the last. */
    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            // A missing "data" array counts as an empty list, which is shorter than PAGE_SIZE.
            JSONArray data = JSON.parseObject(respJson).getJSONArray("data");
            List<SearchGroup.Sample> sampleList = data == null ? new LinkedList<>() : data.toJavaList(SearchGroup.Sample.class);
            GlobalGroupSearchPage.highLight(sampleList, searchWord);
            resultList.addAll(sampleList);
            // With requestedPage 3, a full page of 20 gives 5, and 7 rows give 4.
            return new CommonDataView.HandleResult(sampleList.size() < PAGE_SIZE ? requestedPage + 1 : requestedPage + 2);
        } catch (Exception e) {
            // A parse failure returns the exception's message, and nothing is added to resultList.
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }

    /**
     * Clearing the field sets empty text, and KeywordAssociate's watcher reacts by hiding the
     * suggestions and the clear button.
     */
    @OnClick({R.id.inputEtClearBtn, R.id.cancelBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inputEtClearBtn:
                inputEt.setText("");
                break;
            case R.id.cancelBtn:
                finish();
                break;
        }
    }
}
