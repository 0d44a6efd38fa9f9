/*
 * Turns touch gestures from the player's gesture layout into volume, window brightness, seek and
 * play/pause actions, and shows each result on an overlay indicator. onDown takes a snapshot of
 * the current volume, window brightness and seek percentage. Each swipe callback then adds the
 * total displacement between the swipe's start event and the current event to that snapshot, so it
 * sets an absolute value instead of adding up per-move deltas. A seek is only previewed during the
 * swipe and goes to the player controller when the gesture ends. Volume, brightness, seek and
 * double-tap handling are skipped while the controller reports a lock; single tap is not.
 */
package com.pridelia.page.player.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.pridelia.R;
import com.pridelia.page.player.PlayerController;
import com.pridelia.page.player.PlayerView;
import com.pridelia.page.player.widget.BrightnessHelper;
import com.pridelia.page.player.widget.ShowChangeLayout;
import com.pridelia.page.player.widget.VideoGestureRelativeLayout;
import com.pridelia.utils.ToastX;

public class GesturePresenter implements VideoGestureRelativeLayout.VideoGestureListener {
    private static final String TAG = "playerGesturePresenter";

    // view
    private VideoGestureRelativeLayout ly_VG;
    /**
     * Overlay that shows an icon and a 0–100 progress value for whichever setting the current
     * gesture changes.
     */
    private ShowChangeLayout scl;

    // 可调用
    private AudioManager mAudioManager;
    private BrightnessHelper mBrightnessHelper;
    /**
     * Maximum of the music stream; it bounds the volume and sets how many pixels of vertical swipe
     * make one volume step.
     */
    private int maxVolume = 0;

    // data
    private int oldVolume = 0;
    /**
     * Last previewed seek position as a percentage from 0 to 100; oldProgress holds its value from
     * the most recent onDown.
     */
    private int newProgress = 0;
    private int oldProgress = 0;
    /**
     * Window brightness on the 0..1 scale, taken at gesture start and used as the base for the
     * brightness swipe.
     */
    private float brightness = 1f;

    private Window mWindow;
    /**
     * The window's attribute object; brightness swipes modify it and apply it again through
     * setAttributes.
     */
    private WindowManager.LayoutParams mLayoutParams;

    private Context mContext;
    PlayerView playerView;
    private PlayerController playerController;

    /**
     * The context must be an AppCompatActivity, because init casts it to get the window, and
     * playerView must contain the ly_VG and scl views.
     */
    public GesturePresenter(Context context, PlayerView playerView, PlayerController playerController) {
        this.mContext = context;
        this.playerView = playerView;
        this.playerController = playerController;
        init();
    }

    private void init() {
        ly_VG = playerView.findViewById(R.id.ly_VG);
        ly_VG.setVideoGestureListener(this);
        scl = playerView.findViewById(R.id.scl);

        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(mContext);

        mWindow = getActivity().getWindow();
        mLayoutParams = mWindow.getAttributes();

        // 首次获得到窗口系统的亮度
        brightness = mLayoutParams.screenBrightness;
    }


    @Override
    public void onDown(MotionEvent e) {
        // The seek base is the last previewed percentage, not the live playback position, so a new
        // swipe continues from where the previous seek swipe ended (0 before any seek swipe).
        oldProgress = newProgress;
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;

        // -1 表示窗口跟随系统亮度, 此时取系统亮度
        if (brightness == -1) {
            // System brightness is read on a 0–255 scale and mapped to the window's 0..1 scale,
            // e.g. 128 becomes about 0.50.
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {
        if (!isLock()) {
            // newProgress is the 0–100 percentage built up by onFF_REWGesture; it is applied only
            // here, when the swipe ends.
            playerController.seekTo(newProgress);
        }
    }

    /**
     * 手势调整音量
     *
     * @param e1        滑动的起始事件
     * @param e2        当前触摸的事件
     * @param distanceX 与上次事件的距离, x轴
     * @param distanceY 与上次事件的距离, y轴
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isLock()) {
            Log.d(TAG, "onVolumeGesture: oldVolume " + oldVolume);

            // Pixels per volume step, e.g. a 1500 px tall layout with a maximum of 15 gives 100 px
            // per step.
            final int value = ly_VG.getHeight() / maxVolume;
            // Moving up lowers y, so an upward swipe is positive: 250 px up from volume 5 gives
            // 2.5 + 5 = 7.5, which the cast truncates to 7.
            int newVolume = (int) ((e1.getY() - e2.getY()) / value + oldVolume);
            if (newVolume < 0) {
                newVolume = 0;
            } else if (newVolume > maxVolume) {
                newVolume = maxVolume;
            }
            // FLAG_PLAY_SOUND makes the system play its volume-change sound on each change.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_PLAY_SOUND);

            Log.d(TAG, "onVolumeGesture: value" + value);
            Log.d(TAG, "onVolumeGesture: newVolume " + newVolume);

            // 比例
            int volumeProgress = (int) ((newVolume / Float.valueOf(maxVolume)) * 100);
            if (volumeProgress >= 50) {
                scl.setImageResource(R.drawable.player_volume_higher_w);
            } else if (volumeProgress > 0) {
                scl.setImageResource(R.drawable.player_volume_lower_w);
            } else {
                scl.setImageResource(R.drawable.player_volume_off_w);
            }

            scl.setProgress(volumeProgress);
            scl.show();
        }
    }

    /**
     * 手势调整亮度
     *
     * @param e1        滑动的起始事件
     * @param e2        当前触摸的事件
     * @param distanceX 与上次事件的距离, x轴
     * @param distanceY 与上次事件的距离, y轴
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isLock()) {
            Log.d(TAG, "onBrightnessGesture: old" + brightness);
            // 不支持同步系统亮度
            float delta = ((e1.getY() - e2.getY()) / ly_VG.getHeight());
            float newBrightness = brightness + delta;
            Log.d(TAG, "onBrightnessGesture: new" + newBrightness);

            /*
              范围限制: 0~1
             */
            if (newBrightness < 0) {
                newBrightness = 0;
            } else if (newBrightness > 1) {
                newBrightness = 1;
            }

            // 应用
            mLayoutParams.screenBrightness = newBrightness;
            mWindow.setAttributes(mLayoutParams);

            scl.setProgress((int) (100 * newBrightness));
            scl.setImageResource(R.drawable.player_brightness_w);
            scl.show();
        }
    }


