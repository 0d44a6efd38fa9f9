/*
 * Customer-list screen with search, a customer-type picker, a course filter and sort headers;
 * every change goes through refreshData, which keeps at most one pending message for a background
 * HandlerThread. That thread hands the work back to the UI thread, where cdv.doRefreshRequest
 * starts a reload. The RetrofitStub methods supply the request and parse the reply: call(page)
 * builds the request from the current keyword, type, sort and filter, and handleResponse maps the
 * JSON into CustomerEntity rows. Two EventBus handlers update rows already in the adapter when a
 * customer is edited or a follow-up is added. onCreate must create requestDataHandler before
 * initView, because initView's setListSort already calls refreshData.
 */
package com.pridelia.page.my.customer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventCustomerChanged;
import com.pridelia.base.eventbus.EventCustomerFollowupAddSuccess;
import com.pridelia.model.CustomerListEntity;
import com.pridelia.model.CustomerRequestModel;
import com.pridelia.model.request.GetCustomerListRequest;
import com.pridelia.model.response.CustomerListResponse;
import com.pridelia.page.my.customer.adapter.CustomerManageListAdapter;
import com.pridelia.page.my.customer.dialog.DialogCustomerScreen;
import com.pridelia.page.my.customer.model.CustomerEntity;
import com.pridelia.page.my.customer.model.CustomerFilter;
import com.pridelia.page.my.customer.model.CustomerFollowupEntity;
import com.pridelia.page.my.customer.model.CustomerScreenChildEntity;
import com.pridelia.page.my.customer.model.CustomerType;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.HighLightWordUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.widget.CommonDataView;
import com.pridelia.utils.widget.MyEditText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.vondear.rxtools.RxEncodeTool;
import com.vondear.rxtools.RxKeyboardTool;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@Route(path = "/my/customer/CustomerManagementListPage", extras = 1)
@Track("客户管理列表")
public class CustomerManagementListPage extends BaseActivity implements DialogCustomerScreen.CallBack, CommonDataView.RetrofitStub {

