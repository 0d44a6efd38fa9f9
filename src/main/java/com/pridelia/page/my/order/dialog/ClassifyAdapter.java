package com.pridelia.page.my.order.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.model.enums.GoodsType;
import com.pridelia.page.my.order.model.SubjectSelection;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Subject choices of a screen dialog, each shown as a tag that is marked while selected. A
 * subject key such as "video_course" is shown by its goods type name, any other text as it is.
 */
public class ClassifyAdapter extends BaseQuickAdapter<SubjectSelection, BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_order_screen_option, new LinkedList<SubjectSelection>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectSelection item) {
        String name = GoodsType.getValueByKey(item.getSubject());
        TextView tvOption = helper.getView(R.id.tv_option);
        tvOption.setText(TextUtils.isEmpty(name) ? item.getSubject() : name);
        tvOption.setSelected(item.isSelected());
    }

    /**
     * Unselects every choice.
     */
    public void reset() {
        for (SubjectSelection each : getData()) {
            each.setSelected(false);
        }
        notifyDataSetChanged();
    }
}
