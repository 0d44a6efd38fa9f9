/*
 * Binds play-list items to item_play_speed rows, showing each title in green for the current item
 * and in white for all others.
 */
package com.pridelia.page.player.dialog;

import android.support.v4.content.ContextCompat;

import com.pridelia.R;
import com.pridelia.page.player.PlayerInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class PlayListAdapter extends BaseMultiItemQuickAdapter<PlayerInfo, BaseViewHolder> {
    /**
     * Compared by reference in convert, so only the very instance held in the data list is
     * highlighted, not an equal copy; null highlights nothing.
     */
    private PlayerInfo playSpeed;

    public void setCurrentPlayInfo(PlayerInfo playSpeed) {
        this.playSpeed = playSpeed;
    }

    public PlayListAdapter() {
        // Starts from an empty LinkedList, with a single layout registered for item type 0.
        super(new LinkedList<PlayerInfo>());
        addItemType(0, R.layout.item_play_speed);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerInfo item) {
        boolean selected = playSpeed != null && playSpeed == item;
        helper.setTextColor(R.id.tv_play_speed, ContextCompat.getColor(mContext, selected ? R.color.aGreen15be5d : R.color.white));
        helper.setText(R.id.tv_play_speed, item.getTitle());
    }


}
