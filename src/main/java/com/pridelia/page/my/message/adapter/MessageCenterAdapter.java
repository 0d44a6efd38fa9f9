/*
 * Fills each row of the message-centre list from a RecentContact, with two kinds of row sharing
 * one layout. A SystemMessageModel row takes its icon, title and count from the model. Every other
 * contact is looked up in the IM user service and drawn from that profile. Both paths end at the
 * same unread badge.
 */
package com.pridelia.page.my.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.im.model.SystemMessageModel;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.LinkedList;

/**
 * Rows of the message centre: a notice row (SystemMessageModel) shows its icon, title and unread
 * count; a conversation shows the other side (by IM profile, else by account), the last message,
 * its time and the unread count. A count of 0 is not shown.
 */
public class MessageCenterAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    public MessageCenterAdapter() {
        // Starts empty; rows arrive later through the base adapter's data methods.
        super(R.layout.message_center_item, new LinkedList<RecentContact>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        ImageView headIv = helper.getView(R.id.messageHeadIv);
        int unreadCount;
        if (item instanceof SystemMessageModel) {
            SystemMessageModel model = (SystemMessageModel) item;
            headIv.setImageResource(model.getHeadResId());
            helper.setText(R.id.messageNameTv, model.getTitle());
            // Rows are recycled, so the content and time must be blanked, or a notice row could
            // keep a conversation's text.
            helper.setText(R.id.messageContentTv, "");
            helper.setText(R.id.messageTimeTv, "");
            unreadCount = model.getSysMsgUnreadCount();
        } else {
            // When the profile is null, the avatar is loaded from null and the name falls back to
            // the contact id.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
            GlideUtil.with(headIv.getContext()).loadAvatar(userInfo != null ? userInfo.getAvatar() : null).into(headIv);
            helper.setText(R.id.messageNameTv, userInfo != null ? userInfo.getName() : item.getContactId());
            helper.setText(R.id.messageContentTv, item.getContent());
            helper.setText(R.id.messageTimeTv, DateFormatUtil.getStandardDate(item.getTime()));
            unreadCount = item.getUnreadCount();
        }
        TextView unreadTv = helper.getView(R.id.messageUnreadTv);
        unreadTv.setText(String.valueOf(unreadCount));
        // The text is set even for 0, but the badge is shown only for counts above 0. For example,
        // 3 shows "3", while 0 hides it.
        unreadTv.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }
}
