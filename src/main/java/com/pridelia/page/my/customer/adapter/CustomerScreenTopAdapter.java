/*
 * Each tag shows an option's name. A tap passes that option to onTopDelete. The adapter leaves its
 * own list as it is, so removing the tag is up to the callback.
 */
package com.pridelia.page.my.customer.adapter;

import android.view.View;

import com.pridelia.R;
import com.pridelia.page.my.customer.callback.ScreenCallback;
import com.pridelia.page.my.customer.model.CustomerScreenChildEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Top strip of the customer screen page: the chosen options as tags. Tapping a tag removes it
 * through the callback's onTopDelete.
 */
public class CustomerScreenTopAdapter extends BaseQuickAdapter<CustomerScreenChildEntity, BaseViewHolder> {

    /**
     * When null, taps do nothing.
     */
    ScreenCallback callback;

    public CustomerScreenTopAdapter() {
        super(R.layout.customer_item_screen_top, new LinkedList<CustomerScreenChildEntity>());
    }

    public void setCallback(ScreenCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerScreenChildEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        // Set on the whole row at each bind, since a recycled row gets a new item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onTopDelete(item);
                }
            }
        });
    }
}
