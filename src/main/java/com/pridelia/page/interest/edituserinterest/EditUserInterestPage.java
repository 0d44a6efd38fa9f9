/*
 * Lets the signed-in user edit their interests, up to 7, and a single industry, then saves both to
 * their user record. RequestDataTask seeds the selection from the current user and fetches
 * recently used and recommended interests, plus a guessed industry when allowed. Tapping items
 * moves them between the selected grid and the two source grids. Each change to the selection
 * refreshes recommendations through ChangeRecommendInterestTask and, when the industry is empty or
 * itself a guess, queues a new guess on taskQueue. Confirm runs MaybeCommitChangeTask, which sends
 * an update only when checkChange finds a difference, and then closes the page.
 */
package com.pridelia.page.interest.edituserinterest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.User;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.interest.selectpublishinterest.adapter.IndustryAdapter;
import com.pridelia.page.interest.selectpublishinterest.adapter.InterestAdapter;
import com.pridelia.page.interest.selectpublishinterest.adapter.SelectedInterestAdapter;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.model.SelectedInterestRquestModel;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.CommonAddDialog;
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

import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Route(path = "/interest/edituserinterest/EditUserInterestPage")
public class EditUserInterestPage extends AppCompatActivity {
    /**
     * Request code for SelectIndustryPage, started from onViewClicked and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_INDUSTRY = 1;


    @BindView(R.id.recentUseInterestLabelTv)
    TextView recentUseInterestLabelTv;

    @BindView(R.id.recommendInterestLabelTv)
    TextView recommendInterestLabelTv;

    @BindView(R.id.recentUseInterestRv)
    RecyclerView recentUseInterestRv;

    @BindView(R.id.recommendInterestRv)
    RecyclerView recommendInterestRv;

    @BindView(R.id.changeInterestBtn)
    TextView changeInterestBtn;

    @BindView(R.id.selectedInterestRv)
    RecyclerView selectedInterestRv;

    @BindView(R.id.selectedIndustryRv)
    RecyclerView selectedIndustryRv;

    /**
     * Holds at most one entry, since every add is preceded by a clear, and only its first item is
     * read as the industry. Empty means no industry. A first item whose isRecommend() is true
     * marks a guess that later guesses may replace.
     */
    List<Interest> selectedIndustryList = new LinkedList<>();
    /**
     * Current selection, capped at 7 by the click handlers and doAddInterest. After
     * RequestDataTask hands this list to selectedInterestAdapter with setNewData, the adapter's
     * addData and remove edit it, which is why the size checks read this field directly.
     */
    List<Interest> selectedInterestList = new LinkedList<>();
    /**
     * Recent grid as shown, which shrinks as items are selected. The origin list below keeps the
     * full server response and decides whether a deselected interest may come back here.
     */
    List<Interest> recentUseInterestList = new LinkedList<>();
    List<Interest> recentUseInterestOriginList = new LinkedList<>();
    /**
     * Recommended grid and its origin copy. Both are replaced together on every successful
     * ChangeRecommendInterestTask.
     */
    List<Interest> recommendInterestList = new LinkedList<>();
    List<Interest> recommendInterestOriginList = new LinkedList<>();

    SelectedInterestAdapter selectedInterestAdapter;
    InterestAdapter recentUseInterestAdapter;
    InterestAdapter recommendInterestAdapter;
    IndustryAdapter selectedIndustryAdapter;

    @BindView(R.id.selectIndustryLayout)
    LinearLayout selectIndustryLayout;

    @BindView(R.id.confirmBtn)
    TextView confirmBtn;

    @BindView(R.id.loadingLayout)
    View loadingLayout;

    @BindView(R.id.errorLayout)
    View errorLayout;

    @BindView(R.id.errorIv)
    ImageView errorIv;

    @BindView(R.id.errorTv)
    TextView errorTv;

    /**
     * Lets the taskQueue callback apply a guessed industry to the lists and adapters.
     */
    Handler mainHandler;
    /**
     * Receives snapshots of the selection through submitTask. Its callback requests an industry
     * guess for each snapshot.
     */
    TaskQueue taskQueue;


