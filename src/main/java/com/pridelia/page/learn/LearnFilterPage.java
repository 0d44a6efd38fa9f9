/*
 * Shows a paged list of courses for one subject, "major_course" or "video_course", with a sort
 * panel that slides up and a filter drawer at the end edge. On start a background task loads the
 * filter options for the subject, and separately the data view is asked for its first page. The
 * data view calls back into call() to build each paged request from the current order and applied
 * filter, and into handleResponse() to turn the reply into Moment rows. Drawer edits go into
 * stageFilter and reach the applied filter only when the user confirms or resets, which also
 * triggers a refresh. A location broadcast can preset the class-location filter while the drawer
 * is open.
 */
package com.pridelia.page.learn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.api.ApiManager;
import com.pridelia.location.model.LocationData;
import com.pridelia.model.Page;
import com.pridelia.model.commontag.CommonTag;
import com.pridelia.model.commontag.util.CommonTagUtil;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.interest.model.Interest;
import com.pridelia.page.interest.util.InterestUtil;
import com.pridelia.page.learn.adapter.BigFilterItemAdapter;
import com.pridelia.page.learn.adapter.InterestFilterAdapter;
import com.pridelia.page.learn.adapter.LearnDataAdapter;
import com.pridelia.page.learn.adapter.OrderAdapter;
import com.pridelia.page.learn.adapter.SmallFilterItemAdapter;
import com.pridelia.page.learn.model.Filter;
import com.pridelia.page.learn.model.FilterInfo;
import com.pridelia.page.learn.model.FilterInfoRequest;
import com.pridelia.page.learn.model.FilterResponse;
import com.pridelia.page.learn.model.Order;
import com.pridelia.page.publish.majorcourse.model.ClassLocation;
import com.pridelia.page.publish.selectlocation.model.SelectLocationData;
import com.pridelia.utils.ColorUtil;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.AutoRefreshCommonDataView;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = "/learn/LearnFilterPage")
public class LearnFilterPage extends AppCompatActivity implements CommonDataView.RetrofitStub {
    /**
     * Passed when opening the location picker; onActivityResult matches this code to read the
     * chosen city back into stageFilter.
     */
    public static final int REQUEST_CODE_SELECT_CLASS_LOCATION = 1;

