/*
 * Renders collection notification rows. The adapter inflates collection_message_item for each
 * CollectionMessage and hands the item to ViewHolder.bindData. bindData fills the sender's avatar,
 * name and time, the cover, the title and the release date, and toggles the play icon by target
 * type. The holder registers the avatar and name as child-click targets, and the page's
 * child-click listener depends on that registration.
 */
package com.pridelia.page.my.message.notifymessage.collectionmessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.my.message.notifymessage.collectionmessage.model.CollectionMessage;
import com.pridelia.utils.DateFormatUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class CollectionMessageAdapter extends BaseQuickAdapter<CollectionMessage, CollectionMessageAdapter.ViewHolder> {

    public CollectionMessageAdapter() {
        // The adapter starts with an empty LinkedList as its data.
        super(R.layout.collection_message_item, new LinkedList<CollectionMessage>());
    }

    @Override
    protected void convert(ViewHolder helper, CollectionMessage item) {
        helper.bindData(item);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.otherHeadIv)
        ImageView otherHeadIv;
        @BindView(R.id.otherNameTv)
        TextView otherNameTv;
        @BindView(R.id.otherTimeTv)
        TextView otherTimeTv;
        @BindView(R.id.otherFavouriteMessageTv)
        TextView otherFavouriteMessageTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.mediaReleaseDateTv)
        TextView mediaReleaseDataTv;
        @BindView(R.id.mediaTitleTv)
        TextView mediaTitleTv;
        @BindView(R.id.playIv)
        ImageView playIv;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor means every view field is set before bindData runs for
            // this row.
            ButterKnife.bind(this, view);
            // Without these registrations the page's item-child listener would never fire for the
            // avatar or the name.
            addOnClickListener(R.id.otherHeadIv);
            addOnClickListener(R.id.otherNameTv);
        }

        public void bindData(CollectionMessage collectionCourseContent) {
            otherNameTv.setText(collectionCourseContent.getOtherName());
            // Placeholders show while the images load; the avatar is cropped to a circle and the
            // cover is not.
            Glide.with(itemView.getContext())
                    .load(collectionCourseContent.getOtherAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    .apply(RequestOptions.circleCropTransform())
                    .into(otherHeadIv);
            Glide.with(itemView.getContext())
                    .load(collectionCourseContent.getCover())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);
            // The message time uses DateFormatUtil's standard date formatting, while the release
            // date uses the fixed yyyy-MM-dd pattern.
            otherTimeTv.setText(DateFormatUtil.getStandardDate(collectionCourseContent.getOtherTime()));

            mediaTitleTv.setText(collectionCourseContent.getMediaTitle());
            // For the play icon, INVISIBLE rather than GONE keeps the icon's space in the layout,
            // so the row keeps the same shape whether the icon shows or not.
            mediaReleaseDataTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd",  collectionCourseContent.getMediaReleaseDate()));
            // play icon only for video (1) and video course (7)
            playIv.setVisibility(collectionCourseContent.getTargetType() == 1 ||collectionCourseContent.getTargetType() == 7  ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
