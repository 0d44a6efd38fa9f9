/*
 * Shows contacts to share with, using the share_contact_item layout. Each cell is either an avatar
 * with a name, or a "more" cell. convert passes every ShareContactItem to its holder's bindData,
 * which switches on the item's type. Type 1 loads the avatar through GlideUtil and shows the name;
 * type 2 hides both and shows moreTv.
 */
package com.pridelia.share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.share.model.ShareContactItem;
import com.pridelia.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class ShareContactAdapter extends BaseQuickAdapter<ShareContactItem, ShareContactAdapter.ViewHolder> {
    public ShareContactAdapter() {
        // The adapter begins with an empty LinkedList; rows appear only after data is supplied to
        // the base adapter.
        super(R.layout.share_contact_item, new LinkedList<>());
    }

    @Override
    protected void convert(ViewHolder helper, ShareContactItem item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.shareIv)
        ImageView shareIv;
        @BindView(R.id.shareTv)
        TextView shareTv;
        @BindView(R.id.moreTv)
        TextView moreTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(ShareContactItem data) {
            // A type other than 1 or 2 changes nothing, so the recycled views keep the visibility
            // and content they had before.
            switch (data.getType()) {
                // contact entry: avatar and name
                case 1:
                    // Both cases set the visibility of all three views because holders are
                    // recycled. A holder that last showed a "more" cell would otherwise keep its
                    // avatar and name hidden. INVISIBLE, unlike GONE, keeps each view's space in
                    // the layout.
                    moreTv.setVisibility(View.INVISIBLE);
                    shareTv.setVisibility(View.VISIBLE);
                    shareIv.setVisibility(View.VISIBLE);
                    // The image is loaded from the item's avatar through GlideUtil bound to the
                    // row's context, then placed into shareIv.
                    GlideUtil.with(itemView.getContext())
                            .loadAvatar(data.getAvatar())
                            .into(shareIv);
                    shareTv.setText(data.getName());
                    break;
                // "more" entry
                case 2:
                    shareTv.setVisibility(View.INVISIBLE);
                    shareIv.setVisibility(View.INVISIBLE);
                    moreTv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
