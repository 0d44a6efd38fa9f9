/*
 * Renders a list of share destinations as icon-and-label cells using the
 * app_share_third_platform_item layout. For each row, BaseQuickAdapter calls convert, which hands
 * the item to the ViewHolder's bindData. bindData maps the item's type code to a drawable and a
 * string. shareIv and shareTv are filled by ButterKnife in the holder's constructor, so they are
 * set before bindData can use them.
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

public class AppShareThirdPlatformAdapter extends BaseQuickAdapter<ShareThirdPlatformItem, AppShareThirdPlatformAdapter.ViewHolder> {
    public AppShareThirdPlatformAdapter() {
        // The adapter starts with an empty LinkedList, so it shows no rows until data is given to
        // the base adapter.
        super(R.layout.app_share_third_platform_item, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, ShareThirdPlatformItem item) {
        helper.bindData(item);
    }

    /**
     * This is an inner, non-static class, so every holder keeps a reference to its enclosing
     * adapter.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.shareIv)
        ImageView shareIv;
        @BindView(R.id.shareTv)
        TextView shareTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // If this bind were missing, shareIv and shareTv would stay null and the first
            // bindData call would throw a NullPointerException.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ShareThirdPlatformItem shareThirdPlatformItem) {
            // Each type code from ShareThirdPlatformItem selects one icon and one label. For
            // example, type 2 (TYPE_QQ) gives share_qq and R.string.qq. A code outside 1 to 6
            // matches no case, so a recycled cell keeps the icon and text from the item it showed
            // last.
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
