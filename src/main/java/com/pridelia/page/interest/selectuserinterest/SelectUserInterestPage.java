/*
 * Lets the user choose up to seven interests and one industry, then saves them to the current
 * account. RequestDataTask fills the selected lists from the account and fetches recommendations.
 * Tapping moves an interest between the recommended grid and the selected grid, and
 * ChangeInterestTask refreshes the recommendations. While the industry is empty or a
 * recommendation, each added interest submits a copy of the selection to a TaskQueue; its callback
 * asks the server for a guessed industry and posts it back on the main thread. Confirm runs
 * MaybeCommitChangeTask, which sends an update only when checkChange finds a difference, then
 * closes the page.
 */
package com.pridelia.page.interest.selectuserinterest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.User;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.model.SelectedInterestRquestModel;
import com.pridelia.page.interest.selectpublishinterest.adapter.IndustryAdapter;
import com.pridelia.page.interest.selectpublishinterest.adapter.InterestAdapter;
import com.pridelia.page.interest.selectpublishinterest.adapter.SelectedInterestAdapter;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TaskQueue.TaskQueue;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Route path under which ARouter registers this page, so other screens can open it by path.
 */
@Route(path = "/interest/selectuserinterest/SelectUserInterestPage")
public class SelectUserInterestPage extends AppCompatActivity {
    @BindView(R.id.changeInterestBtn)
    TextView changeInterestBtn;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.skipBtn)
    TextView skipBtn;
    @BindView(R.id.interestRv)
    RecyclerView interestRv;
    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.recommendInterestLabelTv)
    TextView recommendInterestLabelTv;
    @BindView(R.id.recommendIndustryLabelTv)
    TextView recommendIndustryLabelTv;
    @BindView(R.id.selectedInterestRv)
    RecyclerView selectedInterestRv;
    @BindView(R.id.selectInterestLabelTv)
    TextView selectInterestLabelTv;
    @BindView(R.id.selectIndustryLayout)
    LinearLayout selectIndustryLayout;
    @BindView(R.id.loadingLayout)
    View loadingLayout;
    @BindView(R.id.errorLayout)
    View errorLayout;

    SelectedInterestAdapter selectedInterestAdapter;
    InterestAdapter interestAdapter;
    IndustryAdapter industryAdapter;

    /**
     * Handed by reference to selectedInterestAdapter in RequestDataTask.safeOnPostExecute, so the
     * adapter's addData and remove edit this same list; the seven-item limit and checkChange read
     * it directly.
     */
    List<Interest> selectedInterestList = new LinkedList<>();
    /**
     * Recommended interests behind interestRv; ChangeInterestTask replaces its contents in place
     * and relies on notifyDataSetChanged, which reaches the adapter only because the adapter holds
     * this same instance.
     */
    List<Interest> interestList = new LinkedList<>();
    /**
     * Copy of the latest recommendation batch, used to decide whether an interest removed from the
     * selection belongs back in the recommended grid.
     */
    List<Interest> interestOriginalList = new LinkedList<>();
    /**
     * Holds at most one industry, because every add is preceded by clear. An item whose
     * isRecommend is true may be replaced by a new guess; any other item stays until the user
     * picks another.
     */
    List<Interest> selectedIndustryList = new LinkedList<>();


    /**
     * Its callback makes a blocking network call and reaches the views only through mainHandler.
     */
    TaskQueue taskQueue;
    Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_user_interest);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mainHandler = new Handler(Looper.getMainLooper());

        industryRv.setLayoutManager(new GridLayoutManager(this, 4));
        selectedInterestRv.setLayoutManager(new GridLayoutManager(this, 4));
        interestRv.setLayoutManager(new GridLayoutManager(this, 4));
        // No item animations on the recommendation grid, so removals, re-adds and full refreshes
        // redraw at once.
        interestRv.setItemAnimator(null);

        selectedInterestAdapter = new SelectedInterestAdapter();
        interestAdapter = new InterestAdapter();
        industryAdapter = new IndustryAdapter();

        industryAdapter.bindToRecyclerView(industryRv);
        interestAdapter.bindToRecyclerView(interestRv);
        selectedInterestAdapter.bindToRecyclerView(selectedInterestRv);

        selectedInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Returns the item to the recommendations only if it came from the current
                    // batch and is not already shown there. Saved interests that were never
                    // recommended just leave the selection.
                    Interest item = selectedInterestAdapter.getItem(position);
                    if (interestOriginalList.contains(item) && !interestList.contains(item)) {
                        interestAdapter.addData(item);
                    }
                    selectedInterestAdapter.remove(position);
                    // Once the last interest is removed, a guessed industry is dropped as well; an
                    // industry the user chose or already had is kept.
                    if (selectedInterestAdapter.getData().isEmpty()) {
                        Interest firstItem = ListUtil.getFirstItem(selectedIndustryList);
                        if (firstItem == null || firstItem.isRecommend()) {
                            // no interests left, so drop the recommended industry
                            selectedIndustryList.clear();
                            industryAdapter.notifyDataSetChanged();
                        }
                    }
                    // Built after the remove, because ChangeInterestTask copies the selection when
                    // it is constructed.
                    new ChangeInterestTask(SelectUserInterestPage.this).execute();
                } catch (Exception e) {
                }
            }
        });
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Example: with seven interests selected, a tap shows the warning formatted
                    // with 7 and changes neither grid.
                    if (selectedInterestList.size() >= 7) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_select_interest_num_warning), 7));
                        return;
                    }
                    Interest item = interestAdapter.getItem(position);
                    // An interest already in the selection is only taken off the recommendations,
                    // without a duplicate entry or a refresh.
                    if (!selectedInterestList.contains(item)) {
                        selectedInterestAdapter.addData(item);
                        new ChangeInterestTask(SelectUserInterestPage.this).execute();
                    }
                    interestAdapter.remove(position);
                    Interest firstItem = ListUtil.getFirstItem(selectedIndustryList);
                    if (firstItem == null || firstItem.isRecommend()) {
                        // A copy is queued so later taps cannot change the list while the
                        // background guess reads it.
                        taskQueue.submitTask(new LinkedList<>(selectedInterestList));
                    }
                } catch (Exception e) {
                }
            }
        });

        // Created before initData; its onCreate here and onDestroy in onDestroy tie the queue to
        // the activity's lifetime.
        taskQueue = new TaskQueue("RecommendIndustry");
        taskQueue.onCreate();
        taskQueue.setCallback(new TaskQueue.Callback() {
            @Override
            public void handleTask(final Object target) {
                try {
                    Interest firstItem = ListUtil.getFirstItem(selectedIndustryList);
                    // Checked again at run time, since the user may have picked an industry after
                    // this task was queued.
                    if (firstItem == null || firstItem.isRecommend()) {
                        @SuppressWarnings("unchecked")
                        List<Interest> submittedInterestList = (List<Interest>) target;
                        retrofit2.Response<ResponseBody> response = ApiManager.getService().guessIndustry(SelectedInterestRquestModel.newBuilder().avocations(InterestUtil.convertInterestListToTagList(submittedInterestList)).build()).execute();
                        // A status other than 200 becomes an exception that the catch below
                        // absorbs, so no guess is applied.
                        if (response.code() != 200) {
                            throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                        } else {
                            String json = RetrofitUtil.getResponseBodyAsString(response);
                            List<Tag> tagList = JSON.parseArray(json, Tag.class);
                            List<Interest> guessIndustryList = InterestUtil.convertTagListToInterestList(tagList);
                            // Only the first guessed industry is used; an empty result changes
                            // nothing.
                            final Interest guessIndustry = ListUtil.getFirstItem(guessIndustryList);
                            if (guessIndustry != null) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked once more on the main thread, because the page
                                        // may be closing or the user may have chosen an industry
                                        // while the request was running.
                                        if (!isFinishing()) {
                                            Interest currentIndustry = ListUtil.getFirstItem(selectedIndustryList);
                                            if (currentIndustry == null || currentIndustry.isRecommend()) {
                                                selectedIndustryList.clear();
                                                selectedIndustryList.add(guessIndustry);
                                                industryAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        initData();
    }

    public void initData() {
        new RequestDataTask(this).execute();
    }

    @SuppressWarnings({"NullableProblems", "unused"})
    @OnClick({R.id.skipBtn, R.id.changeInterestBtn, R.id.selectIndustryLayout, R.id.confirmBtn, R.id.errorLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skipBtn:
                finish();
                break;
            case R.id.changeInterestBtn:
                // The explicit refresh passes R.string.loading as overlay text, unlike the
                // automatic refreshes triggered by taps.
                new ChangeInterestTask(this, R.string.loading).execute();
                break;
            case R.id.selectIndustryLayout:
                ARouter.getInstance().build("/interest/selectindustry/SelectIndustryPage").withObject("data", selectedIndustryList).navigation(this, REQUEST_CODE_SELECT_INDUSTRY);
                break;
            case R.id.confirmBtn:
                new MaybeCommitChangeTask(this).execute();
                break;
            case R.id.errorLayout:
                new RequestDataTask(this).execute();
                break;
        }
    }

    /**
     * Example: with 7 recommendations the change button is INVISIBLE, which keeps its space in the
     * layout; with 8 or more it is shown.
     */
    public void autoConfigChangeBtn() {
        if (interestAdapter.getData().size() < 8) {
            changeInterestBtn.setVisibility(View.INVISIBLE);
        } else {
            changeInterestBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * loadingLayout and errorLayout cover the content: loading, error, or neither
     * (hideCoverLayout).
     */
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
     * Compares the selection with the account's saved values in order, so saved [A, B] against
     * selected [B, A] counts as a change. A null saved channel gives an empty list, so any
     * selected industry counts as a change.
     */
    public boolean checkChange() {
        List<Interest> originalInterestList = InterestUtil.convertTagListToInterestList(AccountUtil.getCurrentUser().getAvocation());
        if (originalInterestList.size() == selectedInterestList.size()) {
            for (int i = 0, size = selectedInterestList.size(); i < size; i++) {
                if (!selectedInterestList.get(i).equals(originalInterestList.get(i))) {
                    return true;
                }
            }
        } else {
            return true;
        }
        List<Interest> originalIndustryList = new LinkedList<>();
        Interest originalIndustry = InterestUtil.convertTagToInterest(AccountUtil.getCurrentUser().getChannel());
        if (originalIndustry != null) {
            originalIndustryList.add(originalIndustry);
        }
        if (originalIndustryList.size() != selectedIndustryList.size()) {
            return true;
        }
        for (int i = 0, size = selectedIndustryList.size(); i < size; i++) {
            if (!selectedIndustryList.get(i).equals(originalIndustryList.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * onPreExecute resets the selection from the account on the UI thread, doInBackground fetches
     * recommendations for that selection, and safeOnPostExecute binds the lists or shows the error
     * layer.
     */
    public class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {
        public RequestDataTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayout();
            try {
                // Cleared before refilling, so a retry from the error layer starts again from the
                // account's saved values.
                selectedInterestList.clear();
                selectedIndustryList.clear();
                //初始化数据
                List<Tag> avocation = AccountUtil.getCurrentUser().getAvocation();
                Tag channel = AccountUtil.getCurrentUser().getChannel();
                selectedInterestList.addAll(InterestUtil.convertTagListToInterestList(avocation));
                Interest industry = InterestUtil.convertTagToInterest(channel);
                if (industry != null) {
                    selectedIndustryList.add(industry);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void safeOnPostExecute(final Object result) {
            if (result instanceof Exception) {
                ToastX.show((Exception) result);
                showErrorLayout();
            } else {
                hideCoverLayout();
                //刷新数据
                selectedInterestAdapter.setNewData(selectedInterestList);
                interestAdapter.setNewData(interestList);
                industryAdapter.setNewData(selectedIndustryList);
                autoConfigChangeBtn();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                //请求推荐标签信息
                retrofit2.Response<ResponseBody> recommendInterestResponse = ApiManager.getService().recommendInterest(SelectedInterestRquestModel.newBuilder().avocations(InterestUtil.convertInterestListToTagList(selectedInterestList)).build()).execute();
                if (recommendInterestResponse.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(recommendInterestResponse));
                } else {
                    String json = RetrofitUtil.getResponseBodyAsString(recommendInterestResponse);
                    List<Tag> tagList = JSON.parseArray(json, Tag.class);
                    // Filled on the background thread; adapters first see it in safeOnPostExecute.
                    interestList.addAll(InterestUtil.convertTagListToInterestList(tagList));
                    interestOriginalList.addAll(interestList);
                }
            } catch (final Exception e) {
                return e;
            }
            return null;
        }
    }

    /**
     * Fetches a new recommendation batch for the selection as it was when the task was built. The
     * batch is gathered in tempList and swapped into the shared lists only on the UI thread.
     */
    public class ChangeInterestTask extends SafeAsyncTask<Object, Object, Object> {
        List<Interest> tempList = new LinkedList<>();
        // Copied when the task is built on the UI thread, so the background step reads a stable
        // selection.
        List<Interest> selectedSnapshot = new LinkedList<>(selectedInterestList);

        public ChangeInterestTask(Activity activity) {
            super(activity);
        }

        public ChangeInterestTask(Activity activity, int overlayTextResourceId) {
            super(activity, overlayTextResourceId);
        }

        @Override
        public void safeOnPostExecute(final Object result) {
            if (result instanceof Exception) {
                ToastX.show((Exception) result);
            } else {
                // Both lists are replaced in place so the adapter's reference stays valid and the
                // new batch becomes the baseline for returning removed interests.
                interestList.clear();
                interestList.addAll(tempList);
                interestOriginalList.clear();
                interestOriginalList.addAll(tempList);
                interestAdapter.notifyDataSetChanged();
                autoConfigChangeBtn();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                retrofit2.Response<ResponseBody> changeInterestResponse = ApiManager.getService().recommendInterest(SelectedInterestRquestModel.newBuilder().avocations(InterestUtil.convertInterestListToTagList(selectedSnapshot)).build()).execute();
                if (changeInterestResponse.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(changeInterestResponse));
                } else {
                    String json = RetrofitUtil.getResponseBodyAsString(changeInterestResponse);
                    List<Tag> tagList = JSON.parseArray(json, Tag.class);
                    // An empty batch is reported as an error with the no_more_content message,
                    // leaving the current recommendations on screen.
                    if (!ListUtil.isEmpty(tagList)) {
                        tempList.addAll(InterestUtil.convertTagListToInterestList(tagList));
                    } else {
                        throw new Exception(StringUtils.getString(R.string.no_more_content));
                    }
                }
            } catch (final Exception e) {
                return e;
            }
            return null;
        }
    }

    /**
     * Saves the selection only when it differs from the account, then finishes the page; on
     * failure it shows a toast and the page stays open.
     */
    public class MaybeCommitChangeTask extends SafeAsyncTask<Object, Object, Object> {
        boolean shouldCommitChange;

        public MaybeCommitChangeTask(Activity activity) {
            super(activity, R.string.text_process);
            // The decision is taken in the constructor on the UI thread, before the background
            // step starts.
            shouldCommitChange = checkChange();
        }

        @Override
        public void safeOnPostExecute(final Object result) {
            if (result instanceof Exception) {
                ToastX.show((Exception) result);
            } else {
                getActivity().finish();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // Without a change, nothing is sent and safeOnPostExecute finishes the page
                // straight away.
                if (shouldCommitChange) {
                    retrofit2.Response<ResponseBody> commitResponse = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(), User.newBuilder().avocation(InterestUtil.convertInterestListToTagList(selectedInterestList)).channel(InterestUtil.convertInterestToTag(ListUtil.getFirstItem(selectedIndustryList))).build()).execute();
                    // This endpoint is treated as successful only on 201, unlike the
                    // recommendation calls, which expect 200.
                    if (commitResponse.code() != 201) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(commitResponse));
                    } else {
                        String json = RetrofitUtil.getResponseBodyAsString(commitResponse);
                        User tempUser = JSON.parseObject(json, User.class);
                        User currentUser = AccountUtil.getCurrentUser();
                        // The server's copy is merged into the cached user and stored, so later
                        // checkChange and RequestDataTask runs compare against the saved values.
                        currentUser.update(tempUser);
                        AccountUtil.updateCurrentUser(currentUser);
                    }
                }
            } catch (final Exception e) {
                return e;
            }
            return null;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the queue before the activity is torn down.
        taskQueue.onDestroy();
        super.onDestroy();
    }

    public static final int REQUEST_CODE_SELECT_INDUSTRY = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_INDUSTRY:
                if (resultCode == RESULT_OK) {
                    // Replaces the industry with the one picked; a result without this extra
                    // leaves the current industry in place.
                    Interest selectedData = data.getParcelableExtra("com.pridelia.action.ACTION_SELECTED_DATA");
                    if (selectedData != null) {
                        selectedIndustryList.clear();
                        selectedIndustryList.add(selectedData);
                        industryAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
