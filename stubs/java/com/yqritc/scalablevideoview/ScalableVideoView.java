// Stand-in for com.yqritc.scalablevideoview.ScalableVideoView (ScalableVideoView, a TextureView
// that plays a video through android.media.MediaPlayer and scales it; the library is not served
// here). Only what AdPage calls, for the welcome video. It decodes and draws nothing: it keeps a
// player's state and clock and calls its listeners on the main looper as a player would:
// - setRawData takes a raw resource (a missing one throws, as opening it does) and reads the
//   video's length with android.media.MediaMetadataRetriever from its android.resource:// Uri;
//   when the length cannot be read (e.g. under Robolectric, unless a test gives it with
//   ShadowMediaMetadataRetriever) it is taken as a fixed DEFAULT_DURATION_MS (3 s);
// - prepareAsync calls the OnPreparedListener on a later turn of the main looper (a start asked
//   for before that waits for it);
// - start plays from the beginning, and when the length has passed on the main looper's clock the
//   OnCompletionListener is called (or, when looping, playing goes on from the beginning);
// - release drops the source and any callback still due.
// The MediaPlayer argument of the listeners is null: there is no MediaPlayer behind this view.
package com.yqritc.scalablevideoview;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.io.IOException;

public class ScalableVideoView extends TextureView {

    private static final String TAG = "ScalableVideoView";

    /**
     * The length taken for a video whose length cannot be read.
     */
    static final long DEFAULT_DURATION_MS = 3000;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, COMPLETED }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private State state = State.IDLE;
    private long duration;
    private boolean looping;
    private boolean startWhenPrepared;

    private MediaPlayer.OnCompletionListener onCompletionListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (looping) {
                handler.postDelayed(this, duration);
                return;
            }
            state = State.COMPLETED;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(null);
            }
        }
    };

    public ScalableVideoView(Context context) {
        super(context);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes the raw resource as the source; the view is then ready for prepareAsync.
     */
    public void setRawData(@RawRes int id) throws IOException {
        handler.removeCallbacksAndMessages(null);
        startWhenPrepared = false;
        // Throws Resources.NotFoundException for a missing resource, as opening it does.
        getResources().getResourceName(id);
        duration = readDuration(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + getContext().getPackageName() + "/" + id));
        state = State.INITIALIZED;
    }

    private long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(value) && Long.parseLong(value.trim()) > 0) {
                return Long.parseLong(value.trim());
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read the video's length: " + e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.w(TAG, "release: " + e);
            }
        }
        return DEFAULT_DURATION_MS;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setOnCompletionListener(@Nullable MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * Prepares the source set before; the listener is called on a later turn of the main looper.
     * Throws, as MediaPlayer does, when no source is set.
     */
    public void prepareAsync(@Nullable final MediaPlayer.OnPreparedListener listener) throws IllegalStateException {
        if (state != State.INITIALIZED) {
            throw new IllegalStateException("prepareAsync called in state " + state);
        }
        state = State.PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                state = State.PREPARED;
                if (listener != null) {
                    listener.onPrepared(null);
                }
                if (startWhenPrepared) {
                    startWhenPrepared = false;
                    start();
                }
            }
        });
    }

    public void start() {
        switch (state) {
            case PREPARING:
                startWhenPrepared = true;
                return;
            case PREPARED:
            case COMPLETED:
                state = State.STARTED;
                handler.removeCallbacks(completion);
                handler.postDelayed(completion, duration);
                return;
            case STARTED:
                return;
            default:
                throw new IllegalStateException("start called in state " + state);
        }
    }

    /**
     * Drops the source and any callback still due; a new source is needed to play again.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        startWhenPrepared = false;
        duration = 0;
        state = State.IDLE;
    }
}
