/*
 * Shows every channel as an industry in a four-column grid, loaded off the main thread by
 * RequestDataTask, and finishes with the tapped one as its result. onCreate binds the views,
 * injects the route arguments into data, wires the adapter and starts the first load. Tapping the
 * error layout starts another load. The task fills its own tempList in the background. Only on the
 * main thread does it copy that list into industryList, pass it with data to
 * InterestUtil.resumeSelect and hand it to the adapter.
 */
package com.pridelia.page.interest.selectindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Channel;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.selectindustry.adapter.IndustryAdapter;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Picks one industry out of all channels. The caller passes its current industry list (none or
 * one) as "data", which is shown marked. A tap returns the tapped industry (category 2, not a
 * recommendation) under ACTION_SELECTED_DATA with RESULT_OK.
 */
@Route(path = "/interest/selectindustry/SelectIndustryPage")
public class SelectIndustryPage extends AppCompatActivity {
    /**
     * Extra key for the returned Interest; the caller must read the result with this same key.
     */
    public static final String ACTION_SELECTED_DATA = "com.pridelia.action.ACTION_SELECTED_DATA";

    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.loadingLayout)
    View loadingLayout;
    @BindView(R.id.errorLayout)
    View errorLayout;

    /**
     * Filled from the route by ARouter.inject in onCreate.
     */
    @Autowired
    List<Interest> data = new LinkedList<>();

    /**
     * Handed to the adapter by setNewData and only rewritten on the main thread, in
     * safeOnPostExecute.
     */
    List<Interest> industryList = new LinkedList<>();
    IndustryAdapter industryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_industry);
        // Binding needs the content view set just above. inject must happen before the task
        // starts, because the task's result is matched against data.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Four industries per row.
        industryRv.setLayoutManager(new GridLayoutManager(this, 4));
        industryAdapter = new IndustryAdapter();
        industryAdapter.bindToRecyclerView(industryRv);
        industryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The returned industry is built from the tapped item with its selected flag
                // cleared, so the caller gets it unmarked however it was drawn here.
                Interest industry = new Interest(industryAdapter.getItem(position));
                industry.setSelected(false);
                Intent result = new Intent();
                result.putExtra(ACTION_SELECTED_DATA, industry);
                // The result is set before finish so it reaches the caller with RESULT_OK.
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        new RequestDataTask(this).execute();
    }

    @OnClick({R.id.backBtn, R.id.errorLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.errorLayout:
                // Retry: each tap creates a new task with an empty tempList, so nothing from a
                // failed attempt is carried into the next one.
                new RequestDataTask(this).execute();
                break;
        }
    }

    public void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    public void showErrorLayout() {
        loadingLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    public void hideCoverLayout() {
        loadingLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads every channel as an industry and marks the one passed in.
     */
    public class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {
        /**
         * Written only on the background thread; because each task has its own list, the shared
         * industryList stays out of background work.
         */
        List<Interest> tempList = new LinkedList<>();

        public RequestDataTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayout();
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // doInBackground returns null on success and the caught exception on failure, so any
            // result that is not an Exception means success.
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
                showErrorLayout();
            } else {
                hideCoverLayout();
                // Replacing the contents in place keeps the same list object that the adapter
                // receives.
                industryList.clear();
                industryList.addAll(tempList);
                // resumeSelect runs on the freshly copied items and before setNewData, so whatever
                // it marks from data is already there at the first draw.
                InterestUtil.resumeSelect(industryList, data);
                industryAdapter.setNewData(industryList);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().allChannel("1.0").execute();
                // Any status other than 200 becomes an exception carrying the server's error text.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                List<Channel> channelList = JSON.parseArray(json, Channel.class);
                // A failure while parsing or building is also caught below, and the page shows it
                // with ToastX and the error layout.
                for (Channel channel : channelList) {
                    tempList.add(Interest.newBuilder().id(channel.getId()).title(channel.getName()).category(2).build());
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }
    }
}
