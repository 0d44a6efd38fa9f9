/*
 * Supplies the player with the item now playing, the whole playlist and the title to display.
 */
package com.pridelia.page.player.view;

import com.pridelia.page.player.PlayerInfo;

import java.util.List;

public interface IPlayerView {
    /**
     * 当前播放的视频信息
     */
    PlayerInfo getCurrentPlayInfo();

    /**
     * 播放列表
     */
    List<PlayerInfo> getPlayList();

    /**
     * 播放器的标题
     *
     * @return 播放的标题
     */
    String getTitle();
}
