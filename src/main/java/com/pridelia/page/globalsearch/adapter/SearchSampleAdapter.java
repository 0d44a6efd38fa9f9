/*
 * Binds one search result to a row. The cover is loaded with Glide, the title and owner are
 * rendered from the HTML that highlighting puts in them, and a price appears only for the two
 * course types.
 */
package com.pridelia.page.globalsearch.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.pridelia.R;
import com.pridelia.page.globalsearch.model.SearchGroup;
import com.pridelia.page.globalsearch.util.SearchUtil;
import com.pridelia.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Search result row for photos, videos, articles and courses: cover, title, owner, and the price
 * of a course.
 */
public class SearchSampleAdapter extends BaseQuickAdapter<SearchGroup.Sample, BaseViewHolder> {

    public SearchSampleAdapter() {
        super(R.layout.global_search_sample_item, new LinkedList<SearchGroup.Sample>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGroup.Sample item) {
        // The placeholder shows until the cover loads. Using the row's context ties the load to
        // that screen.
        Glide.with(helper.itemView.getContext())
                .load(item.getCover())
                .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                .into((ImageView) helper.getView(R.id.coverIv));
        // Html.fromHtml turns the highlight markup into styled text, so these fields are expected
        // to be HTML or plain text.
        helper.setText(R.id.titleTv, Html.fromHtml(item.getTitle()));
        helper.setText(R.id.authorName, Html.fromHtml(item.getOwner()));
        // Only TYPE_LEARN_VIDEO and TYPE_MAJOR_COURSE count as courses.
        boolean course = item.getType() == SearchUtil.TYPE_LEARN_VIDEO || item.getType() == SearchUtil.TYPE_MAJOR_COURSE;
        // The text is cleared for non-courses too, so a recycled row that showed a price does not
        // keep it.
        helper.setText(R.id.priceTv, course ? StringUtils.priceFormat(item.getPrice()) : "");
        helper.getView(R.id.priceTv).setVisibility(course ? View.VISIBLE : View.GONE);
    }
}