    /**
     * Limit on chosen chips per filter group. Each group's click handler refuses a new selection
     * once this many are selected, and the value is also formatted into the toast text.
     */
    public static final int MAX_SELECTED_FILTER_NUM = 3;
    /**
     * Filled from the route extras by ARouter in onCreate. If injection leaves the default "test",
     * it matches neither subject case: every filter section stays visible, call() queries the
     * major-course list, and the filter-option task fails with the unknown-error message.
     */
    @Autowired
    String subject = "test";

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.errorLayout)
    View errorLayout;
    @BindView(R.id.loadingLayout)
    View loadingLayout;
    @BindView(R.id.cdv)
    AutoRefreshCommonDataView cdv;

    //sorting
    @BindView(R.id.orderLabelIv)
    ImageView orderLabelIv;
    @BindView(R.id.orderTv)
    TextView orderTv;
    @BindView(R.id.orderArrowIv)
    ImageView orderArrowIv;
    @BindView(R.id.orderLayout)
    FrameLayout orderLayout;
    @BindView(R.id.filterIv)
    ImageView filterIv;
    @BindView(R.id.filterTv)
    TextView filterTv;
    @BindView(R.id.filterLayout)
    FrameLayout filterLayout;
    @BindView(R.id.orderRv)
    RecyclerView orderRv;
    /**
     * Rows of the sort panel. Exactly one row is marked selected at a time.
     */
    OrderAdapter orderAdapter;
    /**
     * The sort currently applied. Its key is the first argument of every list request built in
     * call().
     */
    Order order;
    /**
     * The wanted state of the sliding sort panel. updateOrderViewVisibility pushes this flag to
     * the panel and to the arrow rotation.
     */
    boolean orderViewVisibility;
    @BindView(R.id.slidingLayout)
    SlidingUpPanelLayout slidingLayout;

    //data displaying
    LearnDataAdapter learnDataAdapter;

    //filtering
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.filterPanel)
    FrameLayout filterPanel;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.resetBtn)
    TextView resetBtn;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    /**
     * Interest and industry chips share one adapter type. Each instance keeps its own list and its
     * own selection marks.
     */
    InterestFilterAdapter interestFilterAdapter;
    InterestFilterAdapter industryFilterAdapter;
    @BindView(R.id.interestRv)
    RecyclerView interestRv;
    @BindView(R.id.industryRv)
    RecyclerView industryRv;
    @BindView(R.id.priceFilterRv)
    RecyclerView priceFilterRv;
    SmallFilterItemAdapter priceFilterAdapter;
    /**
     * True while the filter drawer is open. The drawer listener and the confirm, reset and filter
     * buttons keep it in step with the drawer.
     */
    boolean filterViewVisibility;
    /**
     * The applied filter, read by call() and checkUseFilter. Only doConfirmFilter and
     * doResetFilter replace it, so drawer edits do not reach requests until then.
     */
    Filter filter;
    @BindView(R.id.dividerLine1)
    View dividerLine1;
    @BindView(R.id.openClassDateTv)
    TextView openClassDateTv;
    @BindView(R.id.openClassDateStartBtn)
    TextView openClassDateStartBtn;
    @BindView(R.id.openClassDateLayout)
    LinearLayout openClassDateLayout;
    @BindView(R.id.openClassDateEndBtn)
    TextView openClassDateEndBtn;
    @BindView(R.id.classLocationLabelTv)
    TextView classLocationLabelTv;
    @BindView(R.id.classLocationIv)
    ImageView classLocationIv;
    @BindView(R.id.classLocationTv)
    TextView classLocationTv;
    @BindView(R.id.classLocationLayout)
    RelativeLayout classLocationLayout;
    /**
     * Draft filter edited by the drawer's chips, date pickers, location picker and location
     * broadcast. prepareFilterView rebuilds it from filter each time the drawer is opened.
     */
    Filter stageFilter;
    @BindView(R.id.majorCourseTypeFilterTv)
    TextView majorCourseTypeFilterTv;
    SmallFilterItemAdapter majorCourseTypeFilterAdapter;
    @BindView(R.id.majorCourseTypeFilterRv)
    RecyclerView majorCourseTypeFilterRv;
    @BindView(R.id.learnTargetFilterTv)
    TextView learnTargetFilterTv;
    @BindView(R.id.learnTargetFilterRv)
    RecyclerView learnTargetFilterRv;
    BigFilterItemAdapter learnTargetFilterAdapter;
    @BindView(R.id.suitablePeopleFilterTv)
    TextView suitablePeopleFilterTv;
    @BindView(R.id.suitablePeopleFilterRv)
    RecyclerView suitablePeopleFilterRv;
    BigFilterItemAdapter suitablePeopleFilterAdapter;
    @BindView(R.id.suitableLearnAgeFilterTv)
    TextView suitableLearnAgeFilterTv;
    @BindView(R.id.suitableLearnAgeFilterRv)
    RecyclerView suitableLearnAgeFilterRv;
    BigFilterItemAdapter suitableLearnAgeFilterAdapter;
    @BindView(R.id.learnVideoTypeFilterTv)
    TextView learnVideoTypeFilterTv;
    @BindView(R.id.learnVideoTypeFilterRv)
    RecyclerView learnVideoTypeFilterRv;
    SmallFilterItemAdapter learnVideoTypeFilterAdapter;


    /**
     * Listens for location results. It is registered at the end of init and unregistered in
     * onDestroy.
     */
    BroadcastReceiver receiver;
    /**
     * Set when the sort or filter changes and cleared whenever call() builds a request. While it
     * stays true, the onClearRequestState callback asks the data view for one more refresh, so a
     * change is not lost if it arrives while a request is running.
     */
    boolean shouldRefresh = false;

    /**
     * Becomes true once the filter options have loaded. The sort and filter buttons ignore taps
     * until then, and nothing in this class sets it back to false.
     */
    boolean requestDataSucceed = false;
    /**
     * True when the applied filter narrows the list. It is recomputed by checkUseFilter after a
     * confirm or reset that changes the filter.
     */
    boolean shouldHighLightFilterView = false;

    /**
     * Built from the last successful location broadcast, and set to null when a broadcast fails or
     * cannot be read.
     */
    ClassLocation defaultClassLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_learn_filter);
        // Views are bound before init runs, because init touches almost every bound view.
        ButterKnife.bind(this);
        // Injection must come before the subject check, since it is what replaces the default
        // subject.
        ARouter.getInstance().inject(this);
        // Without a subject the page cannot choose its APIs, so it shows an error and closes. In
        // that case init never runs and receiver stays null.
        if (TextUtils.isEmpty(subject)) {
            ToastX.show(R.string.unknown_error);
            finish();
        } else {
            init();
        }
    }


    /**
     * Copies shouldHighLightFilterView onto the selected state of the filter label and icon. Their
     * selected-state styling then shows whether any filter is applied.
     */
    public void updateFilterViewHighLight() {
        if (shouldHighLightFilterView) {
            filterTv.setSelected(true);
            filterIv.setSelected(true);
        } else {
            filterTv.setSelected(false);
            filterIv.setSelected(false);
        }
    }

    /**
     * Hides the drawer sections that do not apply to the subject. "major_course" drops the
     * video-type group; "video_course" drops course type, class location, open date and suitable
     * age. Any other value leaves every section visible. Nothing here shows a hidden view again,
     * and the shown code calls it only from init.
     */
    public void switchUITo(String subject) {
        switch (subject) {
            case "major_course": {
                titleTv.setText(R.string.major_course);
                learnVideoTypeFilterTv.setVisibility(View.GONE);
                learnVideoTypeFilterRv.setVisibility(View.GONE);
            }
            break;
            case "video_course": {
                titleTv.setText(R.string.learn_video);
                majorCourseTypeFilterTv.setVisibility(View.GONE);
                majorCourseTypeFilterRv.setVisibility(View.GONE);
                classLocationLabelTv.setVisibility(View.GONE);
                classLocationLayout.setVisibility(View.GONE);
                openClassDateTv.setVisibility(View.GONE);
                openClassDateLayout.setVisibility(View.GONE);
                suitableLearnAgeFilterTv.setVisibility(View.GONE);
                suitableLearnAgeFilterRv.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
    }

    public void init() {
        // Resets the page flags before the listeners that read them are attached.
        shouldRefresh = false;
        orderViewVisibility = false;
        filterViewVisibility = false;
        // Runs before the adapters are filled, so hidden groups never flash into view.
        switchUITo(subject);
        learnDataAdapter = new LearnDataAdapter();
        // Tapping a result opens whatever route the Moment carries, through the app Router.
        learnDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Moment moment = learnDataAdapter.getItem(position);
                Router.start(moment.getRouter());
            }
        });
        // Gives the data view its adapter and this page as the request stub. From then on the view
        // calls call() and handleResponse() for every page it loads.
        cdv.config(learnDataAdapter, this);
        // The view calls this when its request state is cleared. A sort or filter change made
        // after the last request was built leaves shouldRefresh true and triggers one more
        // refresh.
        cdv.setCallback(new AutoRefreshCommonDataView.Callback() {
            @Override
            public void onClearRequestState() {
                if (shouldRefresh) {
                    cdv.refresh();
                }
            }
        });

        // Both filters start empty and equal, so doConfirmFilter and doResetFilter make no request
        // until a real change is made.
        filter = Filter.newBuilder().build();
        stageFilter = Filter.newBuilder().build();

        // The default order uses the same "integrated" key and title as the first row of the sort
        // list, so the label and the first request agree before any tap.
        order = Order.newBuilder().key("integrated").title(StringUtils.getString(R.string.general_order)).build();
        // The drawer is locked closed so an edge swipe cannot open it. Opening it only through the
        // filter button ensures prepareFilterView has synced the chips with the applied filter
        // first.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // While the drawer is open, it is unlocked so the user can swipe it shut.
                filterViewVisibility = true;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing by swipe applies nothing: the flag is cleared and the lock restored, and
                // any staged edits are rebuilt from filter the next time the drawer opens.
                filterViewVisibility = false;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        orderAdapter = new OrderAdapter();
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter.bindToRecyclerView(orderRv);
        // Six sort choices, with only the first marked selected, matching the default order built
        // above.
        orderAdapter.setNewData(Arrays.asList(
                Order.newBuilder().key("integrated").selected(true).title(StringUtils.getString(R.string.general_order)).build(),
                Order.newBuilder().key("sellCountDesc").selected(false).title(StringUtils.getString(R.string.sales_volume_desc_order)).build(),
                Order.newBuilder().key("viewCountDesc").selected(false).title(StringUtils.getString(R.string.view_count_desc_order)).build(),
                Order.newBuilder().key("priceDesc").selected(false).title(StringUtils.getString(R.string.price_desc_order)).build(),
                Order.newBuilder().key("priceAsc").selected(false).title(StringUtils.getString(R.string.price_asc_order)).build(),
                Order.newBuilder().key("onsellTimeDesc").selected(false).title(StringUtils.getString(R.string.publish_time_desc_order)).build()
        ));
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped row the only selected one. For example, tapping position 3
                // selects "priceDesc" and clears the other five rows before the list is redrawn.
                order = orderAdapter.getItem(position);
                for (int i = 0; i < orderAdapter.getData().size(); ++i) {
                    orderAdapter.getData().get(i).setSelected(i == position);
                }
                orderAdapter.notifyDataSetChanged();
                // The panel is collapsed and the label renamed before refreshing; shouldRefresh
                // covers the case where the refresh is not taken up at once.
                orderViewVisibility = false;
                updateOrderViewVisibility();
                updateOrderViewText();
                shouldRefresh = true;
                cdv.refresh();
            }
        });

        // Tapping the faded area collapses the sort panel without changing the order.
        slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderViewVisibility = false;
                updateOrderViewVisibility();
            }
        });


        // Small chip grids use four columns and big chip grids use three.
        interestRv.setLayoutManager(new GridLayoutManager(this, 4));
        industryRv.setLayoutManager(new GridLayoutManager(this, 4));
        priceFilterRv.setLayoutManager(new GridLayoutManager(this, 4));
        majorCourseTypeFilterRv.setLayoutManager(new GridLayoutManager(this, 4));
        learnVideoTypeFilterRv.setLayoutManager(new GridLayoutManager(this, 4));
        learnTargetFilterRv.setLayoutManager(new GridLayoutManager(this, 3));
        suitablePeopleFilterRv.setLayoutManager(new GridLayoutManager(this, 3));
        suitableLearnAgeFilterRv.setLayoutManager(new GridLayoutManager(this, 3));

        interestFilterAdapter = new InterestFilterAdapter();
        industryFilterAdapter = new InterestFilterAdapter();
        priceFilterAdapter = new SmallFilterItemAdapter();
        majorCourseTypeFilterAdapter = new SmallFilterItemAdapter();
        learnVideoTypeFilterAdapter = new SmallFilterItemAdapter();
        learnTargetFilterAdapter = new BigFilterItemAdapter();
        suitablePeopleFilterAdapter = new BigFilterItemAdapter();
        suitableLearnAgeFilterAdapter = new BigFilterItemAdapter();

        interestFilterAdapter.bindToRecyclerView(interestRv);
        industryFilterAdapter.bindToRecyclerView(industryRv);
        priceFilterAdapter.bindToRecyclerView(priceFilterRv);
        majorCourseTypeFilterAdapter.bindToRecyclerView(majorCourseTypeFilterRv);
        learnTargetFilterAdapter.bindToRecyclerView(learnTargetFilterRv);
        suitablePeopleFilterAdapter.bindToRecyclerView(suitablePeopleFilterRv);
        suitableLearnAgeFilterAdapter.bindToRecyclerView(suitableLearnAgeFilterRv);
        learnVideoTypeFilterAdapter.bindToRecyclerView(learnVideoTypeFilterRv);


        // These grids do not take part in nested scrolling, so they move with their parent inside
        // the drawer.
        interestRv.setNestedScrollingEnabled(false);
        industryRv.setNestedScrollingEnabled(false);
        priceFilterRv.setNestedScrollingEnabled(false);
        majorCourseTypeFilterRv.setNestedScrollingEnabled(false);
        learnTargetFilterRv.setNestedScrollingEnabled(false);
        suitablePeopleFilterRv.setNestedScrollingEnabled(false);
        suitableLearnAgeFilterRv.setNestedScrollingEnabled(false);
        learnVideoTypeFilterRv.setNestedScrollingEnabled(false);

        // Every chip group follows this pattern. Picking a new chip is refused with a toast once
        // MAX_SELECTED_FILTER_NUM are selected; unselecting is always allowed. For example, with
        // three chosen, tapping a fourth shows the toast and changes nothing, while tapping a
        // chosen one clears it and leaves two. After a toggle, the group's whole list in
        // stageFilter is replaced by the chips now selected.
        interestFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Interest interest = interestFilterAdapter.getItem(position);
                if (!interest.isSelected() && InterestUtil.countOfSelected(interestFilterAdapter.getData()) >= MAX_SELECTED_FILTER_NUM) {
                    ToastX.show(StringUtils.getString(R.string.reach_max_selected_filter_num, MAX_SELECTED_FILTER_NUM));
                } else {
                    interest.setSelected(!interest.isSelected());
                    // setData rebinds just this row, so the chip redraws with its new state.
                    interestFilterAdapter.setData(position, interest);
                    stageFilter.setInterestList(InterestUtil.extractSelected(interestFilterAdapter.getData()));
                }
            }
        });

        // Same rule for industry chips, written to the industry list of stageFilter.
        industryFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Interest industry = industryFilterAdapter.getItem(position);
                if (!industry.isSelected() && InterestUtil.countOfSelected(industryFilterAdapter.getData()) >= MAX_SELECTED_FILTER_NUM) {
                    ToastX.show(StringUtils.getString(R.string.reach_max_selected_filter_num, MAX_SELECTED_FILTER_NUM));
                } else {
                    industry.setSelected(!industry.isSelected());
                    industryFilterAdapter.setData(position, industry);
                    stageFilter.setIndustryList(InterestUtil.extractSelected(industryFilterAdapter.getData()));
                }
            }
        });


        // Same rule for price chips, written to the price list of stageFilter.
        priceFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonTag commonTag = priceFilterAdapter.getItem(position);
                if (!commonTag.isSelected() && CommonTagUtil.countOfSelected(priceFilterAdapter.getData()) >= MAX_SELECTED_FILTER_NUM) {
                    ToastX.show(StringUtils.getString(R.string.reach_max_selected_filter_num, MAX_SELECTED_FILTER_NUM));
                } else {
                    commonTag.setSelected(!commonTag.isSelected());
                    priceFilterAdapter.setData(position, commonTag);
                    stageFilter.setPriceFilterList(CommonTagUtil.extractSelected(priceFilterAdapter.getData()));
                }
            }
        });

        // Same rule for course-type chips. This group is hidden for the video subject.
        majorCourseTypeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonTag commonTag = majorCourseTypeFilterAdapter.getItem(position);
                if (!commonTag.isSelected() && CommonTagUtil.countOfSelected(majorCourseTypeFilterAdapter.getData()) >= MAX_SELECTED_FILTER_NUM) {
                    ToastX.show(StringUtils.getString(R.string.reach_max_selected_filter_num, MAX_SELECTED_FILTER_NUM));
                } else {
                    commonTag.setSelected(!commonTag.isSelected());
                    majorCourseTypeFilterAdapter.setData(position, commonTag);
                    stageFilter.setMajorCourseTypeFilterList(CommonTagUtil.extractSelected(majorCourseTypeFilterAdapter.getData()));
                }
            }
        });

        // Same rule for video-type chips. This group is hidden for the major-course subject.
        learnVideoTypeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonTag commonTag = learnVideoTypeFilterAdapter.getItem(position);
                if (!commonTag.isSelected() && CommonTagUtil.countOfSelected(learnVideoTypeFilterAdapter.getData()) >= MAX_SELECTED_FILTER_NUM) {
                    ToastX.show(StringUtils.getString(R.string.reach_max_selected_filter_num, MAX_SELECTED_FILTER_NUM));
                } else {
                    commonTag.setSelected(!commonTag.isSelected());
                    learnVideoTypeFilterAdapter.setData(position, commonTag);
                    stageFilter.setLearnVideoTypeFilterList(CommonTagUtil.extractSelected(learnVideoTypeFilterAdapter.getData()));
                }
            }
        });

        // Same rule for learning-target chips.
        learnTargetFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonTag commonTag = learnTargetFilterAdapter.getItem(position);
                if (!commonTag.isSelected() && CommonTagUtil.countOfSelected(learnTargetFilterAdapter.getData()) >= MAX_SELECTED_FILTER_NUM) {
                    ToastX.show(StringUtils.getString(R.string.reach_max_selected_filter_num, MAX_SELECTED_FILTER_NUM));
                } else {
                    commonTag.setSelected(!commonTag.isSelected());
                    learnTargetFilterAdapter.setData(position, commonTag);
                    stageFilter.setLearnTargetFilterList(CommonTagUtil.extractSelected(learnTargetFilterAdapter.getData()));
                }
            }
        });


        // Same rule for suitable-people chips.
        suitablePeopleFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonTag commonTag = suitablePeopleFilterAdapter.getItem(position);
                if (!commonTag.isSelected() && CommonTagUtil.countOfSelected(suitablePeopleFilterAdapter.getData()) >= MAX_SELECTED_FILTER_NUM) {
                    ToastX.show(StringUtils.getString(R.string.reach_max_selected_filter_num, MAX_SELECTED_FILTER_NUM));
                } else {
                    commonTag.setSelected(!commonTag.isSelected());
                    suitablePeopleFilterAdapter.setData(position, commonTag);
                    stageFilter.setSuitablePeopleFilterList(CommonTagUtil.extractSelected(suitablePeopleFilterAdapter.getData()));
                }
            }
        });

        // Same rule for suitable-age chips. This group is hidden for the video subject.
        suitableLearnAgeFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonTag commonTag = suitableLearnAgeFilterAdapter.getItem(position);
                if (!commonTag.isSelected() && CommonTagUtil.countOfSelected(suitableLearnAgeFilterAdapter.getData()) >= MAX_SELECTED_FILTER_NUM) {
                    ToastX.show(StringUtils.getString(R.string.reach_max_selected_filter_num, MAX_SELECTED_FILTER_NUM));
                } else {
                    commonTag.setSelected(!commonTag.isSelected());
                    suitableLearnAgeFilterAdapter.setData(position, commonTag);
                    stageFilter.setSuitableLearnAgeFilterList(CommonTagUtil.extractSelected(suitableLearnAgeFilterAdapter.getData()));
                }
            }
        });

        // Sets the sort label to the default order and clears the filter highlight, since no
        // filter is applied yet.
        updateOrderViewText();
        updateFilterViewHighLight();
        // Creating the task shows the loading cover at once. The task fills the chip groups when
        // it succeeds.
        new RequestDataTask(this).execute();


        // The first page of results is requested separately from the filter options, so the list
        // can appear while the options are still loading.
        cdv.doRefreshRequest();


        // Turns a location result into a default class location. Any exception inside, including a
        // null action reaching the string switch or a failed result, lands in the catch block,
        // which clears defaultClassLocation.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    switch (action) {
                        case "com.pridelia.action.ACTION_LOCATION_FINISH": {
                            LocationData locationData = intent.getParcelableExtra("com.pridelia.extra.EXTRA_LOCATION_DATA");
                            // A failed result is raised as an exception on purpose, so the shared
                            // catch block handles it.
                            if (!locationData.isSuccess()) {
                                throw new Exception("定位失败");
                            }
                            // The city id comes from DummyDataUtil, looked up by province and
                            // city.
                            defaultClassLocation = ClassLocation.newBuilder()
                                    .city(locationData.getCity())
                                    .id(DummyDataUtil.getCityId(locationData.getProvince(), locationData.getCity()))
                                    .province(locationData.getProvince()).build();
                            // The draft location is replaced, and its label updated, only while
                            // the drawer is open. Otherwise the city is kept only in
                            // defaultClassLocation.
                            if (filterViewVisibility && stageFilter != null) {
                                stageFilter.setClassLocationFilter(new LinkedList<ClassLocation>());
                                stageFilter.getClassLocationFilter().add(defaultClassLocation);
                                classLocationTv.setText(defaultClassLocation.getCity());
                            }
                        }
                        break;
                    }
                } catch (Exception e) {
                    defaultClassLocation = null;
                }
            }
        };
        // The receiver is registered for this one action only.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pridelia.action.ACTION_LOCATION_FINISH");
        registerReceiver(receiver, intentFilter);

        // The sort controls start in their selected state.
        orderLabelIv.setSelected(true);
        orderTv.setSelected(true);
        orderArrowIv.setSelected(true);
    }


    @Override
    protected void onDestroy() {
        // When onCreate finished early, receiver is null and was never registered. Any exception
        // from unregistering is swallowed so super.onDestroy still runs.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    public void updateOrderViewText() {
        // Shows the title of the current order on the sort button.
        orderTv.setText(order.getTitle());
    }

    /**
     * Expands or collapses the sort panel to match orderViewVisibility. The arrow turns to 180
     * degrees while the panel is open and back to 0 when it closes.
     */
    public void updateOrderViewVisibility() {
        if (orderViewVisibility) {
            orderLabelIv.setSelected(true);
            orderTv.setSelected(true);
            orderArrowIv.setSelected(true);
            orderArrowIv.animate().rotation(180).start();
        } else {
            orderLabelIv.setSelected(true);
            orderTv.setSelected(true);
            orderArrowIv.setSelected(true);
            orderArrowIv.animate().rotation(0).start();
        }
        slidingLayout.setPanelState(orderViewVisibility ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Opens or closes the end-side drawer. The drawer listener then updates filterViewVisibility
     * and the lock mode.
     */
    public void updateFilterViewVisibility() {
        if (filterViewVisibility) {
            drawerLayout.openDrawer(Gravity.END);
        } else {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * The draft is emptied first. The list is refreshed only if the applied filter was not already
     * empty; for example, resetting with nothing applied makes no request. After a reset that
     * changes the filter, checkUseFilter returns false and the highlight goes off.
     */
    public void doResetFilter() {
        stageFilter = Filter.newBuilder().build();
        if (!filter.equals(stageFilter)) {
            filter = Filter.newBuilder().build();
            shouldRefresh = true;
            cdv.refresh();
            shouldHighLightFilterView = checkUseFilter();
            updateFilterViewHighLight();
        }
    }

    /**
     * The list is refreshed only when the draft differs from the applied filter. The new applied
     * filter is built with the Filter copy constructor rather than by sharing the stageFilter
     * object.
     */
    public void doConfirmFilter() {
        if (!filter.equals(stageFilter)) {
            filter = new Filter(stageFilter);
            shouldRefresh = true;
            cdv.refresh();
            shouldHighLightFilterView = checkUseFilter();
            updateFilterViewHighLight();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_CLASS_LOCATION: {
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns one city. It replaces the whole draft location list, so
                    // at most one location is staged at a time, and it takes effect only when the
                    // user confirms.
                    SelectLocationData locationData = data.getParcelableExtra("com.pridelia.extra.EXTRA_KEY_SELECT_LOCATION");
                    stageFilter.getClassLocationFilter().clear();
                    stageFilter.getClassLocationFilter().add(ClassLocation.newBuilder()
                            .city(locationData.getCity())
                            .province(locationData.getProvince())
                            .id(locationData.getCityId()).build());
                    classLocationTv.setText(locationData.getCity());
                }
            }
            break;
            default: {
                // Any other request code goes to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R.id.titleBackBtn, R.id.confirmBtn, R.id.orderLayout, R.id.errorLayout, R.id.filterLayout, R.id.classLocationLayout, R.id.openClassDateStartBtn, R.id.openClassDateEndBtn, R.id.resetBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn: {
                finish();
            }
            break;
            case R.id.confirmBtn: {
                // The drawer is closed before the staged filter is applied.
                filterViewVisibility = false;
                updateFilterViewVisibility();
                doConfirmFilter();
            }
            break;
            case R.id.orderLayout: {
                // Ignored until the filter options have loaded, matching the filter button.
                if (requestDataSucceed) {
                    orderViewVisibility = !orderViewVisibility;
                    updateOrderViewVisibility();
                }
            }
            break;
            case R.id.errorLayout: {
                // The error cover acts as a retry button and starts a fresh option load.
                new RequestDataTask(this).execute();
            }
            break;
            case R.id.filterLayout: {
                if (requestDataSucceed) {
                    // Opening or closing the filter always collapses the sort panel first, so the
                    // two never show together.
                    orderViewVisibility = false;
                    updateOrderViewVisibility();
                    filterViewVisibility = !filterViewVisibility;
                    // The draft is rebuilt from the applied filter only when opening, so the chips
                    // show what is actually applied.
                    if (filterViewVisibility) {
                        prepareFilterView();
                    }
                    updateFilterViewVisibility();
                }
            }
            break;
            case R.id.classLocationLayout: {
                // The result comes back through onActivityResult with
                // REQUEST_CODE_SELECT_CLASS_LOCATION.
                ARouter.getInstance().build("/publish/selectlocation/SelectLocationPage").navigation(this, REQUEST_CODE_SELECT_CLASS_LOCATION);
            }
            break;
            case R.id.openClassDateStartBtn: {
                // The picker starts on the staged start date, or on today if none is set.
                Calendar selectedDate = Calendar.getInstance();
                if (stageFilter.getOpenClassDateStart() != null) {
                    selectedDate.setTimeInMillis(stageFilter.getOpenClassDateStart());
                }
                // The picker shows only year, month and day; the six flags select those three
                // fields. The chosen date is stored in stageFilter as epoch milliseconds and shown
                // as yyyy-MM-dd.
                TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        stageFilter.setOpenClassDateStart(date.getTime());
                        openClassDateStartBtn.setText(DateFormatUtil.formatMS("yyyy-MM-dd", stageFilter.getOpenClassDateStart()));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText(getString(R.string.finish))
                        .setTitleBgColor(0XFFFFFFFF)
                        .setBgColor(0XFFF0F0F0)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .setDividerColor(0XFF444444)
                        .setContentSize(21)
                        .setDate(selectedDate)
                        .setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .isDialog(true)
                        .build();
                pickerView.show();
            }
            break;
            case R.id.openClassDateEndBtn: {
                // Same picker for the end date, stored in the draft end date.
                Calendar selectedDate = Calendar.getInstance();
                if (stageFilter.getOpenClassDateEnd() != null) {
                    selectedDate.setTimeInMillis(stageFilter.getOpenClassDateEnd());
                }
                TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        stageFilter.setOpenClassDateEnd(date.getTime());
                        openClassDateEndBtn.setText(DateFormatUtil.formatMS("yyyy-MM-dd", stageFilter.getOpenClassDateEnd()));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText(getString(R.string.finish))
                        .setTitleBgColor(0XFFFFFFFF)
                        .setBgColor(0XFFF0F0F0)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .setDividerColor(0XFF444444)
                        .setContentSize(21)
                        .setDate(selectedDate)
                        .setSubmitColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .setCancelColor(ColorUtil.getColor(R.color.aGreen15be5d))
                        .isDialog(true)
                        .build();
                pickerView.show();
            }
            break;
            case R.id.resetBtn: {
                // The drawer is closed before the filter is reset.
                filterViewVisibility = false;
                updateFilterViewVisibility();
                doResetFilter();
            }
            break;
        }
    }

    /**
     * Syncs the drawer to the applied filter. Every chip is first cleared, then those in the draft
     * lists are marked again, so edits left from a closed-without-confirm session disappear. For
     * example, with two interests applied, picking a third and swiping the drawer shut shows only
     * the two the next time it opens.
     */
    public void prepareFilterView() {
        stageFilter = new Filter(filter);

        InterestUtil.clearSelect(interestFilterAdapter.getData());
        InterestUtil.clearSelect(industryFilterAdapter.getData());
        CommonTagUtil.clearSelect(priceFilterAdapter.getData());
        CommonTagUtil.clearSelect(majorCourseTypeFilterAdapter.getData());
        CommonTagUtil.clearSelect(learnVideoTypeFilterAdapter.getData());
        CommonTagUtil.clearSelect(learnTargetFilterAdapter.getData());
        CommonTagUtil.clearSelect(suitablePeopleFilterAdapter.getData());
        CommonTagUtil.clearSelect(suitableLearnAgeFilterAdapter.getData());

        InterestUtil.resumeSelect(interestFilterAdapter.getData(), stageFilter.getInterestList());
        InterestUtil.resumeSelect(industryFilterAdapter.getData(), stageFilter.getIndustryList());
        CommonTagUtil.resumeSelect(priceFilterAdapter.getData(), stageFilter.getPriceFilterList());
        CommonTagUtil.resumeSelect(majorCourseTypeFilterAdapter.getData(), stageFilter.getMajorCourseTypeFilterList());
        CommonTagUtil.resumeSelect(learnVideoTypeFilterAdapter.getData(), stageFilter.getLearnVideoTypeFilterList());
        CommonTagUtil.resumeSelect(learnTargetFilterAdapter.getData(), stageFilter.getLearnTargetFilterList());
        CommonTagUtil.resumeSelect(suitablePeopleFilterAdapter.getData(), stageFilter.getSuitablePeopleFilterList());
        CommonTagUtil.resumeSelect(suitableLearnAgeFilterAdapter.getData(), stageFilter.getSuitableLearnAgeFilterList());


        interestFilterAdapter.notifyDataSetChanged();
        industryFilterAdapter.notifyDataSetChanged();
        priceFilterAdapter.notifyDataSetChanged();
        majorCourseTypeFilterAdapter.notifyDataSetChanged();
        learnVideoTypeFilterAdapter.notifyDataSetChanged();
        learnTargetFilterAdapter.notifyDataSetChanged();
        suitablePeopleFilterAdapter.notifyDataSetChanged();
        suitableLearnAgeFilterAdapter.notifyDataSetChanged();
        // The date buttons and the location label are also reset from the draft.
        openClassDateStartBtn.setText(DateFormatUtil.formatMS("yyyy-MM-dd", stageFilter.getOpenClassDateStart()));
        openClassDateEndBtn.setText(DateFormatUtil.formatMS("yyyy-MM-dd", stageFilter.getOpenClassDateEnd()));
        // Only the first staged location is shown.
        ClassLocation classLocation = ListUtil.getFirstItem(stageFilter.getClassLocationFilter());
        classLocationTv.setText(classLocation == null ? "" : classLocation.getCity());
    }

    /**
     * True if the applied filter limits results in any way: a non-empty option list or either
     * open-date bound. For example, setting only a start date is enough to light the filter
     * button.
     */
    public boolean checkUseFilter() {
        return !ListUtil.isEmpty(filter.getInterestList()) ||
                !ListUtil.isEmpty(filter.getIndustryList()) ||
                !ListUtil.isEmpty(filter.getPriceFilterList()) ||
                !ListUtil.isEmpty(filter.getMajorCourseTypeFilterList()) ||
                !ListUtil.isEmpty(filter.getLearnVideoTypeFilterList()) ||
                !ListUtil.isEmpty(filter.getSuitablePeopleFilterList()) ||
                !ListUtil.isEmpty(filter.getSuitableLearnAgeFilterList()) ||
                !ListUtil.isEmpty(filter.getClassLocationFilter()) ||
                !ListUtil.isEmpty(filter.getLearnTargetFilterList()) ||
                filter.getOpenClassDateStart() != null ||
                filter.getOpenClassDateEnd() != null;

    }

    /**
     * The loading cover and the error cover are never shown together; this and the next two
     * methods switch between them.
     */
    public void showLoadingLayout() {
        errorLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    public void hideCoverLayout() {
        errorLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        shouldRefresh = false;
        Call<ResponseBody> call;
        // Any subject other than "video_course" queries the major-course endpoint.
        switch (subject) {
            case "major_course": {
                call = ApiManager.getService().filterMajorCourse(order.getKey(), FilterInfoRequest.newBuilder().filterInfo(FilterInfo.parse(filter)).build(), currentPage, 15);
            }
            break;
            case "video_course": {
                call = ApiManager.getService().filterLearnVideo(order.getKey(), FilterInfoRequest.newBuilder().filterInfo(FilterInfo.parse(filter)).build(), currentPage, 15);
            }
            break;
            default:
                call = ApiManager.getService().filterMajorCourse(order.getKey(), FilterInfoRequest.newBuilder().filterInfo(FilterInfo.parse(filter)).build(), currentPage, 15);
                break;
        }
        return call;
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result;
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Moment> momentList = new LinkedList<>();
            if (!TextUtils.isEmpty(page.getContent())) {
                momentList.addAll(JSON.parseArray(page.getContent(), Moment.class));
            }
            for (Moment moment : momentList) {
                // Each parsed Moment is passed through its copy constructor before being added to
                // the view's list.
                resultList.add(new Moment(moment));
            }
            // The total page count lets the data view know when to stop paging.
            result = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }

    /**
     * Loads the filter options for the subject off the main thread. doInBackground returns null on
     * success or the exception on failure, and safeOnPostExecute shows the error cover or fills
     * all eight chip groups.
     */
    public class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {
        /**
         * Stays empty until the background step replaces it with the parsed options.
         */
        Filter totalFilter = Filter.newBuilder().build();

        public RequestDataTask(Activity activity) {
            super(activity);
            // The loading cover appears as soon as the task is created, both on first start and on
            // retry.
            showLoadingLayout();
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // An Exception result means the load failed; any other result counts as success.
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
                showErrorLayout();
            } else {
                requestDataSucceed = true;
                hideCoverLayout();
                // Each chip group's data is replaced with the option list of the same name from
                // totalFilter.
                interestFilterAdapter.setNewData(totalFilter.getInterestList());
                industryFilterAdapter.setNewData(totalFilter.getIndustryList());
                priceFilterAdapter.setNewData(totalFilter.getPriceFilterList());
                majorCourseTypeFilterAdapter.setNewData(totalFilter.getMajorCourseTypeFilterList());
                learnVideoTypeFilterAdapter.setNewData(totalFilter.getLearnVideoTypeFilterList());
                learnTargetFilterAdapter.setNewData(totalFilter.getLearnTargetFilterList());
                suitablePeopleFilterAdapter.setNewData(totalFilter.getSuitablePeopleFilterList());
                suitableLearnAgeFilterAdapter.setNewData(totalFilter.getSuitableLearnAgeFilterList());
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = null;
                switch (subject) {
                    case "major_course": {
                        // The call is run synchronously, which is fine here because this method
                        // runs on the background thread.
                        response = ApiManager.getService().getMajorCourseFilter().execute();
                    }
                    break;
                    case "video_course": {
                        response = ApiManager.getService().getLearnVideoFilter().execute();
                    }
                    break;
                    // An unknown subject makes no call, so the null check below reports it as an
                    // unknown error.
                    default:
                        break;
                }
                if (response == null) {
                    throw new Exception(StringUtils.getString(R.string.unknown_error));
                }
                // For any status other than 200, the message is taken from the error body.
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                // The body is a JSON array of FilterResponse, which Filter.parse combines into one
                // Filter holding every option list.
                List<FilterResponse> filterResponseList = JSON.parseArray(json, FilterResponse.class);
                totalFilter = Filter.parse(filterResponseList);
                return null;
            } catch (Exception e) {
                // The exception is returned rather than thrown, so the main thread can show it.
                return e;
            }
        }
    }

}
