/*
 * Interface that reports the player's current playback speed.
 */
package com.pridelia.page.player.interfaces;

import com.pridelia.page.player.PlaySpeed;

/**
 * 提供播放状态
 */

public interface IPlayStatus {
    PlaySpeed getPlaySpeed();
}