    /**
     * Dialog for adding an interest by name. Its onOk hands the text to doAddInterest.
     */
    CommonAddDialog commonAddDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_edit_user_interest);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mainHandler = new Handler(Looper.getMainLooper());

        commonAddDialog = CommonAddDialog.newInstance(R.string.add_interest, R.string.please_input_interest_name, 15);
        commonAddDialog.setListener(new CommonAddDialog.Listener() {
            @Override
            public void onOk(String text) {
                doAddInterest(text);
            }

            @Override
            public void onCancel() {

            }
        });


        // Every grid shows four columns. Item animations are off only for the recommended grid.
        selectedInterestRv.setLayoutManager(new GridLayoutManager(this, 4));
        recentUseInterestRv.setLayoutManager(new GridLayoutManager(this, 4));
        recommendInterestRv.setLayoutManager(new GridLayoutManager(this, 4));
        selectedIndustryRv.setLayoutManager(new GridLayoutManager(this, 4));
        recommendInterestRv.setItemAnimator(null);
        selectedInterestAdapter = new SelectedInterestAdapter();
        recentUseInterestAdapter = new InterestAdapter();
        recommendInterestAdapter = new InterestAdapter();
        selectedIndustryAdapter = new IndustryAdapter();


        // Adapters are bound with no data here. RequestDataTask later gives them the field lists
        // through setNewData.
        selectedInterestAdapter.bindToRecyclerView(selectedInterestRv);
        recentUseInterestAdapter.bindToRecyclerView(recentUseInterestRv);
        recommendInterestAdapter.bindToRecyclerView(recommendInterestRv);
        selectedIndustryAdapter.bindToRecyclerView(selectedIndustryRv);

        // Type 0 opens the add dialog and type 1 deselects the interest. Any exception, such as an
        // out-of-range position, is swallowed and the tap does nothing.
        selectedInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Interest interest = selectedInterestAdapter.getItem(position);
                    switch (interest.getType()) {
                        case 0://这是添加
                        {
                            //弹出dialog 去添加
                            commonAddDialog.show(getSupportFragmentManager(), "");
                        }
                        break;
                        case 1:
                            // The deselected interest goes back to the grid chosen by
                            // isRecommend(). It is added only if that grid's last server response
                            // contained it and it is not already showing, so no duplicates appear.
                            if (interest.isRecommend()) {
                                if (recommendInterestOriginList.contains(interest) && !recommendInterestList.contains(interest)) {
                                    recommendInterestAdapter.addData(interest);
                                }
                            } else {
                                if (recentUseInterestOriginList.contains(interest) && !recentUseInterestList.contains(interest)) {
                                    recentUseInterestAdapter.addData(interest);
                                }
                            }
                            // The recommendation refresh runs after the removal, so its
                            // onPreExecute captures the smaller selection.
                            selectedInterestAdapter.remove(position);
                            new ChangeRecommendInterestTask(EditUserInterestPage.this).execute();
                            // Once nothing is selected, a guessed or absent industry is cleared
                            // because there is nothing left to guess from. An industry the user
                            // picked is kept.
                            if (selectedInterestAdapter.getData().isEmpty()) {
                                Interest firstItemInSelectedIndustryList = ListUtil.getFirstItem(selectedIndustryList);
                                if (firstItemInSelectedIndustryList == null || firstItemInSelectedIndustryList.isRecommend()) {
                                    selectedIndustryList.clear();
                                    selectedIndustryAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                    }

                } catch (Exception e) {

                }
            }
        });

        // The cap is checked first, so with 7 selected the tap only shows the warning and the grid
        // stays unchanged.
        recentUseInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (selectedInterestList.size() >= 7) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_select_interest_num_warning), 7));
                        return;
                    }
                    Interest interest = recentUseInterestAdapter.getItem(position);
                    // The item leaves the recent grid even when it is already selected. It is
                    // added to the selection only if it is absent.
                    recentUseInterestAdapter.remove(position);
                    if (!selectedInterestList.contains(interest)) {
                        selectedInterestAdapter.addData(interest);
                        // The selection has changed, so recommendations are refreshed, and an
                        // industry guess is queued unless the user picked the industry.
                        new ChangeRecommendInterestTask(EditUserInterestPage.this).execute();
                        Interest firstItemInSelectedIndustryList = ListUtil.getFirstItem(selectedIndustryList);
                        if (firstItemInSelectedIndustryList == null || firstItemInSelectedIndustryList.isRecommend()) {
                            // The handler works on the copy passed in, taken here on the main
                            // thread.
                            taskQueue.submitTask(new LinkedList<>(selectedInterestList));
                        }
                    }

                } catch (Exception e) {

                }
            }
        });

        // Same flow as the recent grid, applied to recommended interests.
        recommendInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (selectedInterestList.size() >= 7) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_select_interest_num_warning), 7));
                        return;
                    }
                    Interest interest = recommendInterestAdapter.getItem(position);
                    recommendInterestAdapter.remove(position);
                    if (!selectedInterestList.contains(interest)) {
                        selectedInterestAdapter.addData(interest);
                        new ChangeRecommendInterestTask(EditUserInterestPage.this).execute();
                        Interest firstItemInSelectedIndustryList = ListUtil.getFirstItem(selectedIndustryList);
                        if (firstItemInSelectedIndustryList == null || firstItemInSelectedIndustryList.isRecommend()) {
                            // A copy is queued, as in the recent-grid handler.
                            taskQueue.submitTask(new LinkedList<>(selectedInterestList));
                        }
                    }

                } catch (Exception e) {

                }
            }
        });

        // Tapping an industry does nothing. It is changed only through selectIndustryLayout.
        selectedIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // Assigned before initData runs, and before any tap can reach the handlers above that call
        // submitTask.
        taskQueue = new TaskQueue("RecommendIndustry");
        taskQueue.setCallback(new TaskQueue.Callback() {
            @Override
            public void handleTask(final Object data) {
                try {
                    // The industry check is repeated here because the user may have picked an
                    // industry after this snapshot was queued.
                    Interest firstItemInSelectedIndustryList = ListUtil.getFirstItem(selectedIndustryList);
                    if (firstItemInSelectedIndustryList == null || firstItemInSelectedIndustryList.isRecommend()) {
                        // Blocking call. A non-200 status or a parse failure is thrown and
                        // swallowed below, which leaves the industry as it was. Only the first
                        // guessed industry is used.
                        Response<ResponseBody> response = ApiManager.getService().guessIndustry(
                                SelectedInterestRquestModel.newBuilder()
                                        .avocations(InterestUtil.convertInterestListToTagList((List<Interest>) data))
                                        .build()).execute();
                        if (response.code() != HttpURLConnection.HTTP_OK) {
                            throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                        }
                        String json = RetrofitUtil.getResponseBodyAsString(response);
                        List<Tag> tagList = JSON.parseArray(json, Tag.class);
                        final List<Interest> industryList = InterestUtil.convertTagListToInterestList(tagList);
                        final Interest guessedIndustry = ListUtil.getFirstItem(industryList);
                        if (guessedIndustry != null) {
                            // The guess is applied through mainHandler. The page must still be
                            // open, and the industry is checked once more because it may have
                            // changed during the request.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        Interest firstItemInSelectedIndustryList = ListUtil.getFirstItem(selectedIndustryList);
                                        if (firstItemInSelectedIndustryList == null || firstItemInSelectedIndustryList.isRecommend()) {
                                            selectedIndustryList.clear();
                                            selectedIndustryList.add(guessedIndustry);
                                            selectedIndustryAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // The queue is started only after its callback has been set.
        taskQueue.onCreate();

        // Loading starts last, once the adapters, listeners and taskQueue all exist.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with taskQueue.onCreate in onCreate and runs before the activity's own teardown.
        taskQueue.onDestroy();
        super.onDestroy();
    }

    /**
     * The new interest is built locally with the typed title. autoHandleDuplicate reuses any
     * selected, recent or recommended interest with the same title, and only when there is none
     * does AddInterestTask create it on the server. For example, typing a title that is already
     * selected does nothing at all.
     */
    public void doAddInterest(String interestName) {
        // The same cap of 7 as the recent and recommended panels, checked before anything is
        // selected or created on the server.
        if (selectedInterestList.size() >= 7) {
            ToastX.show(String.format(StringUtils.getString(R.string.reach_max_select_interest_num_warning), 7));
            return;
        }
        Interest interest = Interest.newBuilder().category(1).title(interestName).build();
        if (!autoHandleDuplicate(interest)) {
            new AddInterestTask(this, interest).execute();
        }
    }

    /**
     * Also run again when the error layout is tapped.
     */
    public void initData() {
        new RequestDataTask(this).execute();
    }


    /**
     * The change button shows only when there are 8 or more recommendations. With 7, it is
     * INVISIBLE and still keeps its space in the layout.
     */
    public void autoConfigChangeBtn() {
        if (recommendInterestAdapter.getData().size() < 8) {
            changeInterestBtn.setVisibility(View.INVISIBLE);
            return;
        }
        changeInterestBtn.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.confirmBtn, R.id.backBtn, R.id.changeInterestBtn, R.id.selectIndustryLayout, R.id.errorLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Compares against the stored user and closes the page. The server is called only when
            // something changed.
            case R.id.confirmBtn:
                new MaybeCommitChangeTask(this).execute();
                break;
            // Tapping the error overlay retries the full load.
            case R.id.errorLayout:
                new RequestDataTask(this).execute();
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.changeInterestBtn:
                // Only this manual refresh passes dialog text. The automatic refreshes after each
                // tap use the one-argument constructor.
                new ChangeRecommendInterestTask(this, R.string.loading).execute();
                break;
            case R.id.selectIndustryLayout:
                // The current industry list is passed as "data". The pick returns in
                // onActivityResult under REQUEST_CODE_SELECT_INDUSTRY.
                ARouter.getInstance().build("/interest/selectindustry/SelectIndustryPage")
                        .withObject("data", selectedIndustryList).navigation(this, REQUEST_CODE_SELECT_INDUSTRY);
                break;

        }
    }


    /**
     * These three methods switch the overlay between loading, error and neither.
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
     * Returns true when the typed title needs no server call. A title that is already selected
     * returns true at once with no change. Otherwise the first recent match, and failing that the
     * first recommended match, gives its id to the new interest, which is added to the selection
     * once, and every match is removed from its grid. Example: a title at recent index 2 and
     * recommended index 0 takes its id from recent index 2, is added once, and leaves both grids.
     */
    public boolean autoHandleDuplicate(Interest interest) {
        boolean mustHandle = false;
        for (Interest v : selectedInterestList) {
            // Titles are compared with equals, so the match is exact and case-sensitive.
            if (v.getTitle().equals(interest.getTitle())) {
                return true;
            }
        }

        for (int i = 0; i < recentUseInterestList.size(); i++) {
            Interest v = recentUseInterestList.get(i);
            if (v.getTitle().equals(interest.getTitle())) {
                if (!mustHandle) {
                    mustHandle = true;
                    interest.setId(recentUseInterestList.get(i).getId());
                    selectedInterestAdapter.addData(interest);
                }
                // The grid entry is removed only after its id has been copied. The break stops at
                // the first match in each list.
                recentUseInterestAdapter.remove(i);
                break;
            }
        }

        for (int i = 0; i < recommendInterestList.size(); i++) {
            Interest v = recommendInterestList.get(i);
            if (v.getTitle().equals(interest.getTitle())) {
                if (!mustHandle) {
                    mustHandle = true;
                    interest.setId(recommendInterestList.get(i).getId());
                    selectedInterestAdapter.addData(interest);
                }
                recommendInterestAdapter.remove(i);
                break;
            }
        }
        return mustHandle;
    }

    /**
     * Replaces the industry with the SelectIndustryPage result. A cancelled pick or a missing
     * extra leaves it unchanged. Other request codes go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_INDUSTRY: {
                if (resultCode == Activity.RESULT_OK) {
                    Interest interest = data.getParcelableExtra("com.pridelia.action.ACTION_SELECTED_DATA");
                    if (interest != null) {
                        selectedIndustryList.clear();
                        selectedIndustryList.add(interest);
                        selectedIndustryAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Returns true when the selection differs from the current user's stored avocations or
     * channel. Interests are compared by position, so reordering counts: stored [A, B] against
     * selected [B, A] returns true at index 0. A stored channel that converts to null gives an
     * empty list, so a guessed industry (1 entry against 0) counts as a change.
     */
    public boolean checkChange() {
        List<Interest> originalInterestList = InterestUtil.convertTagListToInterestList(AccountUtil.getCurrentUser().getAvocation());
        // Different sizes return true without checking the industry.
        if (originalInterestList.size() == selectedInterestList.size()) {
            int size = selectedInterestList.size();
            for (int i = 0; i < size; i++) {
                if (!selectedInterestList.get(i).equals(originalInterestList.get(i))) {
                    return true;
                }
            }
            List<Interest> originalIndustryList = new LinkedList<>();
            Interest originalIndustry = InterestUtil.convertTagToInterest(AccountUtil.getCurrentUser().getChannel());
            if (originalIndustry != null) {
                originalIndustryList.add(originalIndustry);
            }

            if (originalIndustryList.size() != selectedIndustryList.size()) {
                return true;
            }
            size = selectedIndustryList.size();
            for (int i = 0; i < size; i++) {
                if (!selectedIndustryList.get(i).equals(originalIndustryList.get(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    /**
     * onPreExecute resets the selection from the current user. doInBackground fetches recent
     * interests, recommendations and possibly a guessed industry, in that order. safeOnPostExecute
     * then shows the error overlay or hands the field lists to the adapters.
     */
    public class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {
        public RequestDataTask(Activity context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingLayout();

            try {
                // Both lists are cleared first so that a retry from the error layout does not
                // duplicate entries. Conversion failures are swallowed and keep whatever was
                // already added.
                selectedInterestList.clear();
                selectedIndustryList.clear();
                List<Tag> selectedInterest = AccountUtil.getCurrentUser().getAvocation();
                Tag selectedIndustry = AccountUtil.getCurrentUser().getChannel();
                selectedInterestList.addAll(InterestUtil.convertTagListToInterestList(selectedInterest));
                Interest industryInterest = InterestUtil.convertTagToInterest(selectedIndustry);
                if (industryInterest != null) {
                    selectedIndustryList.add(industryInterest);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void safeOnPostExecute(Object param) {
            // doInBackground returns exceptions as its result instead of throwing them.
            if (param instanceof Exception) {
                ToastX.show((Exception) param);
                showErrorLayout();
            } else {
                hideCoverLayout();
                // From here on, the adapters hold these field lists, so adapter changes and list
                // changes are the same.
                selectedInterestAdapter.setNewData(selectedInterestList);
                selectedIndustryAdapter.setNewData(selectedIndustryList);
                recentUseInterestAdapter.setNewData(recentUseInterestList);
                recommendInterestAdapter.setNewData(recommendInterestList);
                autoConfigChangeBtn();
            }
        }


        @Override
        protected Object doInBackground(Object... params) {
            try {
                // Any non-200 status or parse failure returns the exception and skips the
                // remaining requests.
                Response<ResponseBody> response = ApiManager.getService().recentUseInterest().execute();
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                List<Tag> tagList = JSON.parseArray(json, Tag.class);
                // Each grid list and its origin copy are refilled together, so they start equal.
                recentUseInterestList.clear();
                recentUseInterestOriginList.clear();
                recentUseInterestList.addAll(InterestUtil.convertTagListToInterestList(tagList));
                recentUseInterestOriginList.addAll(recentUseInterestList);


                // Recommendations are requested for the selection just loaded from the user.
                response = ApiManager.getService().recommendInterest(
                        SelectedInterestRquestModel.newBuilder()
                                .avocations(InterestUtil.convertInterestListToTagList(selectedInterestList))
                                .build()
                ).execute();
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                json = RetrofitUtil.getResponseBodyAsString(response);
                tagList = JSON.parseArray(json, Tag.class);
                recommendInterestList.clear();
                recommendInterestOriginList.clear();
                recommendInterestList.addAll(InterestUtil.convertTagListToInterestList(tagList));
                recommendInterestOriginList.addAll(recommendInterestList);

                // A guess is requested only when the user has no industry or the current one is a
                // guess. The guess is written straight into selectedIndustryList before the
                // adapter shows it.
                Interest firstItemInSelectedIndustryList = ListUtil.getFirstItem(selectedIndustryList);
                if (firstItemInSelectedIndustryList == null || firstItemInSelectedIndustryList.isRecommend()) {
                    response = ApiManager.getService().guessIndustry(
                            SelectedInterestRquestModel.newBuilder()
                                    .avocations(InterestUtil.convertInterestListToTagList(selectedInterestList))
                                    .build()).execute();
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    json = RetrofitUtil.getResponseBodyAsString(response);
                    tagList = JSON.parseArray(json, Tag.class);
                    List<Interest> industryList = InterestUtil.convertTagListToInterestList(tagList);
                    final Interest guessedIndustry = ListUtil.getFirstItem(industryList);
                    if (guessedIndustry != null) {
                        selectedIndustryList.clear();
                        selectedIndustryList.add(guessedIndustry);
                    }
                }


            } catch (Exception e) {
                return e;
            }
            return null;
        }
    }

    /**
     * Creates a typed interest on the server and, on success, selects the interest the server
     * returns.
     */
    public class AddInterestTask extends SafeAsyncTask<Object, Object, Object> {
        Interest interest;

        public AddInterestTask(Activity context, Interest interest) {
            super(context, R.string.loading);
            this.interest = interest;
        }

        @Override
        public void safeOnPostExecute(Object param) {
            if (param instanceof Exception) {
                ToastX.show((Exception) param);
            } else {
                // This appends to the selected list (this page has no trailing add item to keep
                // last). If that takes the list past 7, the last entry is removed again.
                selectedInterestAdapter.addData(interest);
                if (selectedInterestList.size() > 7) {
                    selectedInterestAdapter.remove(selectedInterestList.size() - 1);
                }
                // After the add, recommendations are refreshed and an industry guess is queued,
                // just as after a tap in either grid.
                new ChangeRecommendInterestTask(EditUserInterestPage.this).execute();
                Interest firstItemInSelectedIndustryList = ListUtil.getFirstItem(selectedIndustryList);
                if (firstItemInSelectedIndustryList == null || firstItemInSelectedIndustryList.isRecommend()) {
                    taskQueue.submitTask(new LinkedList<>(selectedInterestList));
                }
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                // The interest converted from the server's reply replaces the one built in
                // doAddInterest, so the server's version is what gets selected.
                Response<ResponseBody> response = ApiManager.getService().addInterest(InterestUtil.convertInterestToTag(interest)).execute();
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                Tag tag = JSON.parseObject(json, Tag.class);
                interest = InterestUtil.convertTagToInterest(tag);
            } catch (Exception e) {
                return e;
            }
            return null;
        }
    }

    /**
     * Replaces the recommendations with ones the server returns for the current selection.
     */
    public class ChangeRecommendInterestTask extends SafeAsyncTask<Object, Object, Object> {

        /**
         * Filled in the background and copied into both recommendation lists only on success, so a
         * failed request leaves them as they were.
         */
        List<Interest> tempList = new LinkedList<>();
        List<Tag> avocations;

        public ChangeRecommendInterestTask(Activity context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The selection is converted to tags before the request starts, so taps made during
            // the request do not change what it sends.
            avocations = InterestUtil.convertInterestListToTagList(selectedInterestList);
        }

        /**
         * Constructor that takes dialog text, used by the change button.
         */
        public ChangeRecommendInterestTask(Activity context, int dialogTextId) {
            super(context, dialogTextId);
        }

        @Override
        public void safeOnPostExecute(Object param) {
            if (param instanceof Exception) {
                ToastX.show((Exception) param);
            } else {
                recommendInterestList.clear();
                recommendInterestList.addAll(tempList);
                recommendInterestOriginList.clear();
                recommendInterestOriginList.addAll(tempList);
                recommendInterestAdapter.notifyDataSetChanged();
                autoConfigChangeBtn();
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                Response<ResponseBody> response = ApiManager.getService().recommendInterest(
                        SelectedInterestRquestModel.newBuilder()
                                .avocations(avocations)
                                .build()
                ).execute();
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                List<Tag> tagList = JSON.parseArray(json, Tag.class);
                // An empty response is treated as an error. The no_more_content message is shown
                // and the current recommendations stay.
                if (ListUtil.isEmpty(tagList)) {
                    throw new Exception(StringUtils.getString(R.string.no_more_content));
                }
                tempList.addAll(InterestUtil.convertTagListToInterestList(tagList));
            } catch (Exception e) {
                return e;
            }
            return null;
        }
    }


    /**
     * Saves the edited interests and industry to the user record when they differ from the stored
     * values, then closes the page.
     */
    public class MaybeCommitChangeTask extends SafeAsyncTask<Object, Object, Object> {
        boolean shouldCommitChange;

        public MaybeCommitChangeTask(Activity context) {
            super(context, R.string.text_process);
            // Decided when the task is built at the confirm tap, from the selection at that
            // moment.
            shouldCommitChange = checkChange();
        }

        @Override
        public void safeOnPostExecute(Object param) {
            if (param instanceof Exception) {
                ToastX.show((Exception) param);
            } else {
                // The page closes on success, including when nothing needed to be sent.
                getActivity().finish();
            }
        }


        @Override
        protected Object doInBackground(Object... params) {
            try {
                if (shouldCommitChange) {
                    Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(),
                            User.newBuilder()
                                    .avocation(InterestUtil.convertInterestListToTagList(selectedInterestList))
                                    .channel(InterestUtil.convertInterestToTag(ListUtil.getFirstItem(selectedIndustryList)))
                                    .build()
                    ).execute();
                    // This update succeeds only on 201 Created. Any other status, 200 included, is
                    // reported as an error and the page stays open.
                    if (response.code() != HttpURLConnection.HTTP_CREATED) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    // The returned user is merged into the stored one and saved, so later
                    // checkChange calls compare against the new values.
                    User tempUser = JSON.parseObject(json, User.class);
                    User originalUser = AccountUtil.getCurrentUser();
                    originalUser.update(tempUser);
                    AccountUtil.updateCurrentUser(originalUser);
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }
    }
}
