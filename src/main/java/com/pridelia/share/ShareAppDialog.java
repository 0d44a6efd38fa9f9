/*
 * A bottom-sheet dialog that lets the user send a fixed app link to WeChat chat, WeChat moments,
 * QQ or Weibo through the Umeng share library, or copy that link to the clipboard. The constructor
 * fixes the five choices, and onCreateView binds the views with ButterKnife and fills a
 * three-column grid. One item click listener checks that the client app is installed, builds a web
 * card, starts the share and then dismisses the dialog. A successful share posts a log record
 * through ApiManager. The dialog needs a FragmentActivity, passed to newInstance or taken from the
 * host when the view is made, and stays registered with the default EventBus while resumed.
 */
package com.pridelia.share;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.pridelia.share.adapter.AppShareThirdPlatformAdapter;
import com.pridelia.share.model.ShareLogRequest;
import com.pridelia.share.model.ShareThirdPlatformItem;
import com.pridelia.utils.ShareUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vondear.rxtools.RxClipboardTool;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareAppDialog extends BaseBottomDialogFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it is null until
     * a view has been created, so onDestroyView relies on onCreateView having run first.
     */
    Unbinder unbinder;
    @BindView(R.id.thirdPlatformRv)
    RecyclerView thirdPlatformRv;
    /**
     * Created anew on every onCreateView and bound to the grid; the click listener reads tapped
     * items back through it by position.
     */
    AppShareThirdPlatformAdapter shareThirdPlatformAdapter;
    /**
     * The order of this list is the order of the grid cells, and it lives for the whole fragment
     * while the adapter is rebuilt with each view.
     */
    List<ShareThirdPlatformItem> shareThirdPlatformItemList = new LinkedList<>();
    @BindView(R.id.cancelLayout)
    FrameLayout cancelLayout;
    /**
     * Set by newInstance or the setter, and not stored in the fragment arguments. A copy made
     * through the no-argument constructor has it null until set again or until its view is
     * created, when the host activity is taken. It is the context for
     * sharing, the thumbnail and the clipboard.
     */
    FragmentActivity fragmentActivity;

    /**
     * Android recreates fragments through the no-argument constructor, so the choice list is built
     * here and not in newInstance; fragmentActivity stays null on this path.
     */
    public ShareAppDialog() {
        shareThirdPlatformItemList = new LinkedList<>();
        // 6: WeChat, 1: WeChat moments, 2: QQ, 3: Weibo, 4: copy link
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(6).build());
        // With three columns the five entries fill positions 0 to 2 on the first row and 3 to 4 on
        // the second, so position 3 is Weibo (type 3) and position 4 is copy link.
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(1).build());
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(2).build());
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(3).build());
        shareThirdPlatformItemList.add(ShareThirdPlatformItem.newBuilder().type(4).build());
    }

    public FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    /**
     * If the dialog was made with the plain constructor, this must be called before shareApp,
     * because shareApp reads the field before any view exists to fill it.
     */
    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * The activity is kept only in the field, so after the framework recreates the fragment it is
     * refilled from getActivity in onCreateView.
     */
    public static ShareAppDialog newInstance(FragmentActivity fragmentActivity) {
        ShareAppDialog shareDialog = new ShareAppDialog();
        shareDialog.setFragmentActivity(fragmentActivity);
        return shareDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The container supplies layout parameters only; the fragment machinery attaches the view,
        // hence false.
        View view = inflater.inflate(R.layout.share_app_dialog, container, false);
        // Binding must come before thirdPlatformRv is used below, and it also wires the @OnClick
        // handler for the cancel area.
        unbinder = ButterKnife.bind(this, view);
        // Covers fragments made without newInstance; from here on the field is the context for
        // sharing, thumbnails and the clipboard.
        if (fragmentActivity == null) {
            fragmentActivity = getActivity();
        }
        shareThirdPlatformAdapter = new AppShareThirdPlatformAdapter();
        thirdPlatformRv.setLayoutManager(new GridLayoutManager(view.getContext(),3));
        // Ties the adapter to the grid so it both supplies the cells and delivers item clicks to
        // the listener set next.
        shareThirdPlatformAdapter.bindToRecyclerView(thirdPlatformRv);
        shareThirdPlatformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The link, title, description and image are the same for every choice; the copy
                // choice uses only the link.
                String shareUrl = "https://download.app.example/";
                String title = "示例应用";
                String detail = "兴趣技能成长平台";
                // Left empty, so the thumbnail branch below always takes the bundled raw logo
                // resource.
                String imageUrl = "";
                ShareThirdPlatformItem shareThirdPlatformItem = shareThirdPlatformAdapter.getItem(position);
                // Types 6, 1, 3 and 2 share one path that differs only in target platform, type 4
                // copies the link, and any other type does nothing before the dialog is dismissed.
                switch (shareThirdPlatformItem.getType()) {
                    case 6:
                    case 1:
                    case 3:
                    case 2:
                    {
                        SHARE_MEDIA platform;
                        // Maps the tapped type to a SHARE_MEDIA value and checks the client app
                        // first. A return here skips dismiss at the end: tapping WeChat with
                        // WeChat missing shows the toast and leaves the dialog open for another
                        // choice.
                        switch (shareThirdPlatformItem.getType()) {
                            case 6:
                                platform = SHARE_MEDIA.WEIXIN;
                                if (!ShareUtil.isWeixinAvilible()) {
                                    ToastX.show(R.string.weixin_not_install);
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
                            case 2:
                                platform = SHARE_MEDIA.QQ;
                                if (!ShareUtil.isQQClientAvailable()) {
                                    ToastX.show(R.string.qq_not_install);
                                    return;
                                }
                                break;
                            case 3:
                                // No install check is made for Weibo; the share is started
                                // whatever is installed.
                                platform = SHARE_MEDIA.SINA;
                                break;
                            default:
                                platform = SHARE_MEDIA.QQ;
                                if (!ShareUtil.isQQClientAvailable()) {
                                    ToastX.show(R.string.qq_not_install);
                                    return;
                                }
                                break;
                        }

                        // Builds the web card that the chosen platform receives: link, title,
                        // description and a thumbnail that needs the activity as context.
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(title);//标题
                        web.setDescription(detail);//描述
                        if (TextUtils.isEmpty(imageUrl)) {
                            web.setThumb(new UMImage(fragmentActivity, R.raw.app_logo_for_share));
                        }
                        else {
                            web.setThumb(new UMImage(fragmentActivity, imageUrl));
                        }
                        // share() starts the platform flow and returns at once, and dismiss runs
                        // right after, so these callbacks can arrive after the dialog has closed;
                        // they use only the captured tapped item and not the dialog's views.
                        new ShareAction(fragmentActivity).setPlatform(platform)
                                                         .withMedia(web)
                                                         .setCallback(new UMShareListener() {
                                                             @Override
                                                             public void onStart(SHARE_MEDIA share_media) {

                                                             }

                                                             @Override
                                                             public void onResult(SHARE_MEDIA share_media) {
                                                                 // Only the else branch posts a log, so a
                                                                 // WEIXIN_FAVORITE result shows a toast and records
                                                                 // nothing.
                                                                 if (share_media.name().equals("WEIXIN_FAVORITE")) {
                                                                     ToastX.show(share_media + " 收藏成功啦");
                                                                 }
                                                                 else {
                                                                     if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                                                                             || share_media == SHARE_MEDIA.EMAIL
                                                                             || share_media == SHARE_MEDIA.FLICKR
                                                                             || share_media == SHARE_MEDIA.FOURSQUARE
                                                                             || share_media == SHARE_MEDIA.TUMBLR
                                                                             || share_media == SHARE_MEDIA.POCKET
                                                                             || share_media == SHARE_MEDIA.PINTEREST

                                                                             || share_media == SHARE_MEDIA.INSTAGRAM
                                                                             || share_media == SHARE_MEDIA.GOOGLEPLUS
                                                                             || share_media == SHARE_MEDIA.YNOTE
                                                                             || share_media == SHARE_MEDIA.EVERNOTE) {
                                                                     }
                                                                     else {

                                                                     }

                                                                     try {
                                                                         // Each log carries the callback time in milliseconds
                                                                         // and the object type "app"; the destination is
                                                                         // added below.
                                                                         ShareLogRequest shareLogRequest = ShareLogRequest.newBuilder().createTime(System.currentTimeMillis())
                                                                                                                          .objectType("app")
                                                                                                                          .build();
                                                                         // The destination comes from the tapped item's type,
                                                                         // not from share_media; only types 6, 1, 3 and 2 can
                                                                         // reach here, so each log gets one of the four
                                                                         // destinations.
                                                                         switch (shareThirdPlatformItem.getType()) {
                                                                             case 6:
                                                                                 shareLogRequest.setDestination("weixin");
                                                                                 break;
                                                                             case 1:
                                                                                 shareLogRequest.setDestination("weixin_moments");
                                                                                 break;
                                                                             case 3:
                                                                                 shareLogRequest.setDestination("weibo");
                                                                                 break;
                                                                             case 2:
                                                                                 shareLogRequest.setDestination("qq");
                                                                                 break;
                                                                         }
                                                                         // Sent asynchronously with a callback that ignores
                                                                         // the reply. Any exception from building or
                                                                         // enqueueing the request is caught and discarded, so
                                                                         // none escapes into the share library's callback.
                                                                         ApiManager.getService().shareLog(shareLogRequest)
                                                                                   .enqueue(ApiManager.NOOP_CALLBACK);
                                                                     } catch (Exception e) {
                                                                     }
                                                                 }
                                                             }

                                                             @Override
                                                             public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                                                 if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                                                                         || share_media == SHARE_MEDIA.EMAIL
                                                                         || share_media == SHARE_MEDIA.FLICKR
                                                                         || share_media == SHARE_MEDIA.FOURSQUARE
                                                                         || share_media == SHARE_MEDIA.TUMBLR
                                                                         || share_media == SHARE_MEDIA.POCKET
                                                                         || share_media == SHARE_MEDIA.PINTEREST

                                                                         || share_media == SHARE_MEDIA.INSTAGRAM
                                                                         || share_media == SHARE_MEDIA.GOOGLEPLUS
                                                                         || share_media == SHARE_MEDIA.YNOTE
                                                                         || share_media == SHARE_MEDIA.EVERNOTE) {
                                                                 }
                                                                 else {

                                                                 }
                                                             }

                                                             @Override
                                                             public void onCancel(SHARE_MEDIA share_media) {

                                                             }
                                                         })
                                                         .share();
                    }
                    break;
                    // Copies only the link text with the activity as context and confirms with a
                    // toast, without going through the share library or posting a log.
                    case 4: {
                        RxClipboardTool.copyText(fragmentActivity, shareUrl);
                        ToastX.show(R.string.have_copy_link);
                    }
                    break;
                }
                // Reached after a share has been started, after a copy, or for an unknown type;
                // only the install checks above return before it.
                dismiss();
            }
        });
        // Supplied after the listener is set, so every displayed cell is clickable from the start;
        // the same list instance is handed over each time the view is created.
        shareThirdPlatformAdapter.setNewData(shareThirdPlatformItemList);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on every resume and is undone on every pause, so the fragment
        // receives events only while in the foreground.
        registerEventBus();
    }


    @Override
    public void onPause() {
        // Unregistered before super.onPause so that no event arrives while the fragment is
        // pausing.
        unregisterEventBus();
        super.onPause();
    }

    public void registerEventBus() {
        // EventBus throws when an object is registered twice or has no subscriber methods; the
        // exception is caught here, so a failed registration leaves the dialog working without
        // events.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    public void unregisterEventBus() {
        // Wrapped like registration, so calling it when the fragment is not registered, as happens
        // when onDestroyView follows onPause, never interrupts the lifecycle.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        // Repeats the pause-time unregistration so the fragment is not left registered when its
        // view goes away.
        unregisterEventBus();
        super.onDestroyView();
        // Releases the ButterKnife bindings after super, so the bound views are not held once the
        // view is destroyed.
        unbinder.unbind();
    }


    @OnClick(R.id.cancelLayout)
    public void onViewClicked(View view) {

        // Only the cancel area is wired to this handler, and tapping it closes the dialog with
        // nothing shared or logged.
        switch (view.getId()) {
            case R.id.cancelLayout:
                dismiss();
                break;
        }
    }

    public void shareApp() {
        // Requires fragmentActivity to be set already, by newInstance or the setter, because the
        // view-time fallback to getActivity only runs after the dialog has been shown.
        show(fragmentActivity.getSupportFragmentManager(), "");
    }
}
