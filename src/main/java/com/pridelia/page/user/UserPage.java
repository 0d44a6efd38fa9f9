package com.pridelia.page.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.im.SessionHelper;
import com.pridelia.model.Page;
import com.pridelia.model.User;
import com.pridelia.model.sns.Follow;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.user.adapter.UserViewPagerAdapter;
import com.pridelia.share.ShareDialog;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.SafeAsyncTask;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * A user's home page: the user's slide images, avatar, name, gender, follow and fan counts and
 * introduction above two tabs, the user's moments (DynamicPage) and goods (ProductPage). Visitors
 * can follow or unfollow the user and chat; the user's own page offers editing instead. As the
 * list scrolls up the header moves up under the title bar (behaviors in user/behavior).
 */
@Route(path = "/user/UserPage")
public class UserPage extends BaseActivity {
    @Autowired
    String userId;

    @BindView(R.id.titleUserNameTv)
    TextView titleUserNameTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.avatarIv)
    ImageView avatarIv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.followNumTv)
    TextView followNumTv;
    @BindView(R.id.fanNumTv)
    TextView fanNumTv;
    @BindView(R.id.introductionTv)
    TextView introductionTv;
    @BindView(R.id.introductionIv)
    ImageView introductionIv;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.introductionLayout)
    View introductionLayout;
    @BindView(R.id.sexIv)
    ImageView sexIv;
    @BindView(R.id.verifyIv)
    ImageView verifyIv;
    @BindView(R.id.userNameLayout)
    RelativeLayout userNameLayout;
    @BindView(R.id.followNumLayout)
    LinearLayout followNumLayout;
    @BindView(R.id.fanNumLayout)
    LinearLayout fanNumLayout;
    @BindView(R.id.followedLayout)
    LinearLayout followedLayout;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.editLayout)
    LinearLayout editLayout;
    @BindView(R.id.appbar)
    LinearLayout appbar;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.chatBtn)
    ImageView chatBtn;

    /**
     * The user shown, null until the first answer.
     */
    User user;
    /**
     * Id of the signed-in user's follow of this user; empty when not following.
     */
    String followId = "";
    /**
     * Counts follows and unfollows made on this page, so a load begun before one keeps its result.
     */
    int followVersion = 0;

    public static void start(String userId) {
        ARouter.getInstance().build("/user/UserPage")
                .withString("userId", userId)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_user);
        ButterKnife.bind(this);
        // Fills userId from the "userId" extra.
        ARouter.getInstance().inject(this);

        if (TextUtils.isEmpty(userId)) {
            ToastX.show(getString(R.string.page_empty));
            finish();
            return;
        }

        viewPager.setAdapter(new UserViewPagerAdapter(getSupportFragmentManager(), userId));
        tabLayout.setViewPager(viewPager);

        updateActionView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so changes made on the edit pages show at once.
        new RequestDataTask(this).execute();
    }

    /**
     * True when the page shows the signed-in user.
     */
    private boolean isSelf() {
        return AccountUtil.isLogin() && userId.equals(AccountUtil.getCurrentUser().getId());
    }

    /**
     * The own page offers editing; another user's page offers follow (or unfollow) and chat.
     */
    private void updateActionView() {
        if (isSelf()) {
            editLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
            followedLayout.setVisibility(View.GONE);
            chatBtn.setVisibility(View.GONE);
        } else {
            editLayout.setVisibility(View.GONE);
            chatBtn.setVisibility(View.VISIBLE);
            boolean followed = !TextUtils.isEmpty(followId);
            followLayout.setVisibility(followed ? View.GONE : View.VISIBLE);
            followedLayout.setVisibility(followed ? View.VISIBLE : View.GONE);
        }
    }

    private void updateView() {
        titleUserNameTv.setText(user.getAccount());
        userNameTv.setText(user.getAccount());
        GlideUtil.with(this).loadAvatar(user.getAvatar()).into(avatarIv);

        // As on MyPage: m and f show their icon, anything else none.
        String sex = user.getMoreBackup().getSex();
        if ("m".equals(sex)) {
            sexIv.setVisibility(View.VISIBLE);
            sexIv.setImageResource(R.drawable.personal_boy);
        } else if ("f".equals(sex)) {
            sexIv.setVisibility(View.VISIBLE);
            sexIv.setImageResource(R.drawable.personal_girl);
        } else {
            sexIv.setVisibility(View.GONE);
        }

        followNumTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getFollowCount()));
        fanNumTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getFollowersCount()));

        String introduction = user.getMoreBackup().getIntroduce();
        if (TextUtils.isEmpty(introduction)) {
            introductionTv.setText(R.string.no_introduction);
        } else {
            introductionTv.setText(introduction);
        }

        initBanner();
        updateActionView();
    }

    /**
     * Shows the user's slide images. The previous banner is released first, since this runs again
     * on every reload; a user without slides gets an empty banner.
     */
    private void initBanner() {
        banner.releaseBanner();
        final List<User.SlideImage> slideImageList = ListUtil.isEmpty(user.getSlideBackup())
                ? new LinkedList<User.SlideImage>() : user.getSlideBackup();
        banner.setImages(slideImageList);
        // 1: round dots, no titles
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The objects handed in are the SlideImage items passed to setImages.
                GlideUtil.with(context).big().loadCover(((User.SlideImage) path).getUrl()).into(imageView);
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        // 6: dots in the middle
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A slide opens the link its owner gave it, if any.
                String router = slideImageList.get(position).getRouter();
                if (!TextUtils.isEmpty(router)) {
                    Router.start(router);
                }
            }
        });
    }

    @OnClick({R.id.avatarIv, R.id.backBtn, R.id.introductionLayout, R.id.followNumLayout, R.id.fanNumLayout,
            R.id.followedLayout, R.id.followLayout, R.id.editLayout, R.id.shareBtn, R.id.chatBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.avatarIv:
                if (user != null) {
                    ARouter.getInstance().build("/photoview/PhotoViewPage")
                            .withString("photoUrl", user.getAvatar())
                            .navigation();
                }
                break;
            case R.id.introductionLayout:
                // The own introduction is edited together with the slide images.
                if (isSelf()) {
                    ARouter.getInstance().build("/edituserinfo/EditUserIntroductionBannerPage").navigation();
                } else {
                    ARouter.getInstance().build("/user/UserIntroductionPage")
                            .withString("userId", userId)
                            .navigation();
                }
                break;
            case R.id.followNumLayout:
                ARouter.getInstance().build("/follow/FollowPage")
                        .withString("userId", userId)
                        .navigation();
                break;
            case R.id.fanNumLayout:
                ARouter.getInstance().build("/fans/FansPage")
                        .withString("userId", userId)
                        .navigation();
                break;
            case R.id.followLayout:
                if (!AccountUtil.isLogin()) {
                    ARouter.getInstance().build("/login/LoginPage").navigation();
                } else {
                    new AddFollowTask(this).execute();
                }
                break;
            case R.id.followedLayout:
                new DeleteFollowTask(this).execute();
                break;
            case R.id.editLayout:
                ARouter.getInstance().build("/edituserinfo/EditUserInfoPage").navigation();
                break;
            case R.id.shareBtn:
                if (user != null) {
                    ShareDialog.newInstance(this).shareUser(user);
                }
                break;
            case R.id.chatBtn:
                // As on DetailPage: chat opens only when the user has an IM account id. Without
                // one, a logged-out visitor is sent to login.
                if (user != null && !TextUtils.isEmpty(user.getAccid())) {
                    SessionHelper.startP2PSession(this, user.getAccid());
                } else if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().startLoginActivity();
                }
                break;
        }
    }

    /**
     * Adds d (1 or -1) to the fan count shown, after a follow or unfollow from this page.
     */
    private void changeFanNum(int d) {
        // Before the first answer there is no count to change; the next load brings it.
        if (user != null) {
            user.getStatisticsBackup().setFollowersCount(user.getStatisticsBackup().getFollowersCount() + d);
            fanNumTv.setText(StringUtils.formatNum(user.getStatisticsBackup().getFollowersCount()));
        }
    }

    /**
     * Loads the user and, for a signed-in visitor, whether the visitor follows the user: the
     * visitor's follows are read page by page until one of this user turns up. The result is the
     * User, or the Exception that stopped it.
     */
    private class RequestDataTask extends SafeAsyncTask<Object, Object, Object> {
        String foundFollowId = "";
        int startVersion = followVersion;

        public RequestDataTask(Activity activity) {
            super(activity);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().userCenterUsers(userId).execute();
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                User tempUser = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), User.class);
                if (tempUser == null) {
                    throw new Exception(StringUtils.getString(R.string.page_empty));
                }

                if (AccountUtil.isLogin() && !isSelf()) {
                    long pageNum = 0;
                    boolean found = false;
                    while (!found) {
                        response = ApiManager.getService().getFollowList(AccountUtil.getCurrentUser().getId(), 50L, pageNum).execute();
                        if (response.code() != 200) {
                            throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                        }
                        Page page = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), Page.class);
                        if (!TextUtils.isEmpty(page.getContent())) {
                            for (Follow follow : JSON.parseArray(page.getContent(), Follow.class)) {
                                if (userId.equals(follow.getBeFollowedId())) {
                                    foundFollowId = follow.getId();
                                    found = true;
                                    break;
                                }
                            }
                        }
                        pageNum++;
                        if (pageNum >= page.getTotalPages()) {
                            break;
                        }
                    }
                }
                return tempUser;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                user = (User) o;
                if (startVersion == followVersion) {
                    followId = foundFollowId;
                }
                updateView();
            }
        }
    }

    /**
     * Follows the user; only 201 counts, and the new follow's id is kept for unfollowing.
     */
    private class AddFollowTask extends SafeAsyncTask<Object, Object, Object> {

        public AddFollowTask(Activity activity) {
            super(activity, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().addFollow(Follow.newBuilder().beFollowedId(userId).followerId(AccountUtil.getCurrentUser().getId()).build()).execute();
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                Follow follow = JSON.parseObject(RetrofitUtil.getResponseBodyAsString(response), Follow.class);
                if (follow == null) {
                    throw new Exception(StringUtils.getString(R.string.add_follow_failed));
                }
                return follow;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                followId = ((Follow) o).getId();
                followVersion++;
                updateActionView();
                changeFanNum(1);
            }
        }
    }

    /**
     * Removes the follow by its id; only 204 counts.
     */
    private class DeleteFollowTask extends SafeAsyncTask<Object, Object, Object> {

        public DeleteFollowTask(Activity activity) {
            super(activity, R.string.loading);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().deleteFollow(followId).execute();
                if (response.code() != 204) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        public void safeOnPostExecute(Object o) {
            if (o instanceof Exception) {
                ToastX.show(((Exception) o).getMessage());
            } else {
                followId = "";
                followVersion++;
                updateActionView();
                changeFanNum(-1);
            }
        }
    }
}
