/*
 * Renders a user-kind custom message as a card with avatar, name and subtitle taken from the
 * UserAttachment's CustomMsgData, and opens the data's router target when tapped.
 * inflateContentView caches the three views once, bindContentView fills them for each message, and
 * onItemClick reads the attachment again.
 */
package com.pridelia.im.model.viewHolder;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.im.model.CustomMsgData;
import com.pridelia.im.model.attachment.UserAttachment;
import com.pridelia.utils.GlideUtil;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderUser extends MsgViewHolderBase {

    private ImageView ivHead;

    private TextView tvName;
    private TextView tvOther;

    private UserAttachment msgAttachment;

    public MsgViewHolderUser(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_item_user_content;
    }

    @Override
    protected void inflateContentView() {
        ivHead = (ImageView) view.findViewById(R.id.nim_iv_head);
        tvName = (TextView) view.findViewById(R.id.nim_tv_name);
        tvOther = (TextView) view.findViewById(R.id.nim_tv_other);
    }

    @Override
    protected void bindContentView() {
        // Assumes a UserAttachment; null data leaves the three views unchanged from their previous
        // content.
        msgAttachment = (UserAttachment) message.getAttachment();
        CustomMsgData customMsgData = msgAttachment.getKeyData();
        if (customMsgData != null) {
            // The image field is loaded as an avatar here, whereas the subject card loads the same
            // field as a cover.
            GlideUtil.with(context).loadAvatar(customMsgData.getImage()).into(ivHead);
            tvName.setText(customMsgData.getTitle());
            tvOther.setText(customMsgData.getSubtitle());
        }
    }

    @Override
    protected void onItemClick() {
        // Only a non-empty router starts navigation; otherwise the tap is ignored.
        msgAttachment = (UserAttachment) message.getAttachment();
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
