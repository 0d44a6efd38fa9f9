/*
 * Lists course cover slots in a RecyclerView from CourseCover items, using the course_cover row
 * layout. Each ViewHolder binds its views with ButterKnife, and convert hands every item to
 * bindData. bindData picks the row's look from the item's type and media type. An add-type item
 * hides the whole cover layer. A normal item shows it, loads the image URL with Glide over a white
 * placeholder, and switches the default-cover label and the video play icon on or off.
 */
package com.pridelia.page.publish.coursedescription.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.publish.coursedescription.model.CourseCover;
import com.pridelia.utils.widget.RoundCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class CourseCoverAdapter extends BaseQuickAdapter<CourseCover, CourseCoverAdapter.ViewHolder> {
    public CourseCoverAdapter() {
        super(R.layout.course_cover, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, CourseCover item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.coverTv)
        TextView coverTv;
        @BindView(R.id.editTv)
        TextView editTv;
        @BindView(R.id.coverIv)
        RoundCornerImageView coverIv;
        @BindView(R.id.videoPlayIv)
        ImageView videoPlayIv;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.addTv)
        TextView addTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CourseCover item) {
            switch (item.getType()) {
                case CourseCover.TYPE_ADD:
                    // INVISIBLE rather than GONE keeps the cover layer's space in the row.
                    coverLayout.setVisibility(View.INVISIBLE);
                    break;
                case CourseCover.TYPE_NORMAL:
                    coverLayout.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext())
                            .load(item.getImageUrl())
                            .apply(RequestOptions.placeholderOf(android.R.color.white))
                            .into(coverIv);
                    // Only the item marked as default cover shows coverTv; the label keeps its
                    // space when hidden.
                    coverTv.setVisibility(item.isDefaultCover() ? View.VISIBLE : View.INVISIBLE);
                    switch (item.getMediaType()) {
                        case CourseCover.MEDIA_TYPE_PHOTO:
                            videoPlayIv.setVisibility(View.INVISIBLE);
                            break;
                        case CourseCover.MEDIA_TYPE_VIDEO:
                            videoPlayIv.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
                // Any other type value leaves every view unchanged.
                default:
                    break;
            }
        }

    }
}
