/*
 * Lists keyword suggestions, one text row each. KeywordAssociate fills this adapter and handles
 * taps on its rows.
 */
package com.pridelia.page.globalsearch.adapter;

import com.pridelia.R;
import com.pridelia.page.globalsearch.model.KeywordAssociateItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * The keyword suggestions for the text typed, one a row.
 */
public class KeywordAssociateAdapter extends BaseQuickAdapter<KeywordAssociateItem, BaseViewHolder> {

    public KeywordAssociateAdapter() {
        // Starts with an empty list rather than null, until the first suggestions arrive.
        super(R.layout.global_search_keyword_associate_item, new LinkedList<KeywordAssociateItem>());
    }

    @Override
    protected void convert(BaseViewHolder helper, KeywordAssociateItem item) {
        // Only the keyword text is shown; the item carries nothing else.
        helper.setText(R.id.itemTv, item.getKeyword());
    }
}
