/*
 * Shows each choice's name, with the view selected while the entity is ticked. It sets no click
 * listener, so ticking is handled outside and shows up after a refresh.
 */
package com.pridelia.page.my.customer.adapter;

import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.page.my.customer.model.CheckboxSelectionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Choices of CheckboxBottomDialog as tags, marked while ticked.
 */
public class DialogBottomCheckboxAdapter extends BaseQuickAdapter<CheckboxSelectionEntity, BaseViewHolder> {

    public DialogBottomCheckboxAdapter() {
        super(R.layout.customer_item_checkbox, new LinkedList<CheckboxSelectionEntity>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckboxSelectionEntity item) {
        TextView tvOption = helper.getView(R.id.tv_option);
        tvOption.setText(item.getName());
        // The selection is read from the entity on every bind, so the marked state survives row
        // recycling.
        tvOption.setSelected(item.isSelected());
    }
}
