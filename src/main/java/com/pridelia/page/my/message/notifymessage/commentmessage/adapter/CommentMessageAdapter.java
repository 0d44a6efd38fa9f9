/*
 * Displays CommentMessage rows from the comment_message_item layout. BaseQuickAdapter calls
 * convert() for each item, and convert() delegates to the ViewHolder's bindData(). The holder
 * binds its views with ButterKnife and registers the avatar, the name and the reply button as
 * child-click targets, so the owning page's child-click listener receives those taps. Rows of
 * target type 5 show the quoted comment being answered; all other rows show only the new comment.
 */
package com.pridelia.page.my.message.notifymessage.commentmessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.my.message.notifymessage.commentmessage.model.CommentMessage;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtools.RxTextTool;

import java.util.LinkedList;

public class CommentMessageAdapter extends BaseQuickAdapter<CommentMessage, CommentMessageAdapter.ViewHolder> {

    public CommentMessageAdapter() {
        // Starts with an empty list; rows arrive later through the adapter's data methods, such as
        // the page's addData call.
        super(R.layout.comment_message_item, new LinkedList<CommentMessage>());
    }

    @Override
    protected void convert(ViewHolder helper, CommentMessage item) {
        helper.bindData(item);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.otherHeadIv)
        ImageView otherHeadIv;
        @BindView(R.id.otherNameTv)
        TextView otherNameTv;
        @BindView(R.id.otherTimeTv)
        TextView otherTimeTv;
        @BindView(R.id.otherCommentMessageTv)
        TextView otherCommentMessageTv;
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
            // Without these registrations, taps on these views would not reach the adapter's
            // child-click listener. replyBtn has no field here and is registered by id only.
            addOnClickListener(R.id.otherHeadIv);
            addOnClickListener(R.id.otherNameTv);
            addOnClickListener(R.id.replyBtn);
        }

        /**
         * Rewrites every view from the item because holders are reused across rows. Images load
         * through Glide with a white placeholder, and the avatar is cropped to a circle.
         */
        public void bindData(CommentMessage commentMessage) {
            //回复人的昵称、头像、时间、回复信息
            otherNameTv.setText(commentMessage.getOtherName());
            Glide.with(itemView.getContext())
                    .load(commentMessage.getOtherAvatar())
                    .apply(new RequestOptions().placeholder(android.R.color.white).circleCrop())
                    .into(otherHeadIv);
            Glide.with(itemView.getContext())
                    .load(commentMessage.getCover())
                    .apply(new RequestOptions().placeholder(android.R.color.white))
                    .into(coverIv);
            // The comment time goes through getStandardDate, while the commented object's date is
            // shown as yyyy-MM-dd.
            otherTimeTv.setText(DateFormatUtil.getStandardDate(commentMessage.getOtherTime()));
            mediaTitleTv.setText(commentMessage.getMediaTitle());
            mediaReleaseDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", commentMessage.getMediaReleaseDate()));
            // Play icon only for video (1) and video course (7)
            playIv.setVisibility((commentMessage.getTargetType() == 1
                    || commentMessage.getTargetType() == 7) ? View.VISIBLE : View.INVISIBLE);
            // Type 5 shows myLayout with the quoted comment as a name-prefixed line and prefixes
            // the new text with the other_reply string. Every other type hides myLayout entirely
            // (GONE) and uses other_comment as the prefix.
            switch (commentMessage.getTargetType()) {
                // reply to a comment
                case 5:
                    myLayout.setVisibility(View.VISIBLE);
                    // In each span pair the prefix is grey and scaled by 1.1, while the comment
                    // text gets a darker colour.
                    RxTextTool.getBuilder("")
                            .append(commentMessage.getMyName() + ": ")
                            .setForegroundColor(0xff909090)
                            .setProportion(1.1f)
                            .append(commentMessage.getMyComment())
                            .setForegroundColor(0xff606060)
                            .into(myCommentTv);
                    RxTextTool.getBuilder("")
                            .append(StringUtils.getString(R.string.other_reply))
                            .setForegroundColor(0xff909090)
                            .setProportion(1.1f)
                            .append(commentMessage.getOtherComment())
                            .setForegroundColor(0xff333333)
                            .into(otherCommentMessageTv);
                    break;
                default:
                    myLayout.setVisibility(View.GONE);
                    RxTextTool.getBuilder("")
                            .append(StringUtils.getString(R.string.other_comment))
                            .setForegroundColor(0xff909090)
                            .setProportion(1.1f)
                            .append(commentMessage.getOtherComment())
                            .setForegroundColor(0xff333333)
                            .into(otherCommentMessageTv);
                    break;
            }
        }
    }
}
