package com.pridelia.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.pridelia.share.model.ShareContactItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the signed-in account's recent IM conversations. The list is emptied on logout so the next
 * account does not see them.
 */
public class RecentContactHelper {

    private static RecentContactHelper mInstance = null;

    private final List<RecentContact> recentContactList = new ArrayList<>();

    public static synchronized RecentContactHelper getInstance() {
        if (null == mInstance) {
            mInstance = new RecentContactHelper();
        }
        return mInstance;
    }

    public void cleanRecentContactList() {
        recentContactList.clear();
    }

    /**
     * Takes the conversations the IM service gave, in its order (the latest first).
     */
    public void setRecentContactList(List<RecentContact> list) {
        recentContactList.clear();
        recentContactList.addAll(list);
    }

    public List<RecentContact> getRecentContactList() {
        return new ArrayList<>(recentContactList);
    }

    /**
     * The first max one-to-one conversations of the list as share targets, in the list's order.
     * Name and avatar come from the IM profile; a contact whose profile the IM service has not
     * given yet is shown by its IM account.
     */
    public List<ShareContactItem> getShareContactList(int max) {
        List<ShareContactItem> shareContactItemList = new ArrayList<>();
        UserService userService = NIMClient.getService(UserService.class);
        for (RecentContact recentContact : recentContactList) {
            if (shareContactItemList.size() >= max) {
                break;
            }
            // Messages are shared to one person; group and system conversations are skipped.
            if (recentContact.getSessionType() != SessionTypeEnum.P2P) {
                continue;
            }
            String accid = recentContact.getContactId();
            NimUserInfo userInfo = userService.getUserInfo(accid);
            shareContactItemList.add(ShareContactItem.newBuilder()
                    .type(ShareContactItem.TYPE_CONTACT)
                    .accid(accid)
                    .name(userInfo != null ? userInfo.getName() : accid)
                    .avatar(userInfo != null ? userInfo.getAvatar() : null)
                    .build());
        }
        return shareContactItemList;
    }
}
