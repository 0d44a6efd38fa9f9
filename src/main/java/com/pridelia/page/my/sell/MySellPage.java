/*
 * Shows the seller's sales summary (transaction amount, order count, interested-customer count)
 * taken from the current user's statistics, and refreshes it from the server when the page opens.
 * onCreate binds the views and then starts RequestDataTask through requestData. The task first
 * paints the cached figures in onPreExecute, then fetches the user on a background thread, merges
 * it into the stored current user, and repaints or shows a toast in safeOnPostExecute. Taps on the
 * back button and the four management rows either close the page or open another page by its
 * ARouter path.
 */
package com.pridelia.page.my.sell;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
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
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The page is opened by this path through ARouter; the pages it opens in onViewClicked are reached
 * the same way, by path strings.
 */
@Route(path = "/my/sell/MySellPage", extras = 1)
public class MySellPage extends AppCompatActivity {


    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, so no method that
     * touches them may run before that.
     */
    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.mySellLabel)
    TextView mySellLabel;

    @BindView(R.id.salesVolumeTv)
    TextView salesVolumeTv;

    @BindView(R.id.orderNumTv)
    TextView orderNumTv;

    @BindView(R.id.orderNumLayout)
    LinearLayout orderNumLayout;

    @BindView(R.id.intentionCustomerNumTv)
    TextView intentionCustomerNumTv;

    @BindView(R.id.intentionCustomerLayout)
    LinearLayout intentionCustomerLayout;


    @BindView(R.id.headerLayout)
    ConstraintLayout headerLayout;

    @BindView(R.id.orderManagementLayout)
    LinearLayout orderManagementLayout;

    @BindView(R.id.merchandisemanagementLayout)
    LinearLayout merchandisemanagementLayout;

    @BindView(R.id.customerManagementLayout)
    LinearLayout customerManagementLayout;

    @BindView(R.id.waitingReceiveMoneyLayout)
    LinearLayout waitingReceiveMoneyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_my_sell);
        // Binding must come after setContentView, which provides the view tree, and before
        // requestData, because onPreExecute calls updateView on these TextViews.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        requestData();
    }

    public void requestData() {
        // A fresh task is built on every call because an Android AsyncTask instance can be
        // executed only once.
        new RequestDataTask(this).execute();
    }

    /**
     * Reads the current user's statistics backup on every call, so it shows cached values before
     * the fetch and the merged values after it; it expects getCurrentUser and getStatisticsBackup
     * to be non-null.
     */
    public void updateView() {
        //销售额
        salesVolumeTv.setText(StringUtils.priceFormat(AccountUtil.getCurrentUser().getStatisticsBackup().getTransactionAmount()));
        //订单数量
        orderNumTv.setText(StringUtils.formatNum(AccountUtil.getCurrentUser().getStatisticsBackup().getSellCount()));
        //意向客户数量
        intentionCustomerNumTv.setText(StringUtils.formatNum(AccountUtil.getCurrentUser().getStatisticsBackup().getInterestCount()));

    }

    /***************************************************************内部类********************************************************************/
    public class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {

        /**
         * As an inner class the task can call the page's updateView; the activity is handed to
         * SafeAsyncTask.
         */
        public RequestDataTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the last stored figures at once, so the page is not blank while the network
            // call runs.
            updateView();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The result carries the outcome to the UI thread: null means success and an Exception
            // means failure, so nothing is thrown across threads.
            try {
                // execute() is a blocking Retrofit call, which is allowed here only because
                // doInBackground runs off the main thread.
                Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId()).execute();
                // Only an exact 200 counts as success; any other code, 201 included, takes the
                // error branch.
                if (response.code() == 200) {
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    User tempUser = JSON.parseObject(json, User.class);
                    User user = AccountUtil.getCurrentUser();
                    // The fetched user is merged into the existing current user instead of
                    // replacing it, then saved so that updateView reads the new statistics.
                    user.update(tempUser);
                    AccountUtil.updateCurrentUser(user);
                    return null;
                } else {
                    return new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                // Network, parsing and null failures all end up here and are returned, so the
                // post-execute step shows them as a toast.
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            // On failure the old figures stay on screen, because updateView is skipped.
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                updateView();
            }
        }
    }


    /****************************************************************UI事件***********************************************************/
    @OnClick({R.id.backBtn, R.id.orderManagementLayout, R.id.merchandisemanagementLayout, R.id.customerManagementLayout, R.id.waitingReceiveMoneyLayout})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick has its own case; the default case is not reached by the
        // registered views.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.orderManagementLayout:
                ARouter.getInstance().
                        build("/my/order/orderManagerPage").navigation();
                break;
            case R.id.merchandisemanagementLayout:
                ARouter.getInstance().
                        build("/my/merchandisemanagement/MMPage").
                        navigation();
                break;
            case R.id.customerManagementLayout:
                ARouter.getInstance().
                        build("/my/customer/CustomerManagementListPage").
                        navigation();
                break;
            // This path matches the @Route of WaitReceiveMoneyListPage.
            case R.id.waitingReceiveMoneyLayout:
                ARouter.
                        getInstance().
                        build("/my/wallet/WaitReceiveMoneyListPage").
                        navigation();
                break;
            default:
                break;
        }
    }
}
