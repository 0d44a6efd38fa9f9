/*
 * Binds each bought resource to a row, reading everything from the first entry of its resource
 * backup and of its study progress. The subject, set before any data is given, chooses between two
 * info lines: city, class count and start date for major courses, or the video count with a
 * progress line otherwise. Rows are recycled, so every branch sets each view it uses.
 */
package com.pridelia.page.my.buy.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.city.model.City;
import com.pridelia.model.PlayProgressModel;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.model.resource.UserResource;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Rows of bought goods of one subject (a video course or a major course): cover, title (may carry
 * the search keyword's highlight as HTML), and the video count with the last studied video, or the
 * class count with city and start date. Tapping a row opens the bought goods.
 */
public class MyBuyAdapter extends BaseQuickAdapter<UserResource, BaseViewHolder> {
    private String subject;

    public MyBuyAdapter() {
        // Starts with an empty list; the pages fill it with setNewData.
        super(R.layout.item_my_buy, new LinkedList<UserResource>());
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserResource item) {
        // Only the first entry of each backup list is used; an empty or missing list gives null.
        final Moment moment = ListUtil.isEmpty(item.getResourceBackup()) ? null : item.getResourceBackup().get(0);
        PlayProgressModel progress = ListUtil.isEmpty(item.getStudyProgressBackup()) ? null : item.getStudyProgressBackup().get(0);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvInfo = helper.getView(R.id.tv_info);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        // A recycled row could still show the last item's cover, text and click handler, so all
        // are reset and tapping the row does nothing.
        if (moment == null) {
            ivCover.setImageDrawable(null);
            tvTitle.setText("");
            tvInfo.setText("");
            tvProgress.setVisibility(View.GONE);
            helper.itemView.setOnClickListener(null);
            return;
        }
        GlideUtil.with(mContext).big()
                .loadCover(ListUtil.isEmpty(moment.getCover()) ? "" : moment.getCover().get(0))
                .into(ivCover);
        // A highlighted title is HTML of a paragraph, which ends in line breaks; they are left out.
        CharSequence title = Html.fromHtml(moment.getTitle() == null ? "" : moment.getTitle());
        // For example, a title of "<p>Java</p>" parses to "Java" followed by line breaks; the loop
        // walks end back to 4, so only "Java" is set.
        int end = title.length();
        while (end > 0 && Character.isWhitespace(title.charAt(end - 1))) {
            end--;
        }
        tvTitle.setText(title.subSequence(0, end));
        // Any subject other than "major_course", a null one included, gets the video layout.
        if ("major_course".equals(subject)) {
            tvProgress.setVisibility(View.GONE);
            MajorCourse majorCourse = TextUtils.isEmpty(moment.getMoreBackup()) ? null : JsonUtil.toObject(moment.getMoreBackup(), MajorCourse.class);
            City city = DummyDataUtil.getCityById(moment.getCityId());
            String info = city == null ? "" : city.getCity();
            if (majorCourse != null) {
                if (majorCourse.getClassCount() != null) {
                    // Parts are joined with one space, and only after a part that is not empty;
                    // with no city and a class count of 3 the line is "3" followed by the class
                    // count text.
                    info += (info.isEmpty() ? "" : " ") + majorCourse.getClassCount() + mContext.getString(R.string.class_count);
                }
                if (majorCourse.getStartDate() != null) {
                    info += (info.isEmpty() ? "" : " ") + mContext.getString(R.string.open_class_date_value, majorCourse.getStartClassTime());
                }
            }
            tvInfo.setText(info);
        } else {
            int count = moment.getMediaSummary() == null ? 0 : moment.getMediaSummary().getCount();
            // A missing media summary counts as 0 and leaves the line empty.
            tvInfo.setText(count > 0 ? mContext.getString(R.string.content_count_value, "" + count) : "");
            tvProgress.setVisibility(View.VISIBLE);
            // The stage is stored 1-based.
            tvProgress.setText(progress != null && progress.getStage() > 0
                    ? mContext.getString(R.string.mybuy_studied_to_value, progress.getStage())
                    : mContext.getString(R.string.mybuy_not_studied));
        }
        // A new listener is set on each bind, replacing the one for the item this row showed
        // before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.start(moment);
            }
        });
    }
}
