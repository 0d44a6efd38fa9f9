/*
 * Lets the user choose up to seven interests and one industry for a post, then hands both back to
 * the caller as the activity result. RequestDataTask first loads the recently used and recommended
 * interests and may guess an industry from the current selection. While fewer than seven real
 * interests are chosen, the selection grid ends with a type-0 add placeholder. Each change to the
 * selection starts ChangeRecommendInterestTask to refresh the recommendations and may queue a
 * TaskQueue job that guesses the industry again. The lists are fields shared by the adapters, the
 * background tasks and the queue callback, and a guess only replaces an industry that is absent or
 * has the recommend flag set.
 */
package com.pridelia.page.interest.selectpublishinterest;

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
import com.pridelia.model.tag.Tag;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.model.SelectedInterestRquestModel;
import com.pridelia.page.interest.selectpublishinterest.adapter.IndustryAdapter;
import com.pridelia.page.interest.selectpublishinterest.adapter.InterestAdapter;
import com.pridelia.page.interest.selectpublishinterest.adapter.SelectedInterestAdapter;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.publish.CommonAddDialog;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TaskQueue.TaskQueue;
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

@Route(path = "/interest/selectpublishinterest/SelectPublishInterestPage")
public class SelectPublishInterestPage extends AppCompatActivity {

    /**
     * Extra keys under which the confirm button returns the chosen interests and the chosen
     * industry in the result Intent.
     */
    public static final String ACTION_INTEREST_DATA="com.pridelia.action.ACTION_INTEREST_DATA";
    public static final String ACTION_INDUSTRY_DATA="com.pridelia.action.ACTION_INDUSTRY_DATA";