    /**
     * Changes system brightness instead of window brightness: automatic brightness is turned off,
     * the argument is added to the current system value, and the overlay shows the result as a
     * percentage of the helper's maximum.
     */
    private void setBrightness(int brightness) {
        mBrightnessHelper.offAutoBrightness();

        int oldBrightness = mBrightnessHelper.getBrightness();
        Log.d(TAG, "onBrightnessGesture: oldBrightness: " + oldBrightness);

        int newBrightness = oldBrightness + brightness;
        Log.d(TAG, "onBrightnessGesture: newBrightness: " + newBrightness);

        mBrightnessHelper.setSystemBrightness(newBrightness);
        scl.setProgress((int) (Float.valueOf(newBrightness) / mBrightnessHelper.getMaxBrightness() * 100));
        scl.setImageResource(R.drawable.player_brightness_w);
        scl.show();
    }


    /**
     * 手势滑动
     *
     * @param e1        滑动的起始事件
     * @param e2        当前触摸的事件
     * @param distanceX 与上次事件的距离, x轴
     * @param distanceY 与上次事件的距离, y轴
     */
    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!isLock()) {
            // A positive offset is a swipe to the right, which previews fast-forward; a negative
            // offset previews rewind.
            float offset = e2.getX() - e1.getX();
            Log.d(TAG, "onFF_REWGesture: offset " + offset);
            Log.d(TAG, "onFF_REWGesture: ly_VG.getWidth()" + ly_VG.getWidth());
            if (offset > 0) {
                scl.setImageResource(R.drawable.player_ff);
                // The offset is a share of the layout width, e.g. 270 px on a 1080 px layout from
                // 40 gives 40 + 25 = 65. Each branch clamps only the bound its direction can
                // cross.
                newProgress = (int) (oldProgress + (offset / ly_VG.getWidth() * 100));
                if (newProgress > 100) {
                    newProgress = 100;
                }
            } else {
                scl.setImageResource(R.drawable.player_fr);
                newProgress = (int) (oldProgress + (offset / ly_VG.getWidth() * 100));
                if (newProgress < 0) {
                    newProgress = 0;
                }
            }
            scl.setProgress(newProgress);
            scl.show();
        }
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
        Log.d(TAG, "onSingleTapGesture: ");
        // Tap handling runs even while locked. An open selection dialog takes the tap first;
        // otherwise the tap toggles the control widgets.
        if (playerController.isDialogShowing()) {
            // 如果有弹出用于选择, 则以该事件为取消操作
            playerController.onSingleTap();
        } else if (playerController.isShowing()) {
            playerController.hideWidget();
        } else {
            playerController.showWidget();
        }
    }


    @Override
    public void onDoubleTapGesture(MotionEvent e) {
        if (!isLock()) {
            Log.d(TAG, "onDoubleTapGesture: ");
            playerController.playOrPause();
        }
    }

    private void makeToast(String str) {
        ToastX.show(str);
    }

    private AppCompatActivity getActivity() {
        return (AppCompatActivity) mContext;
    }

    /**
     * A null controller counts as unlocked.
     */
    private boolean isLock() {
        return playerController != null && playerController.isLock();
    }


}
