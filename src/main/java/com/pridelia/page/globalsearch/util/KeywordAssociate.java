package com.pridelia.page.globalsearch.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Keyword;
import com.pridelia.page.globalsearch.adapter.KeywordAssociateAdapter;
import com.pridelia.page.globalsearch.model.KeywordAssociateItem;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.TextWatcherAdapter;
import com.alibaba.fastjson.JSON;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The search field of the result pages: what is typed shows keyword suggestions (as on
 * GlobalSearchPage), and the keyboard's search action or a tapped suggestion searches again.
 */
public class KeywordAssociate {

    /** Gets the keyword to search for. */
    public interface OnSearchListener {
        void onSearch(String keyword);
    }

    /**
     * Attaches to the field once the page has put its keyword into it. An empty text hides the
     * clear button and the suggestions; the search action with an empty text does nothing.
     */
    public static void attach(final EditText inputEt, final View inputEtClearBtn, RecyclerView keywordAssociateRv,
                              final View keywordAssociateLayout, final OnSearchListener listener) {
        final KeywordAssociateAdapter adapter = new KeywordAssociateAdapter();
        keywordAssociateRv.setLayoutManager(new LinearLayoutManager(inputEt.getContext()));
        adapter.bindToRecyclerView(keywordAssociateRv);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            keywordAssociateLayout.setVisibility(View.INVISIBLE);
            listener.onSearch(adapter.getItem(position).getKeyword());
        });
        inputEtClearBtn.setVisibility(inputEt.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        inputEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    inputEtClearBtn.setVisibility(View.INVISIBLE);
                    keywordAssociateLayout.setVisibility(View.INVISIBLE);
                    adapter.setNewData(null);
                } else {
                    inputEtClearBtn.setVisibility(View.VISIBLE);
                    keywordAssociateLayout.setVisibility(View.VISIBLE);
                    associate(inputEt, s.toString(), adapter);
                }
            }
        });
        inputEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(v.getText().toString())) {
                keywordAssociateLayout.setVisibility(View.INVISIBLE);
                listener.onSearch(v.getText().toString());
                return true;
            }
            return false;
        });
    }

    /** Shows the suggestions for the text, unless the text has changed since; none on failure. */
    private static void associate(final EditText inputEt, final String searchStr, final KeywordAssociateAdapter adapter) {
        ApiManager.getService().searchKeywordAssociate(searchStr).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!searchStr.equals(inputEt.getText().toString())) return;
                List<KeywordAssociateItem> itemList = new LinkedList<>();
                try {
                    if (response.code() == 200) {
                        for (Keyword keyword : JSON.parseArray(RetrofitUtil.getResponseBodyAsString(response), Keyword.class)) {
                            itemList.add(KeywordAssociateItem.newBuilder().keyword(keyword.getKeyword()).build());
                        }
                    }
                } catch (Exception e) {
                    // on failure the association list is shown empty
                }
                adapter.setNewData(itemList);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!searchStr.equals(inputEt.getText().toString())) return;
                adapter.setNewData(null);
            }
        });
    }
}
