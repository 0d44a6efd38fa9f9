/*
 * Binds Moment items to video-style cards in the type-0 layout. The first cover is loaded through
 * GlideUtil's large cover request, followed by the title, a play icon for video and video_course
 * subjects, and a count line. Course and training-card subjects show a sales count with the icon
 * hidden. Every other subject shows the view count beside an icon chosen by whether the subject is
 * video.
 */
package com.pridelia.page.detail.adpater;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class DetailMoreAdapter extends BaseMultiItemQuickAdapter<Moment, BaseViewHolder> {

    public DetailMoreAdapter() {
        super(new LinkedList<Moment>());
        // Type 0 is the only registered type, so each Moment is expected to report type 0 for this
        // layout to be used.
        addItemType(0, R.layout.item_detail_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, Moment item) {
        // An empty cover list skips the load; otherwise only the first cover is shown.
        if (!ListUtil.isEmpty(item.getCover())) {
            GlideUtil.with(mContext)
                    .big()
                    .loadCover(item.getCover().get(0))
                    .into((ImageView) helper.getView(R.id.iv_video_cover));
        }
        helper.setText(R.id.tv_video_title, item.getTitle());
        String subject = item.getSubject();
        // An empty or null subject hides the play icon, and only the two video subjects show it.
        helper.setVisible(R.id.iv_play, !TextUtils.isEmpty(item.getSubject()) && (item.getSubject().equals("video") || item.getSubject().equals("video_course")));

        long viewCount=0;
        // Missing statistics leave the view count at 0.
        if (item.getStatisticsBackup()!=null){
            viewCount=item.getStatisticsBackup().getViewCount();
        }

        if ("video_course".equals(subject) || "major_course".equals(subject) || "training_course".equals(subject) || "training_card".equals(subject)) {
            helper.setVisible(R.id.iv_video_watch_count, false);
            // A missing statistics record gives a sell count of 0, which becomes the string "0"
            // before being formatted into sell_count_value.
            helper.setText(R.id.tv_video_watch_count, MyApp.getAppContext().getString(R.string.sell_count_value, (item.getStatisticsBackup() != null ? item.getStatisticsBackup().getSellCount() : 0) + ""));
        } else if ("video".equals(subject)) {
            helper.setImageResource(R.id.iv_video_watch_count, R.drawable.detail_video_browse);
            helper.setText(R.id.tv_video_watch_count, viewCount+"");
        } else
            {
            helper.setImageResource(R.id.iv_video_watch_count, R.drawable.detail_browse);
            helper.setText(R.id.tv_video_watch_count, viewCount+"");
        }

    }
}
