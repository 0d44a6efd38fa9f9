/*
 * Shows a confirmation dialog for sending either a moment or a user profile to a chat contact, and
 * on confirmation logs the share and sends a card message through SessionHelper. newInstance
 * stores the ShareEntity both in a field and as JSON in the fragment arguments. onCreateView
 * restores the entity from those arguments when the field is empty, binds the views, and fills the
 * moment panel or the user panel according to the share type. onViewClicked handles both buttons:
 * cancel only dismisses, while send fires a share-log request, sends the message, shows a toast
 * and dismisses. Views are bound in onCreateView and released in onDestroyView through the stored
 * Unbinder.
 */
package com.pridelia.share;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.im.SessionHelper;
import com.pridelia.share.model.ShareEntity;
import com.pridelia.share.model.ShareLogRequest;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.RoundCornerImageView;
import com.alibaba.fastjson.JSON;

public class ShareToContactDialog extends DialogFragment {
    @BindView(R.id.contactAvatarIv)
    ImageView contactAvatarIv;
    @BindView(R.id.contactNameTv)
    TextView contactNameTv;
    @BindView(R.id.userAvatarIv)
    RoundCornerImageView userAvatarIv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.userIntroductionTv)
    TextView userIntroductionTv;
    @BindView(R.id.shareUserLayout)
    View shareUserLayout;
    @BindView(R.id.momentCoverIv)
    RoundCornerImageView momentCoverIv;
    @BindView(R.id.momentDetailTv)
    TextView momentDetailTv;
    @BindView(R.id.shareMomentLayout)
    View shareMomentLayout;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.sendBtn)
    TextView sendBtn;
    @BindView(R.id.playIv)
    ImageView playIv;

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so
     * onDestroyView relies on onCreateView having run first.
     */
    Unbinder unbinder;

    /**
     * Must be set before onCreateView runs. It, its contact, and the moment or user matching the
     * share type are dereferenced there without null checks. newInstance also keeps it, as JSON,
     * in the arguments, which are all that a dialog recreated by the system (after a rotation) has.
     */
    ShareEntity shareEntity;

    public ShareEntity getShareEntity() {
        return shareEntity;
    }

    public void setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    /**
     * The CommonDialogTheme style is set here, and because the dialog is not cancelable, back
     * presses and outside taps do not close it; only the two buttons do. The entity is serialized
     * with fastjson under the key "shareEntity", the same key onCreateView reads back.
     */
    public static ShareToContactDialog newInstance(ShareEntity shareEntity) {
        ShareToContactDialog fragment = new ShareToContactDialog();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogTheme);
        fragment.setShareEntity(shareEntity);
        fragment.setCancelable(false);
        Bundle args = new Bundle();
        args.putString("shareEntity", JSON.toJSONString(shareEntity));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_to_contact_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The entity is parsed from the arguments only when the field is null, as in a fragment
        // the system rebuilt with its no-arg constructor. A live instance keeps the object it was
        // given rather than the JSON copy.
        if (shareEntity == null && getArguments() != null) {
            shareEntity = JSON.parseObject(getArguments().getString("shareEntity"), ShareEntity.class);
        }
        contactNameTv.setText(shareEntity.getContact().getName());
        GlideUtil.with(view.getContext()).loadAvatar(shareEntity.getContact().getAvatar()).into(contactAvatarIv);
        // share type 1: moment, 2: user
        switch (shareEntity.getShareType()) {
            case 1:
                // INVISIBLE, unlike GONE, keeps the hidden panel occupying its layout space.
                shareUserLayout.setVisibility(View.INVISIBLE);
                shareMomentLayout.setVisibility(View.VISIBLE);
                // Only the first entry of the cover list is loaded, after being passed through
                // escapeEmptyString.
                GlideUtil.with(view.getContext()).loadCover(StringUtils.escapeEmptyString(ListUtil.getFirstItem(shareEntity.getMoment().getCover()))).into(momentCoverIv);
                momentDetailTv.setText(StringUtils.escapeEmptyString(shareEntity.getMoment().getTitle()));
                // The play icon is visible only for "video" and "video_course"; every other
                // subject, listed or not, hides it. A null subject throws here, because a switch
                // on a String calls hashCode on it.
                switch (shareEntity.getMoment().getSubject()) {
                    case "article":
                    case "photo":
                    case "major_course": {
                        playIv.setVisibility(View.INVISIBLE);
                    }
                    break;
                    case "video":
                    case "video_course": {
                        playIv.setVisibility(View.VISIBLE);
                    }
                    break;
                    default: {
                        playIv.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                break;
            case 2:
                shareUserLayout.setVisibility(View.VISIBLE);
                shareMomentLayout.setVisibility(View.INVISIBLE);
                GlideUtil.with(view.getContext()).loadCover(StringUtils.escapeEmptyString(shareEntity.getUser().getAvatar())).into(userAvatarIv);
                userNameTv.setText(StringUtils.escapeEmptyString(shareEntity.getUser().getAccount()));
                // The introduction is read through getMoreBackup, which is dereferenced without a
                // check, like getUser above.
                userIntroductionTv.setText(StringUtils.escapeEmptyString(shareEntity.getUser().getMoreBackup().getIntroduce()));
                break;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is set in onResume, once the dialog window exists, so the window wraps its
        // content instead of taking the theme's size. getDialog() is dereferenced directly.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the fragment no longer references
        // the destroyed view hierarchy.
        unbinder.unbind();
    }

    @OnClick({R.id.cancelBtn, R.id.sendBtn})
    public void onViewClicked(View view) {
        // Both buttons reach this method through the click listeners set up by the binding class.
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.sendBtn: {
                // The share log is fire-and-forget with a no-op callback. Any exception while
                // building or enqueuing it is swallowed, so the message send below still runs.
                try {
                    ShareLogRequest shareLogRequest = ShareLogRequest.newBuilder().createTime(System.currentTimeMillis()).destination("eig_app").build();
                    // For a type other than 1 or 2, the request is enqueued with no object type or
                    // id set.
                    switch (shareEntity.getShareType()) {
                        case 1: {
                            shareLogRequest.setObjectType("moment");
                            shareLogRequest.setObjectId(shareEntity.getMoment().getId());
                        }
                        break;
                        case 2: {
                            shareLogRequest.setObjectType("user");
                            shareLogRequest.setObjectId(shareEntity.getUser().getId());
                        }
                        break;
                    }
                    ApiManager.getService().shareLog(shareLogRequest).enqueue(ApiManager.NOOP_CALLBACK);
                } catch (Exception ignored) {

                }
                switch (shareEntity.getShareType()) {
                    case 1: {
                        try {
                            int momentTye;
                            // Maps the subject to a summary kind: "major_course" gives 0
                            // (remaining quota from inventory), "video_course" gives 1 (sell
                            // count), and anything else gives -1 (view count). For example, a
                            // "photo" moment produces the moment_view_count string filled with its
                            // formatted view count.
                            switch (shareEntity.getMoment().getSubject()) {
                                case "major_course":
                                    momentTye = 0;
                                    break;
                                case "video_course":
                                    momentTye = 1;
                                    break;
                                default:
                                    momentTye = -1;
                                    break;
                            }
                            String momentInfo;
                            switch (momentTye) {
                                case 0: {
                                    String inventoryStr = StringUtils.formatNum(shareEntity.getMoment().getInventoryBackup().getAvailableInventory());
                                    momentInfo = StringUtils.getString(R.string.left_quota_of_people, inventoryStr);
                                }
                                break;
                                case 1: {
                                    String saleQuantityStr = StringUtils.formatNum(shareEntity.getMoment().getStatisticsBackup().getSellCount());
                                    momentInfo = StringUtils.getString(R.string.goods_sell_number, saleQuantityStr);
                                }
                                break;
                                default: {
                                    String view_count = StringUtils.formatNum(shareEntity.getMoment().getStatisticsBackup().getViewCount());
                                    momentInfo = StringUtils.getString(R.string.moment_view_count, view_count);
                                }
                                break;
                            }
                            // Arguments in order are the recipient accid, subject, first cover,
                            // title, the summary built above, router, and the price formatted from
                            // the commodity backup. If any nested object is null, the exception
                            // skips both this send and the success toast, but the dialog is still
                            // dismissed afterward.
                            SessionHelper.getInstance().sendMomentMessage(StringUtils.escapeEmptyString(shareEntity.getContact().getAccid()),
                                    StringUtils.escapeEmptyString(shareEntity.getMoment().getSubject()),
                                    StringUtils.escapeEmptyString(ListUtil.getFirstItem(shareEntity.getMoment().getCover())),
                                    StringUtils.escapeEmptyString(shareEntity.getMoment().getTitle()),
                                    momentInfo,
                                    StringUtils.escapeEmptyString(shareEntity.getMoment().getRouter()), StringUtils.priceFormat(shareEntity.getMoment().getCommodityBackup().getPrice()));
                            ToastX.show(R.string.share_to_contact_success);
                        } catch (Exception ignored) {

                        }
                    }
                    break;
                    case 2: {
                        try {
                            String followerStr = "";
                            // The follower line is optional: if reading or converting the count
                            // throws, followerStr stays empty and the user card is still sent.
                            try {
                                String followCount = StringUtils.formatNum(Long.valueOf(shareEntity.getUser().getStatisticsBackup().getFollowersCount()));
                                followerStr = StringUtils.getString(R.string.user_follow_count, followCount);
                            } catch (Exception ignored) {

                            }
                            SessionHelper.getInstance().sendUserHomePageMessage(StringUtils.escapeEmptyString(shareEntity.getContact().getAccid()),
                                    StringUtils.escapeEmptyString(shareEntity.getUser().getAvatar()),
                                    StringUtils.escapeEmptyString(shareEntity.getUser().getAccount()),
                                    followerStr,
                                    StringUtils.escapeEmptyString(shareEntity.getUser().getRouter()));
                            ToastX.show(R.string.share_to_contact_success);
                        } catch (Exception ignored) {

                        }
                    }
                    break;
                }
                // Runs whether or not sending succeeded; a failed send just shows no toast.
                dismiss();
            }
            break;
        }
    }
}
