/*
 * A bottom-sheet dialog for sharing a moment or a user profile, either to an in-app contact or to
 * an outside platform through the Umeng share API, or by copying the link. The caller builds it
 * with newInstance, then calls shareMoment or shareUser, which fill the shared ShareEntity, save
 * it as JSON in the arguments and show the dialog. onCreateView wires two horizontal lists whose
 * click handlers read that entity when clicked. Picking a contact opens ShareToContactDialog,
 * either directly or after a sticky EventBus event from the contact picker. A finished platform
 * share posts a share log to the API.
 */
package com.pridelia.share;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.im.RecentContactHelper;
import com.pridelia.model.User;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.share.adapter.ShareContactAdapter;
import com.pridelia.share.adapter.ShareThirdPlatformAdapter;
import com.pridelia.share.model.ShareContactItem;
import com.pridelia.share.model.ShareEntity;
import com.pridelia.share.model.ShareLogRequest;
import com.pridelia.share.model.ShareThirdPlatformItem;
import com.pridelia.share.selectcontact.eventbus.EventSelectShareContactItem;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.ShareUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtools.RxClipboardTool;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both item lists are built once in the constructor and handed to fresh adapters on every
 * onCreateView, so a recreated view shows the same items.
 */
public class ShareDialog extends BaseBottomDialogFragment {

    @BindView(R.id.contactRv)
    RecyclerView contactRv;
    @BindView(R.id.thirdPlatformRv)
    RecyclerView thirdPlatformRv;
    @BindView(R.id.cancelLayout)
    FrameLayout cancelLayout;
    /**
     * Set by each onCreateView and released in onDestroyView; the unbind clears the bound view
     * fields.
     */
    Unbinder unbinder;

    /**
     * Host whose fragment manager shows this dialog and ShareToContactDialog, and the context for
     * clipboard and share calls; shareMoment, shareUser and shareToContact fail if it is still
     * null.
     */
    FragmentActivity fragmentActivity;

    ShareContactAdapter shareContactAdapter;
    ShareThirdPlatformAdapter shareThirdPlatformAdapter;

    List<ShareContactItem> shareContactItemList;
    List<ShareThirdPlatformItem> shareThirdPlatformItemList;

    ShareEntity shareEntity;

