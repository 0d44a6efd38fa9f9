/*
 * Shows the global search result as one block per type. onCreate binds the views, takes searchWord
 * from the route, wires the group list and the search field, and runs search. search posts the
 * keyword, highlights each group's samples with the static highLight, and replaces the adapter's
 * data; GlobalDetailSearchPage uses the same highLight. A keyword chosen in the field replaces
 * searchWord and searches again. A group's "more" opens the detail page with the current
 * searchWord and that group's type.
 */
package com.pridelia.page.globalsearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.pridelia.model.request.SearchRequest;
import com.pridelia.page.globalsearch.adapter.SearchGroupAdapter;
import com.pridelia.page.globalsearch.model.SearchGroup;
import com.pridelia.page.globalsearch.util.KeywordAssociate;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The global search's result by type: a group a type, with its first results highlighted with
 * "searchWord"; a group's "more" opens GlobalDetailSearchPage for that type.
 */
@Route(path = "/globalsearch/GlobalGroupSearchPage")
public class GlobalGroupSearchPage extends BaseActivity {
    @Autowired
    String searchWord;

    @BindView(R.id.inputEt)
    EditText inputEt;
    @BindView(R.id.inputEtClearBtn)
    ImageView inputEtClearBtn;
    @BindView(R.id.searchGroupResultRv)
    RecyclerView searchGroupResultRv;
    @BindView(R.id.keywordAssociateRv)
    RecyclerView keywordAssociateRv;
    @BindView(R.id.keywordAssociateLayout)
    FrameLayout keywordAssociateLayout;

    SearchGroupAdapter searchGroupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_global_group_search);
        ButterKnife.bind(this);
        // Must run before setText below, since searchWord comes only from the intent.
        ARouter.getInstance().inject(this);

        searchGroupAdapter = new SearchGroupAdapter();
        searchGroupResultRv.setLayoutManager(new LinearLayoutManager(this));
        searchGroupAdapter.bindToRecyclerView(searchGroupResultRv);
        // The empty layout is inflated against the list for its layout params but not attached,
        // leaving its placement to the adapter.
        searchGroupAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.standard_empty_layout, searchGroupResultRv, false));
        searchGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // SearchGroupAdapter registers only moreLayout for child clicks. The detail page gets
            // the current searchWord, so a keyword changed in the field carries over.
            if (view.getId() == R.id.moreLayout) {
                ARouter.getInstance().build("/globalsearch/GlobalDetailSearchPage")
                        .withString("searchWord", searchWord)
                        .withInt("type", searchGroupAdapter.getItem(position).getType())
                        .navigation();
            }
        });

        inputEt.setText(searchWord);
        inputEt.setSelection(inputEt.length());
        // A tapped suggestion or the search key replaces the keyword and reloads every group.
        KeywordAssociate.attach(inputEt, inputEtClearBtn, keywordAssociateRv, keywordAssociateLayout, keyword -> {
            searchWord = keyword;
            search();
        });
        search();
    }

    /**
     * POST search with the keyword answers the groups ({"data": [...]}); a signed-in user's
     * keyword goes into its search history there.
     */
    private void search() {
        ApiManager.getService().search(new SearchRequest(searchWord)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply that arrives after the page has begun closing is dropped, so no toast
                // appears and the adapter is not touched.
                if (isFinishing()) return;
                // Any code other than 200 shows the server's message and leaves the previous
                // groups on screen.
                if (response.code() != 200) {
                    ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                    return;
                }
                try {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    // If "data" is missing, getJSONArray yields null and the call on it throws;
                    // the catch below shows that as a toast.
                    List<SearchGroup> groupList = JSON.parseObject(json).getJSONArray("data").toJavaList(SearchGroup.class);
                    // Highlighting runs before setNewData, so the rows bind the marked-up titles.
                    for (SearchGroup group : groupList) {
                        highLight(group.getSamples(), searchWord);
                    }
                    // Replaces all groups at once rather than appending them.
                    searchGroupAdapter.setNewData(groupList);
                } catch (Exception e) {
                    ToastX.show(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only shows its message, and the old groups stay.
                ToastX.show(t.getMessage());
            }
        });
    }

    /** Highlights the keyword in the results' titles and owners, which the rows show as HTML. */
    static void highLight(List<SearchGroup.Sample> sampleList, String keyword) {
        // A group whose samples are null is skipped here, so it does not stop the loop.
        if (sampleList == null) return;
        for (SearchGroup.Sample sample : sampleList) {
            // Rewrites the fields in place. SearchSampleAdapter later renders them with
            // Html.fromHtml.
            sample.setTitle(HighLightWordUtil.highLight(sample.getTitle(), keyword));
            sample.setOwner(HighLightWordUtil.highLight(sample.getOwner(), keyword));
        }
    }

    /**
     * Clearing the field lets KeywordAssociate's watcher hide the suggestions and the clear
     * button. Cancel closes the page.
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
