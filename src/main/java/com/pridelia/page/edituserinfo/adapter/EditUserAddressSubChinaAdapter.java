/*
 * Lists Province entries, with each row showing the province name in itemTv. The adapter starts
 * with an empty LinkedList that is filled later through the base adapter. convert passes each item
 * to ViewHolder.bindData.
 */
package com.pridelia.page.edituserinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.edituserinfo.model.Province;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class EditUserAddressSubChinaAdapter extends BaseQuickAdapter<Province, EditUserAddressSubChinaAdapter.ViewHolder> {

    public EditUserAddressSubChinaAdapter() {
        // Each row uses the edit_user_address_sub_item layout. The list is empty until data is
        // set.
        super(R.layout.edit_user_address_sub_item, new LinkedList<Province>());
    }

    @Override
    protected void convert(ViewHolder helper, Province item) {
        helper.bindData(item);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            // Binds itemTv from the row view so bindData can write to it.
            ButterKnife.bind(this, view);
        }

        public void bindData(Province data) {
            itemTv.setText(data.getName());
        }
    }
}
