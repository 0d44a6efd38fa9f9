package com.pridelia.page.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.response.BaseListResponse;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * All of the user's entries of one of their own lists (bought goods, favorites) of one subject
 * that match the keyword parentSearchValue, page by page, under a title bar with the subject's
 * name and the back button. Each page gives the title, the adapter, the paged request (call), the
 * class of a page of the reply (P, entries of type E) and the row of an entry. subject and
 * parentSearchValue are public because the Autowired helper sets them.
 */
public abstract class SearchSubjectPage<E, P extends BaseListResponse<E>> extends BaseActivity implements CommonDataView.RetrofitStub {
    @Autowired
    public String subject;
    @Autowired
    public String parentSearchValue;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;

    private final Class<P> responseClass;

    protected SearchSubjectPage(Class<P> responseClass) {
        this.responseClass = responseClass;
    }

    /**
     * The subject's name, shown as the title.
     */
    protected abstract String title();

    /**
     * The adapter for the rows.
     */
    protected abstract BaseQuickAdapter createAdapter();

    /**
     * Adds the row of an entry of the reply to resultList, or nothing for an entry without one.
     */
    protected abstract void addRow(List resultList, E entry);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_search_subject);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(title());
        cdv.config(createAdapter(), this);
        cdv.addItemDecoration(1, R.color.aLine);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this, R.color.item_background));
        cdv.doRefreshRequest();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        try {
            P response = JsonUtil.toObject(respJson, responseClass);
            if (response == null) {
                throw new Exception(getString(R.string.request_failed));
            }
            if (!ListUtil.isEmpty(response.getContent())) {
                for (E entry : response.getContent()) {
                    addRow(resultList, entry);
                }
            }
            return new CommonDataView.HandleResult(response.getTotalPages());
        } catch (Exception e) {
            return new CommonDataView.HandleResult(e.getMessage());
        }
    }
}
