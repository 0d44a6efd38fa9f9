/*
 * Renders share destinations as icon-and-label cells with the share_third_platform_item layout.
 * BaseQuickAdapter calls convert for each row, and convert forwards the item to the holder's
 * bindData. bindData turns the item's type code into a drawable and a string. The type-to-resource
 * mapping is the same as in AppShareThirdPlatformAdapter, which differs only in the layout it
 * inflates.
 */
package com.pridelia.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.share.model.ShareThirdPlatformItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class ShareThirdPlatformAdapter extends BaseQuickAdapter<ShareThirdPlatformItem, ShareThirdPlatformAdapter.ViewHolder> {
    public ShareThirdPlatformAdapter() {
        // The adapter starts empty on a LinkedList; no rows are shown until data is given to the
        // base adapter.
        super(R.layout.share_third_platform_item, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, ShareThirdPlatformItem item) {
        helper.bindData(item);
    }

    /**
     * As a non-static inner class, each holder holds a reference to the adapter instance that owns
     * it.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.shareIv)
        ImageView shareIv;
        @BindView(R.id.shareTv)
        TextView shareTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills shareIv and shareTv here; bindData depends on this having run, or
            // it dereferences null views.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ShareThirdPlatformItem shareThirdPlatformItem) {
            // Codes 1 to 6 each pick one icon and label. For example, TYPE_WEIBO (3) shows
            // share_blog with R.string.weibo, and TYPE_REPORT (5) shows report. Any other code
            // falls through every case, leaving the recycled cell's previous icon and text in
            // place.
            switch (shareThirdPlatformItem.getType()) {
                case ShareThirdPlatformItem.TYPE_FRIEND:
                    shareIv.setImageResource(R.drawable.share_friends);
                    shareTv.setText(R.string.friend);
                    break;
                case ShareThirdPlatformItem.TYPE_QQ:
                    shareIv.setImageResource(R.drawable.share_qq);
                    shareTv.setText(R.string.qq);
                    break;
                case ShareThirdPlatformItem.TYPE_WEIBO:
                    shareIv.setImageResource(R.drawable.share_blog);
                    shareTv.setText(R.string.weibo);
                    break;
                case ShareThirdPlatformItem.TYPE_LINK:
                    shareIv.setImageResource(R.drawable.share_link);
                    shareTv.setText(R.string.copy_link);
                    break;
                case ShareThirdPlatformItem.TYPE_REPORT:
                    shareIv.setImageResource(R.drawable.report);
                    shareTv.setText(R.string.report);
                    break;
                case ShareThirdPlatformItem.TYPE_WEIXIN:
                    shareIv.setImageResource(R.drawable.share_wechat);
                    shareTv.setText(R.string.weixin_name);
                    break;
            }
        }
    }
}
