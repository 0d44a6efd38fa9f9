/*
 * Shows one moment (a free video, a paid video course or a photo set) with its paged comments, and
 * lets the viewer praise, favorite, follow, comment, buy, chat, share and download. onCreate binds
 * views, injects the routed extras, then initView builds a header inside the comment adapter and
 * starts two loads at once. requestData fetches or reuses the moment and fillViews renders it,
 * while the CommonDataView pages comments through call and handleResponse. Two flags join these
 * loads, so whichever lands second reveals the content. Actions update the shared mineBackup and
 * statisticsBackup after each server reply, and purchase, login or change events force a refetch.
 */
package com.pridelia.page.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.kevin.floatingeditor.EditorCallback;
import cn.kevin.floatingeditor.EditorHolder;
import cn.kevin.floatingeditor.FloatEditorActivity;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventBuySuccess;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.base.eventbus.EventMomentChanged;
import com.pridelia.im.SessionHelper;
import com.pridelia.logic.user.UserDataManager;
import com.pridelia.model.PlayProgressModel;
import com.pridelia.model.User;
import com.pridelia.model.moment.backup.CommodityBackup;
import com.pridelia.model.moment.backup.CreatorBackup;
import com.pridelia.model.moment.backup.DetailBackup;
import com.pridelia.model.moment.backup.MineBackup;
import com.pridelia.model.moment.backup.PhotoBackup;
import com.pridelia.model.moment.backup.StatisticsBackup;
import com.pridelia.model.moment.backup.TagBackup;
import com.pridelia.model.moment.entity.FavoriteRecord;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.moment.entity.Praise;
import com.pridelia.model.moment.entity.SinglePhoto;
import com.pridelia.model.moment.entity.SingleVideo;
import com.pridelia.model.moment.entity.VideoCourse;
import com.pridelia.model.request.AddCommentRequest;
import com.pridelia.model.request.FavoriteRequest;
import com.pridelia.model.request.GetCommentsRequest;
import com.pridelia.model.request.PraiseRequest;
import com.pridelia.model.response.CommentResponse;
import com.pridelia.model.sns.Comment;
import com.pridelia.model.sns.Follow;
import com.pridelia.page.detail.adpater.DetailAboutAdapter;
import com.pridelia.page.detail.adpater.DetailAdapter;
import com.pridelia.page.detail.adpater.DetailMoreAdapter;
import com.pridelia.page.detail.adpater.DetailSelectionAdapter;
import com.pridelia.page.detail.decoration.ItemRecyclerViewDivider;
import com.pridelia.page.detail.dialog.DialogSafeguard;
import com.pridelia.page.detail.dialog.DialogVideoInfo;
import com.pridelia.page.login.LoginPage;
import com.pridelia.page.login.callbacks.ILoginCallBack;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.my.download.util.DownloadUtil;
import com.pridelia.page.pay.util.PayUtil;
import com.pridelia.page.photo.model.Photo;
import com.pridelia.page.photo.model.PhotoDetail;
import com.pridelia.page.player.PlayerInfo;
import com.pridelia.page.player.PlayerView;
import com.pridelia.share.ShareDialog;
import com.pridelia.trace.model.Trace;
import com.pridelia.trace.util.TraceUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.AppCommentUtils;
import com.pridelia.utils.CrmUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TimeUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxKeyboardTool;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered under an ARouter path so other pages open it with extras. It is its own player
 * callback, its own click listener for the views wired by hand, and the RetrofitStub that builds
 * and parses each comment page for the CommonDataView.
 */
@Route(path = "/home/DetailPage")
public class DetailPage extends BaseActivity implements PlayerView.PlayCallback, View.OnClickListener, CommonDataView.RetrofitStub {

