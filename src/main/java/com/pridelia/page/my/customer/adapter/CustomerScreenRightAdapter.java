package com.pridelia.page.my.customer.adapter;

import android.view.View;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.page.my.customer.callback.ScreenCallback;
import com.pridelia.page.my.customer.model.CustomerScreenChildEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Right list of the customer screen page: the options of the selected category. Tapping an
 * unselected option reports onRightClick, tapping a selected one onRightDelete.
 */
public class CustomerScreenRightAdapter extends BaseQuickAdapter<CustomerScreenChildEntity, BaseViewHolder> {

    ScreenCallback callback;

    public CustomerScreenRightAdapter() {
        super(R.layout.customer_item_screen_right, new LinkedList<CustomerScreenChildEntity>());
    }

    public void setCallback(ScreenCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CustomerScreenChildEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setSelected(item.isSelected());
        helper.getView(R.id.iv_check).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback == null) {
                    return;
                }
                if (item.isSelected()) {
                    callback.onRightDelete(item);
                } else {
                    callback.onRightClick(item);
                }
            }
        });
    }

    /**
     * Unmarks the shown option with the same id as entity (which may be another instance).
     */
    public void unSelect(CustomerScreenChildEntity entity) {
        for (CustomerScreenChildEntity each : getData()) {
            if (each.getId() != null && each.getId().equals(entity.getId())) {
                each.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }
}
