/*
 * Shows the guarantee options the server returns for subject and lets the user tick any of them.
 * onCreate binds the views, injects the extras and then starts RequestDataTask. The task fetches
 * and parses the list off the main thread and hands it to GuaranteeAdapter on the main thread. The
 * ticks live on the GuaranteeItem objects, so confirming only has to collect the selected ones.
 */
package com.pridelia.page.publish.guarantee;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventSelectGuarantee;
import com.pridelia.page.publish.guarantee.adapter.GuaranteeAdapter;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.publish.guarantee.model.GuaranteeResp;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Lets guarantee options be chosen for an item that is already saved (merchandise management
 * publishes a draft through here). Nothing is stored or published by this page: with postEvent
 * the choice goes back as an EventSelectGuarantee, RESULT_OK with the ticked items on confirm and
 * RESULT_CANCEL when the page is left without one.
 */
@Route(path = "/publish/guarantee/GuaranteePage")
public class GuaranteePage extends AppCompatActivity {

    /**
     * Passed to the guarantee request as is. Null becomes "".
     */
    @Autowired
    String subject;
    /**
     * When true, each exit also posts an EventSelectGuarantee on the default EventBus, in addition
     * to ending the page.
     */
    @Autowired
    boolean postEvent;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleActionBtn)
    Button titleActionBtn;

    /**
     * Its data holds the GuaranteeItem objects whose selected flags record the user's choice.
     */
    GuaranteeAdapter guaranteeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_select_guarantee);
        ButterKnife.bind(this);
        // Must run before the subject check below, which reads the injected value.
        ARouter.getInstance().inject(this);

        if (TextUtils.isEmpty(subject)) {
            subject = "";
        }

        titleTv.setText(R.string.guarantee);
        titleActionBtn.setText(R.string.confirm);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        guaranteeAdapter = new GuaranteeAdapter();
        recyclerView.setAdapter(guaranteeAdapter);

        // Starts loading. The list stays empty until the task's onPostExecute fills it.
        new RequestDataTask().execute();
    }

    @Override
    public void onBackPressed() {
        // The back key posts a cancel event but sets no result itself, so the activity keeps its
        // default result of RESULT_CANCELED unless one was set earlier.
        postResult(EventSelectGuarantee.RESULT_CANCEL, null);
        super.onBackPressed();
    }

    @OnClick({R.id.titleBackBtn, R.id.titleActionBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                postResult(EventSelectGuarantee.RESULT_CANCEL, null);
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.titleActionBtn:
                // getSelectedItems builds a new list, so the event's list is separate from the
                // adapter's data, though the items in it are shared.
                postResult(EventSelectGuarantee.RESULT_OK, getSelectedItems());
                // No intent data is attached. The chosen items travel only in the event, which is
                // posted only when postEvent is true.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Posts the result only when the caller asked for it with postEvent.
     */
    private void postResult(int resultCode, List<GuaranteeItem> guaranteeItemList) {
        if (postEvent) {
            EventSelectGuarantee event = new EventSelectGuarantee();
            event.setResultCode(resultCode);
            event.setGuaranteeItemList(guaranteeItemList);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * The ticked items in list order; empty, never null, when nothing is ticked.
     */
    public List<GuaranteeItem> getSelectedItems() {
        // A new list on every call, so a caller may keep or change it without affecting the
        // adapter.
        List<GuaranteeItem> selectedList = new LinkedList<>();
        for (GuaranteeItem guaranteeItem : guaranteeAdapter.getData()) {
            if (guaranteeItem.isSelected()) {
                selectedList.add(guaranteeItem);
            }
        }
        return selectedList;
    }

    /**
     * Loads the guarantee options for subject. Only 200 counts as success; anything else shows the
     * server's message.
     */
    public class RequestDataTask extends AsyncTask<Object, Object, Object> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
         */
        LoadingDialog loadingDialog;
        /**
         * Filled on the background thread and read only in onPostExecute, after doInBackground has
         * returned.
         */
        List<GuaranteeItem> guaranteeItemList = new LinkedList<>();

        @Override
        protected void onPreExecute() {
            loadingDialog = LoadingDialog.newBuilder().with(GuaranteePage.this).show();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                // execute() blocks until the response arrives, which is why the call runs here in
                // doInBackground and not on the main thread.
                Response<ResponseBody> response = ApiManager.getService().getGuarantee(subject).execute();
                if (response.code() == 200) {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    // The body is a JSON array of guarantee objects. Each one becomes a
                    // GuaranteeItem, with name as its title and detail as its content.
                    List<GuaranteeResp> guaranteeRespList = JSON.parseArray(json, GuaranteeResp.class);
                    for (GuaranteeResp guaranteeResp : guaranteeRespList) {
                        // selected is left at the builder's false, so every option starts
                        // unticked.
                        guaranteeItemList.add(GuaranteeItem.newBuilder()
                                .id(guaranteeResp.getId())
                                .title(guaranteeResp.getName())
                                .content(guaranteeResp.getDetail())
                                .build());
                    }
                } else {
                    // Thrown only to reach the catch, which returns it as the task's result.
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                // Returned instead of thrown because only onPostExecute runs on the main thread
                // where a toast can be shown. Network and parse failures end up here too.
                return e;
            }
            // Null tells onPostExecute that loading succeeded.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Dismissed before either outcome is handled.
            loadingDialog.dismiss();
            if (o instanceof Exception) {
                // Shows the failure text and leaves the list unchanged, which on the first load
                // means empty.
                ToastX.show(((Exception) o).getMessage());
            } else {
                // Replaces the adapter's data with the loaded items and redraws the list.
                guaranteeAdapter.setNewData(guaranteeItemList);
            }
        }
    }
}
