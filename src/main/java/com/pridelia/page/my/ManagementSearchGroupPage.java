/*
 * Searches one module's moments and lists the grouped result. onCreate binds the views, injects
 * keyword and wires the adapter, the clear button and the search key, then puts keyword in the box
 * and runs one search. Each answer replaces the list with the groups a subclass builds from the
 * parsed Summary. keyword is state shared by search, flat and the "more" link: a submitted search
 * overwrites it first, so all three use the latest text.
 */
package com.pridelia.page.my;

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
import com.pridelia.model.Summary;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the current user's own moments of one management module (merchandise or dynamic) by
 * keyword and shows a group of each kind; a group's "more" opens morePath for that kind. The
 * fields are public because each page's binding and Autowired helper, in the page's own package,
 * set them.
 */
public abstract class ManagementSearchGroupPage<T extends MultiItemEntity> extends BaseActivity {
    /**
     * Starts as the launch extra; only a non-blank search action replaces it.
     */
    @Autowired
    public String keyword;

    @BindView(R.id.inputEt)
    public EditText inputEt;
    @BindView(R.id.inputEtClearBtn)
    public ImageView inputEtClearBtn;
    @BindView(R.id.searchResultRv)
    public RecyclerView searchResultRv;

    BaseQuickAdapter<T, BaseViewHolder> searchResultAdapter;

    /**
     * Route opened by a group's "more" link; fixed by the subclass.
     */
    private final String morePath;
    /**
     * Module path segment of the summary request.
     */
    private final String module;

    protected ManagementSearchGroupPage(String morePath, String module) {
        this.morePath = morePath;
        this.module = module;
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter();

    /**
     * The groups shown for the server's summary; their moments come through flat.
     */
    protected abstract List<T> groups(Summary summary);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_management_search_group);
        ButterKnife.bind(this);
        // Must run before setText(keyword) and search() below, which both read the injected
        // keyword.
        ARouter.getInstance().inject(this);

        searchResultAdapter = createAdapter();
        searchResultRv.setLayoutManager(new LinearLayoutManager(this));
        searchResultAdapter.bindToRecyclerView(searchResultRv);
        // Only moreLayout is handled: the clicked group's item type goes as the "type" extra,
        // which ManagementSearchMorePage reads as its type, so a group of item type 1 opens the
        // more page for kind 1 with the current keyword.
        searchResultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.moreLayout) {
                ARouter.getInstance().build(morePath)
                        .withInt("type", searchResultAdapter.getItem(position).getItemType())
                        .withString("keyword", keyword)
                        .navigation();
            }
        });

        inputEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE, not GONE, so the box keeps its width when the button hides.
                inputEtClearBtn.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // A blank keyword starts no search; the action is still consumed.
        inputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so "  shoes " searches "shoes" and all-space input counts as blank.
                String searchStr = inputEt.getText().toString().trim();
                if (!TextUtils.isEmpty(searchStr)) {
                    keyword = searchStr;
                    search();
                }
                // Other IME actions return false and keep their default handling.
                return true;
            }
            return false;
        });
        // The watcher is already registered, so this also sets the clear button's first
        // visibility.
        inputEt.setText(keyword);
        // Puts the cursor after the prefilled keyword.
        inputEt.setSelection(inputEt.getText().length());
        // The first search uses the launch keyword as given, without the blank check the search
        // key applies.
        search();
    }

    /**
     * GET moment/moments/summary/{module}?keyword= answers a Summary; titles are highlighted with
     * the keyword.
     */
    private void search() {
        // Asynchronous; if searches overlap, whichever answers last sets the list.
        ApiManager.getService().seachMomentSummary(module, keyword).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // No toast or list update once the page is closing.
                if (isFinishing()) return;
                // Any other code, other 2xx ones included, is reported with the message taken from
                // the error body.
                if (response.code() != 200) {
                    ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                    return;
                }
                // A body that fails to parse, or a throw from groups, ends as a toast of the
                // exception message and leaves the old list.
                try {
                    Summary summary = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), Summary.class);
                    searchResultAdapter.setNewData(groups(summary));
                } catch (Exception e) {
                    ToastX.show(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or request failure; the list stays as it was.
                ToastX.show(t.getMessage());
            }
        });
    }

    /**
     * Flattens the server moments and highlights the keyword in their titles. A null list gives
     * an empty one.
     */
    protected List<Moment> flat(List<Moment> momentList) {
        List<Moment> result = new LinkedList<>();
        if (momentList != null) {
            for (Moment moment : momentList) {
                // The highlighted title is set on a new Moment, not on the received one.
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
                // Emptying the box fires the watcher, which hides this button again.
                inputEt.setText("");
                break;
            case R.id.cancelLayout:
                finish();
                break;
        }
    }
}
