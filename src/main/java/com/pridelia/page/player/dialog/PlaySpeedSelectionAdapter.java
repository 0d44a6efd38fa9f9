/*
 * Binds playback speeds to item_play_speed rows, showing each name in green for the entry whose
 * value equals the current speed and in white for the rest.
 */
package com.pridelia.page.player.dialog;

import android.support.v4.content.ContextCompat;

import com.pridelia.R;
import com.pridelia.page.player.PlaySpeed;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class PlaySpeedSelectionAdapter extends BaseMultiItemQuickAdapter<PlaySpeed, BaseViewHolder> {
    private PlaySpeed playSpeed;

    public void setCurrentPlaySpeed(PlaySpeed playSpeed) {
        this.playSpeed = playSpeed;
    }

    public PlaySpeedSelectionAdapter() {
        super(new LinkedList<PlaySpeed>());
        addItemType(0, R.layout.item_play_speed);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaySpeed item) {
        // Matching by getValue() lets a PlaySpeed built elsewhere, such as the controller's own,
        // highlight the list entry with the same value; a null current speed highlights nothing.
        boolean selected = playSpeed != null && playSpeed.getValue() == item.getValue();
        helper.setTextColor(R.id.tv_play_speed, ContextCompat.getColor(mContext, selected ? R.color.aGreen15be5d : R.color.white));
        helper.setText(R.id.tv_play_speed, item.getName());
    }


}
