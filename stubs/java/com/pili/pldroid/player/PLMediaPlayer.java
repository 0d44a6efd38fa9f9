// Stand-in for com.pili.pldroid.player.PLMediaPlayer (PLDroidPlayer, a native video player that is
// not served here): a player that decodes nothing but keeps a player's state and clock, and calls
// its listeners on the main looper in the order a player does:
// - prepareAsync opens the source: a local path must be an existing file; the source's length and
//   picture size are read with MediaMetadataRetriever (under Robolectric, tests give them with
//   ShadowMediaMetadataRetriever.addMetadata, or make the source fail with addException). Then, on
//   a later turn of the main looper: onVideoSizeChanged (when the size is known),
//   onBufferingUpdate(100), onPrepared(time it took, ms). A source that cannot be opened gives
//   onError(ERROR_CODE_OPEN_FAILED = -2) instead, and state ERROR.
// - start plays from the position (a start asked for while preparing waits for onPrepared); the
//   first start of a source is followed by onInfo(MEDIA_INFO_VIDEO_RENDERING_START = 3, 0).
// - the position moves with SystemClock.uptimeMillis times the play speed; when it reaches the
//   length, onCompletion (or, when looping, playing goes on from 0). A source whose length is not
//   known plays on without end, like a live stream.
package com.pili.pldroid.player;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

public class PLMediaPlayer {

    private static final String TAG = "PLMediaPlayer";
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    private static final int ERROR_CODE_OPEN_FAILED = -2;

    public interface OnPreparedListener {
        /**
         * preparedTime is how long the source took to open, in ms.
         */
        void onPrepared(PLMediaPlayer mp, int preparedTime);
    }

    public interface OnInfoListener {
        boolean onInfo(PLMediaPlayer mp, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer mp, int errorCode);
    }

    public interface OnBufferingUpdateListener {
        /**
         * percent is 0..100.
         */
        void onBufferingUpdate(PLMediaPlayer mp, int percent);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PLMediaPlayer mp, int width, int height);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private PlayerState state = PlayerState.IDLE;
    private String path;
    /**
     * Length of the source in ms; 0 while it is not known.
     */
    private long duration;
    private int videoWidth;
    private int videoHeight;
    /**
     * The position at startedAt; while paused, the position itself.
     */
    private long basePosition;
    private long startedAt;
    private boolean playing;
    /**
     * start() was asked for before the source was prepared.
     */
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private long prepareStartedAt;
    private float speed = 1f;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean debugLogging;

    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            basePosition = duration;
            playing = false;
            if (looping) {
                log("loop");
                basePosition = 0;
                startClock();
                return;
            }
            state = PlayerState.COMPLETED;
            log("completed");
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(PLMediaPlayer.this);
            }
        }
    };

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setDebugLoggingEnabled(boolean enabled) {
        debugLogging = enabled;
    }

    /**
     * Drops the current source (and any callback still due for it) and takes the new one; the
     * player is IDLE until prepareAsync.
     */
    public void setDataSource(String path) {
        handler.removeCallbacksAndMessages(null);
        this.path = path;
        state = PlayerState.IDLE;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        basePosition = 0;
        playing = false;
        startWhenPrepared = false;
        renderingStarted = false;
    }

    public void prepareAsync() {
        state = PlayerState.PREPARING;
        prepareStartedAt = SystemClock.uptimeMillis();
        log("preparing " + path);
        if (!open()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state = PlayerState.ERROR;
                    startWhenPrepared = false;
                    log("cannot open " + path);
                    if (onErrorListener != null) {
                        onErrorListener.onError(PLMediaPlayer.this, ERROR_CODE_OPEN_FAILED);
                    }
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = PlayerState.PREPARED;
                log("prepared, duration " + duration + " ms");
                if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(PLMediaPlayer.this, videoWidth, videoHeight);
                }
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(PLMediaPlayer.this, 100);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(PLMediaPlayer.this, (int) (SystemClock.uptimeMillis() - prepareStartedAt));
                }
                if (startWhenPrepared) {
                    start();
                }
            }
        });
    }

    /**
     * Reads the source's length and picture size; false when the source cannot be opened.
     */
    private boolean open() {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("/")) {
                if (!new File(path).isFile()) {
                    return false;
                }
                retriever.setDataSource(path);
            } else {
                retriever.setDataSource(path, new HashMap<String, String>());
            }
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "open " + path + ": " + e);
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.w(TAG, "release: " + e);
            }
        }
    }

    private static long parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void start() {
        switch (state) {
            case IDLE:
            case PREPARING:
                startWhenPrepared = true;
                return;
            case ERROR:
            case DESTROYED:
                return;
            case COMPLETED:
                basePosition = 0;
                break;
            default:
                break;
        }
        if (playing) {
            return;
        }
        startClock();
        log("start at " + basePosition + " ms");
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(PLMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    private void startClock() {
        playing = true;
        state = PlayerState.PLAYING;
        startedAt = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public void pause() {
        if (state == PlayerState.IDLE || state == PlayerState.PREPARING) {
            startWhenPrepared = false;
            return;
        }
        if (!playing) {
            return;
        }
        basePosition = getCurrentPosition();
        playing = false;
        state = PlayerState.PAUSED;
        handler.removeCallbacks(completion);
        log("pause at " + basePosition + " ms");
    }

    /**
     * Releases the source: pending callbacks are dropped and the player is DESTROYED.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        startWhenPrepared = false;
        basePosition = 0;
        duration = 0;
        state = PlayerState.DESTROYED;
        log("released");
    }

    /**
     * Kept inside 0..length (when the length is known). Seeking a completed source leaves it
     * paused at the new position.
     */
    public void seekTo(long msec) {
        long position = Math.max(0, msec);
        if (duration > 0) {
            position = Math.min(position, duration);
        }
        basePosition = position;
        startedAt = SystemClock.uptimeMillis();
        if (state == PlayerState.COMPLETED) {
            state = PlayerState.PAUSED;
        }
        if (playing) {
            scheduleCompletion();
        }
        log("seek to " + position + " ms");
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        long position = basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    public long getDuration() {
        return duration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean isPlaying() {
        return playing;
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * No sound is made here; the volumes are only kept.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    /**
     * speed packs a fraction as (numerator << 16) | denominator: 0x00010001 is 1x, 0x00030002 is
     * 1.5x, 0x00010005 is 0.2x. False (and no change) when either half is 0.
     */
    public boolean setPlaySpeed(int speed) {
        int numerator = (speed >> 16) & 0xFFFF;
        int denominator = speed & 0xFFFF;
        if (numerator == 0 || denominator == 0) {
            return false;
        }
        if (playing) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = (float) numerator / denominator;
        if (playing) {
            scheduleCompletion();
        }
        log("speed " + this.speed);
        return true;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration <= 0) {
            return;
        }
        long remaining = (long) Math.ceil((duration - getCurrentPosition()) / speed);
        handler.postDelayed(completion, Math.max(0, remaining));
    }

    private void log(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
    }
}
