/*
 * Shows either the signed-in user's profile summary (avatar, name, gender icon, follow and fan
 * counts, activity counters, balance, unpaid orders and sales amount) or a logged-out placeholder,
 * and sends taps on each row to other screens by ARouter path. Data moves through RequestDataTask:
 * onPreExecute counts the user's local downloads and draws the cached user at once, doInBackground
 * fetches the user from the API and merges it into the stored current user, and onPostExecute ends
 * the refresh and either redraws or shows the error. initData starts the first load; onVisible,
 * onResume and the refresh listener start later ones. A parallax background is moved by the header
 * pull offset minus the scroll position, two fields shared by the refresh and scroll listeners.
 */
package com.pridelia.page.my;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.BaseFragment;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.db.dao.DownloadModelDao;
import com.pridelia.model.User;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.net.HttpURLConnection;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MyPage extends BaseFragment {
    public static final String TAG = MyPage.class.getSimpleName();

    public static final int MESSAGE_LEVEL = 0;

    @BindView(R.id.avatarIv)
    CircleImageView avatarIv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.genderIv)
    ImageView genderIv;
    @BindView(R.id.followNumTv)
    TextView followNumTv;
    @BindView(R.id.fanNumTv)
    TextView fanNumTv;
    @BindView(R.id.dynamicDisplayTv)
    TextView dynamicDisplayTv;
    @BindView(R.id.myFavoriteTv)
    TextView myFavoriteTv;
    @BindView(R.id.videoDownloadTv)
    TextView videoDownloadTv;
    @BindView(R.id.viewHistoryTv)
    TextView viewHistoryTv;
    @BindView(R.id.balanceTv)
    TextView balanceTv;
    @BindView(R.id.waitingPayOrderTv)
    TextView waitingPayOrderTv;
    @BindView(R.id.sellAmountTv)
    TextView sellAmountTv;
    @BindView(R.id.myBuyTv)
    TextView myBuyTv;
    @BindView(R.id.mySellTv)
    TextView mySellTv;
    @BindView(R.id.myWalletTv)
    TextView myWalletTv;
    @BindView(R.id.myTaskTv)
    TextView myTaskTv;
    @BindView(R.id.personalProfileTv)
    TextView personalProfileTv;
    @BindView(R.id.settingTv)
    TextView settingTv;
    @BindView(R.id.myLayout)
    RelativeLayout myLayout;
    @BindView(R.id.userNameLayout)
    RelativeLayout userNameLayout;
    @BindView(R.id.loginLayout)
    LinearLayout loginLayout;
    @BindView(R.id.loginRegisterTv)
    TextView loginRegisterTv;
    @BindView(R.id.clickLoginTv)
    TextView clickLoginTv;
    @BindView(R.id.notLoginLayout)
    LinearLayout notLoginLayout;
    @BindView(R.id.balanceLayout)
    LinearLayout balanceLayout;
    @BindView(R.id.waitingPayOrderLayout)
    LinearLayout waitingPayOrderLayout;
    @BindView(R.id.sellAmountLayout)
    LinearLayout sellAmountLayout;
    @BindView(R.id.dynamicDisplayLayout)
    LinearLayout dynamicDisplayLayout;
    @BindView(R.id.myFavoriteLayout)
    LinearLayout myFavoriteLayout;
    @BindView(R.id.videoDownloadLayout)
    LinearLayout videoDownloadLayout;
    @BindView(R.id.viewHistoryLayout)
    LinearLayout viewHistoryLayout;
    @BindView(R.id.myBuyLayout)
    RelativeLayout myBuyLayout;
    @BindView(R.id.mySellLayout)
    RelativeLayout mySellLayout;
    @BindView(R.id.myWalletLayout)
    RelativeLayout myWalletLayout;
    @BindView(R.id.myTaskLayout)
    RelativeLayout myTaskLayout;
    @BindView(R.id.personalProfileLayout)
    RelativeLayout personalProfileLayout;
    @BindView(R.id.settingLayout)
    RelativeLayout settingLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.parallaxView)
    View parallaxView;
    @BindView(R.id.myMoreIv)
    ImageView myMoreIv;
    @BindView(R.id.verifyIv)
    ImageView verifyIv;

    /**
     * Set in onCreateView and released in onDestroyView, after which the bound views are null.
     */
    Unbinder unbinder;
    /**
     * Last header pull or release offset; together with mScrollY it gives the parallax
     * translation, e.g. offset 120 and scroll 40 move the background down by 80 pixels.
     */
    int mOffset = 0;
    int mScrollY = 0;
    /**
     * Last footer pull or release offset, recorded by the footer callbacks below.
     */
    int mFooterOffset = 0;
    /**
     * Local download count filled in by RequestDataTask.onPreExecute and shown by updateView; it
     * keeps its previous value when the user is logged out or the query throws.
     */
    long downloadVideoNum = 0;

    /**
     * Factory for this page, and the place here that turns on automatic event bus registration in
     * BaseFragment.
     */
    public static MyPage newInstance() {
        MyPage fragment = new MyPage();
        fragment.setAutoRegisterEventBus(true);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_my, container, false);
        // Binding has to come before any use of refreshLayout or scrollView, since the @BindView
        // fields are null until then.
        unbinder = ButterKnife.bind(this, view);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
        // Over-scroll drag, bounce, refresh and load-more all start disabled here, while the
        // listeners below are still registered.
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A fresh task is created per refresh because an AsyncTask instance can be
                // executed only once.
                new RequestDataTask().execute();
            }
        });

        // Keep the parallax background in step with header pull and scroll position
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                mOffset = offset;
                // Header movement and scroll both feed the same formula, so the background follows
                // whichever changed last with the other's latest value.
                parallaxView.setTranslationY(mOffset - mScrollY);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                mOffset = offset;
                parallaxView.setTranslationY(mOffset - mScrollY);
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                mFooterOffset = offset;
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                mFooterOffset = offset;
            }
        });
        refreshLayout.setEnableLoadmore(false);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stored so the header callbacks can subtract the current scroll position;
                // scrolling down 50 pixels with no pull moves the background up by 50.
                mScrollY = scrollY;
                parallaxView.setTranslationY(mOffset - mScrollY);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load comes from initData, so a reload on resume happens only after that and
        // only while the page is showing. This keeps data current after returning from the screens
        // opened below.
        if (!isFirstLoad() && isFragmentVisible()) {
            new RequestDataTask().execute();
        }
    }

    @Override
    protected void onVisible() {
        // Coming back into view after the first load triggers a reload; the first appearance is
        // left to initData.
        if (!isFirstLoad()) {
            new RequestDataTask().execute();
        }
        super.onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why onPostExecute checks refreshLayout
        // before touching the UI.
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        // Starts the first load; later loads come from onVisible, onResume and the refresh
        // listener.
        new RequestDataTask().execute();
    }

    @OnClick({R.id.avatarIv, R.id.loginLayout, R.id.notLoginLayout, R.id.dynamicDisplayLayout, R.id.myFavoriteLayout, R.id.videoDownloadLayout,
            R.id.viewHistoryLayout, R.id.myTaskLayout, R.id.myWalletLayout, R.id.myBuyLayout, R.id.mySellLayout, R.id.personalProfileLayout,
            R.id.settingLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatarIv:
                // The avatar is clickable in both states, so it picks between the user's own page
                // and the login page.
                if (AccountUtil.isLogin()) {
                    ARouter.getInstance().build("/user/UserPage").withString("userId",AccountUtil.getCurrentUser().getId()).navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginPage").navigation();
                }
                break;
            case R.id.loginLayout:
                // loginLayout is made visible only while logged in (see updateView), and this
                // branch reads the current user's id without a login check.
                ARouter.getInstance().build("/user/UserPage").withString("userId",AccountUtil.getCurrentUser().getId()).navigation();
                break;
            case R.id.notLoginLayout:
                ARouter.getInstance().build("/login/LoginPage").navigation();
                break;
            case R.id.dynamicDisplayLayout:
                ARouter.getInstance().build("/my/dynamicmanagement/DMPage").navigation();
                break;
            case R.id.myFavoriteLayout:
                ARouter.getInstance().build("/my/favorite/MyFavoritePage").navigation();
                break;
            case R.id.videoDownloadLayout:
                ARouter.getInstance().build("/my/download/MyDownloadPage").navigation();
                break;
            case R.id.viewHistoryLayout:
                ARouter.getInstance().build("/my/view/MyViewPage").navigation();
                break;
            case R.id.myTaskLayout:
                ARouter.getInstance().build("/my/buy/MyBuyPage").navigation();
                break;
            case R.id.myWalletLayout:
                ARouter.getInstance().build("/my/wallet/WalletHomePage").navigation();
                break;
            case R.id.myBuyLayout:
                ARouter.getInstance().build("/my/order/myOrderListPage").navigation();
                break;
            case R.id.mySellLayout:
                ARouter.getInstance().build("/my/sell/MySellPage").navigation();
                break;
            case R.id.personalProfileLayout:
                ARouter.getInstance().build("/edituserinfo/EditUserInfoPage").navigation();
                break;
            case R.id.settingLayout:
                ARouter.getInstance().build("/my/SettingsPage").navigation();
                break;
        }

    }

    /**
     * Redraws the whole header from the user cached in AccountUtil, so it shows whatever was last
     * stored, not necessarily fresh server data.
     */
    public void updateView() {
        User user = AccountUtil.getCurrentUser();

        if (AccountUtil.isLogin()) {
            myMoreIv.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            notLoginLayout.setVisibility(View.INVISIBLE);
            userNameTv.setText(user.getAccount());
            // Only the codes m, f and x change the icon; any other value leaves genderIv as it was
            // from the last draw.
            switch (user.getMoreBackup().getSex()) {
                case "m":
                    genderIv.setVisibility(View.VISIBLE);
                    genderIv.setImageResource(R.drawable.personal_boy);
                    break;
                case "f":
                    genderIv.setVisibility(View.VISIBLE);
                    genderIv.setImageResource(R.drawable.personal_girl);
                    break;
                case "x":
                    genderIv.setVisibility(View.INVISIBLE);
                    break;
            }
            followNumTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getFollowCount()));
            fanNumTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getFollowersCount()));

            dynamicDisplayTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getDynamicCount()));
            myFavoriteTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getFavoriteCount()));
            // Shown as a raw number, unlike the server counters, since it comes from the local
            // count in downloadVideoNum.
            videoDownloadTv.setText(String.valueOf(downloadVideoNum));
            viewHistoryTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getBrowseCount()));
            balanceLayout.setVisibility(View.VISIBLE);
            waitingPayOrderLayout.setVisibility(View.VISIBLE);
            sellAmountLayout.setVisibility(View.VISIBLE);
            balanceTv.setText(StringUtils.priceFormat(user.getStatisticsBackup().getPurseBalance()));
            waitingPayOrderTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getWaitPayCount()));
            sellAmountTv.setText(StringUtils.priceFormat(user.getStatisticsBackup().getTransactionAmount()));

            GlideUtil.with(getActivity()).loadAvatar(user.getAvatar()).into(avatarIv);
        } else {
            // The logged-out state hides the money figures and zeros the four activity counters.
            myMoreIv.setVisibility(View.INVISIBLE);
            loginLayout.setVisibility(View.INVISIBLE);
            notLoginLayout.setVisibility(View.VISIBLE);
            avatarIv.setImageResource(R.drawable.default_head);
            balanceLayout.setVisibility(View.INVISIBLE);
            waitingPayOrderLayout.setVisibility(View.INVISIBLE);
            sellAmountLayout.setVisibility(View.INVISIBLE);
            dynamicDisplayTv.setText("0");
            myFavoriteTv.setText("0");
            videoDownloadTv.setText("0");
            viewHistoryTv.setText("0");
        }
    }

    /**
     * Runs one refresh cycle: local count and cached draw on the UI thread, network fetch in the
     * background, then a final draw or error toast.
     */
    private class RequestDataTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            // The count runs only while logged in and before the network call. Any exception is
            // swallowed, so the previous downloadVideoNum is kept.
            if (AccountUtil.isLogin()) {
                try {
                    // Count this user's downloads, leaving out control options 3 and 4
                    downloadVideoNum = DownloadModelDao.getDao().queryBuilder().where().eq("userId", AccountUtil.getCurrentUser().getId()).and().ne("controlOption", 3).and().ne("controlOption", 4).countOf();
                } catch (Exception e) {

                }
            }
            // Drawing here shows cached data at once, before the network result arrives.
            updateView();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // The return value encodes the outcome: null means success or logged out, and an
            // Exception means failure and is passed on to onPostExecute.
            try {
                if (AccountUtil.isLogin()) {
                    final Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId()).execute();
                    // Only code 200 counts as success; any other code, including other 2xx codes,
                    // becomes an exception carrying the message taken from the error body.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        String json = RetrofitUtil.getResponseBodyAsString(response);
                        User tempUser = JSON.parseObject(json, User.class);
                        User user = AccountUtil.getCurrentUser();
                        // The fetched user is merged into the stored user instead of replacing it,
                        // and the result is saved back through AccountUtil so updateView reads it.
                        user.update(tempUser);
                        AccountUtil.updateCurrentUser(user);
                    } else {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                }
            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The task can finish after onDestroyView has unbound the views, so it stops here
            // instead of touching null views.
            if (refreshLayout == null) {
                return;
            }
            // The refresh is finished before the result is checked, so the header stops on both
            // success and failure.
            refreshLayout.finishRefresh();
            if (o instanceof Exception) {
                ToastX.show((Exception) o);
            } else {
                updateView();
            }
        }
    }
}
