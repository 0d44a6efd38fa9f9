/*
 * Ties a PlayerView's playback to this fragment's lifecycle. Pausing mutes the player and either
 * records the position and stops, or just pauses. Resuming seeks back to the recorded position and
 * restores full volume, and destroying stops playback. Visibility is taken from setUserVisibleHint
 * and reported through isFragmentVisible.
 */
package com.pridelia.page.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;

import com.pridelia.MyApp;
import com.pridelia.base.BaseFragment;

public class PlayerFragment extends BaseFragment {

    PlayerView mPlayerView;
    long lastPlayTime;
    public Integer volume = null;
    private AudioManager mAudioManager;
    private boolean isVisible = false;

    /**
     * With this constructor mPlayerView stays null, so each lifecycle hook below skips the player.
     */
    public PlayerFragment() {

    }

    @SuppressLint("ValidFragment")
    public PlayerFragment(PlayerView playerView) {
        mPlayerView = playerView;
        mAudioManager = (AudioManager) MyApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.setVolume(0);
            if (mPlayerView.canPause()) {
                // Only a pausable player records its position before stopping. Otherwise
                // lastPlayTime keeps its prior value, which is 0 until first set, and onResume
                // resumes from there.
                lastPlayTime = mPlayerView.getCurrentPosition();
                mPlayerView.stopPlayback();
            } else {
                mPlayerView.pause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isFragmentVisible() {
        return isVisible;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.resumePlay(lastPlayTime);
            mPlayerView.setVolume(1.0f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
          mPlayerView.stopPlayback();
        }
    }
}
