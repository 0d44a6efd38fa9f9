/*
 * Wraps a PLVideoTextureView in a FrameLayout that plays one entry at a time from an indexed list
 * of PlayerInfo items, with a PlayerController overlay, a buy prompt and a loading indicator. The
 * constructors run init, which inflates the layout, sets the player options and listeners, posts
 * the controller into the layout and adds a PlayerFragment to the hosting FragmentActivity.
 * Playback runs start → setPlayList → play(index, seekTo) → checkPlayInfo, which checks the free
 * flag, the path and the Wi-Fi state before a Callback sets the path and starts the video once it
 * is prepared. On completion the player moves to the next index, and errors, purchases and
 * orientation requests go out through PlayCallback. The rotate button goes through
 * setScreenRotate, and the actual orientation change comes back through orientationChange, which
 * updates isLandspace.
 */
package com.pridelia.page.player;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.configs.MyConfig;
import com.pridelia.page.my.settings.ConfigUltis;
import com.pridelia.page.player.presenter.GesturePresenter;
import com.pridelia.page.player.view.IPlayerView;
import com.pridelia.utils.AppUtils;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.crash.CrashUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PlayerState;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxFileTool;
import com.vondear.rxtools.RxNetTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IPlayerView so the PlayerController, given this view through setiPlayerView, can read
 * the play list, the current item and the title.
 */
public class PlayerView extends FrameLayout implements IPlayerView {

    View rootView;
    RelativeLayout rlPlayer;
    FrameLayout playerParentView;
    PLVideoTextureView mVideoView;
    View loadingView;
    PlayerController mediaController;
    GesturePresenter gesturePresenter;
    ImageView converView;
    private ImageView ivBack;
    private View buyLayout;
    PlayCallback playCallback;
    Context mContext;
    private int mVideoRotation;
    private static final int mediaCodec = 1;
    private static final String VIDEO_CACHE_DIR = MyConfig.VIDEO_CACHE_DIR;
    /**
     * Holds the caller's list by reference, so start(String) clears and refills whatever list was
     * passed to setPlayList.
     */
    private List<PlayerInfo> playList;
    //设置进度条的最大值
    private int seekBarMax = 1000;
    /**
     * Read only inside init, which the constructors call, so it is always true there and changing
     * it later has no effect on the cache-dir option.
     */
    boolean cache = true;
    boolean isLiveStreaming = false;
    /**
     * Applied once through setLooping in init; changing it later does not reach the video view.
     */
    boolean isLoop = false;
    /**
     * Created and added in init; getLastPlayPosition reads its lastPlayTime.
     */
    PlayerFragment fragment = null;
    //是否为横屏
    boolean isLandspace = false;
    /**
     * Index into playList; getCurrentPlayInfo and getTitle assume it is still inside the list, so
     * shrinking the list below it makes their get call throw.
     */
    private int playIndex = 0;
    private int playSpeed = 65537;

    /**
     * Once true, from the setter or from the "continue" button of the no-Wi-Fi dialog, later items
     * skip the Wi-Fi prompt in checkPlayInfo.
     */
    boolean canPlayNotWifi = false;
    /**
     * Must be known before init runs, which is why the attribute constructors read it before
     * calling init; the one-argument constructor keeps the default true.
     */
    public boolean needPlayerController = true;
    public boolean isFullScreen = false;
    private boolean needResume;
    /**
     * When true, onCompletion neither advances to the next item nor calls onComplete.
     */
    private boolean stopLoopPlayback = false;

    /**
     * 填充进度标记，只执行一次
     */
    boolean fillProgress = false;

