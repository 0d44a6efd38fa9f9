/*
 * Renders a moment-kind custom message as a card with cover image, title, subtitle, optional play
 * icon and optional price, and opens its router target on tap. inflateContentView caches the views
 * and the subtitle's original layout params. bindContentView, called for each message, fills them
 * from the SubjectAttachment's CustomMsgData and toggles parts by its subject string. onItemClick
 * reads the attachment again and starts the router.
 */
package com.pridelia.im.model.viewHolder;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.im.model.CustomMsgData;
import com.pridelia.im.model.attachment.SubjectAttachment;
import com.pridelia.utils.GlideUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderSubject extends MsgViewHolderBase {

    private ImageView ivCover;
    private ImageView ivPlayIcon;

    private TextView tvTitle;
    private TextView tvOther;
    /**
     * Saved once at inflation so that a bind with a price can put back the subtitle layout that a
     * bind without a price replaced.
     */
    private ViewGroup.LayoutParams otherLayoutParams;

    private LinearLayout llPrice;
    private TextView tvPrice;

    private SubjectAttachment msgAttachment;

    public MsgViewHolderSubject(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_item_subject_content;
    }

    @Override
    protected void inflateContentView() {
        ivPlayIcon = (ImageView) view.findViewById(R.id.nim_iv_play);
        ivCover = (ImageView) view.findViewById(R.id.nim_iv_cover);
        tvTitle = (TextView) view.findViewById(R.id.nim_tv_title);
        llPrice = (LinearLayout) view.findViewById(R.id.nim_ll_price);
        tvPrice = (TextView) view.findViewById(R.id.nim_tv_price);
        tvOther = (TextView) view.findViewById(R.id.nim_tv_other);
        otherLayoutParams = tvOther.getLayoutParams();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void bindContentView() {
        // The cast assumes the message's attachment is a SubjectAttachment; any other type throws
        // ClassCastException.
        msgAttachment = (SubjectAttachment) message.getAttachment();
        CustomMsgData customMsgData = msgAttachment.getKeyData();
        // With null data nothing is changed, so the views keep what they showed before.
        if (customMsgData != null) {
            GlideUtil.with(context).loadCover(customMsgData.getImage()).into(ivCover);
            // Play icon for "video" and "video_course"; price for "video_course" and
            // "major_course". For example "video" shows the icon without a price, "major_course"
            // the price without the icon, and "video_course" both.
            if (!TextUtils.isEmpty(customMsgData.getSubject()) && (customMsgData.getSubject().equals("video") || customMsgData.getSubject().equals("video_course")))
                ivPlayIcon.setVisibility(View.VISIBLE);
            else ivPlayIcon.setVisibility(View.INVISIBLE);
            tvTitle.setText(customMsgData.getTitle());
            tvOther.setText(customMsgData.getSubtitle());
            if (!TextUtils.isEmpty(customMsgData.getSubject()) && (customMsgData.getSubject().equals("video_course") || customMsgData.getSubject().equals("major_course"))) {
                llPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(customMsgData.getPrice());
                // Restores the saved params, undoing the left-aligned params that a bind without a
                // price may have set on this reused view.
                tvOther.setLayoutParams(otherLayoutParams);
            } else {
                llPrice.setVisibility(View.GONE);
                // 无价格时副标题靠左对齐
                RelativeLayout.LayoutParams rlp= new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
                // Fresh params carry none of the layout's original rules, hence the restore in the
                // price branch.
                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tvOther.setLayoutParams(rlp);
            }
        }
    }

    @Override
    protected void onItemClick() {
        // Reads the attachment again instead of using the field set in bindContentView; an empty
        // or null router makes the tap do nothing.
        msgAttachment = (SubjectAttachment) message.getAttachment();
        CustomMsgData customMsgData = msgAttachment.getKeyData();
        if (customMsgData != null) {
            String router = customMsgData.getRouter();
            if (!TextUtils.isEmpty(router)) {
                Router.start(router);
            }
        }
    }

    @Override
    protected int leftBackground() {
        return R.drawable.item_custom_msg_selector;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.item_custom_msg_selector;
    }

}
