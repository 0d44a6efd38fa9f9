package com.pridelia.page.my.customer.adapter;

import android.view.View;

import com.pridelia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Rows of CustomerTypeBottomDialog: the text, with a check mark on the row equal to the selected
 * text.
 */
public class DialogListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    String selected;

    public DialogListAdapter() {
        super(R.layout.customer_item_dialog_list, new LinkedList<String>());
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        helper.getView(R.id.iv_check).setVisibility(item.equals(selected) ? View.VISIBLE : View.INVISIBLE);
    }
}
