package com.pridelia.page.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vondear.rxtools.RxKeyboardTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches one of the user's own lists (bought goods, favorites) by keyword (keyWord): the search
 * box, the request for the server's summary of the matches (of type S) and the back button. Each
 * page gives its layout, its summary request and how the summary is shown. keyWord is public
 * because the Autowired helper sets it.
 */
public abstract class SearchSummaryPage<S> extends BaseActivity {
    @Autowired
    public String keyWord;

    @BindView(R.id.et_search)
    MyEditText inputEt;

    private final int layout;
    private final Class<S> summaryClass;

    protected SearchSummaryPage(int layout, Class<S> summaryClass) {
        this.layout = layout;
        this.summaryClass = summaryClass;
    }

    /**
     * The request for the summary of the matches of keyWord.
     */
    protected abstract Call<ResponseBody> summaryCall();

    /**
     * Shows the summary.
     */
    protected abstract void fill(S summary);

    /**
     * Sets up the page's own views, once they are bound and before the first search.
     */
    protected void setUpViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setUpViews();
        inputEt.setEditTextHint(getString(R.string.search));
        inputEt.getEditText().setText(keyWord);
        inputEt.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String content) {
                if (isEmpty(content.trim())) {
                    showToast(getString(R.string.can_not_empty));
                } else {
                    keyWord = content.trim();
                    RxKeyboardTool.hideSoftInput(SearchSummaryPage.this);
                    requestData();
                }
            }
        });
        requestData();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Asks for the summary and shows it; a failure's message is toasted.
     */
    private void requestData() {
        showLoading();
        summaryCall().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                try {
                    if (!response.isSuccessful()) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    S summary = JsonUtil.toObject(RetrofitUtil.getResponseBodyAsString(response), summaryClass);
                    if (summary == null) {
                        throw new Exception(getString(R.string.request_failed));
                    }
                    fill(summary);
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
                if (!TextUtils.isEmpty(t.getMessage())) {
                    ToastX.show(t.getMessage());
                }
            }
        });
    }
}
