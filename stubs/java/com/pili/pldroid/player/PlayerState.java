// Stand-in for com.pili.pldroid.player.PlayerState (PLDroidPlayer, not served here): the states the
// stand-in PLMediaPlayer goes through.
package com.pili.pldroid.player;

public enum PlayerState {
    /** No source yet. */
    IDLE,
    /** setVideoPath was called; onPrepared has not come yet. */
    PREPARING,
    /** The source is open and the player waits at its position. */
    PREPARED,
    PLAYING,
    PAUSED,
    /** The position reached the end (and looping is off). */
    COMPLETED,
    /** The source could not be opened. */
    ERROR,
    /** stopPlayback released the source; a new setVideoPath starts over. */
    DESTROYED
}
