// Stand-in for com.pili.pldroid.player.widget.PLVideoTextureView (PLDroidPlayer, a native video
// player that is not served here): a FrameLayout holding a TextureView as the picture's place,
// driven by the stand-in PLMediaPlayer (see there for when each listener is called; nothing is
// decoded or drawn). Around the player it does what the view does:
// - the buffering indicator is shown from setVideoPath until the source is prepared (or fails);
// - the cover view is shown from setVideoPath until the picture starts (first start);
// - the media controller gets this view as its MediaPlayerControl and is enabled while a source is
//   open;
// - the screen is kept on while playing (setScreenOnWhilePlaying);
// - the picture's place is laid out by the display aspect ratio and the source's picture size
//   (0 origin size, 1 fit inside, 2 fill and crop, 3 16:9, 4 4:3), and mirrored by setMirror.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PlayerState;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private static final int ASPECT_RATIO_ORIGIN = 0;
    private static final int ASPECT_RATIO_FIT_PARENT = 1;
    private static final int ASPECT_RATIO_PAVED_PARENT = 2;
    private static final int ASPECT_RATIO_16_9 = 3;
    private static final int ASPECT_RATIO_4_3 = 4;

    private final PLMediaPlayer player = new PLMediaPlayer();
    private TextureView renderView;
    private View coverView;
    private View bufferingIndicator;
    private IMediaController mediaController;
    private AVOptions avOptions;
    private int displayAspectRatio = ASPECT_RATIO_FIT_PARENT;
    private boolean screenOnWhilePlaying;

    private PLMediaPlayer.OnPreparedListener onPreparedListener;
    private PLMediaPlayer.OnInfoListener onInfoListener;
    private PLMediaPlayer.OnCompletionListener onCompletionListener;
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private PLMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private PLMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;

    public PLVideoTextureView(Context context) {
        super(context);
        init();
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        renderView = new TextureView(getContext());
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        player.setOnPreparedListener(new PLMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PLMediaPlayer mp, int preparedTime) {
                setVisible(bufferingIndicator, false);
                if (mediaController != null) {
                    mediaController.setEnabled(true);
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp, preparedTime);
                }
            }
        });
        player.setOnInfoListener(new PLMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
                // 3: the first picture is out, so the cover goes.
                if (what == 3) {
                    setVisible(coverView, false);
                }
                return onInfoListener != null && onInfoListener.onInfo(mp, what, extra);
            }
        });
        player.setOnCompletionListener(new PLMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(PLMediaPlayer mp) {
                updateKeepScreenOn();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        player.setOnErrorListener(new PLMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(PLMediaPlayer mp, int errorCode) {
                setVisible(bufferingIndicator, false);
                updateKeepScreenOn();
                return onErrorListener != null && onErrorListener.onError(mp, errorCode);
            }
        });
        player.setOnBufferingUpdateListener(new PLMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(PLMediaPlayer mp, int percent) {
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new PLMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(PLMediaPlayer mp, int width, int height) {
                requestLayout();
                if (onVideoSizeChangedListener != null) {
                    onVideoSizeChangedListener.onVideoSizeChanged(mp, width, height);
                }
            }
        });
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void updateKeepScreenOn() {
        setKeepScreenOn(screenOnWhilePlaying && player.isPlaying());
    }

    /**
     * Opens the source and prepares it; the previous source, if any, is dropped.
     */
    public void setVideoPath(String path) {
        player.setDataSource(path);
        setVisible(bufferingIndicator, true);
        setVisible(coverView, true);
        if (mediaController != null) {
            mediaController.setEnabled(false);
        }
        player.prepareAsync();
        updateKeepScreenOn();
        requestLayout();
    }

    public void setAVOptions(AVOptions options) {
        // The options are only stored here and never passed to the player, unlike PLDroidPlayer,
        // where AVOptions set how the player opens and decodes the source.
        avOptions = options;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setDebugLoggingEnabled(boolean enabled) {
        player.setDebugLoggingEnabled(enabled);
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
        requestLayout();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(isInPlaybackState());
        }
    }

    public void setMirror(boolean mirror) {
        renderView.setScaleX(mirror ? -1f : 1f);
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    /**
     * See PLMediaPlayer.setPlaySpeed for how speed is packed.
     */
    public boolean setPlaySpeed(int speed) {
        return player.setPlaySpeed(speed);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        updateKeepScreenOn();
    }

    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        player.start();
        updateKeepScreenOn();
    }

    @Override
    public void pause() {
        player.pause();
        updateKeepScreenOn();
    }

    /**
     * Releases the source; the player is DESTROYED until the next setVideoPath.
     */
    public void stopPlayback() {
        player.release();
        setVisible(bufferingIndicator, false);
        if (mediaController != null) {
            mediaController.setEnabled(false);
        }
        updateKeepScreenOn();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * A source can be paused once it is open.
     */
    @Override
    public boolean canPause() {
        return isInPlaybackState();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void seekTo(long pos) {
        player.seekTo(pos);
    }

    /**
     * The stand-in has the whole of an open source at hand.
     */
    @Override
    public int getBufferPercentage() {
        // Real PLDroidPlayer reports the percent received from buffering updates here; this stub
        // gives only 100 or 0.
        return isInPlaybackState() ? 100 : 0;
    }

    public PlayerState getPlayerState() {
        return player.getPlayerState();
    }

    private boolean isInPlaybackState() {
        PlayerState state = player.getPlayerState();
        return state == PlayerState.PREPARED || state == PlayerState.PLAYING
                || state == PlayerState.PAUSED || state == PlayerState.COMPLETED;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The picture's own shape, or the fixed one the ratio names; unknown size fills the view.
        float shape;
        switch (displayAspectRatio) {
            case ASPECT_RATIO_16_9:
                shape = 16f / 9f;
                break;
            case ASPECT_RATIO_4_3:
                shape = 4f / 3f;
                break;
            default:
                shape = videoWidth > 0 && videoHeight > 0 ? (float) videoWidth / videoHeight : (float) width / height;
                break;
        }
        int renderWidth;
        int renderHeight;
        boolean wider = shape > (float) width / height;
        if (displayAspectRatio == ASPECT_RATIO_ORIGIN && videoWidth > 0 && videoHeight > 0) {
            renderWidth = videoWidth;
            renderHeight = videoHeight;
        } else if (displayAspectRatio == ASPECT_RATIO_PAVED_PARENT ? !wider : wider) {
            renderWidth = width;
            renderHeight = Math.round(width / shape);
        } else {
            renderHeight = height;
            renderWidth = Math.round(height * shape);
        }
        int renderLeft = (width - renderWidth) / 2;
        int renderTop = (height - renderHeight) / 2;
        renderView.layout(renderLeft, renderTop, renderLeft + renderWidth, renderTop + renderHeight);
    }
}
