/*
 * Lists the episodes of a video or course as rows showing an index, title and formatted duration,
 * with the selected episode bold and marked by a play icon. setSubject should receive the parent's
 * subject before binding. The subject decides whether a free badge can show, when the index is
 * visible, and whether the index comes from the episode or from the row position.
 */
package com.pridelia.page.detail.adpater;

import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.model.moment.entity.SingleVideo;
import com.pridelia.utils.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class DetailSelectionAdapter extends BaseMultiItemQuickAdapter<SingleVideo, BaseViewHolder> {

    public DetailSelectionAdapter() {
        super(new LinkedList<SingleVideo>());
        addItemType(0, R.layout.item_detail_selection);
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The empty-string start lets convert call equals on it before setSubject has run.
     */
    String subject = "";

    @Override
    protected void convert(BaseViewHolder helper, SingleVideo item) {
        // The free badge shows only for free episodes of a video_course. Bought episodes then hide
        // it again and always show their index.
        helper.setVisible(R.id.iv_free, subject.equals("video_course") && item.isFree());
        if (item.isBuyed()) {
            helper.setVisible(R.id.iv_free, false);
            helper.setVisible(R.id.tv_index, true);
        } else {
            // Unbought rows show the index for paid course episodes and for every episode of a
            // video.
            helper.setVisible(R.id.tv_index, (subject.equals("video_course") && !item.isFree()) || subject.equals("video"));
        }
        String index;
        // Course episodes use their own index, and other subjects use the 1-based row position.
        // Numbers under 10 get a leading zero, so position 2 gives "03" and index 12 gives "12".
        if (subject.equals("video_course")) {
            index = item.getIndex() < 10 ? ("0" + item.getIndex()) : ("" + item.getIndex());
        } else {
            index = (helper.getAdapterPosition() + 1) < 10 ? ("0" + (helper.getAdapterPosition() + 1)) : ("" + (helper.getAdapterPosition() + 1));
        }
        helper.setText(R.id.tv_index, index + " ");
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.getDurationTime(item.getDuration()));
        ((TextView)helper.getView(R.id.tv_name)).setSelected(item.isSelected());
        ((TextView)helper.getView(R.id.tv_name)).getPaint().setFakeBoldText(item.isSelected());
        // Like the title's selected and bold state, the play icon follows isSelected, so a row
        // resets when the selection moves away.
        helper.setVisible(R.id.iv_detail_selection_play,item.isSelected());

    }
}
