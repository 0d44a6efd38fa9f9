/*
 * Shows LikeMessage rows in a list using the like_message_item layout, with one ViewHolder per
 * row. The holder binds its views and registers the avatar and name as child-click views for the
 * page's listener. bindData then fills each row, using targetType to decide whether the play icon
 * and the user's own comment block appear.
 */
package com.pridelia.page.my.message.notifymessage.likemessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.my.message.notifymessage.likemessage.model.LikeMessage;
import com.pridelia.utils.DateFormatUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtools.RxTextTool;

import java.util.LinkedList;

public class LikeMessageAdapter extends BaseQuickAdapter<LikeMessage, LikeMessageAdapter.ViewHolder> {

    public LikeMessageAdapter() {
        // Starts with an empty list; rows are added later through the page's data view.
        super(R.layout.like_message_item, new LinkedList<LikeMessage>());
    }

    @Override
    protected void convert(ViewHolder helper, LikeMessage data) {
        // Holders are reused across rows, and bindData sets every view it owns on each call, so no
        // value from a previous row is left behind.
        helper.bindData(data);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.otherHeadIv)
        ImageView otherHeadIv;
        @BindView(R.id.otherNameTv)
        TextView otherNameTv;
        @BindView(R.id.otherTimeTv)
        TextView otherTimeTv;
        @BindView(R.id.otherLikeMessageTv)
        TextView otherLikeMessageTv;
        @BindView(R.id.myCommentTv)
        TextView myCommentTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.mediaReleaseDateTv)
        TextView mediaReleaseDateTv;
        @BindView(R.id.mediaTitleTv)
        TextView mediaTitleTv;
        @BindView(R.id.playIv)
        ImageView playIv;
        @BindView(R.id.myLayout)
        View myLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registering these ids routes taps on them to the adapter's item-child click listener
            // instead of the row's item click.
            addOnClickListener(R.id.otherHeadIv);
            addOnClickListener(R.id.otherNameTv);
        }

        public void bindData(LikeMessage data) {

            otherNameTv.setText(data.getOtherName());

            // The avatar is circle-cropped and shows default_head while it loads. The cover uses
            // default_image_bg in the same way.
            Glide.with(itemView.getContext())
                    .load(data.getOtherAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                    .apply(RequestOptions.circleCropTransform())
                    .into(otherHeadIv);

            Glide.with(itemView.getContext())
                    .load(data.getCover())
                    .apply(RequestOptions.placeholderOf(R.drawable.default_image_bg))
                    .into(coverIv);

            // otherTime is the like message's creation time, shown through getStandardDate.
            // mediaReleaseDate is the liked moment's creation time, formatted with the yyyy-MM-dd
            // pattern.
            otherTimeTv.setText(DateFormatUtil.getStandardDate(data.getOtherTime()));

            mediaTitleTv.setText(data.getMediaTitle());


            mediaReleaseDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", data.getMediaReleaseDate()));


            // Types 1 and 7 come from the "video" and "video_course" subjects, so only those rows
            // show the play icon. INVISIBLE keeps the icon's space in the layout.
            playIv.setVisibility((data.getTargetType() == 1 || data.getTargetType() == 7) ? View.VISIBLE :
                    View.INVISIBLE);

            // Type 5, set for likes on a comment or for unknown subjects, shows the comment block
            // as "name: comment", with the name in a lighter gray at 1.1 times size. Any other
            // type, including 0 from an unset builder, hides the block with GONE and uses the
            // media message text.
            switch (data.getTargetType()) {
                case 5: // 评论
                    myLayout.setVisibility(View.VISIBLE);
                    RxTextTool.getBuilder("")
                            .append(data.getMyName() + ": ").setForegroundColor(0xff909090).setProportion(1.1f)
                            .append(data.getMyComment()).setForegroundColor(0xff606060)
                            .into(myCommentTv);


                    otherLikeMessageTv.setText(R.string.other_like_comment_message);
                    break;
                default:
                    myLayout.setVisibility(View.GONE);
                    otherLikeMessageTv.setText(R.string.other_like_media_message);
                    break;

            }
        }
    }
}
