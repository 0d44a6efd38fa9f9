/*
 * Binds play-list items to item_play_menu rows, each showing a 1-based index and the title, both
 * green for the current item and white otherwise.
 */
package com.pridelia.page.player.dialog;

import android.support.v4.content.ContextCompat;

import com.pridelia.R;
import com.pridelia.page.player.PlayerInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class PlayListMenuAdapter extends BaseMultiItemQuickAdapter<PlayerInfo, BaseViewHolder> {
    /**
     * Matched by reference in convert, so the current item must be the same instance as the one in
     * the data list; null leaves every row white.
     */
    private PlayerInfo playSpeed;

    public void setCurrentPlayInfo(PlayerInfo playSpeed) {
        this.playSpeed = playSpeed;
    }

    public PlayListMenuAdapter() {
        super(new LinkedList<PlayerInfo>());
        addItemType(0, R.layout.item_play_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerInfo item) {
        boolean selected = playSpeed != null && playSpeed == item;
        helper.setTextColor(R.id.tv_play_speed, ContextCompat.getColor(mContext, selected ? R.color.aGreen15be5d : R.color.white));
        helper.setText(R.id.tv_play_speed, item.getTitle());
        helper.setTextColor(R.id.tv_index, ContextCompat.getColor(mContext, !selected ? R.color.white : R.color.aGreen15be5d));
        // The index is the adapter position plus one, so the first row reads "1" and the tenth
        // "10". It is taken at bind time, so rows re-bound after a change are renumbered.
        helper.setText(R.id.tv_index, "" + (helper.getAdapterPosition() + 1));
    }


}
