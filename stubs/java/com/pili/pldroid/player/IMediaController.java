// Stand-in for com.pili.pldroid.player.IMediaController (PLDroidPlayer, not served here): the
// controller view that the video view drives (the app's PlayerController implements it), and the
// player controls that the video view hands to it.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {

    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void show(int timeout);

    /**
     * Times are in milliseconds.
     */
    interface MediaPlayerControl {
        void start();

        void pause();

        long getDuration();

        long getCurrentPosition();

        void seekTo(long pos);

        boolean isPlaying();

        /**
         * 0..100.
         */
        int getBufferPercentage();

        boolean canPause();
    }
}
