/*
 * Screen where the user arranges their channel list: a grid of selected channels above two grids
 * of recommended interests (category 1) and industries (category 2). RequestDataTask loads the
 * saved selection and both recommendation lists into the page's list fields, which are then handed
 * to the adapters. The saved selection comes from the server, or from the locally cached user if
 * that call fails. Tapping a recommendation moves it into the selection, up to 7 items, and in
 * edit mode tapping a selected item sends it back to its recommendation grid. Leaving the page
 * (back, close, or tapping a selected item outside edit mode) runs MaybeCommitChangeTask, which
 * saves the selection only when checkChange finds a difference, then posts an EventSelectChannel
 * and finishes.
 */
package com.pridelia.page.interest.selectchannel;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.User;
import com.pridelia.model.tag.Tag;
import com.pridelia.page.interest.event.EventSelectChannel;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.model.SelectedInterestRquestModel;
import com.pridelia.page.interest.selectpublishinterest.adapter.InterestAdapter;
import com.pridelia.page.interest.selectchannel.adapter.SelectedInterestAdapter;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@Route(path = "/selectchannel/SelectChannelPage"
        , extras = 1)
public class SelectChannelPage extends AppCompatActivity {

    @BindView(R.id.myChannelLabelTv)
    TextView myChannelLabelTv;
    @BindView(R.id.finishBtn)
    TextView finishBtn;
    @BindView(R.id.editBtn)
    TextView editBtn;
    @BindView(R.id.selectedInterestRv)
    RecyclerView selectedInterestRv;
    @BindView(R.id.selectIndustryLabelTv)
    TextView selectIndustryLabelTv;
    @BindView(R.id.changeIndustryBtn)
    TextView changeIndustryBtn;
    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.selectInterestLabelTv)
    TextView selectInterestLabelTv;
    @BindView(R.id.changeInterestBtn)
    TextView changeInterestBtn;
    @BindView(R.id.interestRv)
    RecyclerView interestRv;
    @BindView(R.id.loadingLayout)
    View loadingLayout;
    @BindView(R.id.errorLayout)
    View errorLayout;


    SelectedInterestAdapter selectedInterestAdapter;
    InterestAdapter industryAdapter;
    InterestAdapter interestAdapter;

    /**
     * The adapters are given these lists in RequestDataTask. The selection cap, the contains
     * checks and checkChange all read these fields, so they rely on the adapters keeping the same
     * list objects when items are added or removed through the adapters.
     */
    List<Interest> selectedInterestList = new LinkedList<>();
    List<Interest> interestList = new LinkedList<>();
    /**
     * Unlike interestList, this grows with every ChangeInterestTask batch and is cleared only by
     * RequestDataTask. That lets a deselected interest go back to the grid even if it came from an
     * earlier batch.
     */
    List<Interest> interestOriginalList = new LinkedList<>();
    List<Interest> industryList = new LinkedList<>();
    /**
     * Same role as interestOriginalList, but for industries and ChangeIndutryTask batches.
     */
    List<Interest> industryOriginalList = new LinkedList<>();


    /**
     * Current edit mode. It is copied onto each item that enters or sits in the selected grid, and
     * each item's own flag decides what tapping it does.
     */
    boolean edit = false;
    /**
     * Set by RequestDataTask when the server's saved channels differ from the cached user's. While
     * true, checkChange reports a change whatever the selection is, so leaving the page writes the
     * selection back.
     */
    boolean forceChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_channel);
        UIHelper.enableImmersiveStatusBar(this);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        industryAdapter = new InterestAdapter();
        interestAdapter = new InterestAdapter();
        selectedInterestAdapter = new SelectedInterestAdapter();


        // All three grids use four columns.
        interestRv.setLayoutManager(new GridLayoutManager(this, 4));
        industryRv.setLayoutManager(new GridLayoutManager(this, 4));
        selectedInterestRv.setLayoutManager(new GridLayoutManager(this, 4));

        interestAdapter.bindToRecyclerView(interestRv);
        industryAdapter.bindToRecyclerView(industryRv);
        selectedInterestAdapter.bindToRecyclerView(selectedInterestRv);

        industryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Caps the selection at 7. With 7 selected, a tap only shows the warning; with
                    // 6, the item moves over and the count reaches 7.
                    if (selectedInterestList.size() >= 7) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_select_interest_num_warning), 7));
                    } else {
                        Interest interest = industryAdapter.getItem(position);
                        // The moved item takes the current mode so it behaves like the rest of the
                        // selected grid.
                        interest.setEdit(edit);
                        // The item leaves the recommendations even when it is already selected
                        // (per Interest.equals). In that case it is simply not added a second
                        // time.
                        industryAdapter.remove(position);
                        if (!selectedInterestList.contains(interest)) {
                            selectedInterestAdapter.addData(interest);
                        }
                    }

                } catch (Exception e) {

                }
            }
        });

        // Same move-into-selection handling as the industry grid, applied to interests.
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (selectedInterestList.size() >= 7) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_select_interest_num_warning), 7));
                    } else {
                        Interest interest = interestAdapter.getItem(position);
                        interest.setEdit(edit);
                        interestAdapter.remove(position);
                        if (!selectedInterestList.contains(interest)) {
                            selectedInterestAdapter.addData(interest);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        selectedInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Interest interest = selectedInterestAdapter.getItem(position);
                    if (interest.isEdit()) {
                        // Put the removed item back into its recommendation list
                        switch (interest.getCategory()) {
                            // Category 1 goes back to the interest grid and category 2 to the
                            // industry grid. Either happens only if the item was among the
                            // recommendations shown since the last load and is not already in the
                            // grid; any other category is simply dropped.
                            case 1:
                                if (interestOriginalList.contains(interest) && !interestList.contains(interest))
                                    interestAdapter.addData(interest);
                                break;
                            case 2:
                                if (industryOriginalList.contains(interest) && !industryList.contains(interest))
                                    industryAdapter.addData(interest);
                                break;
                        }
                        // The item leaves the selection whatever its category, after it has
                        // possibly been re-added to a recommendation grid.
                        selectedInterestAdapter.remove(position);
                    } else {
                        // Outside edit mode, a tap opens that channel. The current selection is
                        // committed if it changed, and the page closes with a jump to the tapped
                        // position.
                        new MaybeCommitChangeTask(SelectChannelPage.this, selectedInterestAdapter.getData(), true, position).execute();
                    }
                } catch (Exception e) {

                }
            }
        });
        // Loading starts only after the adapters and listeners are in place.
        initData();
    }

    public void initData() {
        new RequestDataTask(this).execute();
    }

    @Override
    public void onBackPressed() {
        // super is not called because MaybeCommitChangeTask finishes the activity itself, after
        // possibly saving, with no jump.
        new MaybeCommitChangeTask(SelectChannelPage.this, selectedInterestList, false, 0).execute();
    }

    @OnClick({R.id.closeBtn, R.id.editBtn, R.id.finishBtn, R.id.changeIndustryBtn, R.id.errorLayout, R.id.changeInterestBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                new MaybeCommitChangeTask(SelectChannelPage.this, selectedInterestList, false, 0).execute();
                break;
            case R.id.editBtn:
                enableEdit();
                break;
            case R.id.finishBtn:
                finishEdit();
                break;
            case R.id.changeIndustryBtn:
                new ChangeIndutryTask(SelectChannelPage.this).execute();
                break;
            // The error cover doubles as a retry button that reloads everything.
            case R.id.errorLayout:
                new RequestDataTask(SelectChannelPage.this).execute();
                break;
            case R.id.changeInterestBtn:
                new ChangeInterestTask(SelectChannelPage.this).execute();
                break;

        }
    }

    /**
     * The loading and error covers are never shown together, and hideCoverLayout hides both.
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

    public void autoConfigChangeBtn() {
        // Each change button shows only when its grid holds at least 8 items: 7 items hide it and
        // 8 show it.
        if(interestAdapter.getData().size()<8){
            changeInterestBtn.setVisibility(View.INVISIBLE);
        }else{
            changeInterestBtn.setVisibility(View.VISIBLE);
        }
        if(industryAdapter.getData().size()<8){
            changeIndustryBtn.setVisibility(View.INVISIBLE);
        }else{
            changeIndustryBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setting the flag on every selected item and rebinding switches taps on the selected grid to
     * removal; finishEdit reverses this. The edit and finish buttons swap so that only one is
     * visible.
     */
    public void enableEdit() {
        edit = true;
        for (Interest tmp : selectedInterestAdapter.getData()) {
            tmp.setEdit(edit);
        }
        selectedInterestAdapter.notifyDataSetChanged();
        finishBtn.setVisibility(View.VISIBLE);
        editBtn.setVisibility(View.INVISIBLE);
    }

    public void finishEdit() {
        edit = false;
        for (Interest tmp : selectedInterestAdapter.getData()) {
            tmp.setEdit(edit);
        }
        selectedInterestAdapter.notifyDataSetChanged();
        finishBtn.setVisibility(View.INVISIBLE);
        editBtn.setVisibility(View.VISIBLE);

    }

    /**
     * Runs when the page is left. It decides at construction, on the calling thread, whether the
     * selection differs from the cached one. If so it saves the selection on the server; either
     * way it then reports the outcome and closes the page.
     */
    public class MaybeCommitChangeTask extends SafeAsyncTask<Object, Object, Object> {
        List<Interest> selectedInterestList;
        boolean shouldCommitChange = false;
        boolean autoJump = false;
        int jumpPosition = 0;

        public MaybeCommitChangeTask(Activity activity, List<Interest> selectedInterestList, boolean autoJump, int jumpPosition) {
            super(activity, R.string.text_process);
            this.selectedInterestList = selectedInterestList;
            // checkChange compares the page's own selectedInterestList, not the list passed in
            // here. The passed list is the one that gets submitted.
            shouldCommitChange = checkChange();
            this.autoJump = autoJump;
            this.jumpPosition = jumpPosition;
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // A successful save posts refresh=true and an unchanged selection posts refresh=false.
            // A failed save only shows the error and posts no event, but still closes the page.
            if (shouldCommitChange) {
                if (o instanceof Exception) {
                    ToastX.show((Exception) o);
                    getActivity().finish();
                } else {
                    EventBus.getDefault().post(EventSelectChannel.newBuilder().shouldJump(autoJump).jumpPosition(jumpPosition).shouldRefreshChannel(true).build());
                    getActivity().finish();
                }
            } else {
                EventBus.getDefault().post(EventSelectChannel.newBuilder().shouldJump(autoJump).jumpPosition(jumpPosition).shouldRefreshChannel(false).build());
                getActivity().finish();
            }
            // Sets the slide-out exit animation for the finish call just above.
            overridePendingTransition(R.anim.activity_still, R.anim.activity_slide_out_bottom);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Exception exception = null;
            // With nothing to commit, no request is sent and the result is null, which
            // safeOnPostExecute treats as success.
            if (shouldCommitChange) {
                try {
                    List<Tag> columnBackup = new LinkedList<>();
                    for (Interest tmp : selectedInterestList) {
                        // Category 1 is saved as an avocation tag and category 2 as a channel tag.
                        // checkChange maps these group types back the same way, so the two
                        // mappings must stay in step. Items of any other category are left out of
                        // the request.
                        switch (tmp.getCategory()) {
                            case 1:
                                columnBackup.add(Tag.newBuilder().id(tmp.getId()).name(tmp.getTitle()).groupType("avocation").build());
                                break;
                            case 2:
                                columnBackup.add(Tag.newBuilder().id(tmp.getId()).name(tmp.getTitle()).groupType("channel").build());
                                break;
                        }
                    }
                    // The request sends a new User carrying only columnBackup, addressed to the
                    // current user's id.
                    Response<ResponseBody> resp = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(), User.newBuilder().columnBackup(columnBackup).build()).execute();
                    int code = resp.code();
                    // Only 201 counts as saved; the cached user then gets the new selection, so
                    // later checkChange calls compare against it. Any other status becomes an
                    // exception carrying the server's message.
                    if (code == 201) {
                        User currentUser = AccountUtil.getCurrentUser();
                        currentUser.setColumnBackup(InterestUtil.convertInterestListToTagList(selectedInterestList));
                        AccountUtil.updateCurrentUser(currentUser);
                    } else {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(resp));
                    }
                } catch (Exception e) {
                    exception = e;
                }
            }
            return exception;
        }

    }

    /**
     * Replaces the industry grid with a fresh batch from the server.
     */
    public class ChangeIndutryTask extends SafeAsyncTask<Object, Object, Object> {
        public List<Interest> respList = new LinkedList<>();

        public ChangeIndutryTask(Activity activity) {
            super(activity, R.string.loading);
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                // industryList is cleared and refilled rather than replaced, so the field keeps
                // the same list object.
                industryList.clear();
                industryList.addAll(respList);
                // The original list is appended to, not replaced, so items from earlier batches
                // can still return to this grid after being deselected.
                industryOriginalList.addAll(respList);
                industryAdapter.setNewData(industryList);
                autoConfigChangeBtn();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Exception exception = null;
            try {
                Response<ResponseBody> response = ApiManager.getService().recommendIndustry().execute();
                int code = response.code();
                if (code == 200) {
                    String bodyText = RetrofitUtil.getResponseBodyAsString(response);
                    List<Tag> tagList = JSON.parseArray(bodyText, Tag.class);
                    // A 200 with an empty list is treated as an error carrying the no-more-content
                    // message, and the current grid stays as it was.
                    if (!ListUtil.isEmpty(tagList)) {
                        respList = InterestUtil.convertTagListToInterestList(tagList);
                    } else {
                        throw new Exception(StringUtils.getString(R.string.no_more_content));
                    }
                } else {
                    String message = ErrorUtil.extractMessageFromErrorResponse(response);
                    throw new Exception(message);
                }
            } catch (Exception e) {
                exception = e;
            }
            return exception;
        }
    }

    /**
     * Same as ChangeIndutryTask but for interests, except that the request sends the current
     * selection as avocations so the recommendations follow it.
     */
    public class ChangeInterestTask extends SafeAsyncTask<Object, Object, Object> {
        public List<Interest> respList = new LinkedList<>();

        public ChangeInterestTask(Activity activity) {
            super(activity, R.string.loading);
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                interestList.clear();
                interestList.addAll(respList);
                interestOriginalList.addAll(respList);
                interestAdapter.setNewData(interestList);
                autoConfigChangeBtn();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Exception exception = null;
            try {
                Response<ResponseBody> response = ApiManager.getService().recommendInterest(SelectedInterestRquestModel.newBuilder().avocations(InterestUtil.convertInterestListToTagList(selectedInterestList)).build()).execute();
                int code = response.code();
                if (code == 200) {
                    String bodyText = RetrofitUtil.getResponseBodyAsString(response);
                    List<Tag> tagList = JSON.parseArray(bodyText, Tag.class);
                    if (!ListUtil.isEmpty(tagList)) {
                        respList = InterestUtil.convertTagListToInterestList(tagList);
                    } else {
                        throw new Exception(StringUtils.getString(R.string.no_more_content));
                    }
                } else {
                    String message = ErrorUtil.extractMessageFromErrorResponse(response);
                    throw new Exception(message);
                }
            } catch (Exception e) {
                exception = e;
            }
            return exception;
        }
    }

    /**
     * Loads the selection and both recommendation lists while the loading cover is shown.
     */
    public class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {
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
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
                showErrorLayout();
            } else {
                hideCoverLayout();
                // The page's list fields are handed to the adapters here. Later code reads these
                // fields and expects them to reflect changes made through the adapters.
                selectedInterestAdapter.setNewData(selectedInterestList);
                interestAdapter.setNewData(interestList);
                industryAdapter.setNewData(industryList);
                autoConfigChangeBtn();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            Exception exception = null;
            List<Tag> tagList;
            try {
                // The cached user's channels are the starting value, and the fallback if the
                // server call fails.
                tagList = AccountUtil.getCurrentUser().getColumnBackup();
                // All five lists are emptied first, so a retry after an error starts from nothing
                // rather than appending to a partial load.
                selectedInterestList.clear();
                interestList.clear();
                interestOriginalList.clear();
                industryList.clear();
                industryOriginalList.clear();
                try {
                    Response<ResponseBody> currentUserResp = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId()).execute();
                    int code = currentUserResp.code();
                    if (code == 200) {
                        String bodyText = RetrofitUtil.getResponseBodyAsString(currentUserResp);
                        User tempUser = JSON.parseObject(bodyText, User.class);
                        // An empty or missing server list becomes an empty selection.
                        if (ListUtil.isEmpty(tempUser.getColumnBackup())) {
                            tagList = new LinkedList<>();
                        } else {
                            tagList = tempUser.getColumnBackup();
                        }
                        // Compares the server's list with the cache. If this request fails,
                        // forceChange keeps its previous value.
                        forceChange = checkForceChange(tagList, AccountUtil.getCurrentUser().getColumnBackup());

                    } else {
                        String message = ErrorUtil.extractMessageFromErrorResponse(currentUserResp);
                        throw new Exception(message);
                    }
                } catch (Exception e) {
                    // Fall back to the locally cached channels
                    tagList = AccountUtil.getCurrentUser().getColumnBackup();
                }
                // The selection is taken unchanged from the chosen tags, before any
                // recommendations are requested.
                selectedInterestList.addAll(InterestUtil.convertTagListToInterestList(tagList));

                // Recommendations are requested for the same tags that became the selection. A
                // non-200 here, or in the industry request, aborts the load and shows the error
                // cover, with whatever lists were already filled.
                Response<ResponseBody> recommendInterestListResp = ApiManager.getService().recommendInterest(SelectedInterestRquestModel.newBuilder().avocations(tagList).build()).execute();
                int code = recommendInterestListResp.code();
                if (code == 200) {
                    String bodyText = RetrofitUtil.getResponseBodyAsString(recommendInterestListResp);
                    List<Tag> recommendInterestList = JSON.parseArray(bodyText, Tag.class);
                    for (Tag tmp : recommendInterestList) {
                        // Each tag yields two separate Interest objects, one per list, so later
                        // contains checks depend on Interest.equals rather than on identity.
                        interestList.add(Interest.newBuilder().id(tmp.getId()).title(tmp.getName()).category(1).build());
                        interestOriginalList.add(Interest.newBuilder().id(tmp.getId()).title(tmp.getName()).category(1).build());
                    }
                } else {
                    String message = ErrorUtil.extractMessageFromErrorResponse(recommendInterestListResp);
                    throw new Exception(message);
                }


                Response<ResponseBody> recommendIndustryListResp = ApiManager.getService().recommendIndustry().execute();
                code = recommendIndustryListResp.code();
                if (code == 200) {
                    String bodyText = RetrofitUtil.getResponseBodyAsString(recommendIndustryListResp);
                    List<Tag> recommendIndustryList = JSON.parseArray(bodyText, Tag.class);
                    for (Tag tmp : recommendIndustryList) {
                        // Industries are built the same way, with category 2.
                        industryList.add(Interest.newBuilder().id(tmp.getId()).title(tmp.getName()).category(2).build());
                        industryOriginalList.add(Interest.newBuilder().id(tmp.getId()).title(tmp.getName()).category(2).build());
                    }
                } else {
                    String message = ErrorUtil.extractMessageFromErrorResponse(recommendIndustryListResp);
                    throw new Exception(message);
                }


            } catch (Exception e) {
                exception = e;
            }
            return exception;

        }
    }

    /**
     * Reports whether the selection needs saving. Without forceChange, it rebuilds the cached
     * channels as Interests and compares them with selectedInterestList in order, using
     * Interest.equals. Order counts: cached [A, B] against selected [B, A] is a change, [A, B]
     * against [A, B] is not, and [A] against [A, B] differs in size.
     */
    public boolean checkChange() {
        if (forceChange) {
            return true;
        } else {
            List<Interest> originalList = new LinkedList<>();
            List<Tag> columnBackup=AccountUtil.getCurrentUser().getColumnBackup();
            for (Tag tag : columnBackup) {
                // Tags whose group type is neither avocation nor channel are skipped, so the
                // rebuilt list can be shorter than the cache and then counts as changed.
                switch (tag.getGroupType()) {
                    case "avocation":
                        originalList.add(Interest.newBuilder().category(1).title(tag.getName()).id(tag.getId()).build());
                        break;
                    case "channel":
                        originalList.add(Interest.newBuilder().category(2).title(tag.getName()).id(tag.getId()).build());
                        break;
                }
            }
            if (originalList.size() == selectedInterestList.size()) {
                int size = selectedInterestList.size();
                for (int i = 0; i < size; i++) {
                    if (!selectedInterestList.get(i).equals(originalList.get(i))) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }

    // True when the server's channel list differs from the locally cached one
    public boolean checkForceChange(List<Tag> serverColumnBackup, List<Tag> localColumnBackup) {
        // Both lists empty means no difference; exactly one empty means a difference.
        if (ListUtil.isEmpty(serverColumnBackup) && ListUtil.isEmpty(localColumnBackup)) {
            return false;
        } else {
            if (ListUtil.isEmpty(serverColumnBackup) || ListUtil.isEmpty(localColumnBackup)) {
                return true;
            } else {
                if (serverColumnBackup.size() != localColumnBackup.size()) {
                    return true;
                } else {

                    // Only ids are compared, position by position, so names are ignored and order
                    // matters. For example, server ids [3, 5] against local [3, 5] give false, and
                    // against [5, 3] give true. Two null ids at the same position count as equal,
                    // while a single null counts as a difference.
                    int size = serverColumnBackup.size();
                    for (int i = 0; i < size; i++) {
                        String sid = serverColumnBackup.get(i).getId();
                        String lid = localColumnBackup.get(i).getId();
                        if (sid != null || lid != null) {
                            if (sid == null || lid == null) {
                                return true;
                            }
                            if (!sid.equals(lid)) {
                                return true;
                            }
                        }
                    }
                    return false;

                }
            }
        }
    }

}