    public ShareDialog() {
        shareContactItemList = new LinkedList<>();
        try {
            // Recent contacts come first, with 10 passed to the helper; if the lookup throws, the
            // list holds only the picker button appended next.
            shareContactItemList.addAll(RecentContactHelper.getInstance().getShareContactList(10));
        } catch (Exception e) {
        }
        // contact type 2: the "select contact" button
        shareContactItemList.add(ShareContactItem.newBuilder().type(2).build());

        // platform types: 6 weixin, 1 weixin moments, 2 qq, 3 weibo, 4 copy link
        shareThirdPlatformItemList = new LinkedList<>();
        // Insertion order is the order shown left to right in thirdPlatformRv.
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(6).build());
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(1).build());
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(2).build());
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(3).build());
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(4).build());

        // Starts empty. Its share type stays unset until shareMoment or shareUser runs, so sharing
        // to a platform before that sends empty strings. Those also keep it, as JSON, in the
        // arguments, which are all that a dialog recreated by the system (after a rotation) has;
        // onCreateView reads it back from there.
        shareEntity = ShareEntity.newBuilder().build();
    }

    public FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * Stores the host before show can be called, because shareMoment and shareUser need its
     * fragment manager.
     */
    public static ShareDialog newInstance(FragmentActivity fragmentActivity) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setFragmentActivity(fragmentActivity);
        return shareDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // An instance the system rebuilds has no host set, so the attached activity is used
        // instead.
        if (fragmentActivity == null) {
            fragmentActivity = getActivity();
        }
        // A share type of 0 means this instance was never given a moment or user, so the entity is
        // replaced by the JSON copy kept in the arguments; an instance that went through
        // shareMoment or shareUser keeps its live entity.
        if (shareEntity.getShareType() == 0 && getArguments() != null) {
            shareEntity = JSON.parseObject(getArguments().getString("shareEntity"), ShareEntity.class);
        }
        shareContactAdapter = new ShareContactAdapter();
        shareThirdPlatformAdapter = new ShareThirdPlatformAdapter();

        // Both rows scroll sideways, which suits the short fixed platform row and the contact row
        // with its picker button at the end.
        contactRv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        thirdPlatformRv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        shareContactAdapter.bindToRecyclerView(contactRv);
        shareThirdPlatformAdapter.bindToRecyclerView(thirdPlatformRv);

        shareContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Contacts need an account: a logged-out user is sent to the login route and the
                // dialog closes without sharing.
                if (!AccountUtil.isLogin()) {
                    ARouter.getInstance().build("/login/LoginPage").navigation();
                    dismiss();
                } else {

                    ShareContactItem shareContactItem = shareContactAdapter
                            .getItem(position);
                    // Type 1 is a real contact and shares at once; type 2 is the picker button,
                    // which leaves the dialog open so onEvent can take the picked contact.
                    switch (shareContactItem.getType()) {
                        case 1:
                            // The contact must be stored before shareToContact, because that
                            // method passes the whole entity to ShareToContactDialog.
                            shareEntity.setContact(shareContactItem);
                            shareToContact();
                            dismiss();
                            break;
                        // The choice comes back as a sticky EventSelectShareContactItem, delivered
                        // once this dialog resumes and registers again.
                        case 2:
                            ARouter.getInstance().build("/selectcontact/SelectContactPage").navigation();
                            break;
                    }
                }
            }
        });

        shareThirdPlatformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // These defaults stay empty when the entity's share type is neither 1 nor 2, and
                // every platform action below uses them.
                String shareUrl = "";
                String title = "";
                String detail = "";
                String imageUrl = "";
                // Type 1 takes link, title, summary and first cover from the moment; type 2 takes
                // link and introduction from the user's more-backup data, the account as title and
                // the avatar as image.
                switch (shareEntity.getShareType()) {
                    case 1:
                        shareUrl = StringUtils.escapeEmptyString(shareEntity.getMoment().getWebUrl());
                        title = StringUtils.escapeEmptyString(shareEntity.getMoment().getTitle());
                        // The description gets a single space rather than an empty string when the
                        // source text is empty.
                        detail = StringUtils.escapeEmptyStringWithDefault(shareEntity.getMoment().getSummary()," ");
                        imageUrl = StringUtils.escapeEmptyString(ListUtil.getFirstItem(shareEntity.getMoment().getCover()));
                        break;
                    case 2:
                        shareUrl = StringUtils.escapeEmptyString(shareEntity.getUser().getMoreBackup().getWebUrl());
                        title = StringUtils.escapeEmptyString(shareEntity.getUser().getAccount());
                        detail = StringUtils.escapeEmptyStringWithDefault(shareEntity.getUser().getMoreBackup().getIntroduce()," ");
                        imageUrl = StringUtils.escapeEmptyString(shareEntity.getUser().getAvatar());
                        break;
                }
                ShareThirdPlatformItem shareThirdPlatformItem = shareThirdPlatformAdapter.getItem(position);
                // Type 4 only copies the link; types 6, 1, 2 and 3 go through the share API; any
                // other type falls through to the dismiss below.
                switch (shareThirdPlatformItem.getType()) {
                    case 4:
                        // The copied link is the empty string when no moment or user was set.
                        RxClipboardTool.copyText(fragmentActivity, shareUrl);
                        ToastX.show(R.string.have_copy_link);
                        break;
                    case 6:
                    case 2:
                    case 1:
                    case 3:
                        SHARE_MEDIA platform;
                        switch (shareThirdPlatformItem.getType()) {
                            case 3:
                                platform = SHARE_MEDIA.SINA;
                                break;
                            case 2:
                                platform = SHARE_MEDIA.QQ;
                                // A missing client shows a toast and returns early, which skips
                                // the dismiss at the end, so the dialog stays open for another
                                // choice.
                                if (!ShareUtil.isQQClientAvailable()) {
                                    ToastX.show(R.string.qq_not_install);
                                    return;
                                }
                                break;
                            case 1:
                                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                if (!ShareUtil.isWeixinAvilible()) {
                                    ToastX.show(R.string.weixin_not_install);
                                    return;
                                }
                                break;
                            case 6:
                                platform = SHARE_MEDIA.WEIXIN;
                                if (!ShareUtil.isWeixinAvilible()) {
                                    ToastX.show(R.string.weixin_not_install);
                                    return;
                                }
                                break;
                            default:
                                platform = SHARE_MEDIA.QQ;
                                if (!ShareUtil.isQQClientAvailable()) {
                                    ToastX.show(R.string.qq_not_install);
                                    return;
                                }
                        }
                        // Every platform gets the same web card built from the fields picked
                        // above.
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(title);//标题
                        web.setDescription(detail);//描述
                        // With no cover or avatar URL the bundled app logo is used as the
                        // thumbnail.
                        if (TextUtils.isEmpty(imageUrl)) {
                            web.setThumb(new UMImage(fragmentActivity, R.raw.app_logo_for_share));
                        } else {
                            web.setThumb(new UMImage(fragmentActivity, imageUrl));
                        }
                        // The share runs asynchronously; the dialog is dismissed right after
                        // starting it, so the callback works only from the captured entity and
                        // item.
                        new ShareAction(fragmentActivity).setPlatform(platform)
                                .withMedia(web)
                                .setCallback(
                                        new UMShareListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {
                                                // Matches the favorite target by enum name and only
                                                // shows a toast; no share log is sent for it.
                                                if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                                    ToastX.show(share_media + " 收藏成功啦");
                                                } else {
                                                    if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                                                            && share_media != SHARE_MEDIA.EMAIL
                                                            && share_media != SHARE_MEDIA.FLICKR
                                                            && share_media != SHARE_MEDIA.FOURSQUARE
                                                            && share_media != SHARE_MEDIA.TUMBLR
                                                            && share_media != SHARE_MEDIA.POCKET
                                                            && share_media != SHARE_MEDIA.PINTEREST
                                                            && share_media != SHARE_MEDIA.INSTAGRAM
                                                            && share_media != SHARE_MEDIA.GOOGLEPLUS
                                                            && share_media != SHARE_MEDIA.YNOTE
                                                            && share_media != SHARE_MEDIA.EVERNOTE) {
                                                    }
                                                    // Any failure building or sending the log is caught
                                                    // and dropped, so the share result itself is
                                                    // unaffected.
                                                    try {
                                                        // The timestamp is the moment the share reported
                                                        // success, in milliseconds.
                                                        ShareLogRequest shareLogRequest = ShareLogRequest.newBuilder()
                                                                .createTime(System.currentTimeMillis())
                                                                .build();

                                                        // A share type other than 1 or 2 leaves object type
                                                        // and id unset in the log.
                                                        switch (shareEntity.getShareType()) {
                                                            case 1:
                                                                shareLogRequest.setObjectType("moment");
                                                                shareLogRequest.setObjectId(shareEntity.getMoment().getId());
                                                                break;
                                                            case 2:
                                                                shareLogRequest.setObjectType("user");
                                                                shareLogRequest.setObjectId(shareEntity.getUser().getId());
                                                                break;
                                                        }
                                                        // Maps the clicked platform item type to the
                                                        // destination name the log expects, such as type 6
                                                        // giving weixin.
                                                        switch (shareThirdPlatformItem.getType()) {
                                                            case 3:
                                                                shareLogRequest.setDestination("weibo");
                                                                break;
                                                            case 2:
                                                                shareLogRequest.setDestination("qq");
                                                                break;
                                                            case 1:
                                                                shareLogRequest.setDestination("weixin_moments");
                                                                break;
                                                            case 6:
                                                                shareLogRequest.setDestination("weixin");
                                                                break;
                                                        }
                                                        // The request is sent without waiting for or
                                                        // handling the reply.
                                                        ApiManager.getService().shareLog(shareLogRequest).enqueue(ApiManager.NOOP_CALLBACK);
                                                    } catch (Exception e) {
                                                    }


                                                }
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                                                        && share_media != SHARE_MEDIA.EMAIL
                                                        && share_media != SHARE_MEDIA.FLICKR
                                                        && share_media != SHARE_MEDIA.FOURSQUARE
                                                        && share_media != SHARE_MEDIA.TUMBLR
                                                        && share_media != SHARE_MEDIA.POCKET
                                                        && share_media != SHARE_MEDIA.PINTEREST
                                                        && share_media != SHARE_MEDIA.INSTAGRAM
                                                        && share_media != SHARE_MEDIA.GOOGLEPLUS
                                                        && share_media != SHARE_MEDIA.YNOTE
                                                        && share_media != SHARE_MEDIA.EVERNOTE) {
                                                }
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA share_media) {

                                            }
                                        }).share();
                        break;
                }
                // Reached after copying, after starting a platform share, or for an unknown item
                // type; the missing-client returns above never get here.
                dismiss();
            }
        });
        // The data is set after the click listeners so every visible item already has its handler.
        shareContactAdapter.setNewData(shareContactItemList);
        shareThirdPlatformAdapter.setNewData(shareThirdPlatformItemList);
        return view;
    }

    /**
     * Sticky delivery lets an event posted while the picker page covered this dialog still arrive
     * when onResume registers it again, on the main thread so it can show dialogs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectShareContactItem event) {
        // Removing the sticky event first stops it from being handed again to this or a later
        // dialog at its next registration, which would share a second time.
        EventBus.getDefault().removeStickyEvent(event);
        shareEntity.setContact(event.getShareContactItem());
        shareToContact();
        dismiss();
    }

    /**
     * Registering only while resumed ties event delivery to the visible dialog; the sticky flag
     * covers the time spent paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    /**
     * Unregistering before super keeps events away while the fragment is pausing.
     */
    @Override
    public void onPause() {
        unregisterEventBus();
        super.onPause();
    }

    /**
     * EventBus throws when a subscriber is registered twice; the catch ignores that and any other
     * registration error.
     */
    public void registerEventBus() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    /**
     * Any exception from unregistering is ignored, so the extra call in onDestroyView does no harm
     * after onPause.
     */
    public void unregisterEventBus() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Unbinding clears the bound views after the subscriber is removed; each onCreateView binds
     * again, since a second unbind on the same binding throws.
     */
    @Override
    public void onDestroyView() {
        unregisterEventBus();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Bound to the cancel area only, so the switch has one case, which closes the dialog.
     */
    @OnClick(R.id.cancelLayout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelLayout:
                dismiss();
                break;
        }
    }

    /**
     * Sets type 1 and the moment, then stores the entity as JSON before showing; this is the data
     * onCreateView reads back after the system rebuilds the dialog.
     */
    public void shareMoment(Moment moment) {
        shareEntity.setShareType(1);
        shareEntity.setMoment(moment);
        Bundle args = new Bundle();
        args.putString("shareEntity", JSON.toJSONString(shareEntity));
        // The arguments must be set before show, because a support fragment refuses new arguments
        // once it is active; calling this on a dialog already showing fails here.
        setArguments(args);

        show(fragmentActivity.getSupportFragmentManager(), "");
    }

    /**
     * Same as shareMoment with type 2 and the user, so onCreateView and the click handlers read
     * user fields.
     */
    public void shareUser(User user) {
        shareEntity.setShareType(2);
        shareEntity.setUser(user);
        Bundle args = new Bundle();
        args.putString("shareEntity", JSON.toJSONString(shareEntity));
        setArguments(args);

        show(fragmentActivity.getSupportFragmentManager(), "");
    }

    /**
     * Passes the current entity, with its contact already set by the caller, to a new dialog shown
     * on the host; callers dismiss this dialog right after.
     */
    private void shareToContact() {
        ShareToContactDialog shareToContactDialog = ShareToContactDialog.newInstance(shareEntity);
        shareToContactDialog.show(fragmentActivity.getSupportFragmentManager(), "");
    }
}
