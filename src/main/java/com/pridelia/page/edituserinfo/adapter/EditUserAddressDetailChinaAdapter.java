/*
 * Lists Province.City entries, with each row showing the city's name in itemTv. The adapter starts
 * with an empty LinkedList, and data is supplied later through the base adapter. convert hands
 * each item to ViewHolder.bindData.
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

public class EditUserAddressDetailChinaAdapter extends BaseQuickAdapter<Province.City, EditUserAddressDetailChinaAdapter.ViewHolder> {

    public EditUserAddressDetailChinaAdapter() {
        // Each row uses the edit_user_address_detail_item layout. The initial list is empty.
        super(R.layout.edit_user_address_detail_item, new LinkedList<Province.City>());
    }

    @Override
    protected void convert(EditUserAddressDetailChinaAdapter.ViewHolder helper, Province.City item) {
        helper.bindData(item);
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.itemTv)
        TextView itemTv;

        public ViewHolder(View view) {
            super(view);
            // Fills itemTv from the row view before bindData can use it.
            ButterKnife.bind(this, view);
        }

        public void bindData(Province.City data) {
            itemTv.setText(data.getName());
        }
    }

}
