/*
 * Lets the user pick customer filter entries from a two-level list and returns the picks to the
 * calling screen. On creation the previously chosen entries arrive as the "topList" extra and fill
 * the top strip. An AsyncTask then loads the categories for the left column, selects the first
 * one, and queues a request that fills the right column with that category's entries. Selections
 * are kept by id: entries in topList are marked selected in the right list, and clicks in the
 * right or top views add or remove them through the ScreenCallback methods. The finish button
 * returns topList under "list" with RESULT_OK, and reset empties it.
 */
package com.pridelia.page.my.customer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.CustomerListFilter;
import com.pridelia.model.request.GetCustomerFilterRequest;
import com.pridelia.model.response.CustomerScreenFilterResponse;
import com.pridelia.page.detail.decoration.MyRecyclerViewDivider;
import com.pridelia.page.my.customer.adapter.CustomerScreenLeftAdapter;
import com.pridelia.page.my.customer.adapter.CustomerScreenRightAdapter;
import com.pridelia.page.my.customer.adapter.CustomerScreenTopAdapter;
import com.pridelia.page.my.customer.callback.ScreenCallback;
import com.pridelia.page.my.customer.model.CustomerScreenChildEntity;
import com.pridelia.page.my.customer.model.CustomerScreenFatherEntity;
import com.pridelia.setup.model.Setup;
import com.pridelia.track.annotation.Track;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.dialog.LoadingDialog;
import com.pridelia.utils.widget.MyLayoutManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Track("客户管理")
@Route(path = "/my/customer/CustomerScreenPage",extras = 1)
public class CustomerScreenPage extends BaseActivity implements ScreenCallback {

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    CustomerScreenTopAdapter topAdapter;
    CustomerScreenLeftAdapter leftAdapter;
    CustomerScreenRightAdapter rightAdapter;
    /**
     * Chosen entries shown in the top strip; this same list is returned when the user presses
     * finish, so it has to stay in step with the selected flags of the right list.
     */
    List<CustomerScreenChildEntity> topList = new ArrayList<>();
    /**
     * Categories for the left column; the one marked selected decides which entries doRequest
     * loads. The AsyncTask replaces this list as a whole.
     */
    List<CustomerScreenFatherEntity> leftList = new ArrayList<>();
    /**
     * Entries of the current category as loaded by doRequest; it is cleared and refilled on each
     * request rather than replaced.
     */
    List<CustomerScreenChildEntity> rightList = new ArrayList<>();
    /**
     * Removing pending messages of this kind before sending one collapses repeated requests into a
     * single load.
     */
    private static final int MSG_WORK = 0x01;
    Handler requestDataHandler;
    HandlerThread handlerThread;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_customer_screen);
        ButterKnife.bind(this);
        // The field is only replaced when the extra exists, so topList keeps its empty list
        // instead of becoming null when the caller passes none.
        if (getIntent().getParcelableArrayListExtra("topList") != null) {
            topList = getIntent().getParcelableArrayListExtra("topList");
        }
        if (handlerThread == null) {
            handlerThread = new HandlerThread("requestList");
        }
        // The thread has to be started here, before its looper is read; HandlerThread.getLooper
        // returns null for a thread that is not alive.
        handlerThread.start();
        // Requests for the right-hand list are queued on a background looper, which hands each to
        // the main thread: doRequest changes the shown list and notifies its adapter.
        requestDataHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                runOnUiThread(() -> doRequest());
            }
        };
        initView();
        initData();
    }

    private void initView() {
        topAdapter = new CustomerScreenTopAdapter();
        topAdapter.setCallback(this);
        leftAdapter = new CustomerScreenLeftAdapter();
        leftAdapter.setCallback(this);
        rightAdapter = new CustomerScreenRightAdapter();
        rightAdapter.setCallback(this);
        MyLayoutManager linearLayoutManagerTop = new MyLayoutManager();
        linearLayoutManagerTop.setAutoMeasureEnabled(true);
        LinearLayoutManager linearLayoutManagerLeft = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManagerRight = new LinearLayoutManager(this);
        recyclerViewTop.setLayoutManager(linearLayoutManagerTop);
        recyclerViewLeft.setLayoutManager(linearLayoutManagerLeft);
        recyclerViewRight.setLayoutManager(linearLayoutManagerRight);
        // Adds a 10dp white divider between rows of the right list.
        recyclerViewRight.addItemDecoration(new MyRecyclerViewDivider(this, LinearLayoutManager.VERTICAL, UIHelper.dip2px(this,10), R.color.white));
        recyclerViewTop.setAdapter(topAdapter);
        recyclerViewLeft.setAdapter(leftAdapter);
        recyclerViewRight.setAdapter(rightAdapter);
    }

    /**
     * Loads the entries of the selected category. It returns early when no category is selected
     * and empties the shown list first, so the previous category's entries disappear while the
     * call is in flight. On success it keeps only filters whose subject equals the entity's
     * subject. An unsuccessful response, an empty result, an IOException or a failure leave the
     * right list empty without telling the user.
     */
    private void doRequest() {
        CustomerScreenFatherEntity currentEntity = getCurrentEntity();
        if (currentEntity == null) {
            return;
        }
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
        // The subject is overwritten on the selected entity itself, so both the request and the
        // matching below use "major_course".
        currentEntity.setSubject("major_course");
        GetCustomerFilterRequest.newBuilder().
                subject(currentEntity.getSubject()).
                tagId(currentEntity.getId()).
                build().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String customerFilter = response.body().string();
                        Log.v("",customerFilter);
                        CustomerScreenFilterResponse customerFilterResponse = JsonUtil.toObject(customerFilter, CustomerScreenFilterResponse.class);
                        if (customerFilterResponse != null && !ListUtil.isEmpty(customerFilterResponse.getContent())) {
                            for (CustomerListFilter customerListFilter : customerFilterResponse.getContent()) {
                                if (isNull(customerListFilter.getSubject())) {
                                    continue;
                                }
                                // Example: filters with subjects "major_course", "other" and
                                // "major_course" give two right entries, in response order.
                                if (currentEntity.getSubject().equals(customerListFilter.getSubject())) {
                                    rightList.add(CustomerScreenChildEntity.newBuilder().id(customerListFilter.getId()).name(customerListFilter.getTitle()).build());
                                }
                            }
                            if (!ListUtil.isEmpty(rightList)) {
                                // Selection flags are set before the adapter receives the list, so
                                // entries already in topList render as chosen.
                                setSelectedList(rightList);
                                rightAdapter.setNewData(rightList);
                            }
                        }
                    }
                } catch (IOException e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the entries passed in and starts the category load; the right list is only requested
     * once that load succeeds, from onPostExecute.
     */
    private void initData() {
        topAdapter.setNewData(topList);
        if (!ListUtil.isEmpty(topList)) {
            for (CustomerScreenChildEntity topEntity : topList) {
                for (CustomerScreenChildEntity rightEntity : rightList) {
                    if (rightEntity.getId().equals(topEntity.getId())) {
                        rightEntity.setSelected(true);
                    }
                }
            }
        }
        notifyTopList();
        new RequestMajorCourseTypeAsyncTask().execute();
    }

    /**
     * Returns the first selected category, or null when none is selected, for example before the
     * categories have loaded.
     */
    private CustomerScreenFatherEntity getCurrentEntity() {
        for (CustomerScreenFatherEntity entity : leftList) {
            if (entity.isSelected()) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Fills the right list for the selected category. A category with no entries of its own
     * triggers a fresh request through the handler. One that already holds entries is shown
     * directly, after the entries found in topList are marked.
     */
    private void rightNotifyData() {
        for (CustomerScreenFatherEntity entity : leftList) {
            if (entity.isSelected()) {
                if (ListUtil.isEmpty(entity.getList())) {
                    requestDataHandler.removeMessages(MSG_WORK);
                    requestDataHandler.sendEmptyMessage(MSG_WORK);
                } else {
                    setSelectedList(entity.getList());
                    rightAdapter.setNewData(entity.getList());
                }
            }
        }
    }

    /**
     * Marks as selected each entry of list whose non-empty id equals the id of some topList entry;
     * it only sets flags and never clears them. Example: topList ids A and C against list ids A
     * and B selects A only. The nested loop makes the cost the product of both sizes.
     */
    private void setSelectedList(List<CustomerScreenChildEntity> list) {
        if (ListUtil.isEmpty(topList) || ListUtil.isEmpty(list)) {
            return;
        }
        for (CustomerScreenChildEntity topEntity : topList) {
            for (CustomerScreenChildEntity entity : list) {
                if (!isEmpty(topEntity.getId()) && !isEmpty(entity.getId()) && topEntity.getId().equals(entity.getId())) {
                    entity.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onRightClick(CustomerScreenChildEntity entity) {
        entity.setSelected(true);
        rightAdapter.notifyDataSetChanged();
        // The entry is appended to topList without checking whether its id is already present
        // there.
        topList.add(entity);
        topAdapter.setNewData(topList);
        notifyTopList();
    }

    @Override
    public void onRightDelete(CustomerScreenChildEntity entity) {
        topDelete(entity);
        entity.setSelected(false);
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * The top entry may be a different object from the matching right entry, for example when
     * topList came through the intent and the right entry was matched only by id. Clearing its
     * flag alone therefore does not reach the right list, so the right side goes through the
     * adapter's unSelect instead of only a refresh.
     */
    @Override
    public void onTopDelete(CustomerScreenChildEntity entity) {
        topDelete(entity);
        entity.setSelected(false);
        rightAdapter.unSelect(entity);
    }

    @Override
    public void onLeftClick(CustomerScreenFatherEntity entity) {
        // Single selection by id: the clicked category becomes the only selected one.
        for (CustomerScreenFatherEntity leftCustomer : leftList) {
            if (entity.getId().equals(leftCustomer.getId())) {
                leftCustomer.setSelected(true);
            } else {
                leftCustomer.setSelected(false);
            }
        }
        leftAdapter.notifyDataSetChanged();
        rightNotifyData();

    }

    /**
     * Removes the first topList entry with the same id as entity. The break is required:
     * continuing a for-each after removing from the list would throw
     * ConcurrentModificationException.
     */
    private void topDelete(CustomerScreenChildEntity entity) {
        for (CustomerScreenChildEntity topCustomer : topList) {
            if (topCustomer.getId().equals(entity.getId())) {
                topList.remove(topCustomer);
                break;
            }
        }
        notifyTopList();
    }

    /**
     * Clears every choice; only entries of the currently loaded right list have their flags reset.
     */
    private void reset() {
        topList.clear();
        notifyTopList();
        for (CustomerScreenChildEntity entity : rightList) {
            entity.setSelected(false);
        }
        rightAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.titleBackBtn, R.id.btn_reset, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.btn_reset:
                reset();
                break;
            case R.id.btn_finish:
                Intent intent = new Intent();
                // topList is an ArrayList, which is Serializable, so the cast holds both for the
                // default list and for the one read from the intent.
                intent.putExtra("list", (Serializable) topList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Removes the top strip's padding when there are no chosen entries so the area collapses, and
     * pads it by 10dp on each side otherwise. The null check covers calls made before initView
     * creates the adapter.
     */
    private void notifyTopList() {
        if (ListUtil.isEmpty(topList)) {
            rlTop.setPadding(0, 0, 0, 0);
        } else {
            rlTop.setPadding(UIHelper.dip2px(10), UIHelper.dip2px(10), UIHelper.dip2px(10), UIHelper.dip2px(10));
        }
        if (topAdapter != null) {
            topAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the categories for the left column off the main thread while a loading dialog is
     * shown. doInBackground returns either the category list or the Exception that stopped it, and
     * onPostExecute tells the two apart with instanceof.
     */
    public class RequestMajorCourseTypeAsyncTask extends AsyncTask<Object, Object, Object> {

        LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(CustomerScreenPage.this).show();
        }

        @Override
        protected Object doInBackground(Object... path) {
            List<CustomerScreenFatherEntity> list;
            try {
                String subject = "major_course_type";
                String version = "1.0";
                Call<ResponseBody> call = ApiManager.getService().getSetup(subject, version, "all");
                Response<ResponseBody> response;
                String content;
                List<Setup> setupList;
                response = call.execute();
                // Any status other than 200 is turned into an exception carrying the server's
                // message, which ends up in the toast.
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }

                content = RetrofitUtil.getResponseBodyAsString(response);
                setupList = JSON.parseArray(content, Setup.class);
                // leftList is replaced from the worker thread with a new list rather than filled
                // in place.
                leftList = new LinkedList<>();
                for (Setup setup : setupList) {
                    CustomerScreenFatherEntity entity = new CustomerScreenFatherEntity();
                    entity.setId(setup.getId());
                    entity.setName((String) setup.getData().get("name"));
                    // Only the first category gets selected, because leftList is empty just for
                    // it. Example: setups X and Y give X selected and Y not.
                    if (leftList.isEmpty()) {
                        entity.setSelected(true);
                    }
                    leftList.add(entity);
                }
                // An empty setup array is reported with the no_result message instead of showing
                // an empty column.
                if (ListUtil.isEmpty(leftList)) {
                    throw new Exception(StringUtils.getString(R.string.no_result));
                }
                list = leftList;
            } catch (Exception e) {
                // On any failure leftList is set to null along with the result.
                list = null;
                leftList = list;
                return e;
            }
            return list;
        }

        @Override
        protected void onPostExecute(Object result) {
            loadingDialog.dismiss();
            if (result instanceof Exception) {
                ToastX.show(((Exception)result).getMessage());
            } else {
                try{
                    // Once the categories are shown, a request for the entries of the preselected
                    // first category is queued on the handler.
                    leftAdapter.setNewData((List<CustomerScreenFatherEntity>)result);
                    requestDataHandler.removeMessages(MSG_WORK);
                    requestDataHandler.sendEmptyMessage(MSG_WORK);
                }catch (Exception e){
                }

            }
        }

    }

    /**
     * Drops any queued request and stops the background looper, so its thread ends with the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestDataHandler != null) {
            requestDataHandler.removeMessages(MSG_WORK);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

}
