/*
 * Each row shows a category name with its selected state taken from the entity, and a tap hands
 * that entity to the callback. The adapter itself never changes the selection, so the caller must
 * update the data and refresh.
 */
package com.pridelia.page.my.customer.adapter;

import android.view.View;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.page.my.customer.callback.ScreenCallback;
import com.pridelia.page.my.customer.model.CustomerScreenFatherEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Left list of the customer screen page: the categories, the selected one marked. A tap is passed
 * to the callback's onLeftClick.
 */
public class CustomerScreenLeftAdapter extends BaseQuickAdapter<CustomerScreenFatherEntity, BaseViewHolder> {

    /**
     * May be null, in which case taps are ignored.
     */
    ScreenCallback callback;

    public CustomerScreenLeftAdapter() {
        // Starts empty; rows come from data set later.
        super(R.layout.customer_item_screen_left, new LinkedList<CustomerScreenFatherEntity>());
    }

    public void setCallback(ScreenCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerScreenFatherEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setSelected(item.isSelected());
        // A new listener is set on each bind because rows are recycled and item changes with each
        // one.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onLeftClick(item);
                }
            }
        });
    }
}