    @BindView(R.id.et_search)
    MyEditText myEditText;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.title_layout)
    View titleLayout;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.iv_screen)
    ImageView ivScreen;

    @BindView(R.id.tv_sort_add_time)
    TextView tvSortAddTime;

    @BindView(R.id.tv_sort_consume)
    TextView tvSortConsume;

    @BindView(R.id.searchBox)
    RelativeLayout searchBox;

    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;

    @BindView(R.id.rl_sort_add_time)
    RelativeLayout rlSortAddTime;

    @BindView(R.id.rl_sort_consume)
    RelativeLayout rlSortConsume;

    @BindView(R.id.tv_sort_lately_goto_class)
    TextView tvSortLastSchooltime;

    @BindView(R.id.tv_sort_lately_follow_up)
    TextView tvSortLastFollowUp;

    @BindView(R.id.tv_sort_next_follow_up)
    TextView tvSortNextFollowUp;

    @BindView(R.id.cancelLayout)
    ExpandableLayout cancelLayout;

    @BindView(R.id.cdv)
    CommonDataView cdv;

    CustomerManageListAdapter adapter;

    DialogCustomerScreen screenDialog;

    List<CustomerEntity> list = new ArrayList<>();

    /**
     * Customer type code sent as the type parameter and shown in the dialog; starts at "0" and
     * changes through setListType, which also updates the title text.
     */
    private String listType = "0";

    /**
     * Sort key sent as order_engine; starts at createTimeDesc, and initView passes it back through
     * setListSort so the header arrows match it before the first load.
     */
    private String listSort = "createTimeDesc";

    /**
     * Course selections returned by CustomerScreenPage under request code 1; they are sent back to
     * that page as topList and turned into the filters parameter by getFilters.
     */
    List<CustomerScreenChildEntity> screenList = new ArrayList<>();

    /**
     * Rebuilt on each getFilters call whenever screenList has entries, so it only ever holds the
     * latest selections.
     */
    CustomerFilter customerFilter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_customer_management_list);
        ButterKnife.bind(this);

        if (handlerThread == null) {
            handlerThread = new HandlerThread("requestList");
        }
        handlerThread.start();

        // Runs on the background looper; whatever message arrives, it only hands the reload back
        // to the UI thread.
        requestDataHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                doRequest();
            }
        };

        setAutoRegisterEventBus(true);

        initView();
        // initView's setListSort has already queued MSG_WORK; this call removes that message if
        // the thread has not handled it yet, so startup usually makes one request, not two.
        refreshData();
    }

    private void initView(){
        // The search key reloads with whatever text is in the box, because call() reads the
        // keyword only when the request is built.
        myEditText.setActionSearch(new MyEditText.ActionCallback() {
            @Override
            public void actionSearch(String value) {
                refreshData();
            }
        });

        myEditText.setEditTextHint(getString(R.string.search));

        myEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box triggers a reload, so clearing the text restores the full list
                // while typing sends nothing until the search action fires.
                if (s != null) {
                    String value = s.toString();
                    if (isEmpty(value)) {
                        refreshData();
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        adapter = new CustomerManageListAdapter();

        // Gives the view the adapter to fill and this page as the source of requests and parsed
        // results.
        cdv.config(adapter,this);
        cdv.addItemDecoration(10, R.color.aLine);
        cdv.setRecyclerViewBgColor(ContextCompat.getColor(this,R.color.item_background));
        cdv.setActionCallback(new CommonDataView.UserActionCallback() {
            @Override
            public void onUserRefresh() {
                // Pull-to-refresh goes through the same coalescing path as every other change.
                refreshData();
            }

            @Override
            public void onUserLoadMore() {

            }
        });

        // Passing the current value repaints the sort headers and queues the first load.
        setListSort(getListSort());
    }

    /**
     * Removing before sending keeps at most one MSG_WORK pending: if a sort click and a type
     * change land before the thread wakes, they produce one request built from both new values.
     */
    private void refreshData() {
        requestDataHandler.removeMessages(MSG_WORK);
        requestDataHandler.sendEmptyMessage(MSG_WORK);
    }

    private void doRequest() {
        // doRequest runs on the HandlerThread, so touching the view or the keyboard has to be
        // posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cdv.doRefreshRequest();
                // The keyboard is hidden only when a keyword is present, which is the case after a
                // search action but not after the box is cleared.
                if (!TextUtils.isEmpty(getKeyWork())) {
                    RxKeyboardTool.hideSoftInput(CustomerManagementListPage.this);
                }
            }
        });
    }

    /**
     * The dialog is built once and then reused with the current type; a second tap while it is
     * open closes it instead of reopening it.
     */
    private void showScreenDialog() {
        if (screenDialog == null) {
            screenDialog = new DialogCustomerScreen(this, getListType(), this);
        } else {
            screenDialog.setCurrentType(getListType());
        }
        if (screenDialog.isShowing()) {
            screenDialog.dismiss();
        } else {
            screenDialog.showAsDropDown(titleLayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the iv_screen navigation below; the returned list replaces the
        // old selections in full before reloading.
        if (resultCode == RESULT_OK && requestCode == 1) {//筛选
            screenList = data.getParcelableArrayListExtra("list");
            refreshData();
        } else if (resultCode == RESULT_OK && requestCode == 2) {//客户详情
            CustomerEntity customerEntity = data.getParcelableExtra("customerEntity");
            refreshData();
        }
    }

    @OnClick({R.id.titleBackBtn, R.id.titleTv, R.id.iv_title, R.id.iv_screen, R.id.rl_sort_add_time, R.id.tv_sort_add_time,
            R.id.rl_sort_consume, R.id.tv_sort_consume, R.id.tv_sort_lately_goto_class, R.id.tv_sort_lately_follow_up, R.id.tv_sort_next_follow_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.titleTv:
            // The title text and its icon both open the type dropdown.
            case R.id.iv_title:
                showScreenDialog();
                break;
            case R.id.iv_screen:
                // The current selections go out as topList so the filter page opens with them
                // already chosen, and the result comes back to onActivityResult under request code
                // 1.
                ARouter.getInstance()
                        .build("/my/customer/CustomerScreenPage")
                        .withParcelableArrayList("topList", (ArrayList<CustomerScreenChildEntity>) screenList)
                        .navigation(this, 1);
                break;
            case R.id.rl_sort_add_time:
            case R.id.tv_sort_add_time:
                // Toggles direction: createTimeDesc becomes createTimeAsc, and any other sort,
                // including createTimeAsc or followupTimeDesc, becomes createTimeDesc.
                setListSort(getListSort().equals("createTimeDesc")?"createTimeAsc":"createTimeDesc");
                break;
            case R.id.rl_sort_consume:
            case R.id.tv_sort_consume:
                // Same toggle as add time: totalConsumeDesc flips to Asc, and anything else starts
                // at Desc.
                setListSort(getListSort().equals("totalConsumeDesc")?"totalConsumeAsc":"totalConsumeDesc");
                break;
            case R.id.tv_sort_lately_goto_class:
                // These three headers have only a descending order, so a repeat tap reloads
                // without changing direction.
                setListSort("latestClassTimeDesc");
                break;
            case R.id.tv_sort_lately_follow_up:
                setListSort("followupTimeDesc");
                break;
            case R.id.tv_sort_next_follow_up:
                setListSort("nextFollowupTimeDesc");
                break;
        }
    }

    public String getListType() {
        return listType;
    }

    /**
     * Only updates the title text; the caller has to refresh, as selectedCallback does.
     */
    public void setListType(String listType) {
        this.listType = listType;
        titleTv.setText(CustomerType.getName(listType));
    }

    public String getListSort() {
        return listSort;
    }

    /**
     * Both toggle headers are reset to the neutral icon first, then at most one gets an up or down
     * arrow, so a stale arrow never stays on the header that was not chosen.
     */
    public void setListSort(String listSort) {
        this.listSort = listSort;

        Drawable drawableNormal = getResources().getDrawable(R.drawable.customer_order_normal);
        drawableNormal.setBounds(0, 0, drawableNormal.getIntrinsicWidth(), drawableNormal.getIntrinsicHeight());
        tvSortAddTime.setCompoundDrawables(null, null, drawableNormal, null);
        tvSortConsume.setCompoundDrawables(null, null, drawableNormal, null);

        Drawable drawableDown = getResources().getDrawable(R.drawable.customer_order_selected_down);
        // The arrow bounds use the neutral icon's intrinsic size, so all three icons are drawn at
        // the same size and the text does not shift when the arrow changes.
        drawableDown.setBounds(0, 0, drawableNormal.getIntrinsicWidth(), drawableNormal.getIntrinsicHeight());
        Drawable drawableUp = getResources().getDrawable(R.drawable.customer_order_selected_up);
        drawableUp.setBounds(0, 0, drawableNormal.getIntrinsicWidth(), drawableNormal.getIntrinsicHeight());

        // The selected state colours the header as active in either direction, while the arrow
        // shows which direction.
        tvSortAddTime.setSelected(listSort.equals("createTimeDesc") || listSort.equals("createTimeAsc"));
        tvSortConsume.setSelected(listSort.equals("totalConsumeAsc") || listSort.equals("totalConsumeDesc"));

        if (listSort.equals("createTimeDesc")) {//按添加时间降序
            tvSortAddTime.setCompoundDrawables(null, null, drawableDown, null);
        } else if (listSort.equals("createTimeAsc")) {//按添加时间升序
            tvSortAddTime.setCompoundDrawables(null, null, drawableUp, null);
        } else if (listSort.equals("totalConsumeAsc")) {//累计消费升序
            tvSortConsume.setCompoundDrawables(null, null, drawableUp, null);
        } else if (listSort.equals("totalConsumeDesc")) {//累计消费降序
            tvSortConsume.setCompoundDrawables(null, null, drawableDown, null);
        }

        tvSortLastSchooltime.setSelected(listSort.equals("latestClassTimeDesc"));
        tvSortLastFollowUp.setSelected(listSort.equals("followupTimeDesc"));
        tvSortNextFollowUp.setSelected(listSort.equals("nextFollowupTimeDesc"));

        // Every sort change, including the repeat taps on the descending-only headers, queues a
        // reload.
        refreshData();
    }


    @Override
    public void selectedCallback(String type) {
        setListType(type);
        refreshData();
    }


    Handler requestDataHandler;

    /**
     * The only message sent to requestDataHandler; refreshData removes and re-sends it.
     */
    private final static int MSG_WORK = 1;

    HandlerThread handlerThread;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages and quitting the looper ends the background thread with the
        // page, so no reload is queued after destruction.
        if (requestDataHandler != null) {
            requestDataHandler.removeMessages(MSG_WORK);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    /**
     * An empty or null box yields null, so the request gets no empty-string keyword, and the
     * keyboard check and name highlighting see no keyword.
     */
    private String getKeyWork() {
        String value = myEditText.getValue();
        if (value == null || value.equals("")) {
            value = null;
        }
        return value;
    }

    /**
     * Returns null when nothing is selected; otherwise it collects each selection's id into a
     * CustomerFilter, serialises it with fastjson and URL-encodes it. For example, two selected
     * courses give a JSON object holding both ids.
     */
    private String getFilters() {
        String filterJson = null;
        if (!ListUtil.isEmpty(screenList)) {
            customerFilter = new CustomerFilter();
            List<String> list = new ArrayList<>();
            for (CustomerScreenChildEntity customerEntity : screenList) {
                list.add(customerEntity.getId());
            }
            customerFilter.setCourseIds(list);
            filterJson = JSONObject.toJSONString(customerFilter);
            filterJson = RxEncodeTool.urlEncode(filterJson);
        }
        return filterJson;
    }

    @Override
    public Call<ResponseBody> call(long currentPage) {
        return GetCustomerListRequest
                .newBuilder()
                .keyWord(getKeyWork())
                .type(listType)
                .order_engine(listSort)
                .filters(getFilters())
                .pageNum("" + currentPage)
                .build();
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {

        Log.v("CustomerListTest",respJson);

        CommonDataView.HandleResult result;
        try {
            CustomerListResponse homeResponse = JsonUtil.toObject(respJson, CustomerListResponse.class);
            // With no content, the list gets nothing, or an empty list, while the total page count
            // is still reported to the view.
            if (ListUtil.isEmpty(homeResponse.getContent())) {
                if (homeResponse.getContent() != null) {
                    resultList.addAll(homeResponse.getContent());
                }
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            } else {
                List<CustomerListEntity> responseList = homeResponse.getContent();
                List<CustomerEntity> list = new ArrayList<>();
                for (CustomerListEntity customerListEntity : responseList) {
                    // Server fields are renamed into the row model: fromChannel becomes
                    // customerFrom, mobile becomes phone, dealCount becomes the order count and
                    // totalConsume becomes the total price.
                    list.add(CustomerEntity.newBuilder()
                            .id(customerListEntity.getId())
                            .avatar(customerListEntity.getAvatar())
                            .customerFrom(customerListEntity.getFromChannel())
                            .customerType(customerListEntity.getType())
                            .lastFollowupTime(customerListEntity.getFollowupTime())//最近一次跟进时间
                            .name(HighLightWordUtil.highLight(customerListEntity.getName(), getKeyWork()))
                            .nextFollowupTime(customerListEntity.getNextFollowupTime())//最近一次待跟进时间
                            .phone(customerListEntity.getMobile())
                            .remark(customerListEntity.getRemark())
                            .sex(customerListEntity.getSex())
                            .totalTransactionOrderCount(customerListEntity.getDealCount())//成交订单
                            .totalTransactionPrice(customerListEntity.getTotalConsume())//总成交金额
                            .buyerId(customerListEntity.getBuyerId())
                            .build());
                }
                resultList.addAll(list);
                result = new CommonDataView.HandleResult(homeResponse.getTotalPages());
            }

        } catch (Exception e) {
            // Any exception thrown while parsing or mapping becomes an error result carrying its
            // message, instead of failing the refresh.
            result = new CommonDataView.HandleResult(e.getMessage());
        }

        return result;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCustomerChanged(EventCustomerChanged customerChanged) {
        if (customerChanged != null && customerChanged.getCustomerRequestModel() != null) {
            CustomerRequestModel customerRequestModel = customerChanged.getCustomerRequestModel();
            if (!ListUtil.isEmpty(adapter.getData())) {
                for (CustomerEntity customerEntity:adapter.getData()) {
                    if (customerEntity.getId().equals(customerRequestModel.getId())) {
                        customerEntity.setName(customerRequestModel.getName());
                        customerEntity.setCustomerType(customerRequestModel.getType());
                        customerEntity.setCustomerFrom(customerRequestModel.getFromChannel());
                        customerEntity.setPhone(customerRequestModel.getMobile());
                        customerEntity.setRemark(customerRequestModel.getRemark());
                        customerEntity.setSex(customerRequestModel.getSex());
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCustomerFollowupAddSuccess(EventCustomerFollowupAddSuccess eventCustomerFollowupAddSuccess) {
        CustomerFollowupEntity followupEntity = eventCustomerFollowupAddSuccess.getCustomerFollowupEntity();
        if ((followupEntity != null) && !ListUtil.isEmpty(adapter.getData())) {
            for (CustomerEntity customerEntity:adapter.getData()) {
                if (!TextUtils.isEmpty(customerEntity.getId())
                        && !TextUtils.isEmpty(followupEntity.getCustomerId())
                        && customerEntity.getId().equals(followupEntity.getCustomerId())) {
                    customerEntity.setFollowupTime("" + followupEntity.getNearestFollowupTime());
                    customerEntity.setNextFollowupTime("" + followupEntity.getNearestNextFollowupTime());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