    public PlayerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrideliaPlayerView);
        // Reads the first attribute of the PrideliaPlayerView styleable; it defaults to true when
        // the attribute is absent.
        needPlayerController = typedArray.getBoolean(0, true);
        typedArray.recycle();
        init();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PrideliaPlayerView);
        needPlayerController = typedArray.getBoolean(0, true);
        typedArray.recycle();
        init();
    }


    public PlayCallback getPlayCallback() {
        return playCallback;
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    public interface PlayCallback {
        void playChange(int index);

        void onError(int errorCode, String message);

        void onComplete();

        void buy();

        //屏幕旋转，方向（是否是横屏）
        void orientation(boolean isLandspace);

        void downloadVideos();

        void onPlaying();
    }

    @Override
    public List<PlayerInfo> getPlayList() {
        return playList;
    }

    public void setCanPlayNotWifi(boolean canPlayNotWifi) {
        this.canPlayNotWifi = canPlayNotWifi;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    //点击全屏（横竖屏切换）
    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        setScreenRotate();
    }

    @Override
    public PlayerInfo getCurrentPlayInfo() {
        // Returns null for a null or empty list; otherwise indexes with playIndex without a bounds
        // check.
        return ListUtil.isEmpty(getPlayList()) ? null : getPlayList().get(playIndex);
    }

    public void setPlayList(List<PlayerInfo> playList) {
        this.playList = playList;
        if (mediaController != null) {
            // The menu is shown only for lists with more than one entry, so a list of size 1 hides
            // it and a null list hides it too.
            mediaController.setVisibleMenu(!ListUtil.isEmpty(playList) && playList.size() > 1);
        }
    }

    public void setPlayerParentView(FrameLayout playerParentView) {
        this.playerParentView = playerParentView;
    }

    public void init() {
        // Inflating with attachToRoot true puts the layout inside this view, and the returned root
        // is this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.player, this, true);
        mVideoView = (PLVideoTextureView) rootView.findViewById(R.id.PLVideoTextureView);
        converView = (ImageView) rootView.findViewById(R.id.CoverView);
        // Handing the cover image to the video view lets the library show and hide it around
        // playback.
        mVideoView.setCoverView(converView);
        loadingView = rootView.findViewById(R.id.LoadingView);
        loadingView.setVisibility(View.VISIBLE);
        ImageView iv_loading = (ImageView) rootView.findViewById(R.id.iv_loading);
        // Registers loadingView as the library's buffering indicator; the play callback also makes
        // it visible when a new path is set.
        mVideoView.setBufferingIndicator(loadingView);
        mVideoView.setDisplayAspectRatio(1);
        ivBack = (ImageView) rootView.findViewById(R.id.iv_player_back);
        // Without the controller, the back button and the loading view start hidden.
        if (!needPlayerController) {
            ivBack.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        }
        buyLayout = rootView.findViewById(R.id.buy_tips_layout);
        TextView tvBuy = (TextView) rootView.findViewById(R.id.btn_buy);
        tvBuy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (playCallback != null) {
                    playCallback.buy();
                }
            }
        });
        AVOptions options = new AVOptions();
        // 10 * 1000 gives the library a timeout value of 10000.
        options.setInteger("timeout", 10 * 1000);
        // 1 -> hw codec enable, 0 -> disable [recommended]
        int codec = mediaCodec;
        options.setInteger("mediacodec", codec);
        options.setInteger("live-streaming", 0);
        if (cache) {
            // set the local cache path
            options.setString("cache-dir", VIDEO_CACHE_DIR);
        }
        mVideoView.setAVOptions(options);
        // Set some listeners
        mVideoView.setDebugLoggingEnabled(false);
        mVideoView.setOnInfoListener(new PLMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
                if (!fillProgress && plMediaPlayer.isPlaying()) {
                    fillProgress = true;
                    // mediaController is assigned later in init, but this listener only fires
                    // during playback, after init has finished.
                    mediaController.showWidget();
                    Log.i("", "refreshPlayer-onInfo()");
                    if (needPlayerController) {
                        // The GesturePresenter is built lazily and only when the controller is
                        // enabled, because it is given the controller to drive.
                        if (gesturePresenter == null) {
                            gesturePresenter = new GesturePresenter(mContext, PlayerView.this, mediaController);
                        }
                    }
                }
                return false;
            }
        });
        mVideoView.setOnVideoSizeChangedListener(new PLMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int width, int height) {
                Log.i("player", "onVideoSizeChanged==" + plMediaPlayer);
            }
        });

        mVideoView.setOnBufferingUpdateListener(new PLMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int percent) {
                Log.i("player", "onBufferingUpdate==" + plMediaPlayer);
            }
        });
        // Runs when an item finishes; the controller widget is shown again whether or not playback
        // advances.
        mVideoView.setOnCompletionListener(new PLMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(PLMediaPlayer plMediaPlayer) {
                if (mediaController != null) {
                    mediaController.showWidget();
                }
                if (!isStopLoopPlayback()) {
                    Log.i("player", "onCompletion==" + plMediaPlayer);
                    //下一个
                    if (getPlayList() != null && !getPlayList().isEmpty()) {
                        int index = playIndex + 1;
                        // Example: with 3 items and playIndex 2, index is 3, which equals the
                        // size, so nothing more plays; with playIndex 0 it plays index 1 from the
                        // start. onComplete fires in both cases.
                        boolean noPlay = getPlayList().size() == index;
                        if (!noPlay) {
                            play(index);
                        }
                    }
                    if (getPlayCallback() != null) {
                        getPlayCallback().onComplete();
                    }
                }
            }
        });
        mVideoView.setOnErrorListener(new PLMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
                // Error code -3 is ignored entirely. -2 is reported as an invalid path with log
                // level 4, and any other code is reported with level 2.
                if (errorCode != -3) {
                    // The current item is serialised once and attached both to the submitted log
                    // and to the callback message.
                    String videoJson = JsonUtil.toString(getCurrentPlayInfo());
                    if (errorCode == -2) {
                        CrashUtils.getInstance().netSubmitLog("video_player", videoJson, 4);
                        if (getPlayCallback() != null) {
                            // With a callback the message carries the JSON of the item; without
                            // one, only a toast is shown, and only for -2.
                            getPlayCallback().onError(errorCode, mContext.getString(R.string.play_path_invalid) + "\n" + videoJson);
                        } else {
                            ToastX.show(mContext.getString(R.string.play_path_invalid));
                        }
                    } else {
                        CrashUtils.getInstance().netSubmitLog("video_player", videoJson, 2);
                        if (getPlayCallback() != null) {
                            getPlayCallback().onError(errorCode, "其他错误：" + "\n" + videoJson);
                        }
                    }
                    Log.i("player", "onError==" + plMediaPlayer + " errorCode=" + errorCode);
                }
                return false;
            }
        });
        // This listener only logs; each play call replaces it with one that starts playback.
        mVideoView.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PLMediaPlayer plMediaPlayer, int i) {
                Log.i("player", "onPrepared==" + plMediaPlayer);
            }
        });

        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mVideoView.setLooping(isLoop);
        rlPlayer = (RelativeLayout) findViewById(R.id.rl_player_view);
        // The controller is created even when it is not attached, because many methods here call
        // it without a null check.
        mediaController = new PlayerController(mContext, this, true, false);
        mediaController.setiPlayerView(this);
        if (needPlayerController) {
            mVideoView.setMediaController(mediaController);
            // Posting defers addView until after the constructor returns and the view is on the
            // message queue.
            rlPlayer.post(new Runnable() {
                @Override
                public void run() {
                    rlPlayer.addView(mediaController);
                }
            });
        }

        mVideoView.setScreenOnWhilePlaying(true);
        // fragment is always null here because init runs from the constructors. The catch also
        // covers getActivity's cast failing when the context is not a FragmentActivity, so the
        // view is still built.
        if (fragment == null) {
            fragment = new PlayerFragment(this);
            try {
                // Added without a container and under the tag "player"; commitAllowingStateLoss
                // lets the commit go through even after the activity has saved its state.
                getActivity().getSupportFragmentManager().beginTransaction().add(fragment, "player").commitAllowingStateLoss();
            } catch (Exception e) {
                String error = e.toString();
                Log.e("playerError", "=======" + error);
            }
        }
    }


    /**
     * Inside PlayerPage it finishes that activity. Elsewhere, in landscape it rotates back through
     * setScreenRotate, and in portrait it finishes the host activity.
     */
    public void doBack() {
        Activity activity = RxActivityTool.currentActivity();
        if (activity instanceof PlayerPage) {
            RxActivityTool.finishActivity(activity);
        } else {
            if (isLandspace) {
                setScreenRotate();
            } else {
                getActivity().finish();
            }
        }
    }

    //播放单个视频链接
    public void start(String videoPath) {
        // Accepts only non-empty strings that match WEB_URL, so a local file path is rejected here
        // even though play supports local files; a rejected path leaves the current list and
        // playback unchanged.
        if (TextUtils.isEmpty(videoPath) || !Patterns.WEB_URL.matcher(videoPath).matches()) {
            ToastX.show(mContext.getString(R.string.play_path_invalid));
            return;
        }
        if (playList == null) {
            playList = new ArrayList<>();
        }
        // Clears and refills the list set earlier instead of creating a new one, so a list the
        // caller passed to setPlayList is emptied. Playback starts at index 0.
        playList.clear();
        playList.add(new PlayerInfo(videoPath, videoPath, "", true));
        setPlayList(playList);
        play(0);
    }


    public void start(List<PlayerInfo> playList, int index) {
        setPlayList(playList);
        play(index);
    }

    public void start(List<PlayerInfo> playList, int index, long seekTo) {
        setPlayList(playList);
        play(index, seekTo);
    }

    /**
     * Same as play(index, 0): no seek is made after preparing.
     */
    public void play(int index) {
        play(index, 0);
    }

    //用户播放某一个视频
    public void play(int index, final long seekTo) {
        // A null or empty list, or an index beyond the last item, is ignored silently. The index
        // is expected to be non-negative, since -1 passes the size check and then fails in get.
        if (getPlayList() == null || getPlayList().isEmpty()) {
            return;
        }
        if (getPlayList().size() - 1 >= index) {
            // Re-selecting the item that is already playing does nothing; any other index, or the
            // same index while stopped, restarts loading.
            if (!mVideoView.isPlaying() || index != playIndex) {
                playIndex = index;
                //list只有一个时候的处理
                if (getPlayList().size() == 1 && index == 1) {
                    playIndex = 0;
                }
                final PlayerInfo playerInfo = getPlayList().get(playIndex);

                //判断本地视频是否存在
                if (TextUtils.isEmpty(playerInfo.getPath()) || playerInfo.getPath().startsWith("http") || RxFileTool.fileExists(playerInfo.getPath())) {
                    //非wifi环境提示用户继续播放或者取消播放
                    Callback checkCallback = new Callback() {
                        @Override
                        public void call() {
                            loadingView.setVisibility(View.VISIBLE);
                            //播放
                            mVideoView.setVideoPath(playerInfo.getPath());
                            // Replaces the prepared listener for each new path. On prepare it
                            // notifies onPlaying, may force portrait, seeks when seekTo is above 1
                            // (so 0 and 1 both start from the beginning), then starts only while
                            // in the foreground.
                            mVideoView.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(PLMediaPlayer plMediaPlayer, int i) {
                                    if (getPlayCallback() != null) {
                                        getPlayCallback().onPlaying();
                                    }
                                    setVideoScreenOrientation();
                                    if (seekTo > 1) {
                                        mediaController.seekTo(seekTo);
                                    }
                                    if (mContext == null || AppUtils.isForeground(mContext, mContext.getClass().getName())) {//如果不是前台界面不能播放
                                        mVideoView.start();
                                    }
                                }
                            });
                        }
                    };
                    // checkPlayInfo may run the callback now, later or not at all; the index
                    // change is still reported and the controller reset either way, so playIndex
                    // points at the new item even when the purchase gate blocks it.
                    checkPlayInfo(playerInfo, checkCallback);
                    if (getPlayCallback() != null) {
                        getPlayCallback().playChange(playIndex);
                    }
                    mediaController.onNext();
                    mediaController.clearABPosition();//切换时清除AB位置
                } else {
                    if (getPlayCallback() != null) {
                        getPlayCallback().onError(0, "");
                    } else {
                        ToastX.show(mContext.getString(R.string.local_video_is_not_exist));
                    }
                }
            }
        }
    }

    /*
     * 播放器已销毁或处于准备状态时，从指定位置重新播放当前视频
     */
    public void resumePlay(long seekTo) {
        // Only the DESTROYED and PREPARED states trigger a replay, and in both the player is not
        // playing, so play does not skip the current index.
        if (mVideoView != null && (mVideoView.getPlayerState() == PlayerState.DESTROYED || mVideoView.getPlayerState() == PlayerState.PREPARED)) {
            play(this.getPlayIndex(), seekTo);
        }
    }

    /**
     * Returns true only when the final Wi-Fi check passes and runs the callback itself. It returns
     * false for non-free items, empty paths, malformed http URLs, or when the no-Wi-Fi dialog is
     * shown.
     */
    public boolean checkPlayInfo(PlayerInfo playerInfo, Callback callback) {
        boolean isPlay = false;
        // Non-free items stop playback, show the buy layout and the back button, and in landscape
        // go through doBack to rotate back to portrait.
        if (!playerInfo.isFree()) {
            //没有购买，停止播放，同时显示返回按钮，不容许全屏
            ivBack.setVisibility(View.VISIBLE);
            stopPlayback();
            buyLayout.setVisibility(View.VISIBLE);
            mediaController.onNext();
            if (isLandspace) {
                doBack();
            }
        } else {
            buyLayout.setVisibility(View.GONE);
            ivBack.setVisibility(View.INVISIBLE);
            // An empty path stops any running playback and shows a toast; the download button and
            // Wi-Fi check are skipped.
            if (TextUtils.isEmpty(playerInfo.getPath())) {
                if (isPlaying()) {
                    mVideoView.stopPlayback();
                }
                ToastX.show(getActivity().getResources().getString(R.string.play_path_invalid));
            } else {
                if (playerInfo.getPath().startsWith("http")) {
                    // An http path must match WEB_URL; otherwise it returns before the download
                    // button is updated.
                    boolean isWebUrl = Patterns.WEB_URL.matcher(playerInfo.getPath()).matches();
                    if (!isWebUrl) {
                        ToastX.show(mContext.getString(R.string.play_path_invalid));
                        return isPlay;
                    }
                } else {
                    //本地文件判断文件是否存在
                    if (RxFileTool.fileExists(playerInfo.getPath())) {
                        callback.call();
                    } else {
                        ToastX.show(mContext.getString(R.string.play_path_file_not_exist));
                    }
                }
                if (mediaController != null) {
                    // The download button is hidden when the item is a local video that exists.
                    mediaController.setVisibleDownload(!playerInfo.isLocalVideoAndExist());
                }
                //设置非wifi环境继续播放
                if (RxNetTool.isWifiConnected(mContext) || canPlayNotWifi || checkNoWifiPlay(callback)) {
                    //播放
                    callback.call();
                    isPlay = true;
                }
            }
        }
        return isPlay;
    }

    //非wifi环境下提示用户是否继续播放
    public boolean checkNoWifiPlay(final Callback callback) {
        // Returns false only when it shows the dialog. "continue" sets canPlayNotWifi and runs the
        // callback, while "cancel" only dismisses the dialog.
        boolean isPlay = true;
        PlayerInfo playerInfo = getCurrentPlayInfo();
        // Checks the current item rather than a parameter; play has already set playIndex, so this
        // is the item being started. A null item counts as needing the prompt.
        if (playerInfo == null || TextUtils.isEmpty(playerInfo.getPath()) || playerInfo.getPath().startsWith("http") || !RxFileTool.fileExists(playerInfo.getPath())) {
            boolean isEnable = ConfigUltis.isEnableGprsNotification();
            if (isEnable) {
                new AlertDialog.Builder(mContext).setTitle(R.string.no_wifi_remind)
                        .setPositiveButton(R.string.go_on, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                canPlayNotWifi = true;
                                dialog.dismiss();
                                callback.call();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                isPlay = false;
            } else {
                // With the notification turned off in settings, it runs the callback itself and
                // still returns true.
                callback.call();
            }
        }
        return isPlay;
    }


    public boolean buyLayoutShowing() {
        // Reflects the non-free gate in checkPlayInfo, which is the only place that shows the buy
        // layout.
        return buyLayout != null && buyLayout.getVisibility() == View.VISIBLE;
    }

    public void setVolume(float volume) {
        mVideoView.setVolume(volume, volume);
    }

    /**
     * 设置播放倍速
     *
     * @param speed 倍速参数，为 PLMediaPlayer 中 VIDEO_PLAYING_SPEED_xx 的值
     */
    public boolean setPlaySpeed(int speed) {
        return mVideoView.setPlaySpeed(speed);
    }


    private FragmentActivity getActivity() {
        // Casts the context without a check, so init, doBack, checkPlayInfo and setScreenRotate
        // need a FragmentActivity context.
        return (FragmentActivity) mContext;
    }

    public boolean isLandspace() {
        return isLandspace;
    }

    //点击全屏按钮
    public void setScreenRotate() {
        // For a vertical video the rotation is left to the callback, with the flag inverted
        // (isLandspace false sends orientation(true)). Otherwise it requests the opposite
        // orientation; isLandspace changes only when orientationChange reports back.
        if (isVerticalVideo()) {//竖屏视频
            if (getPlayCallback() != null) {
                getPlayCallback().orientation(isLandspace ? false : true);
            }
        } else {
            if (!isLandspace) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换到横屏
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换到竖屏
            }
        }
    }

    public boolean isVerticalVideo() {
        // Compares the view's measured size, not the video's dimensions; before layout both are 0,
        // so this returns false.
        return mVideoView != null && mVideoView.getHeight() > mVideoView.getWidth();
    }

    public void setMirror(boolean mirror) {
        mVideoView.setMirror(mirror);
    }


    /**
     * Delegates to the controller's doBack, not to this class's doBack.
     */
    public void onBackPressed() {
        if (mediaController != null) {
            mediaController.doBack();
        }
    }

    @Override
    public String getTitle() {
        // Has the same bounds assumption on playIndex as getCurrentPlayInfo.
        return ListUtil.isEmpty(getPlayList()) ? null : getPlayList().get(playIndex).getTitle();
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public boolean isPlaying() {
        return mVideoView == null ? false : mVideoView.isPlaying();
    }

    public long getCurrentPosition() {
        return mVideoView == null ? 0 : mVideoView.getCurrentPosition();
    }

    //判断是否可以暂停
    public boolean canPause() {
        return mVideoView == null ? false : mVideoView.canPause();
    }

    public void pause() {
        mVideoView.pause();
    }

    public void stopPlayback() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    public PlayerState getPlayerState() {
        // Reports IDLE when there is no video view.
        return mVideoView != null ? mVideoView.getPlayerState() : PlayerState.IDLE;
    }


    /**
     * A single action with no arguments, run by checkPlayInfo or by the no-Wi-Fi dialog.
     */
    interface Callback {
        void call();
    }

    public void download() {
        if (playCallback != null) {
            playCallback.downloadVideos();
        }
    }

    public boolean isStopLoopPlayback() {
        return stopLoopPlayback;
    }

    public void setStopLoopPlayback(boolean stopLoopPlayback) {
        this.stopLoopPlayback = stopLoopPlayback;
    }

    private boolean isFree() {
        PlayerInfo playerInfo = getCurrentPlayInfo();
        return playerInfo != null && playerInfo.isFree();
    }

    public boolean isLocalVideo() {
        return getCurrentPlayInfo() == null ? false : getCurrentPlayInfo().isLocalVideoAndExist();
    }

    /**
     * Only ever forces portrait for vertical videos and never requests landscape; it runs from the
     * prepared listener set in play.
     */
    private void setVideoScreenOrientation() {
        //竖屏视频需要切换到竖屏
        if (isVerticalVideo() && mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换到竖屏
        }
    }

    /**
     * 屏幕发生变化回调
     *
     * @param isLandspace 是否横屏
     */
    public void orientationChange(boolean isLandspace) {
        // Ignored when the controller is disabled, so isLandspace stays false in that mode.
        if (needPlayerController) {
            this.isLandspace = isLandspace;
            //设置布局高度
            if (playerParentView != null) {
                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                // Assumes playerParentView sits inside a RelativeLayout, because its layout params
                // are cast to RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerParentView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Fills the parent in landscape; in portrait the height is 203 converted through
                // UIHelper.dip2px.
                layoutParams.height = isLandspace ? ViewGroup.LayoutParams.MATCH_PARENT : UIHelper.dip2px(mContext, 203);
                playerParentView.setLayoutParams(layoutParams);
            }
            mediaController.setScreenRotate(isLandspace);
            mediaController.fixLandspace();
        }
    }

    public long getLastPlayPosition() {
        // Returns 0 when there is no fragment; otherwise it returns the time the fragment last
        // recorded.
        return fragment != null ? fragment.lastPlayTime : 0;
    }

    public boolean isLock() {
        // Returns false when there is no controller.
        return mediaController != null ? mediaController.isLock() : false;
    }
}
