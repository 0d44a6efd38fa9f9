/*
 * Shows one tab of the user's favorites for a single subject string. `CommonDataView` drives
 * loading and paging: it calls `call(page)` to build the request and `handleResponse` to parse
 * each reply into its list. `MyFavoriteAdapter` keeps the edit and selection state. The hosting
 * activity drives `setEdit`, `selectAll`, `unSelectAll`, `checkEmptySelectList` and
 * `deleteSelected`, and each does nothing until `onCreateView` has created the adapter.
 */
package com.pridelia.page.my.favorite;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.Subject;
import com.pridelia.model.moment.entity.FavoriteRecord;
import com.pridelia.model.request.MyFavoriteRequest;
import com.pridelia.model.response.MyFavoriteListResponse;
import com.pridelia.page.my.favorite.adapter.MyFavoriteAdapter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.CommonDataView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Implements `CommonDataView.RetrofitStub`, so the data view calls back here for requests and
 * response parsing.
 */
public class MyFavoriteDataPage extends BaseFragment implements CommonDataView.RetrofitStub {

    @BindView(R.id.cdv)
    CommonDataView cdv;

    MyFavoriteAdapter adapter;

    /**
     * Set by `newInstance` through `setSubject`; `call` chooses which subjects to request from
     * this value.
     */
    private String subject = "dynamic";
    private List<String> subjectList = new ArrayList<>();

    public MyFavoriteDataPage() {

    }

    /**
     * The tab title comes from the subject, so the pager can read titles before the view exists.
     */
    public String getPageTitle() {
        return Subject.getSubjectName(subject);
    }

    public List<String> getSubject() {
        return subjectList;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }


    public static MyFavoriteDataPage newInstance(String subject) {
        MyFavoriteDataPage fragment = new MyFavoriteDataPage();
        fragment.setSubject(subject);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `ButterKnife.bind` must run before `cdv` is used, because it is what assigns that field.
        View view = inflater.inflate(R.layout.page_order_manager_data, container, false);
        ButterKnife.bind(this, view);

        // Until this line runs, `adapter` is null, and the selection methods below fall back to a
        // no-op or a null result.
        adapter = new MyFavoriteAdapter();
        cdv.config(adapter, this);
        cdv.addItemDecoration(LinearLayoutManager.VERTICAL, R.color.aLine);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(getActivity(), R.color.item_background));
        return view;
    }

    @Override
    protected void initData() {
        // Starts the first load through the data view's refresh path, which in turn calls `call`.
        cdv.doRefreshRequest();
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        ArrayList<String> list = new ArrayList<>();
        if (subject.equals("dynamic")) {
            list.addAll(Subject.getDynamicSubjects());
        } else if (subject.equals("video_course")) {
            list.add("video_course");
        } else if (subject.equals("major_course")) {
            list.add("major_course");
        }else if (subject.equals("training_course")) {
            list.add("training_course");
        }else if (subject.equals("training_card")) {
            list.add("training_card");
        }else if (subject.equals("private_course")) {
            list.add("private_course");
        }
        return new MyFavoriteRequest.Builder().pageNum(currentPage).subject(list).build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result = null;
        try {
            MyFavoriteListResponse homeResponse = JsonUtil.toObject(respJson, MyFavoriteListResponse.class);

            if (ListUtil.isEmpty(homeResponse.getContent())) {
                if (homeResponse.getContent() != null) {
                    resultList.addAll(homeResponse.getContent());
                }
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            } else {
                resultList.addAll(homeResponse.getContent());

                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            }
        } catch (Exception e) {
            result = new CommonDataView.HandleResult(e.getMessage());
        }

        return result;
    }

    public void setEdit(boolean edit) {
        if (adapter != null) {
            adapter.setEdit(edit);
        }
    }

    /**
     * Returns null when the view, and so the adapter, has not been created.
     */
    public List<FavoriteRecord> getSelected() {
        return adapter != null ? adapter.getSelectedList() : null;
    }

    public void deleteSelected() {
        if (adapter != null) {
            adapter.deleteSelected();
        }
    }

    /**
     * Returns true only when the adapter has a non-empty selection. With an adapter but nothing
     * selected it shows a toast and returns false; with no adapter it returns false silently.
     */
    public boolean checkEmptySelectList() {
        if (adapter != null) {
            if (adapter.getSelectedList() != null && !adapter.getSelectedList().isEmpty())
                return true;
            else {
                ToastX.show(MyApp.getAppContext().getString(R.string.please_select_favorite_data));
                return false;
            }
        }
        return false;
    }

    public void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    public void unSelectAll() {
        if (adapter != null) {
            adapter.unSelectAll();
        }
    }

}
