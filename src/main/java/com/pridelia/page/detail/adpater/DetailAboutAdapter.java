/*
 * Renders Moment items as video-style cards, all in the single layout registered as item type 0,
 * starting from an empty list. Each bind loads the first cover image, sets the title and shows a
 * play icon for video and video_course subjects. It then fills a count line that shows either a
 * sales count or a view count, depending on the subject.
 */
package com.pridelia.page.detail.adpater;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.utils.ListUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class DetailAboutAdapter extends BaseMultiItemQuickAdapter<Moment, BaseViewHolder> {

    public DetailAboutAdapter() {
        super(new LinkedList<Moment>());
        // Only type 0 is registered, so each Moment is expected to report type 0 to be drawn with
        // this layout.
        addItemType(0, R.layout.item_detail_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, Moment item) {
        // Only the first cover URL is used, and an empty cover list skips the image load.
        if (!ListUtil.isEmpty(item.getCover())) {
            Glide.with(mContext)
                    .load(item.getCover().get(0))
                    .into((ImageView) helper.getView(R.id.iv_video_cover));
        }
        helper.setText(R.id.tv_video_title, item.getTitle());
        String subject = item.getSubject();
        helper.setVisible(R.id.iv_play, !TextUtils.isEmpty(item.getSubject()) && (item.getSubject().equals("video") || item.getSubject().equals("video_course")));

        // Defaults to 0 when the item has no statistics backup, so the non-course branches below
        // show "0" in that case.
        long viewCount=0;
        if (item.getStatisticsBackup()!=null){
            viewCount=item.getStatisticsBackup().getViewCount();
        }

        // Course and training-card subjects hide the icon and format the sell count through
        // sell_count_value, for example a sell count of 12 passed as the string "12". Video and
        // all other subjects show the view count and differ only in the icon drawable.
        if ("video_course".equals(subject) || "major_course".equals(subject) || "training_course".equals(subject) || "training_card".equals(subject)) {
            helper.setVisible(R.id.iv_video_watch_count, false);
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
