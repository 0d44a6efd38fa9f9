/*
 * Shows ShareContactItem entries in the contact_item layout, loading each avatar through GlideUtil
 * and setting the name text.
 */
package com.pridelia.share.selectcontact.adapter;

import android.widget.ImageView;

import com.pridelia.R;
import com.pridelia.share.model.ShareContactItem;
import com.pridelia.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * One row per contact on the select-contact page: the round avatar and the name.
 */
public class ContactAdapter extends BaseQuickAdapter<ShareContactItem, BaseViewHolder> {

    public ContactAdapter() {
        // Starts with an empty LinkedList; rows appear once data is set or added through the base
        // adapter.
        super(R.layout.contact_item, new LinkedList<ShareContactItem>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareContactItem item) {
        // convert runs for every bound row, recycled ones included, so both the image and the text
        // are set each time to replace the previous item's values.
        GlideUtil.with(helper.itemView.getContext())
                .loadAvatar(item.getAvatar())
                .into((ImageView) helper.getView(R.id.avatarIv));
        helper.setText(R.id.nameTv, item.getName());
    }
}