    //<editor-fold desc="View">
    @BindView(R.id.cdv)
    CommonDataView cdv;
    /**
     * Bottom input bar; it is revealed only once both the detail and the first comment page have
     * answered, and hidden again in landscape by setOrientation.
     */
    @BindView(R.id.rl_input)
    RelativeLayout inputLayout;
    @BindView(R.id.ll_comment_like_favorite)
    LinearLayout hintLayout;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_detail_back)
    ImageView ivback;
    /**
     * The views from here down to rlAttentionTv are looked up by hand in initView, mostly inside
     * headerView rather than the activity layout, because the header is inflated on its own and
     * added to the comment adapter.
     */
    ImageView ivShare;
    RelativeLayout rlBack;
    RelativeLayout rlPrice;
    TextView tvPrice;
    RelativeLayout rlAttention;
    RelativeLayout rlDownload;
    RecyclerView mRecyclerViewAbout;
    RecyclerView mRecyclerViewMore;
    RecyclerView mRecyclerViewSelection;
    RelativeLayout mRlVideoSelection;
    DetailAboutAdapter mAboutAdapter;
    DetailMoreAdapter mMoreAdapter;
    DetailSelectionAdapter mSelectionAdapter;
    TextView tvInfo1, tvInfo2;
    TextView tvDetail;
    LinearLayout llTags;
    TextView tvVideoInfo;
    TextView tvTitle;
    ImageView ivHead;
    TextView rlAttentionTv;
    @BindView(R.id.fl_media_container)
    FrameLayout playerParentLayout;

    /**
     * Comment list adapter; headerView is its header, so all moment details scroll together with
     * the comments.
     */
    DetailAdapter mAdapter;

    /**
     * Looked up lazily in fillViews only for the video and video_course subjects, so it stays null
     * for photo moments; every later use checks for that.
     */
    PlayerView playerView;

    /**
     * Routed extra; when true the price row of a video course is hidden.
     */
    @Autowired
    boolean isMyBuy;

    boolean isGoods = true;
    /**
     * May arrive already filled through the route, in which case requestData(false) renders it at
     * once without a network call.
     */
    @Autowired
    Moment moment;
    /**
     * Used to fetch the moment when none was passed or a refresh is forced, and as the goods id
     * for comment pages requested before the moment has loaded.
     */
    @Autowired
    public String momentId;
    /**
     * source and resourceId are only passed through, to getMoment and to the download call; they
     * default to empty strings when the route omits them.
     */
    @Autowired
    public String source = "";
    @Autowired
    public String resourceId = "";

    /**
     * These two flags join the detail and comment loads. Each response sets its own flag and then
     * checks the other: if the comments answer first, only their flag is set, and the later detail
     * response sees it and reveals the header, player, input bar and list.
     */
    boolean isRequestOkForDetail = false;
    boolean isRequestOkForComment = false;
    private int commentPage = 1;
    @BindView(R.id.tv_input)
    TextView inputTextView;

    /**
     * These three counters sit in the activity's bottom bar; the header has its own comment title
     * with the same id, looked up separately as tvCommentTitle.
     */
    TextView tvFavoriteCount;
    TextView tvLoveCount;
    TextView tvCommentCount;

    ImageView ivComment;
    View rlIm;
    TextView tvUserName;
    TextView tvCommentTitle;

    View headerView;
    View aboutLayout;
    View moreLayout;

    View userLayout;
    View safeguardParentView;

    /**
     * Holds at most four guarantee tags, filled once by fillViews.
     */
    LinearLayout safeguardContentLayout;

    @BindView(R.id.iv_love)
    ImageView ivLove;

    /**
     * Found and shown only for photo moments, in fillViews.
     */
    Banner banner;
    TextView tvHowLong;
    @BindView(R.id.iv_collect)
    ImageView rlCollect;
    //</editor-fold>

    @BindView(R.id.content)
    View rootView;
    @BindView(R.id.v_loading)
    View vLoading;

    RequestOptions circleOptions = RequestOptions.circleCropTransform();
    TrackEvent trackEvent = new TrackEvent();

    /**
     * The order matters: ButterKnife must bind before initView uses cdv, ivback and inputTextView,
     * and the ARouter injection must run before initView because initView calls requestData, which
     * reads moment and momentId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this page is in front, which covers long video playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.page_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
        setAutoRegisterEventBus(true);
        // Clears any draft text kept by a cancelled editor, so the first editor opened on this
        // page starts empty.
        FloatEditorActivity.setDefaultValue(null);
    }

    /**
     * A finished purchase changes the bought flag and which videos may play, so the moment is
     * fetched again even though one is already held.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEventBuss(EventBuySuccess eventBuySuccess) {
        requestData(true);
    }

    /**
     * A login changes user-specific state such as follow, praise, favorite and purchase, so both
     * the moment and the comment list are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEventBuss(EventLogin event) {
        requestData(true);
        cdv.doRefreshRequest();
    }

    /**
     * The moment changed on the server, so it is fetched again and re-rendered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayChanged(EventMomentChanged event) {
        requestData(true);
    }

    /**
     * Reapplies the system UI state whenever the window regains focus, so landscape stays
     * immersive and portrait gets its bars back, for example after a dialog closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                UIHelper.hideSystemUI(this);
            } else {
                UIHelper.showSystemUI(this);
            }
        }
    }

    //<editor-fold desc="View Code">
    private void fillViews() {
        // Renders the current moment into the header and bottom bar. It can run several times
        // (initial load, purchase, login, change events), so the player lookup is done once and
        // the guarantee tags are added only while their layout is empty. A null moment shows a
        // toast and closes the page; an unknown subject closes it too.
        if (null != moment) {
            ivback.setVisibility(View.GONE);
            ivShare.setVisibility(View.VISIBLE);
            if (isMySelf()) {
                rlAttention.setVisibility(View.INVISIBLE);
            } else {
                // A non-empty follow id means the viewer already follows the creator;
                // AddFollowTask sets this id and DeleteFollowTask resets it to an empty string.
                if (!TextUtils.isEmpty(moment.getMineBackup().getUserFollowId())) {//已关注
                    rlAttentionTv.setText(R.string.followed);
                    rlAttention.setVisibility(View.VISIBLE);
                    rlAttentionTv.setBackgroundResource(R.drawable.light_green_button_bg);
                    rlAttentionTv.setTextColor(ContextCompat.getColor(this, R.color.aGreen15be5d));
                } else {//未关注
                    rlAttentionTv.setText(R.string.follow);
                    rlAttention.setVisibility(View.VISIBLE);
                    rlAttentionTv.setBackgroundResource(R.drawable.button_bg);
                    rlAttentionTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                }
            }
            mAdapter.setMoment(moment);
            // The sell time is concatenated with an empty string because getStandardDate takes a
            // string.
            tvHowLong.setText(TimeUtils.getStandardDate(moment.getOnsellTime() + ""));
            tvTitle.setText(moment.getTitle());

            CreatorBackup creatorBackup = moment.getCreatorBackup();
            if (null != moment.getCreatorBackup()) {
                GlideUtil.with(this).small().loadAvatar(creatorBackup.getAvatar()).into(ivHead);

                tvUserName.setText(creatorBackup.getName());
            }
            // Counts stay 0 when the moment has no statistics, so the labels below still get a
            // value.
            long viewCount = 0;
            long sellCount = 0;
            // Kept in fields because the praise, favorite and comment handlers change these
            // objects later without refetching.
            statisticsBackup = moment.getStatisticsBackup();
            if (null != statisticsBackup) {
                viewCount = statisticsBackup.getViewCount();
                sellCount = statisticsBackup.getSellCount();
            }
            mineBackup = moment.getMineBackup();
            // Only the first study-progress entry is used to resume playback. Its stage is
            // 1-based, while the player index is 0-based; onStop saves the stage as index + 1 to
            // match.
            PlayProgressModel playProgressModel;
            if (ListUtil.isEmpty(moment.getStudyProgressBackup())) {
                playProgressModel = null;
            } else {
                playProgressModel = moment.getStudyProgressBackup().get(0);
            }
            if (null != mineBackup) {
                rlCollect.setSelected(mineBackup.isFavorited());
                tvFavoriteCount.setSelected(mineBackup.isFavorited());
                ivLove.setSelected(mineBackup.isPraised());
                tvLoveCount.setSelected(mineBackup.isPraised());
            }

            // The more-backup JSON is parsed fresh on every render, so convertVideo below always
            // works on a new list and does not duplicate previews twice.
            if (null != moment.getMoreBackup() && (moment.getSubject().equals("video") || moment.getSubject().equals("video_course"))) {
                videoCourse = JsonUtil.toObject(moment.getMoreBackup(), VideoCourse.class);
                int videoCount = videoCourse.getVideoCount();
            }

            detailBackup = moment.getDetailBackup();
            if (null != detailBackup) {
                mSelectionAdapter.setSubject(moment.getSubject());
            }

            //video: 视频; video_course: 视频课程; photo: 图片

            if (moment.getSubject().equals("video")) {

                // The player is found once and then reused across refreshes.
                if (null == playerView) {
                    playerView = (PlayerView) findViewById(R.id.player);
                    playerView.setPlayerParentView(playerParentLayout);
                }

                tvHowLong.setVisibility(View.GONE);

                tvVideoInfo.setText(getResources().getString(R.string.watch_num, viewCount + "") + " / " + TimeUtils.getStandardDate(moment.getOnsellTime() + ""));

                tvDetail.setVisibility(TextUtils.isEmpty(moment.getSummary()) ? View.GONE : View.VISIBLE);
                tvDetail.setText(moment.getSummary());

                rlPrice.setVisibility(View.GONE);

                llTags.setVisibility(View.GONE);

                // When a refresh arrives while a video plays, the episode highlight is moved back
                // to the playing index.
                if (playerView.isPlaying()) {
                    playChange(playerView.getPlayIndex());
                }

                if (null != videoCourse && !ListUtil.isEmpty(videoCourse.getVideos())) {
                    coverUrl = videoCourse.getVideos().get(0).getCover();
                    // With a single video there is nothing to choose, so the episode row is
                    // hidden.
                    if (videoCourse.getVideos().size() <= 1) {
                        mRlVideoSelection.setVisibility(View.GONE);
                    } else {
                        mSelectionAdapter.setNewData(videoCourse.getVideos());
                    }
                    playerView.setPlayCallback(this);
                    if (null != playProgressModel) {
                        // Example: stage 3 with progress 12000 resumes at index 2, position 12000.
                        playerView.start(videoEntity2PlayerInfo(videoCourse.getVideos()), playProgressModel.getStage() - 1, playProgressModel.getProgress());
                    } else {
                        playerView.start(videoEntity2PlayerInfo(videoCourse.getVideos()), 0);
                    }
                } else {
                    mRlVideoSelection.setVisibility(View.GONE);
                }

                tvBuy.setVisibility(View.GONE);

                rlIm.setVisibility(View.GONE);

            } else if (moment.getSubject().equals("video_course")) {

                if (null == playerView) {
                    playerView = (PlayerView) findViewById(R.id.player);
                    playerView.setPlayerParentView(playerParentLayout);
                }

                // The course line shows the sell count and view count instead of a date.
                tvVideoInfo.setText(getResources().getString(R.string.nofree_video_info, sellCount + "", viewCount + ""));

                rlPrice.setVisibility(isMyBuy ? View.GONE : View.VISIBLE);

                tvDetail.setVisibility(View.GONE);

                // The buy button appears only for viewers who neither created nor bought the
                // course.
                if (!isMySelf() && !isBuyed()) {
                    tvBuy.setVisibility(View.VISIBLE);
                } else {
                    tvBuy.setVisibility(View.GONE);
                }

                llTags.setVisibility(View.VISIBLE);
                // convertVideo rewrites the list in place (free previews copied to the front,
                // indices renumbered, flags set for owners and buyers), so it has to run before
                // the adapter and the player receive the same list.
                convertVideo(null == videoCourse ? null : videoCourse.getVideos());
                if (playerView.isPlaying()) {
                    playChange(playerView.getPlayIndex());
                }

                if (null != videoCourse && !ListUtil.isEmpty(videoCourse.getVideos())) {
                    coverUrl = videoCourse.getVideos().get(0).getCover();
                    mSelectionAdapter.setNewData(videoCourse.getVideos());
                    playerView.setPlayCallback(this);

                    if (null != playProgressModel) {
                        playerView.start(videoEntity2PlayerInfo(videoCourse.getVideos()), playProgressModel.getStage() - 1, playProgressModel.getProgress());
                    } else {
                        playerView.start(videoEntity2PlayerInfo(videoCourse.getVideos()), 0);
                    }
                }

                // The chat button is offered only on other people's courses.
                rlIm.setVisibility(isMySelf() ? View.GONE : View.VISIBLE);

            } else if (moment.getSubject().equals("photo")) {

                // Photo moments have no player, so the page is locked to portrait and the banner
                // takes its place.
                RxDeviceTool.setPortrait(this);

                tvVideoInfo.setText(getResources().getString(R.string.watch_num, viewCount + "") + "/" + TimeUtils.getStandardDate(moment.getOnsellTime() + ""));

                rlPrice.setVisibility(View.GONE);

                tvDetail.setVisibility(View.GONE);

                llTags.setVisibility(View.GONE);

                tvBuy.setVisibility(View.GONE);

                // INVISIBLE rather than GONE keeps the header layout unchanged.
                rlDownload.setVisibility(View.INVISIBLE);

                banner = (Banner) findViewById(R.id.banner);
                banner.setVisibility(View.VISIBLE);

                rlIm.setVisibility(View.GONE);
                tvHowLong.setVisibility(View.GONE);
                initBanner();

            } else {
                finish();//不支持的内容类型
            }

            // The guarantee row is shown only when the detail backup has at least one guarantee.
            safeguardParentView.setVisibility((null != detailBackup && !ListUtil.isEmpty(detailBackup.getGuarantee())) ? View.VISIBLE : View.GONE);
            // The course type is empty for moments without a parsed VideoCourse, such as photo
            // sets.
            tvInfo1.setText(getString(R.string.the_type_of_course) + (null == videoCourse ? "" : videoCourse.getCourseType()));
            tvInfo2.setText(getString(R.string.interests) + getInterestStr(moment.getTags()));

            //保障
            if (null != videoCourse && null != detailBackup && !ListUtil.isEmpty(detailBackup.getGuarantee()) && safeguardContentLayout.getChildCount() == 0) {
                // Only non-null guarantees are counted, and the fifth one breaks the loop, so at
                // most four tags are added. Example: six guarantees add tags for the first four,
                // and the fifth stops it. The check that the layout is empty stops repeated
                // renders from adding the tags again.
                int max = 0;
                for (Guarantee emtity : detailBackup.getGuarantee()) {
                    if (emtity != null) {
                        max++;
                        if (max > 4) {
                            break;
                        }
                        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_safeguard_tag, null);
                        TextView title = (TextView) view.findViewById(R.id.tv_tag1);
                        title.setText(emtity.getName());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        view.setLayoutParams(layoutParams);
                        safeguardContentLayout.addView(view);
                    }
                }
            }

            //相关推荐
            boolean aboutDataEmpty = ListUtil.isEmpty(moment.getRecommendMineBackup());
            // Each recommendation section is hidden when its list is empty, but the adapter still
            // gets the list so old items are replaced.
            aboutLayout.setVisibility(aboutDataEmpty ? View.GONE : View.VISIBLE);
            mAboutAdapter.setNewData(moment.getRecommendMineBackup());

            //其他人还喜欢
            boolean moreDataEmpty = ListUtil.isEmpty(moment.getRecommendOtherBackup());
            moreLayout.setVisibility(moreDataEmpty ? View.GONE : View.VISIBLE);
            mMoreAdapter.setNewData(moment.getRecommendOtherBackup());

            long commentCount = 0;
            if (null != statisticsBackup) {
                commentCount = statisticsBackup.getCommentCount();
            }

            tvCommentTitle.setText(getResources().getString(R.string.comment_count, commentCount + ""));

            // The comment count drives both the header title and the bottom-bar counter; doComment
            // updates both in the same way.
            tvCommentCount.setText(getCountValue(commentCount));

            long praiseCount = 0;
            if (null != statisticsBackup) {
                praiseCount = statisticsBackup.getPraiseCount();
            }
            tvLoveCount.setText(getCountValue(praiseCount));

            if (null != mineBackup) {
                tvLoveCount.setSelected(mineBackup.isPraised());
            }

            // A missing statistics object counts as zero favorites.
            long favoriteCount = null == statisticsBackup ? 0 : statisticsBackup.getFavoriteCount();
            tvFavoriteCount.setText(getCountValue(favoriteCount));

            CommodityBackup commodityBackup = moment.getCommodityBackup();
            if (null != commodityBackup) {
                tvPrice.setText(StringUtils.priceFormat(commodityBackup.getPrice()));
            }
        } else {
            ToastX.show(getString(R.string.page_empty));
            finish();
        }
    }

    /**
     * Builds the photo carousel from the moment's more-backup. Any earlier banner is released
     * first so a repeated render starts again, and the first photo becomes the cover. Nothing is
     * configured when the backup has no photos.
     */
    public void initBanner() {
        if ((null != moment) && (null != moment.getMoreBackup())) {
            if (null != banner) {
                banner.releaseBanner();
            }

            // Kept in a field so a tap can open the full gallery through startPhotoPage.
            photoBackup = JsonUtil.toObject(moment.getMoreBackup(), PhotoBackup.class);

            if (photoBackup != null && !ListUtil.isEmpty(photoBackup.getPhotos())) {
                coverUrl = photoBackup.getPhotos().get(0).getUrl();
                //设置图片集合
                banner.setImages(photoBackup.getPhotos());
                //设置banner标题集合（与图片数对应）
                banner.setBannerTitles(getBannerTitles(photoBackup.getPhotos()));
                //设置banner样式
                banner.setBannerStyle(3);
                //设置图片加载器
                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // setImages received SinglePhoto objects, so each path handed back here is
                        // one of them and is cast to reach its URL.
                        GlideUtil.with(context).big().loadCover(((SinglePhoto) path).getUrl()).into(imageView);
                    }
                });
                banner.setBannerAnimation(Transformer.Default);
                //设置轮播时间
                banner.setDelayTime(3000);
                //设置自动轮播
                banner.isAutoPlay(true);
                //设置指示器的位置
                banner.setIndicatorGravity(7);

                // start must come after the images, titles, loader and timing are set.
                banner.start();//开始轮播

                //设置点击事件
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The tapped position is passed on so the gallery opens at the same photo.
                        startPhotoPage(position);
                    }
                });
            }
        }
    }

    /**
     * Returns the titles in the same order as the photos so each title matches its page; a null
     * title stays in place. A null list gives null.
     */
    private List<String> getBannerTitles(List<SinglePhoto> singlePhotoList) {
        List<String> list = null;

        if (null == singlePhotoList) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (SinglePhoto imageEntity : singlePhotoList) {
                list.add(imageEntity.getTitle());
            }
        }

        return list;
    }

    /**
     * True only when a logged-in user's id equals the moment's creator id. With no user the id is
     * an empty string, which does not equal a creator id that the isNull check has let through.
     */
    private boolean isMySelf() {
        if (null != moment && !isNull(moment.getCreator())) {
            User user = AccountUtil.getCurrentUser();
            String userId = "";
            if (user != null) {
                userId = user.getId();
            }
            return userId.equals(moment.getCreator());
        }
        return false;
    }

    /**
     * Converts every banner photo into a gallery Photo and opens the photo page at the given
     * index; it does nothing while photoBackup is null, which is the case for non-photo moments.
     */
    private void startPhotoPage(int position) {

        if (null != photoBackup) {
            List<Photo> photoList = new LinkedList<>();

            for (SinglePhoto imageEntity : photoBackup.getPhotos()) {
                photoList.add(Photo.newBuilder()
                        .url(imageEntity.getUrl())
                        .introduction(imageEntity.getTitle())
                        .build());
            }

            PhotoDetail photoDetail = PhotoDetail.newBuilder()
                    .goodsId(moment.getId())
                    .localPhoto(false)
                    .photoList(photoList)
                    .title(moment.getTitle())
                    .playIndex(position)
                    .build();

            ARouter.getInstance().build("/photo/PhotoPage")
                    .withParcelable("photoDetail", photoDetail)
                    .navigation();
        }
    }

    /**
     * Wires the header and all listeners, then starts the detail and comment loads. The three init
     * helpers run before requestData(false) because a routed moment is rendered at once, and
     * fillViews needs their adapters.
     */
    private void initView() {
        mAdapter = new DetailAdapter();
        mAdapter.setEnableLoadMore(true);
        // Keeps the header shown when the comment list is empty, so the moment details are still
        // visible with no comments.
        mAdapter.setHeaderFooterEmpty(true, false);

        headerView = getLayoutInflater().inflate(R.layout.detail_header, null);
        // Kept hidden until both the detail and the first comment page have answered.
        headerView.setVisibility(View.INVISIBLE);
        mAdapter.addHeaderView(headerView);
        tvHowLong = (TextView) headerView.findViewById(R.id.tv_how_long);
        rlIm = headerView.findViewById(R.id.rl_im);
        tvInfo1 = (TextView) headerView.findViewById(R.id.tv_info_1);
        tvInfo2 = (TextView) headerView.findViewById(R.id.tv_info_2);
        tvDetail = (TextView) headerView.findViewById(R.id.tv_detail);
        llTags = (LinearLayout) headerView.findViewById(R.id.ll_tags);
        safeguardContentLayout = (LinearLayout) headerView.findViewById(R.id.ll_safeguard);
        rlAttention = (RelativeLayout) headerView.findViewById(R.id.rl_attention);
        rlAttentionTv = (TextView) headerView.findViewById(R.id.rl_attentionTv);
        // Follow toggle: guests are sent to login; otherwise the current follow id decides whether
        // a follow is added or removed.
        rlAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AccountUtil.isLogin()) {
                    ARouter.getInstance().build("/login/LoginPage").navigation(DetailPage.this);
                } else {
                    if (moment != null) {
                        if (TextUtils.isEmpty(moment.getMineBackup().getUserFollowId())) {
                            new AddFollowTask().execute();
                        } else {
                            new DeleteFollowTask().execute();
                        }
                    }
                }
            }
        });
        // The share icon lives in the activity layout, not in the header.
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);
        rlDownload = (RelativeLayout) headerView.findViewById(R.id.rl_download);
        rlDownload.setOnClickListener(this);
        rlPrice = (RelativeLayout) headerView.findViewById(R.id.rl_price);
        tvPrice = (TextView) headerView.findViewById(R.id.tv_price);

        // The header's comment title shares this id with the bottom-bar counter below; the two are
        // found in different parents.
        tvCommentTitle = (TextView) headerView.findViewById(R.id.tv_comment_count);

        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        tvLoveCount = (TextView) findViewById(R.id.tv_love_count);
        tvFavoriteCount = (TextView) findViewById(R.id.tv_collect_count);

        tvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        ivHead = (ImageView) headerView.findViewById(R.id.iv_head);
        tvUserName = (TextView) headerView.findViewById(R.id.tv_username);
        tvVideoInfo = (TextView) headerView.findViewById(R.id.tv_video_info);
        userLayout = headerView.findViewById(R.id.rl_user);

        ivComment = (ImageView) findViewById(R.id.iv_comment);
        ivComment.setOnClickListener(this);

        if (isGoods) {
            View videoInfoView = headerView.findViewById(R.id.rl_people_info);
            videoInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The info dropdown opens only when the moment has tags to show.
                    if (null != moment && !ListUtil.isEmpty(moment.getTags())) {
                        DialogVideoInfo.showAsDropDown(DetailPage.this, moment, playerParentLayout);
                    }
                }
            });
            safeguardParentView = headerView.findViewById(R.id.rl_safeguard_info);
            safeguardParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != detailBackup && !ListUtil.isEmpty(detailBackup.getGuarantee())) {
                        DialogSafeguard.showAsDropDown(DetailPage.this, detailBackup.getGuarantee(), playerParentLayout);
                    }
                }
            });
        }

        // Tapping a comment opens the editor as a reply to it. The hint is a fixed prefix plus the
        // comment author's name, and the comment is passed on so doComment targets it instead of
        // the moment.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginManager.getInstance().isLogin(true)) {
                    Comment commentEntity = mAdapter.getItem(position);
                    Comment.CreatorBackup creatorBackup = commentEntity.getCreatorBackup();
                    String hintString = "回复：" + creatorBackup.getName();
                    comment(hintString, commentEntity);
                }
            }
        });

        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != moment && null != moment.getCreatorBackup()) {
                    ARouter.getInstance().build("/user/UserPage")
                            .withString("userId", moment.getCreatorBackup().getId())
                            .navigation();
                }
            }
        });

        // For video courses the creator is first passed to CrmUtil. A chat opens when the seller
        // has an account id; with no id and no login, the login screen opens instead.
        rlIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moment != null && "video_course".equals(moment.getSubject())) {
                    CrmUtil.createCustomer(moment.getCreator());
                }
                if (!TextUtils.isEmpty(getSellerAccid())) {
                    SessionHelper.startP2PSession(DetailPage.this, getSellerAccid());
                } else if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().startLoginActivity();
                }
            }
        });

        initSelection();

        initAbout();

        initMore();

        // Renders a routed moment at once or starts the detail fetch, in parallel with the comment
        // refresh below.
        requestData(false);

        // Hands the adapter to the CommonDataView and sets this page as the source of its
        // requests; the refresh that follows asks call() for the first page.
        cdv.config(mAdapter, this);

        cdv.doRefreshRequest();

        // If a comment page fails while no moment is loaded and no detail fetch is running, the
        // detail fetch is retried. This way a failed start still tries to load the moment without
        // stacking duplicate requests.
        cdv.setErrorHandler(new CommonDataView.ErrorHandler() {
            @Override
            public void onResponseError(String errorMsg) {
                if (moment == null && !isRequesting) {
                    requestData(false);
                }
            }

            @Override
            public void onNetError(String errorMsg) {
                if (moment == null && !isRequesting) {
                    requestData(false);
                }
            }
        });

        // The back control is made visible here; setOrientation hides it in landscape.
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBack.setVisibility(View.VISIBLE);
        rlBack.setOnClickListener(this);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inputTextView.setOnClickListener(this);
    }

    private void hintBuyLayout() {
        hintLayout.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);
        tvSend.setVisibility(View.VISIBLE);
    }

    private void visibleBuyLayout() {
        hintLayout.setVisibility(View.VISIBLE);
        if ((null != moment) && moment.getSubject().equals("video_course") && !isMySelf()) {
            tvBuy.setVisibility(View.VISIBLE);
            if (isBuyed()) {
                tvBuy.setVisibility(View.GONE);
            }
        }
        tvSend.setVisibility(View.GONE);
    }

    private void comment(String hintString, Comment comment) {
        // A guest is sent to login, and a one-time callback reopens this editor with the same hint
        // and target after a successful login.
        if (!LoginManager.isLogin()) {
            LoginPage.start();
            LoginManager.getInstance().addLoginCallBack(new ILoginCallBack() {
                @Override
                public void success(User userInfo) {
                    DetailPage.this.comment(hintString, comment);
                }

                @Override
                public void error(String errorCode) {

                }
            });
        } else {
            // The floating editor uses InputNumFilter(200, true) to cap the length of the text.
            FloatEditorActivity.openEditor(this, new EditorCallback() {
                @Override
                public void onAttached(ViewGroup rootView) {

                }

                @Override
                public void onCancel(String content) {
                    // A cancelled draft is kept as the default value, so it comes back the next
                    // time an editor opens.
                    FloatEditorActivity.setDefaultValue(content);
                    RxKeyboardTool.hideSoftInput(DetailPage.this);
                }

                @Override
                public void onSubmit(String content) {
                    // On submit the saved draft is cleared before sending, so the next editor
                    // starts empty.
                    FloatEditorActivity.setDefaultValue(null);
                    doComment(comment, content);
                }
            }, new EditorHolder(R.layout.fast_reply_floating_layout, R.id.tv_cancel, R.id.tv_submit, R.id.et_content),
                    hintString, new InputFilter[]{new InputNumFilter(200, true)});
        }
    }

    /**
     * Without a mine backup the moment counts as not bought.
     */
    private boolean isBuyed() {
        return mineBackup != null ? mineBackup.isBuyed() : false;
    }

    /**
     * Creates the horizontal episode list only once, with 3.5dp spacing on each side. A tap marks
     * only that episode as selected, stops loop playback and plays the same index. The indices
     * match because both the adapter and the player were built from the same videoCourse list.
     */
    private void initSelection() {
        if (null == mRecyclerViewSelection) {
            mRecyclerViewSelection = (RecyclerView) headerView.findViewById(R.id.rv_video_selections);
            mRlVideoSelection = (RelativeLayout) headerView.findViewById(R.id.rl_video_selections);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewSelection.setLayoutManager(linearLayoutManager);
            mRecyclerViewSelection.addItemDecoration(new ItemRecyclerViewDivider(UIHelper.dip2px(this, 3.5F), 0, UIHelper.dip2px(this, 3.5F), 0));
            mSelectionAdapter = new DetailSelectionAdapter();
            mRecyclerViewSelection.setAdapter(mSelectionAdapter);
            mSelectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Exactly one item ends up selected: the one at the tapped position.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ((SingleVideo) adapter.getData().get(i)).setSelected(position == i);
                    }
                    mSelectionAdapter.notifyDataSetChanged();
                    playerView.setStopLoopPlayback(true);
                    playerView.play(position);
                }
            });
        }
    }

    /**
     * Two-column grid of related moments; a tap opens the item's router target when it has one.
     */
    private void initAbout() {
        aboutLayout = headerView.findViewById(R.id.ll_about);
        mRecyclerViewAbout = (RecyclerView) headerView.findViewById(R.id.rv_about);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewAbout.setLayoutManager(linearLayoutManager);
        mAboutAdapter = new DetailAboutAdapter();
        mRecyclerViewAbout.setAdapter(mAboutAdapter);
        mAboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This local moment is the tapped recommendation and hides the page's own moment
                // field.
                Moment moment = (Moment) adapter.getData().get(position);
                if (moment != null && !isNull(moment.getRouter())) {
                    Router.start(moment.getRouter());
                }
            }
        });

    }

    private void initMore() {
        moreLayout = headerView.findViewById(R.id.ll_more);
        mRecyclerViewMore = (RecyclerView) headerView.findViewById(R.id.rv_more);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewMore.setLayoutManager(linearLayoutManager);
        mMoreAdapter = new DetailMoreAdapter();
        mRecyclerViewMore.setAdapter(mMoreAdapter);
        mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Moment moment = (Moment) adapter.getData().get(position);
                if (moment != null && !isNull(moment.getRouter())) {
                    Router.start(moment.getRouter());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        AppCommentUtils.getInstance().showAppCommentDialog(this);
        super.onResume();
    }
    //</editor-fold>

    private String getCountValue(long count) {
        // Zero and negative counts both show as "0"; for example, -1 becomes "0" and 42 becomes
        // "42".
        return count <= 0 ? "0" : String.valueOf(count);
    }

    //<editor-fold desc="Logic Code">

    VideoCourse videoCourse = null;
    /**
     * The fields in this group are filled by fillViews and initBanner, then read and changed by
     * the player, praise, favorite, comment and download code.
     */
    String coverUrl;
    DetailBackup detailBackup = null;
    PhotoBackup photoBackup = null;
    MineBackup mineBackup = null;
    StatisticsBackup statisticsBackup = null;

    /**
     * Maps each video to a PlayerInfo carrying URL, title, cover and whether it may be played,
     * which is true when the course is bought or the video is free. Example: unbought, with videos
     * free and paid, gives playable true then false. A null or empty list gives null.
     */
    private List<PlayerInfo> videoEntity2PlayerInfo(List<SingleVideo> list) {
        List<PlayerInfo> playList = null;

        if (null == list || list.isEmpty()) {
            playList = null;
        } else {
            playList = new ArrayList<>();
            for (SingleVideo videoEntity : list) {
                playList.add(new PlayerInfo(
                        videoEntity.getUrl(),
                        videoEntity.getTitle(),
                        videoEntity.getCover(),
                        mineBackup.isBuyed() || videoEntity.isFree()));
            }
        }
        return playList;
    }

    /**
     * Set while a detail fetch is running, so the comment error handler does not start a second
     * one.
     */
    boolean isRequesting = false;

    /**
     * With buyRefresh false and a moment already held, the page renders from memory; otherwise the
     * moment is fetched by id. The request carries the current trace id and code when a trace
     * exists, and an empty id with code 0 when none does.
     */
    public void requestData(boolean buyRefresh) {
        if (!buyRefresh && moment != null) {
            isRequestOkForDetail = true;
            fillViews();
        } else if (!isNull(momentId)) {
            isRequesting = true;
            Trace trace = TraceUtil.peek();
            String tid = "";
            int code = 0;
            if (trace != null) {
                tid = trace.getTraceId();
                code = trace.getCode();
            }
            ApiManager.getService().getMoment(this.momentId, this.source, this.resourceId, tid, code).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Whatever the status, this side of the join is marked done; the content is
                    // revealed here only if the comments answered first.
                    isRequesting = false;
                    isRequestOkForDetail = true;
                    if (isRequestOkForComment) {
                        hideLoading();
                        headerView.setVisibility(View.VISIBLE);
                        playerParentLayout.setVisibility(View.VISIBLE);
                        inputLayout.setVisibility(View.VISIBLE);
                        cdv.setVisibility(View.VISIBLE);
                        vLoading.setVisibility(View.GONE);
                    }
                    try {
                        if (response.code() == 200) {
                            String json = RetrofitUtil.getResponseBodyAsString(response);
                            // The parsed moment is wrapped in a new Moment before rendering.
                            moment = new Moment(JsonUtil.toObject(json, Moment.class));
                            fillViews();
                        } else if (response.code() == 404) {
                            throw new Exception(StringUtils.getString(R.string.content_not_found));
                        } else {
                            throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                        }
                    } catch (Exception e) {
                        isRequesting = false;
                        isRequestOkForDetail = true;
                        if (isRequestOkForComment) {
                            hideLoading();
                        }
                        ToastX.show(e);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure also marks the detail side done, shows the message if
                    // there is one, and closes the page.
                    isRequesting = false;
                    isRequestOkForDetail = true;
                    if (isRequestOkForComment) {
                        hideLoading();
                    }
                    if (!TextUtils.isEmpty(t.getMessage())) {
                        ToastX.show(t.getMessage());
                    }
                    finish();
                }
            });
        }
    }


    /**
     * Rotation is routed through the player callback orientation(), so a rotation of the device
     * and a request from the player use the same path.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        orientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false);
    }

    /**
     * In landscape, back goes to the player instead of closing the page; with no player, or in
     * portrait, the page closes.
     */
    @Override
    public void onBackPressed() {
        if (playerView != null) {
            if (!playerView.isLandspace()) {
                super.onBackPressed();
            } else {
                playerView.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    //</editor-fold>

    //<editor-fold desc="Click">
    @OnClick({R.id.rl_praise, R.id.rl_collect, R.id.tv_buy, R.id.iv_love})
    public void onViewClicked(View view) {
        // The praise row and the heart icon both toggle praise.
        switch (view.getId()) {
            case R.id.rl_praise:
            case R.id.iv_love:
                doPraise();
                break;
            case R.id.rl_collect:
                doFavorite();
                break;
            case R.id.tv_buy:
                doBuy();
                break;
            default:
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Comment">
    private void doComment(Comment originalComment, String commentContent) {

        // Posts a new comment, or a reply when originalComment is set. The moment id is always the
        // origin id, while the target is either the moment or the replied comment. On success the
        // new comment goes to the top of the list, and the counters grow by one.
        if (!LoginManager.isLogin()) {
            LoginPage.start();
        } else {
            if (null == moment) {
                return;
            }

            if (isEmpty(commentContent)) {
                ToastX.show(getString(R.string.comment_cannot_empty));
                return;
            }

            // Newlines and tabs are removed from the text before sending. Example: "a\nb\tc" is
            // sent as "abc".
            String s = commentContent.replace("\n", "");
            s = s.replace("\t", "");

            Comment comment = new Comment();
            comment.setSubject(moment.getSubject());
            comment.setContent(s);
            comment.setOriginObjectId(moment.getId());
            if (null != originalComment) {//回复
                // Kept in a field so the success callback can choose between the reply and the
                // comment message.
                isReply = true;
                comment.setObjectId(originalComment.getId());
                comment.setObjectType("comment");
            } else {//评论
                isReply = false;
                comment.setObjectId(moment.getId());
                comment.setObjectType("moment");
            }

            AddCommentRequest.Builder addCommentRequestBuilder = AddCommentRequest.newBuilder().comment(comment);
            AddCommentRequest addCommentRequest = addCommentRequestBuilder.build();
            addCommentRequest.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    hideLoading();
                    try {
                        if (response.isSuccessful()) {
                            String json = response.body().string();
                            Comment responseComment = JSON.parseObject(json, Comment.class);
                            if (null != responseComment) {
                                // Inserted at position 0 so the new comment appears at the top
                                // without reloading the list.
                                mAdapter.addData(0, responseComment);
                                if (null != statisticsBackup) {
                                    statisticsBackup.setCommentCount(statisticsBackup.getCommentCount() + 1);
                                    tvCommentCount.setText(getCountValue(statisticsBackup.getCommentCount()));
                                    tvCommentTitle.setText(getResources().getString(R.string.comment_count, statisticsBackup.getCommentCount() + ""));
                                }
                                ToastX.show(getString(isReply ? R.string.reply_comment_success : R.string.comment_success));
                            }
                        } else {
                            ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastX.show(e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoading();
                    if (null != t && !TextUtils.isEmpty(t.getMessage())) {
                        ToastX.show(t.getMessage());
                    }
                }
            });
            // The loading view is shown right after enqueueing; both callbacks hide it again.
            showLoading();
        }
    }

    //</editor-fold>

    //<editor-fold desc="Praise">
    boolean isRequestPraise = false;
    /**
     * isRequestPraise blocks a second praise request until the first answers, so rapid taps do not
     * send duplicates.
     */
    boolean isReply = false;

    /**
     * Toggles the viewer's praise on the moment. Adding stores the id the server returns as the
     * praise id; removing sends that stored id and clears it. In both cases the heart and counter
     * states are read back from mineBackup, so they follow the stored id.
     */
    private void doPraise() {
        if (!LoginManager.isLogin()) {
            LoginPage.start();
            return;
        }

        if (moment == null || mineBackup == null) {
            return;
        }
        boolean isPraised = mineBackup.isPraised();
        // Taps that arrive while a request is pending are ignored.
        if (!isRequestPraise) {
            isRequestPraise = true;
            if (!isPraised) {
                //点赞
                Praise praise = Praise.newBuilder()
                        .objectId(moment.getId())
                        .objectType("moment")
                        .subject(moment.getSubject())
                        .build();
                new PraiseRequest().addPraises(praise).enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        isRequestPraise = false;
                        if (response.isSuccessful()) {
                            try {
                                String json = response.body().string();
                                Praise responsePraise = JSON.parseObject(json, Praise.class);
                                if (null != responsePraise && !isNull(responsePraise.getId())) {
                                    // The returned id is what later allows the praise to be
                                    // removed.
                                    mineBackup.setPraiseId(responsePraise.getId());
                                    ivLove.setSelected(mineBackup.isPraised());
                                    statisticsBackup.setPraiseCount(statisticsBackup.getPraiseCount() + 1);
                                    tvLoveCount.setText(getCountValue(statisticsBackup.getPraiseCount()));
                                    tvLoveCount.setSelected(mineBackup.isPraised());
                                }
                            } catch (Exception e) {
                                // Parse errors go through onFailure so the pending flag is
                                // cleared.
                                onFailure(call, e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        isRequestPraise = false;
                    }
                });
            } else {
                //取消赞
                new PraiseRequest().deletePraises(mineBackup.getPraiseId()).enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        isRequestPraise = false;
                        // Only a successful delete lowers the count and clears the stored praise
                        // id; a failed delete leaves both as they were.
                        if (response.isSuccessful()) {
                            if (null != statisticsBackup) {
                                statisticsBackup.setPraiseCount(statisticsBackup.getPraiseCount() - 1);
                            }
                            mineBackup.setPraiseId(null);
                            ivLove.setSelected(mineBackup.isPraised());
                            if (null != statisticsBackup) {
                                tvLoveCount.setText(getCountValue(statisticsBackup.getPraiseCount()));
                            }
                            tvLoveCount.setSelected(mineBackup.isPraised());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        isRequestPraise = false;
                        if (null != t && !TextUtils.isEmpty(t.getMessage())) {
                            ToastX.show(t.getMessage());
                        }
                    }
                });
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Favorite">
    boolean isRequestFavorite = false;

    /**
     * Toggles the favorite in the same way as praise: adding stores the id of the returned record
     * as the favorite id, and deleting sends that id and clears it. isRequestFavorite blocks
     * overlapping requests.
     */
    private void doFavorite() {
        if (!LoginManager.isLogin()) {
            LoginPage.start();
            return;
        }

        if (null == moment || null == mineBackup) {
            return;
        }

        boolean isFavorited = mineBackup.isFavorited();

        // Taps that arrive while a favorite request is pending are ignored.
        if (!isRequestFavorite) {
            isRequestFavorite = true;
            if (!isFavorited) {
                FavoriteRecord favoriteRecord = FavoriteRecord.newBuilder()
                        .momentId(moment.getId())
                        .momentSubject(moment.getSubject())
                        .momentTags(moment.getTags())
                        .momentTitle(moment.getTitle())
                        .build();
                new FavoriteRequest().addFavorite(favoriteRecord).enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        isRequestFavorite = false;
                        if (response.isSuccessful()) {
                            try {
                                String json = response.body().string();
                                FavoriteRecord result = JSON.parseObject(json, FavoriteRecord.class);
                                if (null != result && !isNull(result.getId())) {
                                    if (null != statisticsBackup) {
                                        statisticsBackup.setFavoriteCount(statisticsBackup.getFavoriteCount() + 1);
                                    }
                                    // The stored id both marks the moment as favorited and is
                                    // needed later to remove it.
                                    mineBackup.setFavoriteId(result.getId());
                                    rlCollect.setSelected(mineBackup.isFavorited());
                                    if (null != statisticsBackup) {
                                        tvFavoriteCount.setText(getCountValue(statisticsBackup.getFavoriteCount()));
                                    }
                                    tvFavoriteCount.setSelected(mineBackup.isFavorited());
                                }
                            } catch (IOException e) {
                                ToastX.show(e);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        isRequestFavorite = false;
                    }
                });
            } else {
                // Removal uses the favorite id stored by the earlier add or by the loaded moment.
                new FavoriteRequest().deleteFavorite(mineBackup.getFavoriteId()).enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        isRequestFavorite = false;
                        if (response.isSuccessful()) {
                            if (null != statisticsBackup) {
                                statisticsBackup.setFavoriteCount(statisticsBackup.getFavoriteCount() - 1);
                            }
                            mineBackup.setFavoriteId(null);
                            rlCollect.setSelected(mineBackup.isFavorited());
                            if (null != statisticsBackup) {
                                tvFavoriteCount.setText(getCountValue(statisticsBackup.getFavoriteCount()));
                            }
                            tvFavoriteCount.setSelected(mineBackup.isFavorited());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        isRequestFavorite = false;
                        if (null != t && !TextUtils.isEmpty(t.getMessage())) {
                            ToastX.show(t.getMessage());
                        }
                    }
                });
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Player Callback">
    private void doBuy() {
        // Starts payment with type 1, the moment id and its version. Both a finished payment and a
        // changed moment force a fresh fetch, so the bought state and playable flags are updated.
        if (null != moment) {
            PayUtil.pay(1, momentId, moment.getVersion(), new PayUtil.PayCallback() {
                @Override
                public void payed() {
                    requestData(true);
                }

                @Override
                public void momentChanged() {
                    requestData(true);
                }
            });
        }
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void playChange(int position) {
        // Called by the player when the playing index changes; it marks that single episode as
        // selected.
        for (int i = 0; i < mSelectionAdapter.getData().size(); i++) {
            mSelectionAdapter.getData().get(i).setSelected(position == i);
        }
        mSelectionAdapter.notifyDataSetChanged();
    }

    /**
     * The player can ask for a purchase, which goes through the same path as the buy button.
     */
    @Override
    public void buy() {
        doBuy();
    }

    @Override
    public void downloadVideos() {
        download();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int errorCode, String errorDetail) {

    }

    /**
     * Both rotation and the player's own fullscreen request end up here.
     */
    @Override
    public void orientation(boolean landspace) {
        setOrientation(landspace);
    }

    private void setOrientation(boolean landspace) {
        // Ignored while there is no player or the player is locked; otherwise the player and the
        // page layout switch together.
        if ((playerView != null) && !playerView.isLock()) {
            playerView.orientationChange(landspace);

            // Landscape hides the input bar, back control and share icon and turns on immersive
            // mode; portrait restores them.
            inputLayout.setVisibility(landspace ? View.GONE : View.VISIBLE);

            if (landspace) {
                UIHelper.hideSystemUI(this);
                rlBack.setVisibility(View.INVISIBLE);
                ivShare.setVisibility(View.INVISIBLE);
            } else {
                rlBack.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.VISIBLE);
                UIHelper.showSystemUI(this);
            }

        }
    }

    //</editor-fold>

    //<editor-fold desc="Normal Utils">
    private List<String> getTagValue(String groupType) {
        List<String> valueList = new ArrayList<>();
        List<TagBackup> tagBackupList = moment.getTags();
        if (TextUtils.isEmpty(groupType) || null == tagBackupList || tagBackupList.isEmpty()) {
            valueList = null;
        } else {
            for (TagBackup tag : tagBackupList) {
                if (null != tag && !TextUtils.isEmpty(tag.getGroupType())) {
                    if (groupType.equals(tag.getGroupType())) {
                        valueList.add(tag.getName());
                    }
                }
            }
        }
        return valueList;
    }

    private String getTextViewString(List<String> list) {
        String s = "";
        if (null != list && !list.isEmpty()) {
            StringBuffer sb = new StringBuffer(32);
            for (String string : list) {
                if (sb.length() == 0) {
                    sb.append(string);
                } else {
                    sb.append(" " + string);
                }
            }
            s = sb.toString();
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        // Handles the clicks wired by hand in initView.
        switch (v.getId()) {
            case R.id.rl_download:
                download();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs a web URL on the moment; without one a message is shown instead.
                if (null != moment && !isNull(moment.getWebUrl())) {
                    ShareDialog.newInstance(this).shareMoment(moment);
                } else {
                    ToastX.show(getString(R.string.share_url_invalid));
                }
                break;
            case R.id.iv_comment:
                // Scrolls the list to the header's comment title.
                UIHelper.scrollToView(cdv.getRecyclerView(), tvCommentTitle);
                break;
            case R.id.tv_input:
                // A null hint and null target open the editor for a top-level comment on the
                // moment.
                comment(null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Guests are sent to login. A video course must be bought before download, and a moment that
     * already has a download record only gets a message; otherwise the download starts with the
     * moment id and the routed source and resourceId.
     */
    private void download() {
        if (!LoginManager.getInstance().isLogin()) {
            LoginManager.getInstance().startLoginActivity();
        } else if (null != moment && moment.getSubject().equals("video_course")
                && (null == mineBackup || !mineBackup.isBuyed())) {
            ToastX.show(getString(R.string.pay_first));
        } else if (DownloadUtil.getDownloadModelByGoodsId(moment.getId()) == null) {
            DownloadUtil.downloadVideo(this, moment.getId(), source, resourceId);
        } else {
            ToastX.show(getString(R.string.video_downloaded));
        }
    }

    //</editor-fold>

    //<editor-fold desc="Comments">
    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Builds the comment request for the page the CommonDataView asks for, narrowing the page
        // number to int. The loaded moment's id is used when there is one, and the routed momentId
        // otherwise.
        if (moment != null) {
            return GetCommentsRequest.newBuilder().pageNum((int) currentPage).goodsId(moment.getId()).build();
        } else {
            return GetCommentsRequest.newBuilder().pageNum((int) currentPage).goodsId(momentId).build();
        }
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult result = null;
        try {
            // Marks the comment side of the join done; the content is revealed here only if the
            // detail answered first.
            isRequestOkForComment = true;
            if (isRequestOkForDetail) {
                hideLoading();
                headerView.setVisibility(View.VISIBLE);
                playerParentLayout.setVisibility(View.VISIBLE);
                inputLayout.setVisibility(View.VISIBLE);
                cdv.setVisibility(View.VISIBLE);
                vLoading.setVisibility(View.GONE);
            }
            CommentResponse response = JSON.parseObject(respJson, CommentResponse.class);
            // Comments found on this page are appended to the caller's list, and the total page
            // count tells the view whether more pages remain.
            if (response != null && !ListUtil.isEmpty(response.getContent())) {
                resultList.addAll(response.getContent());
                result = new CommonDataView.HandleResult(response.getTotalPages());
            } else {
                // An empty or unparsable body reports zero pages.
                result = new CommonDataView.HandleResult(0L);
            }
        } catch (Exception e) {
            // A thrown exception is reported through its message instead of a page count.
            result = new CommonDataView.HandleResult(e.getMessage());
        }
        return result;
    }
    //</editor-fold>

    private String getVideoDuration() {
        String s = "";

        if (null == videoCourse || ListUtil.isEmpty(videoCourse.getVideos())) {
            s = "";
        } else {
            long totalDuration = 0;

            for (SingleVideo singleVideo : videoCourse.getVideos()) {
                if (null != singleVideo) {
                    totalDuration += singleVideo.getDuration();
                }
            }
            s = StringUtils.formatMediaDurationMS(totalDuration);
        }

        return s;
    }

    /**
     * Prepares the episode list for display and playback. Owners are treated as buyers. For
     * buyers, every video gets index 1..n and is marked free and bought. For others, each free
     * video is copied to the front as a preview and the original is marked not free, then indices
     * are shifted so the previews get 0 or less.
     */
    private void convertVideo(List<SingleVideo> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        boolean isBuyed = false;
        if (mineBackup != null) {
            isBuyed = mineBackup.isBuyed();
        }

        // The creator always gets the bought treatment, and mineBackup is updated so later checks
        // agree.
        if (isMySelf()) {
            isBuyed = true;
            mineBackup.setBuyed(1);
        }

        if (!isBuyed) {
            //不收费的视频复制到前面
            List<SingleVideo> videoList = new ArrayList<>();
            // Example: unbought videos A(free), B, C(free), D become A', C', A, B, C, D, where
            // only the copies stay free.
            int i = 0;
            for (; i < data.size(); i++) {
                SingleVideo videoEntity = data.get(i);
                if (videoEntity.isFree()) {
                    //free
                    SingleVideo createdVideoEntity = new SingleVideo();
                    createdVideoEntity.setCover(videoEntity.getCover());
                    createdVideoEntity.setDuration(videoEntity.getDuration());
                    createdVideoEntity.setFree(videoEntity.getFree());
                    createdVideoEntity.setTitle(videoEntity.getTitle());
                    createdVideoEntity.setUrl(videoEntity.getUrl());
                    videoList.add(createdVideoEntity);
                    videoEntity.setFree(0);
                }
            }
            if (!videoList.isEmpty()) {
                data.addAll(0, videoList);
            }
            for (i = 0; i < data.size(); i++) {
                SingleVideo singleVideo = data.get(i);
                // Continuing the example with two previews, index = i + 1 - 2 gives -1, 0 for the
                // previews and 1 to 4 for the full list.
                singleVideo.setIndex((i + 1 - videoList.size()));
            }
        }

        //已购买处理
        if (isBuyed) {
            // Bought courses get plain 1-based numbering and every video is playable.
            for (int i = 0; i < data.size(); i++) {
                SingleVideo singleVideo = data.get(i);
                singleVideo.setIndex((i + 1));
                singleVideo.setFree(1);
                singleVideo.setBuyed(true);
            }
        }

    }

    @Override
    protected void onStop() {
        if (null != moment && null != playerView) {
            long currentPosition = playerView.getLastPlayPosition();
            int playIndex = playerView.getPlayIndex();
            // Saves the playing index as a 1-based stage with the last position, matching the
            // stage - 1 that fillViews uses to resume.
            UserDataManager.getInstance().updatePlayProgress(moment.getId(), playIndex + 1, currentPosition);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        FloatEditorActivity.setDefaultValue(null);
        // Pops the trace entry that requestData reads with peek.
        TraceUtil.pop();
        super.onDestroy();
    }

    /**
     * Joins the names of the tags in the "avocation" group with "、". Example: tags A (avocation),
     * B (another group) and C (avocation) give "A、C". A null or empty list, or one with no such
     * tags, gives an empty string.
     */
    public String getInterestStr(List<TagBackup> tagBackupList) {
        String tag;

        if (ListUtil.isEmpty(tagBackupList)) {
            tag = "";
        } else {

            List<TagBackup> filterTagBackupList = new LinkedList<>();

            for (TagBackup tagBackup : tagBackupList) {
                if ("avocation".equals(tagBackup.getGroupType())) {
                    filterTagBackupList.add(tagBackup);
                }
            }

            if (ListUtil.isEmpty(filterTagBackupList)) {
                tag = "";
            } else {
                tag = "";
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator<TagBackup> iterator = filterTagBackupList.iterator();
                    // The first name goes in without a separator, so the string never starts with
                    // "、".
                    TagBackup firstTagBackup = iterator.next();
                    stringBuilder.append(firstTagBackup.getName());
                    while (iterator.hasNext()) {
                        TagBackup nextTagBackup = iterator.next();
                        stringBuilder.append("、").append(nextTagBackup.getName());
                    }
                    tag = stringBuilder.toString();
                } catch (Exception e) {
                }
            }
        }

        return tag;
    }

    /**
     * Returns the creator's chat account id, or null when the moment, the creator or the id is
     * missing.
     */
    private String getSellerAccid() {
        String sellerAccid = null;
        if (moment != null && moment.getCreatorBackup() != null && !isNull(moment.getCreatorBackup().getAccid())) {
            sellerAccid = moment.getCreatorBackup().getAccid();
        }
        return sellerAccid;
    }

    /**
     * Follows the creator. The blocking call runs in doInBackground on a worker thread, and only a
     * 201 with a parsable Follow counts as success. The result or the exception is returned to
     * onPostExecute on the main thread, which shows an error or stores the new follow id and
     * restyles the button.
     */
    public class AddFollowTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object... voids) {
            Object responseObject = null;
            try {
                Response<ResponseBody> response = ApiManager.getService().addFollow(Follow.newBuilder().beFollowedId(moment.getCreatorBackup().getId()).followerId(AccountUtil.getCurrentUser().getId()).build()).execute();
                // Any status other than 201 is turned into an exception carrying the server's
                // message.
                if (response.code() != 201) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                responseObject = JSON.parseObject(json, Follow.class);
                if (null == responseObject) {
                    throw new Exception(StringUtils.getString(R.string.add_follow_failed));
                }
            } catch (Exception e) {
                responseObject = e;
            }
            return responseObject;
        }

        @Override
        protected void onPostExecute(Object responseObject) {
            // An exception returned from the background step is shown as a message; anything else
            // is the created Follow.
            if (responseObject instanceof Exception) {
                ToastX.show(((Exception) responseObject).getMessage());
            } else {
                Follow follow = (Follow) responseObject;
                moment.getMineBackup().setUserFollowId(follow.getId());
                rlAttentionTv.setText(R.string.followed);
                rlAttentionTv.setBackgroundResource(R.drawable.light_green_button_bg);
                rlAttentionTv.setTextColor(ContextCompat.getColor(DetailPage.this, R.color.aGreen15be5d));
            }
        }
    }

    /**
     * Unfollows using the stored follow id. A 204 is the only success, and it returns null; any
     * other status or exception is returned to onPostExecute, which shows its message.
     */
    public class DeleteFollowTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object... voids) {
            Object responseObject = null;
            try {
                Response<ResponseBody> response = ApiManager.getService().deleteFollow(moment.getMineBackup().getUserFollowId()).execute();
                if (response.code() != 204) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
            } catch (Exception e) {
                responseObject = e;
            }
            return responseObject;
        }

        @Override
        protected void onPostExecute(Object responseObject) {
            if (responseObject instanceof Exception) {
                ToastX.show(((Exception) responseObject).getMessage());
            } else {
                // An empty id means "not followed" to fillViews and to the follow toggle.
                moment.getMineBackup().setUserFollowId("");
                rlAttentionTv.setText(R.string.follow);
                rlAttentionTv.setBackgroundResource(R.drawable.button_bg);
                rlAttentionTv.setTextColor(ContextCompat.getColor(DetailPage.this, R.color.white));
            }
        }
    }
    //</editor-fold>

}
