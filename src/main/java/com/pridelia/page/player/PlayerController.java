/*
 * A FrameLayout overlay that serves as the Pili player's media controller. It inflates the control
 * layout and wires the play/pause buttons, the seek bar and the back, playlist, download, speed,
 * mirror, A-B, lock and full-screen buttons. Actions go to the MediaPlayerControl given to
 * setMediaPlayer and to the PlayerView given to the constructor. show(timeout) makes the bars
 * visible, restarts the SHOW_PROGRESS refresh loop on mHandler and schedules a FADE_OUT that calls
 * hideWidget. Lock mode, A-B mode and setScreenRotate change which views appear; playback actions
 * return early until setMediaPlayer has supplied a player.
 */
package com.pridelia.page.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.page.player.dialog.PlayListMenuView;
import com.pridelia.page.player.dialog.PlaySpeedView;
import com.pridelia.page.player.interfaces.IPlayStatus;
import com.pridelia.page.player.view.IPlayerView;
import com.pridelia.page.player.widget.PlayerSeekBar;
import com.pridelia.utils.TimeUtils;
import com.pridelia.utils.UIHelper;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PlayerState;

/**
 * 播放控制器
 */
public class PlayerController extends FrameLayout implements IMediaController, IPlayStatus, View.OnClickListener {
    private static final String TAG = PlayerController.class.getSimpleName();
    /**
     * Message codes for mHandler: SHOW_PROGRESS drives the periodic progress refresh and FADE_OUT
     * hides the controls.
     */
    private static final int SHOW_PROGRESS = 2;
    /**
     * Auto-hide delay in milliseconds for the controls, also used for how long the lock icon stays
     * visible.
     */
    private static int sDefaultTimeout = 5000;
    /**
     * Seek bar scale: progress 0..1000 maps onto 0..duration; the same 1000 also serves as the
     * refresh period in milliseconds.
     */
    private static int SEEK_BAR_MAX_1000 = 1000;

    private static final int FADE_OUT = 1;
    private static final int SEEK_TO_POST_DELAY_MILLIS = 200;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while set, setProgress leaves the
     * bar alone so the thumb is not pulled away from the finger.
     */
    private boolean mDragging;
    private boolean mInstantSeeking = true;
    /**
     * Set only by the XML constructor; layout inflation then happens in initController, so the
     * later onFinishInflate call finds rootView set and does nothing.
     */
    private boolean mFromXml = false;
    private Runnable mLastSeekBarRunnable;
    private Context mContext;
    private IMediaController.MediaPlayerControl mPlayer;
    private AudioManager mAM;

    private OnShownListener mShownListener;
    private OnHiddenListener mHiddenListener;
    private ImageView mPauseButtonMini;
    private ImageView mPauseButtonBig;
    private PlayerSeekBar mProgress;
    private TextView mEndTime;
    private TextView mCurrentTime;
    /**
     * Last duration in ms read by setProgress; all seek arithmetic multiplies by it, so a seek
     * before the first refresh targets position 0.
     */
    private long mDuration;
    private int mAnimStyle;
    View rootView;
    View topView;

    ImageView ivMenu;
    View backView;
    TextView tvTitle;
    private ImageView ivFull;
    private ImageView ivDownload;
    private PlayerView playerView;
    /**
     * Current speed returned by getPlaySpeed; setPlaySpeed replaces it and forwards its value to
     * the PlayerView.
     */
    private PlaySpeed playSpeed = PlaySpeed.newBuilder().name("100%").value(65537).build();
    private ImageView ivLock;
    /**
     * While true, show() only reveals the lock icon, doBack does nothing and the bars stay hidden.
     */
    private boolean isLock = false;
    private IPlayerView iPlayerView;
    /**
     * A-B range mode on the seek bar; while on and the controls are hidden, timingHandler keeps
     * the progress moving once per second.
     */
    private boolean isAbShow = false;

    PlaySpeedView playSpeedView;
    PlayListMenuView playListMenuView;
    /**
     * Stored by setScreenRotate and read by setVisibility to decide which child groups it toggles.
     */
    private boolean isLandscape;
    private LinearLayout llSpeedMirrorRight;
    private LinearLayout llBottomParent;
    private View bottomLayout;
    private View topLayout;
    private TextView tvSpeedRight;
    private TextView tvMirrorRight;
    private TextView tvABRight;
    private TextView tvSpeedBottom;
    private TextView tvMirrorBottom;
    private TextView tvABBottom;
    private LinearLayout llSpeedMirrorBottom;

