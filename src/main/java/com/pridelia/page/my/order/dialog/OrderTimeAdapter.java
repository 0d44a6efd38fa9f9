/*
 * Each TimeSelectionEntity is shown as one tag: the text comes from getTimeName and the view's
 * selected state comes from the entity. reset clears the selected flag of every entity and redraws
 * all rows. The adapter starts with an empty list, and entities are added later through the base
 * adapter.
 */
package com.pridelia.page.my.order.dialog;

import android.widget.TextView;

import com.pridelia.R;
import com.pridelia.model.eshop.Order;
import com.pridelia.page.my.order.model.TimeSelectionEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Time period choices of the order screen dialog (values of Order.Time), each shown as a tag that
 * is marked while selected.
 */
public class OrderTimeAdapter extends BaseQuickAdapter<TimeSelectionEntity, BaseViewHolder> {

    public OrderTimeAdapter() {
        // Because the starting list is empty rather than null, reset before any data is set simply
        // loops over nothing.
        super(R.layout.item_order_screen_option, new LinkedList<TimeSelectionEntity>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSelectionEntity item) {
        TextView tvOption = helper.getView(R.id.tv_option);
        tvOption.setText(getTimeName(item.getTime()));
        // The view's selected state follows the entity, so a change to the entity shows once the
        // row is bound again.
        tvOption.setSelected(item.isSelected());
    }

    /**
     * Unselects every choice.
     */
    public void reset() {
        for (TimeSelectionEntity each : getData()) {
            each.setSelected(false);
        }
        // Every row is redrawn because any of them may have been selected.
        notifyDataSetChanged();
    }

    /**
     * Turns known Order.Time values into localized text; any other value is shown as it is, and
     * null yields null, which TextView shows as empty text.
     */
    private String getTimeName(String time) {
        // Calling equals on the constant keeps a null time from throwing.
        if (Order.Time.THREE_DAY.equals(time)) {
            return mContext.getString(R.string.order_time_three_day);
        } else if (Order.Time.ONE_WEEK.equals(time)) {
            return mContext.getString(R.string.order_time_one_week);
        } else if (Order.Time.TWO_WEEK.equals(time)) {
            return mContext.getString(R.string.order_time_two_week);
        } else if (Order.Time.ONE_MONTH.equals(time)) {
            return mContext.getString(R.string.order_time_one_month);
        } else if (Order.Time.TWO_MONTH.equals(time)) {
            return mContext.getString(R.string.order_time_two_month);
        }
        return time;
    }
}