    /**
     * Request code for the industry picker page; onActivityResult matches on it to take the picked
     * industry.
     */
    public static final int REQUEST_CODE_SELECT_INDUSTRY = 0X01;

    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.selectIndustryLayout)
    LinearLayout selectIndustryLayout;
    @BindView(R.id.changeInterestBtn)
    TextView changeInterestBtn;
    @BindView(R.id.errorLayout)
    View errorLayout;
    @BindView(R.id.loadingLayout)
    View loadingLayout;


    @BindView(R.id.selectedInterestRv)
    RecyclerView selectedInterestRv;
    @BindView(R.id.recommendInterestRv)
    RecyclerView recommendInterestRv;
    @BindView(R.id.recentUseInterestRv)
    RecyclerView recentUseInterestRv;

    @BindView(R.id.publishIndustryLabelTv)
    TextView publishIndustryLabelTv;
    @BindView(R.id.publishIndustryRv)
    RecyclerView publishIndustryRv;

    @BindView(R.id.recommendInterestLabelTv)
    TextView recommendInterestLabelTv;
    @BindView(R.id.recentUseInterestLabelTv)
    TextView recentUseInterestLabelTv;
    @BindView(R.id.errorTv)
    TextView errorTv;
    @BindView(R.id.errorIv)
    ImageView errorIv;


    /**
     * The selected grid's adapter; once RequestDataTask binds selectedInterestList with
     * setNewData, the handlers treat adapter edits and the field as one list, reading its size
     * straight after addData or remove.
     */
    SelectedInterestAdapter selectedInterestAdapter;
    InterestAdapter recentUseInterestAdapter;
    InterestAdapter recommendInterestAdapter;
    IndustryAdapter publishIndustryAdapter;

    /**
     * The recent and recommend lists are what the grids show, and items leave them when picked.
     * The Origin lists keep everything the server last returned, so a deselected interest is only
     * put back into a grid it actually came from.
     */
    List<Interest> recentUseInterestList =new LinkedList<>();
    List<Interest> recentUseInterestOriginList =new LinkedList<>();
    List<Interest> recommendInterestList =new LinkedList<>();
    List<Interest> recommendInterestOriginList =new LinkedList<>();

    /**
     * Both lists may be filled by ARouter injection from the launching route. The industry list
     * holds at most one entry here: a guessed industry or a picked one.
     */
    @Autowired
    List<Interest> publishIndustryList =new LinkedList<>();
    @Autowired
    List<Interest> selectedInterestList =new LinkedList<>();

    /**
     * Main-looper handler that the queue callback uses to apply a guessed industry to the UI.
     */
    Handler mainHandler;

    CommonAddDialog commonAddDialog;
    /**
     * Serial queue that takes copies of the selection and turns each one into a guessIndustry
     * request.
     */
    TaskQueue taskQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_publish_interest);
        ButterKnife.bind(this);
        // Injection must run before initData and RequestDataTask, which read the injected
        // selection and industry.
        ARouter.getInstance().inject(this);
        mainHandler=new Handler(Looper.getMainLooper());

        commonAddDialog=CommonAddDialog.newInstance(R.string.add_interest,R.string.please_input_interest_name,6);

        // Entered text goes to doAddInterest, which either reuses a matching listed interest or
        // creates a new one on the server. Cancelling does nothing.
        commonAddDialog.setListener(new CommonAddDialog.Listener() {
            @Override
            public void onOk(String str) {
                doAddInterest(str);
            }

            @Override
            public void onCancel() {

            }
        });

        selectedInterestRv.setLayoutManager(new GridLayoutManager(this,4));
        recentUseInterestRv.setLayoutManager(new GridLayoutManager(this,4));
        recommendInterestRv.setLayoutManager(new GridLayoutManager(this,4));
        publishIndustryRv.setLayoutManager(new GridLayoutManager(this,4));

        // With no animator, recommend items that are removed or replaced by a refresh change
        // without any animation.
        recommendInterestRv.setItemAnimator(null);

        selectedInterestAdapter =new SelectedInterestAdapter();
        recentUseInterestAdapter =new InterestAdapter();
        recommendInterestAdapter =new InterestAdapter();
        publishIndustryAdapter=new IndustryAdapter();

        selectedInterestAdapter.bindToRecyclerView(selectedInterestRv);
        recentUseInterestAdapter.bindToRecyclerView(recentUseInterestRv);
        recommendInterestAdapter.bindToRecyclerView(recommendInterestRv);

        publishIndustryAdapter.bindToRecyclerView(publishIndustryRv);


        // A tap on the placeholder opens the add dialog. A tap on a real interest removes it, puts
        // it back into its source grid, and refreshes the recommendations. Any exception in the
        // handler is swallowed, so a bad position simply does nothing.
        selectedInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Interest interest = selectedInterestAdapter.getItem(position);
                    switch (interest.getType()) {
                        case 0:
                            commonAddDialog.show(getSupportFragmentManager(),"");
                            break;
                        case 1:

                            // The recommend flag set at load time tells which grid the item came
                            // from. The contains checks stop an item that is no longer in the
                            // server's origin list, or is already shown, from being added again.
                            if (interest.isRecommend()) {
                                if (recommendInterestOriginList.contains(interest)&&!recommendInterestList.contains(interest)) {
                                    recommendInterestAdapter.addData(interest);
                                }
                            } else {
                                if (recentUseInterestOriginList.contains(interest)&&!recentUseInterestList.contains(interest)) {
                                    recentUseInterestAdapter.addData(interest);
                                }
                            }
                            selectedInterestAdapter.remove(position);

                            // Removing from a full selection leaves the last item real, so the
                            // placeholder comes back. For example, 7 real items minus one leaves 6
                            // real items and the placeholder is appended.
                            if(ListUtil.isEmpty(selectedInterestList)||selectedInterestList.get(selectedInterestList.size()-1).getType()!=0){
                                selectedInterestAdapter.addData(Interest.newBuilder().type(0).build());
                            }

                            // The recommendation request takes a copy of the selection at this
                            // moment, after the removal.
                            new ChangeRecommendInterestTask(SelectPublishInterestPage.this).execute();

                            // While any real interest remains, the industry is left unchanged.
                            // Only when the placeholder alone is left is a replaceable (absent or
                            // recommend-flagged) industry cleared.
                            if(selectedInterestAdapter.getData().size()>1){
                               return;
                            }

                            Interest selectedCategory=ListUtil.getFirstItem(publishIndustryList);

                            if(selectedCategory==null||selectedCategory.isRecommend()){
                                publishIndustryList.clear();
                                publishIndustryAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }catch (Exception e){

                }
            }
        });

        // Moves a recently used interest into the selection, keeping the seven-item cap.
        recentUseInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The selection is full only when it has 7 or more items and the last one is
                    // real. With 6 real items plus the placeholder (size 7), the tap is still
                    // allowed.
                    if (selectedInterestList.size() >= 7&&selectedInterestList.get(selectedInterestList.size()-1).getType()!= 0) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_select_interest_num_warning), 7));
                    }else {
                        Interest interest = recentUseInterestAdapter.getItem(position);
                        // The item leaves the recent grid even when it is already selected; it is
                        // only inserted when it is not.
                        recentUseInterestAdapter.remove(position);
                        if (!selectedInterestList.contains(interest)) {
                            // Inserting at size-1 places the item just before the trailing
                            // placeholder.
                            selectedInterestAdapter.addData(selectedInterestList.size() - 1, interest);

                            // If the selection grows past 7, the placeholder is dropped. For
                            // example, 6 real items plus the placeholder plus the new item makes
                            // 8, and index 7 is removed, leaving 7 real items and no add slot.
                            if (selectedInterestList.size() > 7) {
                                selectedInterestAdapter.remove(selectedInterestList.size() - 1);
                            }

                            new ChangeRecommendInterestTask(SelectPublishInterestPage.this).execute();

                            Interest selectedCategory=ListUtil.getFirstItem(publishIndustryList);

                            if(selectedCategory==null||selectedCategory.isRecommend()){
                                // The queue gets a copy, so later edits to the selection do not
                                // change the request it builds.
                                taskQueue.submitTask(new LinkedList<>(selectedInterestList));
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        });

        // Same flow as the recent grid, but for a recommended interest.
        recommendInterestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (selectedInterestList.size() >= 7&&selectedInterestList.get(selectedInterestList.size()-1).getType()!= 0) {
                        ToastX.show(String.format(StringUtils.getString(R.string.reach_max_select_interest_num_warning), 7));
                    }else {
                        Interest interest = recommendInterestAdapter.getItem(position);
                        recommendInterestAdapter.remove(position);
                        if (!selectedInterestList.contains(interest)) {
                            selectedInterestAdapter.addData(selectedInterestList.size() - 1, interest);
                            if (selectedInterestList.size() > 7) {
                                selectedInterestAdapter.remove(selectedInterestList.size() - 1);
                            }

                            new ChangeRecommendInterestTask(SelectPublishInterestPage.this).execute();

                            Interest selectedCategory=ListUtil.getFirstItem(publishIndustryList);

                            if(selectedCategory==null||selectedCategory.isRecommend()){
                                taskQueue.submitTask(new LinkedList<>(selectedInterestList));
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        });

        publishIndustryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Created after the listeners that call submitTask; those only fire once onCreate has
        // returned, so the queue exists by then.
        taskQueue=new TaskQueue("RecommendIndustry");

        taskQueue.setCallback(new TaskQueue.Callback() {
            @Override
            public void handleTask(Object task) {
                try {

                    // A guess is skipped when the current industry exists and lacks the recommend
                    // flag, so a picked industry is never sent for guessing again.
                    Interest selectedCategory=ListUtil.getFirstItem(publishIndustryList);

                    if(selectedCategory!=null&&!selectedCategory.isRecommend()){
                        return;
                    }

                    // The selection is read from the submitted snapshot, not from the field.
                    Response<ResponseBody> response=ApiManager.getService().guessIndustry(SelectedInterestRquestModel.newBuilder().avocations(InterestUtil.convertInterestListToTagList((List<Interest>) task)).build()).execute();
                    if(response.code()!= HttpURLConnection.HTTP_OK){
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    String responseStr= RetrofitUtil.getResponseBodyAsString(response);
                    List<Tag> tagList= JSON.parseArray(responseStr, Tag.class);
                    List<Interest> guessIndustryList= InterestUtil.convertTagListToInterestList(tagList);
                    // An empty answer, or a null first entry, leaves the industry as it is.
                    if(ListUtil.isEmpty(guessIndustryList)){
                        return;
                    }
                    final Interest guessIndustry=ListUtil.getFirstItem(guessIndustryList);
                    if(guessIndustry==null){
                        return;
                    }
                    // The UI update is posted to the main thread. There the industry is checked
                    // again, because the user may have picked one while the request was running,
                    // and nothing is done if the page is finishing.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(isFinishing()){
                                return;
                            }
                            Interest selectedCategory=ListUtil.getFirstItem(publishIndustryList);
                            if(selectedCategory==null||selectedCategory.isRecommend()){
                                publishIndustryList.clear();
                                publishIndustryList.add(guessIndustry);
                                publishIndustryAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }catch (Exception e){

                }
            }
        });
        // The queue is started before initData so it is ready for the first taps; onDestroy stops
        // it.
        taskQueue.onCreate();
        initData();
    }

    @Override
    protected void onDestroy() {
        taskQueue.onDestroy();
        super.onDestroy();
    }

    /**
     * A new interest is built with category 1 and the typed title. A server add only happens when
     * no selected or listed interest already has that title.
     */
    public void doAddInterest(String text){
        Interest interest=Interest.newBuilder().category(1).title(text).build();
        boolean duplicate=autoHandleDuplicate(interest);
        if(!duplicate){
            new AddInterestTask(this,interest).execute();
        }
    }

    public void initData(){
        try {
            // The placeholder is only added below the cap. For example, 3 injected interests
            // become 4 items, while 7 injected interests get no add slot.
            if (selectedInterestList.size() < 7) {
                selectedInterestList.add(Interest.newBuilder().type(0).build());
            }
        }catch (Exception e){

        }

        // The recent, recommend and guess requests run in order in the background, behind the
        // loading cover.
        new RequestDataTask(this).execute();
    }
    /**
     * The change button is shown only when the recommend grid holds 8 or more items; with fewer it
     * stays INVISIBLE and keeps its layout space.
     */
    public void autoConfigChangeBtn(){
        if(recommendInterestAdapter.getData().size()<8){
            changeInterestBtn.setVisibility(View.INVISIBLE);
        }else {
            changeInterestBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.confirmBtn, R.id.errorLayout,R.id.backBtn,R.id.selectIndustryLayout,R.id.changeInterestBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                // Confirming needs an industry, whether guessed or picked. Without one, a toast is
                // shown and the page stays open.
                if(ListUtil.isEmpty(publishIndustryList)){
                   ToastX.show(R.string.please_select_industry);
                    return;
                }
                Intent data = new Intent();

                // extractSelectedData runs on the raw selection, which may still contain the
                // type-0 placeholder.
                data.putParcelableArrayListExtra(ACTION_INTEREST_DATA,InterestUtil.extractSelectedData(selectedInterestList));
                data.putParcelableArrayListExtra(ACTION_INDUSTRY_DATA,InterestUtil.extractSelectedData(publishIndustryList));
                setResult(Activity.RESULT_OK,data);
                finish();
                break;
            case R.id.errorLayout:
                // A tap on the error layout runs the whole initial load again; doInBackground
                // clears the partly loaded lists first.
                new RequestDataTask(this).execute();
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.changeInterestBtn:
                // Unlike the automatic refreshes, this refresh shows the loading text while it
                // runs.
                new ChangeRecommendInterestTask(this,R.string.loading).execute();
                break;
            case R.id.selectIndustryLayout:
                // The current industry list is passed as "data" to the picker, and its result
                // comes back in onActivityResult under REQUEST_CODE_SELECT_INDUSTRY.
                ARouter.getInstance().build("/interest/selectindustry/SelectIndustryPage").withObject("data", publishIndustryList).navigation(SelectPublishInterestPage.this,REQUEST_CODE_SELECT_INDUSTRY);
                break;
        }
    }
    /**
     * The three methods switch between the loading cover, the error cover and no cover; at most
     * one cover is visible at a time.
     */
    public void showLoadingLayout(){
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }
    public void showErrorLayout(){
        loadingLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
    }
    public void hideCoverLayout(){
        loadingLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The first load of the page. It returns null on success or the caught Exception, which
     * safeOnPostExecute uses to choose between binding the lists and showing the error layout.
     */
    public class RequestDataTask extends SafeAsyncTask<Object,Object,Object>{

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
            if(o instanceof Exception){
                ToastX.show((Exception) o);
                showErrorLayout();
            }else {

                hideCoverLayout();
                // After setNewData the adapters hold these lists, which later handlers and
                // notifyDataSetChanged calls rely on.
                selectedInterestAdapter.setNewData(selectedInterestList);
                publishIndustryAdapter.setNewData(publishIndustryList);
                recentUseInterestAdapter.setNewData(recentUseInterestList);
                recommendInterestAdapter.setNewData(recommendInterestList);
                autoConfigChangeBtn();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // a retry after a failed attempt must not keep the partially loaded items
                recentUseInterestList.clear();
                recentUseInterestOriginList.clear();
                recommendInterestList.clear();
                recommendInterestOriginList.clear();

                Response<ResponseBody> response=ApiManager.getService().recentUseInterest().execute();
                if(response.code()!=HttpURLConnection.HTTP_OK){
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String responseStr=RetrofitUtil.getResponseBodyAsString(response);
                List<Tag> tagList= JSON.parseArray(responseStr, Tag.class);
                // The callback clears the recommend flag on every recent item, so a deselected
                // item goes back to the recent grid.
                recentUseInterestList.addAll(InterestUtil.convertTagListToInterestList(tagList, new InterestUtil.ConvertToInterestPostExecuteCallBack() {
                    @Override
                    public Interest postExecute(Interest interest) {
                        interest.setRecommend(false);
                        return interest;
                    }
                }));
                recentUseInterestOriginList.addAll(recentUseInterestList);

                // Recommendations are based on the selection as it is at load time. Any non-OK
                // status aborts the load, and the error layout offers a retry.
                response= ApiManager.getService().recommendInterest(SelectedInterestRquestModel.newBuilder().avocations(InterestUtil.convertInterestListToTagList(selectedInterestList)).build()).execute();
                if(response.code()!=HttpURLConnection.HTTP_OK){
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                responseStr=RetrofitUtil.getResponseBodyAsString(response);
                tagList=JSON.parseArray(responseStr, Tag.class);
                recommendInterestList.addAll(InterestUtil.convertTagListToInterestList(tagList, new InterestUtil.ConvertToInterestPostExecuteCallBack() {
                    @Override
                    public Interest postExecute(Interest interest) {
                        interest.setRecommend(true);
                        return interest;
                    }
                }));
                recommendInterestOriginList.addAll(recommendInterestList);

                Interest selectedCategory=ListUtil.getFirstItem(publishIndustryList);

                // The industry is only guessed when it is absent or recommend-flagged. A null
                // first guess leaves the list untouched.
                if(selectedCategory==null||selectedCategory.isRecommend()){
                    response=ApiManager.getService().guessIndustry(SelectedInterestRquestModel.newBuilder().avocations(InterestUtil.convertInterestListToTagList(selectedInterestList)).build()).execute();
                    if(response.code()!= HttpURLConnection.HTTP_OK){
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    responseStr= RetrofitUtil.getResponseBodyAsString(response);
                    tagList= JSON.parseArray(responseStr, Tag.class);
                    List<Interest> guessIndustryList= InterestUtil.convertTagListToInterestList(tagList);

                    Interest guessIndustry=ListUtil.getFirstItem(guessIndustryList);
                    if(guessIndustry!=null){
                        publishIndustryList.clear();
                        publishIndustryList.add(guessIndustry);
                    }
                }

                return null;
            }catch (Exception e){
                return e;
            }
        }
    }

    /**
     * Creates a new interest on the server behind a loading indicator, then inserts the server's
     * version into the selection.
     */
    public class AddInterestTask extends SafeAsyncTask<Object,Object,Object>{
        Interest interest;
        public AddInterestTask(Activity activity,Interest interest) {
            super(activity, R.string.loading);
            this.interest=interest;
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if(o instanceof Exception){
                ToastX.show((Exception) o);
            }else {
                // This is the same insertion and seven-item cap as the grid taps. The dialog that
                // leads here opens only from the placeholder, which exists only below the cap.
                selectedInterestAdapter.addData(selectedInterestList.size()-1,interest);

                if (selectedInterestList.size() > 7) {
                    selectedInterestAdapter.remove(selectedInterestList.size() - 1);
                }

                Interest selectedCategory=ListUtil.getFirstItem(publishIndustryList);

                if(selectedCategory==null||selectedCategory.isRecommend()){
                    // The snapshot is taken after the insertion, so the guess includes the new
                    // interest.
                    taskQueue.submitTask(new LinkedList<>(selectedInterestList));
                }


                new ChangeRecommendInterestTask(SelectPublishInterestPage.this).execute();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response=ApiManager.getService().addInterest(InterestUtil.convertInterestToTag(interest)).execute();
                if(response.code()!= HttpURLConnection.HTTP_OK){
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String responseStr= RetrofitUtil.getResponseBodyAsString(response);
                Tag tag=JSON.parseObject(responseStr,Tag.class);
                // The local interest is replaced by the server's version of the tag before
                // safeOnPostExecute inserts it.
                interest=InterestUtil.convertTagToInterest(tag);
                return null;
            }catch (Exception e){
                return e;
            }
        }
    }

    /**
     * Returns true when the title already exists, which stops doAddInterest from creating a new
     * interest on the server. A title that is already selected only returns true and changes
     * nothing.
     */
    public boolean autoHandleDuplicate(Interest interest){
        for(Interest temp:selectedInterestList){
            if(interest.getTitle().equals(temp.getTitle())){
                return true;
            }
        }
        // The first match inserts the listed item itself, not the new object, and copies its id
        // into the new object. Later matches in the other grid are only removed. So an interest
        // shown in both grids is selected once and taken out of both.
        boolean duplicate=false;
        for (int i=0;i<recentUseInterestList.size();i++){
            Interest temp=recentUseInterestList.get(i);
            if(temp.getTitle().equals(interest.getTitle())){
                if(!duplicate){
                    duplicate=true;
                    interest.setId(temp.getId());
                    selectedInterestAdapter.addData(selectedInterestList.size()-1,temp);
                    if (selectedInterestList.size() > 7) {
                        selectedInterestAdapter.remove(selectedInterestList.size() - 1);
                    }
                }
                // Each grid drops at most one item, its first title match, and then the loop
                // breaks.
                recentUseInterestAdapter.remove(i);
                break;
            }
        }
        for (int i=0;i<recommendInterestList.size();i++){
            Interest temp=recommendInterestList.get(i);
            if(temp.getTitle().equals(interest.getTitle())){
                if(!duplicate){
                    duplicate=true;
                    interest.setId(temp.getId());
                    selectedInterestAdapter.addData(selectedInterestList.size()-1,temp);
                    if (selectedInterestList.size() > 7) {
                        selectedInterestAdapter.remove(selectedInterestList.size() - 1);
                    }
                }
                recommendInterestAdapter.remove(i);
                break;
            }
        }
        // This path neither refreshes the recommendations nor queues an industry guess, unlike
        // AddInterestTask.
        return duplicate;
    }


    /**
     * Fetches a new set of recommendations and, only on success, swaps the recommend list and its
     * origin list for the new set.
     */
    public class ChangeRecommendInterestTask extends SafeAsyncTask<Object,Object,Object>{
         /**
          * tempList is filled in the background and copied into the shared lists only in
          * safeOnPostExecute, so the grid never shows a half-filled list.
          */
         List<Interest> tempList=new LinkedList<>();
         /**
          * The copy is made when the task is constructed, so the request uses the selection as it
          * was when the task was created, not when it runs.
          */
         List<Interest> requestInterestList=new LinkedList<>(selectedInterestList);

        public ChangeRecommendInterestTask(Activity activity) {
            super(activity);
        }

        public ChangeRecommendInterestTask(Activity activity, int strResId) {
            super(activity, strResId);
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if(o instanceof Exception){
                ToastX.show((Exception) o);
            }else {
                // Both lists get the same items, so each of them can later be put back into this
                // grid when deselected.
                recommendInterestList.clear();
                recommendInterestList.addAll(tempList);
                recommendInterestOriginList.clear();
                recommendInterestOriginList.addAll(tempList);
                recommendInterestAdapter.notifyDataSetChanged();
                autoConfigChangeBtn();
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response= ApiManager.getService().recommendInterest(SelectedInterestRquestModel.newBuilder().avocations(InterestUtil.convertInterestListToTagList(requestInterestList)).build()).execute();
                if(response.code()!=HttpURLConnection.HTTP_OK){
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String responseStr=RetrofitUtil.getResponseBodyAsString(response);
                List<Tag> tagList=JSON.parseArray(responseStr, Tag.class);

                // An empty answer is treated as an error: its message is shown as a toast and the
                // current recommendations stay as they are.
                if(ListUtil.isEmpty(tagList)){
                    throw new Exception(StringUtils.getString(R.string.no_more_content));
                }
                tempList.addAll(InterestUtil.convertTagListToInterestList(tagList, new InterestUtil.ConvertToInterestPostExecuteCallBack() {
                    @Override
                    public Interest postExecute(Interest interest) {
                        interest.setRecommend(true);
                        return interest;
                    }
                }));
                return null;
            }catch (Exception e){
                return e;
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode,int result,Intent data){
        switch (requestCode){
            case REQUEST_CODE_SELECT_INDUSTRY:
                if(result==Activity.RESULT_OK){
                    // The picked industry replaces the current one without any flag check; a null
                    // result leaves it unchanged.
                    Interest interest=data.getParcelableExtra("com.pridelia.action.ACTION_SELECTED_DATA");
                    if(interest!=null){
                        publishIndustryList.clear();
                        publishIndustryList.add(interest);
                        publishIndustryAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode,result,data);
        }
    }

}