    private boolean mirror = false;

    /**
     * Code-only constructor; mFromXml is still false here and initController always returns true,
     * so the animation style is always initialised.
     */
    public PlayerController(Context context) {
        super(context);
        if (!mFromXml && initController(context)) {
            initFloatingWindow();
        }
    }

    public PlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFromXml = true;
        initController(context);
    }

    public IPlayerView getiPlayerView() {
        return iPlayerView;
    }

    public void setiPlayerView(IPlayerView iPlayerView) {
        this.iPlayerView = iPlayerView;
    }

    /**
     * useFastForward and disableProgressBar are not read; only playerView is stored, and the
     * full-screen, mirror, speed, rotation and switch paths need it non-null.
     */
    public PlayerController(Context context, PlayerView playerView, boolean useFastForward, boolean disableProgressBar) {
        this(context);
        this.playerView = playerView;
    }

    /**
     * useFastForward is not read and playerView stays null.
     */
    public PlayerController(Context context, boolean useFastForward) {
        this(context);
    }

    /**
     * Public entry to the private refresh, used by timingHandler while A-B mode keeps the bar
     * updating with the controls hidden.
     */
    public void refreshProgress() {
        setProgress();
    }

    public interface OnShownListener {
        public void onShown();
    }

    public interface OnHiddenListener {
        public void onHidden();
    }

    /**
     * Of these callbacks, only onClickNormal is invoked in this class, from mPauseListener.
     */
    public interface OnClickSpeedAdjustListener {
        public void onClickSlower();

        public void onClickNormal();

        public void onClickFaster();
    }

    private OnClickSpeedAdjustListener mOnClickSpeedAdjustListener;

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener l) {
        mOnClickSpeedAdjustListener = l;
    }

    private boolean initController(Context context) {
        mContext = context;
        mAM = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        initControllerView();
        return true;
    }

    /**
     * initControllerView is guarded by rootView, so inflation here and in the constructor happens
     * only once.
     */
    @Override
    public void onFinishInflate() {
        initControllerView();
        super.onFinishInflate();
    }

    private void initFloatingWindow() {
        mAnimStyle = android.R.style.Animation;
    }

    /**
     * Inflating with this as the root attaches the layout's children to this FrameLayout, so the
     * id lookups search the controller's own views. Only the pause buttons and seek bar are
     * null-checked; every other id must exist in player_control.
     */
    private void initControllerView() {
        if (rootView == null) {
            rootView = FrameLayout.inflate(mContext, R.layout.player_control, this);
            mPauseButtonMini = (ImageView) rootView.findViewById(R.id.iv_play_pause_mini);
            mPauseButtonBig = (ImageView) rootView.findViewById(R.id.iv_play_pause_big);
            if (mPauseButtonMini != null) {
                mPauseButtonMini.requestFocus();
                mPauseButtonMini.setOnClickListener(mPauseListener);
            }
            if (mPauseButtonBig != null) {
                mPauseButtonBig.requestFocus();
                mPauseButtonBig.setOnClickListener(mPauseListener);
            }

            mProgress = (PlayerSeekBar) rootView.findViewById(R.id.seek_bar_player);
            if (mProgress != null) {
                mProgress.setListener(seekBarListener);
            }

            mEndTime = (TextView) rootView.findViewById(R.id.tv_end);
            mCurrentTime = (TextView) rootView.findViewById(R.id.tv_start);
            ivFull = (ImageView) rootView.findViewById(R.id.iv_full_screen);
            ivFull.setOnClickListener(this);

            llSpeedMirrorRight = (LinearLayout) rootView.findViewById(R.id.ll_speed_mirror_right);
            llBottomParent = (LinearLayout) rootView.findViewById(R.id.ll_bottom_parent);
            llSpeedMirrorBottom = (LinearLayout) rootView.findViewById(R.id.ll_speed_mirror_bottom);
            topLayout = rootView.findViewById(R.id.rl_player_top);
            bottomLayout = rootView.findViewById(R.id.rl_player_control);
            tvSpeedRight = (TextView) rootView.findViewById(R.id.tv_speed_right);
            tvMirrorRight = (TextView) rootView.findViewById(R.id.tv_mirror_right);
            tvABRight = (TextView) rootView.findViewById(R.id.tv_ab_right);
            tvSpeedBottom = (TextView) rootView.findViewById(R.id.tv_speed_bottom);
            tvMirrorBottom = (TextView) rootView.findViewById(R.id.tv_mirror_bottom);
            tvABBottom = (TextView) rootView.findViewById(R.id.tv_ab_bottom);

            backView = rootView.findViewById(R.id.iv_back);
            tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            ivMenu = (ImageView) rootView.findViewById(R.id.top_choice);
            topView = rootView.findViewById(R.id.rl_player_top);
            ivDownload = (ImageView) rootView.findViewById(R.id.top_download);
            ivLock = (ImageView) rootView.findViewById(R.id.iv_lock);
            backView.setOnClickListener(this);
            ivMenu.setOnClickListener(this);
            tvSpeedRight.setOnClickListener(this);
            tvMirrorRight.setOnClickListener(this);
            tvABRight.setOnClickListener(this);
            tvSpeedBottom.setOnClickListener(this);
            tvMirrorBottom.setOnClickListener(this);
            tvABBottom.setOnClickListener(this);
            ivDownload.setOnClickListener(this);
            ivLock.setOnClickListener(this);
        }
    }

    public void setInstantSeeking(boolean seekWhenDragging) {
        mInstantSeeking = seekWhenDragging;
    }

    /**
     * Any exception, such as one from a still-null mPlayer, is swallowed so show() and setEnabled
     * can continue.
     */
    private void disableUnsupportedButtons() {
        try {
            if (mPauseButtonMini != null && !mPlayer.canPause()) {
                mPauseButtonMini.setEnabled(false);
            }
            if (mPauseButtonBig != null && !mPlayer.canPause()) {
                mPauseButtonBig.setEnabled(false);
            }
        } catch (Exception ex) {
        }
    }

    public void setAnimationStyle(int animationStyle) {
        mAnimStyle = animationStyle;
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        mHiddenListener = l;
    }

    /**
     * Passes the value to the seek bar's setMediaDurationMs; it does not move the thumb.
     */
    public void setProgress(int progress) {

        if (mProgress != null) {
            mProgress.setMediaDurationMs(progress);
        }
    }

    /**
     * Returns the current position in ms, or 0 when there is no player, a drag is in progress or
     * the seek bar is missing.
     */
    private long setProgress() {

        if (mPlayer == null || mDragging) {
            Log.i("", "refreshPlayer-pos mPlayer == null || mDragging");
            return 0;
        }

        if (mProgress == null) {
            return 0;
        }

        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();

        mProgress.setMediaDurationMs(duration);
        if (mProgress != null) {
            // Example: position 30000 and duration 120000 give 1000 * 30000 / 120000 = 250; a
            // duration of 0 or less skips the thumb update and avoids dividing by zero.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = (long) SEEK_BAR_MAX_1000 * position / duration;
                mProgress.updateProgressMs((int) pos);
            }
            // Buffer percentage 0..100 is scaled by 10 to the bar's 0..1000 range, so 45% becomes
            // 450.
            int percent = mPlayer.getBufferPercentage();
            mProgress.setSecondaryProgress(percent * 10);
        }

        mDuration = duration;

        if (mEndTime != null) {
            mEndTime.setText(generateTime(mDuration));
        }
        if (mCurrentTime != null) {
            mCurrentTime.setText(generateTime(position));
            Log.i("playerIndex", "refreshPlayer mCurrentTime:" + generateTime(mDuration) + " " + generateTime(position));
        }

        return position;
    }

    private static String generateTime(long position) {
        return TimeUtils.getDurationTime(position);
    }

    /**
     * Handler bound to the looper of the creating thread, normally the UI thread, so its messages
     * may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case FADE_OUT:
                    hideWidget();
                    break;
                case SHOW_PROGRESS:
                    // With no player or while paused, poll again after 1000 ms without touching
                    // the bar; the subtraction always yields 1000.
                    if (mPlayer == null || !mPlayer.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, SEEK_BAR_MAX_1000 - (0 % SEEK_BAR_MAX_1000));
                        return;
                    }

                    Log.i("", "refreshPlayer-setProgress（）");
                    pos = setProgress();
                    // Re-post so the next tick falls on the next whole second of playback:
                    // position 12345 gives a delay of 1000 - 345 = 655 ms. The chain ends once
                    // dragging starts or the controls hide; show() restarts it.
                    if (pos != -1 && !mDragging && mShowing) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg, SEEK_BAR_MAX_1000 - (pos % SEEK_BAR_MAX_1000));
                        updatePausePlay();
                    }
                    break;
            }
        }
    };

    /**
     * Notifies onClickNormal first, then toggles playback and restarts the auto-hide countdown.
     */
    private OnClickListener mPauseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (mOnClickSpeedAdjustListener != null) {
                mOnClickSpeedAdjustListener.onClickNormal();
            }

            doPauseResume();
            show(sDefaultTimeout);
        }
    };

    /**
     * Play/pause keys toggle only on ACTION_DOWN without repeat, but both the down and up events
     * refresh the timeout. Stop only pauses. Back and menu hide the controls and are consumed
     * while a player is set. Every other key shows the controls and then passes through.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mPlayer == null) {
            return super.dispatchKeyEvent(event);
        }

        int keyCode = event.getKeyCode();
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                doPauseResume();
            }
            show(sDefaultTimeout);
            if (mPauseButtonMini != null) {
                mPauseButtonMini.requestFocus();
            }
            if (mPauseButtonBig != null) {
                mPauseButtonBig.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                updatePausePlay();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hideWidget();
            return true;
        }

        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Needs both buttons and a player; otherwise the icons keep their current state.
     */
    private void updatePausePlay() {
        if (mPauseButtonMini == null || mPlayer == null || mPauseButtonBig == null) {
            return;
        }

        if (mPlayer.isPlaying()) {
            mPauseButtonMini.setImageResource(R.drawable.detail_pause);
            mPauseButtonBig.setImageResource(R.drawable.player_pause);
        } else {
            mPauseButtonMini.setImageResource(R.drawable.detail_play);
            mPauseButtonBig.setImageResource(R.drawable.player_play);
        }
    }

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }

        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    /**
     * Empty; the anchor view is ignored.
     */
    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /**
     * Empty; callers use show(int) or showWidget instead.
     */
    @Override
    @Deprecated
    public void show() {
    }

    public void showWidget() {
        Log.i("", "refreshPlayer-showWidget");
        show(sDefaultTimeout);
    }

    /**
     * A single tap only closes an open playlist or speed panel; it does not toggle the controls.
     */
    public void onSingleTap() {
        dissMissDialog();
    }

    public boolean isDialogShowing() {
        boolean isShowing = false;
        if (playListMenuView != null && playListMenuView.isShown()) {
            isShowing = true;
        }
        if (playSpeedView != null && playSpeedView.isShown()) {
            isShowing = true;
        }
        return isShowing;
    }

    /**
     * Shows the bars (unless locked), restarts the refresh loop and schedules auto-hide after
     * timeout ms.
     */
    @Override
    public void show(int timeout) {
        if (isLock()) {
            ivLock.setVisibility(VISIBLE);
            hideLockDelayed();
            return;
        }

        // After completion the loop only polls because isPlaying is false, so this direct refresh
        // brings the bar and labels to the final position.
        if (playerView != null && playerView.getPlayerState() == PlayerState.COMPLETED) {
            setProgress();
        }

        if (!mShowing) {

            if (mPauseButtonMini != null) {
                mPauseButtonMini.requestFocus();
            }
            if (mPauseButtonBig != null) {
                mPauseButtonBig.requestFocus();
            }

            disableUnsupportedButtons();
            setVisibility(VISIBLE);

            mShowing = true;
            if (mShownListener != null) {
                mShownListener.onShown();
            }
        }
        updatePausePlay();

        // Removing first keeps a single SHOW_PROGRESS chain queued, however often show() is
        // called.
        mHandler.removeMessages(SHOW_PROGRESS);
        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        // A timeout of 0 leaves the controls up until hideWidget is called and keeps any already
        // pending FADE_OUT; onStartTrackingTouch passes 3600000 to keep them up during a drag.
        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
        }
    }

    private boolean mShowing;

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Restarts the refresh loop when the view is re-attached while shown; onDetachedFromWindow
     * removes it so no ticks run for a detached view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mShowing) {
            mHandler.removeMessages(SHOW_PROGRESS);
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeMessages(SHOW_PROGRESS);
        super.onDetachedFromWindow();
    }

    @Override
    @Deprecated
    public void hide() {
    }

    /**
     * Does nothing when already hidden. Stops the refresh loop, brings the lock icon back for a
     * timed period in lock mode, and in A-B mode starts timingHandler so the bar keeps moving
     * while hidden.
     */
    public void hideWidget() {
        if (mShowing) {
            try {
                mHandler.removeMessages(SHOW_PROGRESS);
                setVisibility(INVISIBLE);
            } catch (IllegalArgumentException e) {
            }
            mShowing = false;

            if (mHiddenListener != null) {
                mHiddenListener.onHidden();
            }
            if (isLock()) {
                ivLock.setVisibility(VISIBLE);
                hideLockDelayed();
            }
            if (isAbShow) {
                timingHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * super is not called, so the FrameLayout itself keeps its visibility and only child groups
     * change. In portrait the top bar and lock icon are forced invisible whatever the argument,
     * and the big pause button is left as setScreenRotate set it; the bottom bar follows the
     * argument in both orientations.
     */
    @Override
    public void setVisibility(int visibility) {
        if (isLandscape) {
            mPauseButtonBig.setVisibility(visibility);
            topLayout.setVisibility(visibility);
            ivLock.setVisibility(visibility);
        } else {
            topLayout.setVisibility(INVISIBLE);
            ivLock.setVisibility(INVISIBLE);
        }
        llBottomParent.setVisibility(visibility);
    }

    /**
     * Hides the lock icon; hideLockDelayed clears any pending message first so the icon stays
     * sDefaultTimeout ms after the latest show.
     */
    Handler lockHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ivLock.setVisibility(INVISIBLE);
        }
    };
    /**
     * Self-reposting one-second loop that runs only while A-B mode is on and the controls are
     * hidden; it stops on the first tick where either condition fails.
     */
    Handler timingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isAbShow && !isShowing()) {
                refreshProgress();
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    private void hideLockDelayed() {
        lockHandler.removeMessages(0);
        lockHandler.sendEmptyMessageDelayed(0, sDefaultTimeout);
    }

    /**
     * disableUnsupportedButtons runs after enabling so pause buttons stay disabled when the player
     * cannot pause.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (mPauseButtonMini != null) {
            mPauseButtonMini.setEnabled(enabled);
        }
        if (mPauseButtonBig != null) {
            mPauseButtonBig.setEnabled(enabled);
        }
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    @Override
    public PlaySpeed getPlaySpeed() {
        return playSpeed;
    }

    /**
     * The panel is looked up lazily in the inflated layout and given this controller so its choice
     * can come back through setPlaySpeed.
     */
    private void showSpeedDialog() {
        if (playSpeedView == null) {
            playSpeedView = (PlaySpeedView) rootView.findViewById(R.id.play_speed_view);
            playSpeedView.setPlayerController(this);
        }
        playSpeedView.show();
    }

    /**
     * Toggles the range view on the seek bar; setScreenRotate forces it off.
     */
    private void setAb() {
        isAbShow = !isAbShow;
        mProgress.setShowRangeView(isAbShow);
    }

    /**
     * Mirror on colours both mirror labels green and off colours them white; the two ternaries
     * select the same colour.
     */
    private void setMirror() {
        mirror = !mirror;
        playerView.setMirror(mirror);
        tvMirrorRight.setTextColor(ContextCompat.getColor(mContext, mirror ? R.color.aGreen15be5d : R.color.white));
        tvMirrorBottom.setTextColor(ContextCompat.getColor(mContext, !mirror ? R.color.white : R.color.aGreen15be5d));
    }

    /**
     * Landscape with a horizontal video shows the speed/mirror/A-B column on the right; landscape
     * with a vertical video shows that row at the bottom and makes the bottom bar 80dp; portrait
     * hides both, uses 40dp, closes panels and releases the lock. isLandscape is stored first
     * because setVisibility reads it.
     */
    public void setScreenRotate(boolean isLandscape) {
        this.isLandscape = isLandscape;
        // Example: landscape with a vertical video gives GONE here and VISIBLE for the bottom row
        // below; portrait gives GONE for both.
        llSpeedMirrorRight.setVisibility(isLandscape ? playerView.isVerticalVideo() ? GONE : VISIBLE : GONE);
        llSpeedMirrorBottom.setVisibility(isLandscape ? playerView.isVerticalVideo() ? VISIBLE : GONE : GONE);

        ivFull.setVisibility(isLandscape ? GONE : VISIBLE);
        topView.setVisibility(isLandscape ? VISIBLE : INVISIBLE);

        mPauseButtonMini.setVisibility(isLandscape ? GONE : VISIBLE);
        mPauseButtonBig.setVisibility(isLandscape ? VISIBLE : INVISIBLE);

        isAbShow = false;
        mProgress.setShowRangeView(false);

        if (!isLandscape) {
            dissMissDialog();
            ivLock.setVisibility(INVISIBLE);
            setLock(false);
        } else {
            ivLock.setVisibility(VISIBLE);
        }

        // Transparent bottom background in landscape, half-transparent black in portrait.
        bottomLayout.setBackground(ContextCompat.getDrawable(mContext, isLandscape ? R.color.transparent : R.color.half_transparent_black_50));
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) llBottomParent.getLayoutParams();
        rl.height = UIHelper.dip2px(isLandscape ? (playerView.isVerticalVideo() ? 80.0F : 40.0F) : 40.0F);
        llBottomParent.setLayoutParams(rl);
    }

    private void dissMissDialog() {
        if (playListMenuView != null && playListMenuView.isShown()) {
            playListMenuView.dismiss();
        }
        if (playSpeedView != null && playSpeedView.isShown()) {
            playSpeedView.dismiss();
        }
    }

    public void setPlaySpeed(PlaySpeed playSpeed) {
        this.playSpeed = playSpeed;
        playerView.setPlaySpeed(playSpeed.getValue());
    }

    /**
     * The right-hand and bottom variants of the speed, mirror and A-B buttons share one handler
     * each; full screen is ignored while the PlayerView reports its buy layout showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                doBack();
                break;
            case R.id.top_choice:
                showPlayListDialog();
                break;
            case R.id.top_download:
                download();
                break;
            case R.id.tv_ab_right:
            case R.id.tv_ab_bottom:
                setAb();
                break;
            case R.id.tv_speed_right:
            case R.id.tv_speed_bottom:
                showSpeedDialog();
                break;
            case R.id.tv_mirror_right:
            case R.id.tv_mirror_bottom:
                setMirror();
                break;
            case R.id.iv_full_screen:
                if (!playerView.buyLayoutShowing()) {
                    playerView.setFullScreen(true);
                }
                break;
            case R.id.iv_lock:
                doLock();
                break;
        }
    }

    private void download() {
        if (playerView != null) {
            playerView.download();
        }
    }

    /**
     * setLock runs before hideWidget so hideWidget sees the lock state and shows the lock icon on
     * its own; unlocking shows the controls with the default timeout.
     */
    public void doLock() {
        setLock(!isLock());
        ivLock.setSelected(isLock());
        if (isLock()) {
            dissMissDialog();
            hideWidget();
        } else {
            showWidget();
        }
    }

    /**
     * Back is ignored while locked.
     */
    public void doBack() {
        if (!isLock() && playerView != null) {
            playerView.doBack();
        }
    }

    /**
     * Clicks whichever pause button is visible (mini in portrait, big in landscape per
     * setScreenRotate), so it runs mPauseListener, including the onClickNormal callback and the
     * auto-hide restart.
     */
    public void playOrPause() {
        if (mPauseButtonMini != null && mPauseButtonMini.getVisibility() == VISIBLE) {
            mPauseButtonMini.performClick();
        } else if (mPauseButtonBig != null && mPauseButtonBig.getVisibility() == VISIBLE) {
            mPauseButtonBig.performClick();
        }
    }

    /**
     * Percent is scaled by 10 to the 0..1000 bar range, then to ms: 25 with a duration of 120000
     * gives 25 * 10 * 120000 / 1000 = 30000. The long cast comes before multiplying so the product
     * cannot overflow an int.
     */
    public void seekTo(int percent) {
        if (mPlayer != null) {
            mPlayer.seekTo((long) percent * 10 * mDuration / SEEK_BAR_MAX_1000);
        }
    }

    /**
     * Time in ms goes to the player unchanged.
     */
    public void seekTo(long time) {
        if (mPlayer != null) {
            mPlayer.seekTo(time);
        }
    }

    public PlayerSeekBar.PlayerSeekBarListener seekBarListener = new PlayerSeekBar.PlayerSeekBarListener() {

        // Keeps the controls up for an hour during the drag and stops the refresh loop so ticks do
        // not move the thumb; the music stream is muted when instant seeking is on.
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            if (mPlayer == null) {
                return;
            }
            Log.i("testPlayer", "onStartTrackingTouch");

            mDragging = true;
            show(3600000);

            mHandler.removeMessages(SHOW_PROGRESS);
            if (mInstantSeeking) {
                mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (mPlayer == null || !fromuser) {
                return;
            }
            long newposition = (mDuration * progress) / SEEK_BAR_MAX_1000;
            String time = generateTime(newposition);

            if (mCurrentTime != null) {
                mCurrentTime.setText(time);
            }

            Log.i("testPlayer", "onProgressChanged");
        }

        // Seeks to the released position. show() queues an immediate SHOW_PROGRESS that
        // removeMessages drops again, so the first refresh after a seek comes only after 1000 ms;
        // unmuting and clearing mDragging happen before that tick can run.
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            if (mPlayer == null) {
                return;
            }

            mPlayer.seekTo((mDuration * bar.getProgress()) / 1000);

            Log.i("testPlayer", "onStopTrackingTouch");

            show(sDefaultTimeout);

            mHandler.removeMessages(SHOW_PROGRESS);
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }

        // Returns when there is no player and otherwise only logs; seeking happens in
        // onStopTrackingTouch.
        @Override
        public void onSeek(long position) {
            if (mPlayer == null) {
                return;
            }

            Log.i("testPlayer", "onSeek");
        }
    };

    public IPlayStatus getPlayStatus() {
        return this;
    }

    /**
     * Lazily looked up like the speed panel and given this controller so it can call back, for
     * example through onSwitch.
     */
    private void showPlayListDialog() {
        if (playListMenuView == null) {
            playListMenuView = (PlayListMenuView) rootView.findViewById(R.id.play_list_menu_view);
            playListMenuView.setPlayerController(this);
        }
        playListMenuView.show();
    }

    /**
     * Restarts the auto-hide timer if shown and refreshes the title; when the playlist panel is
     * open, its current item is updated, which needs iPlayerView to be set.
     */
    public void onNext() {
        if (isShowing()) showWidget();
        if (getiPlayerView() != null)
            tvTitle.setText(getiPlayerView().getTitle());
        if (playListMenuView != null && playListMenuView.isShown()) {
            playListMenuView.setCurrentPlayInfo(getiPlayerView().getCurrentPlayInfo());
            playListMenuView.notifyDataChanged();
        }
    }

    /**
     * Sets stop-loop-playback on the PlayerView before playing the chosen index.
     */
    public void onSwitch(int index) {
        playerView.setStopLoopPlayback(true);
        playerView.play(index);
    }

    public void setVisibleDownload(boolean visibleDownload) {
        if (ivDownload != null)
            ivDownload.setVisibility(visibleDownload ? VISIBLE : GONE);
    }

    public void setVisibleMenu(boolean visibleMenu) {
        if (ivMenu != null) {
            ivMenu.setVisibility(visibleMenu ? VISIBLE : GONE);
        }
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }


    /**
     * Goes through the overridden setVisibility, so it hides child groups with GONE rather than
     * this view.
     */
    public void fix() {
        setVisibility(GONE);
    }

    /**
     * One-shot global layout listener that removes itself (with the older method name below
     * JELLY_BEAN) and requests one more layout pass.
     */
    public void fixLandspace() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        PlayerController.this.requestLayout();
                    }
                });
    }

    /**
     * Clears the A-B positions stored on the seek bar.
     */
    public void clearABPosition() {
        mProgress.clearABPosition();
    }
}
