/*
 * Shows a customer's order records as list rows. The adapter creates a MyHolder for each row from
 * the order remark layout, and convert passes each CustomerOrderEntity to bindData. bindData
 * copies the ids and names across as they are, formats the pay time, and parses the two amount
 * strings before formatting them as prices.
 */
package com.pridelia.page.my.customer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.my.customer.model.CustomerOrderEntity;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class CustomerOrderRecordListAdapter extends BaseQuickAdapter<CustomerOrderEntity, BaseViewHolder> {

    public CustomerOrderRecordListAdapter() {
        // The adapter starts empty; rows are supplied later through the base adapter.
        super(new LinkedList<CustomerOrderEntity>());

    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerOrderEntity item) {
        // The cast relies on onCreateDefViewHolder returning a MyHolder for data rows.
        MyHolder myHolder = (MyHolder) helper;
        myHolder.bindData(item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getItemView(R.layout.item_customer_order_remark, parent));
    }

    public void onViewClicked() {
    }

    public class MyHolder extends BaseViewHolder {
        @BindView(R.id.tv_order_id_valye)
        TextView tvOrderIdValue;
        @BindView(R.id.tv_order_name_value)
        TextView tvOrderNameValue;
        @BindView(R.id.tv_order_type_value)
        TextView tvOrderTypeValue;
        @BindView(R.id.tv_pay_model_value)
        TextView tvPayModelValue;
        @BindView(R.id.tv_order_status_value)
        TextView tvOrderStatusValue;
        @BindView(R.id.tv_pay_time_value)
        TextView tvPayTimeValue;
        @BindView(R.id.tv_amount_receivable_value)
        TextView tvAmountReceivableValue;
        @BindView(R.id.tv_amount_collected_value)
        TextView tvAmountCollectedValue;

        public MyHolder(View view) {
            super(view);
            // This fills the @BindView fields; bindData dereferences all eight of them, so this
            // binding must succeed first.
            ButterKnife.bind(this, view);
        }

        public void bindData(final CustomerOrderEntity data) {
            tvOrderIdValue.setText(data.getOrderId());
            tvOrderNameValue.setText(data.getOrderName());
            tvOrderTypeValue.setText(data.getOrderTypeName());
            tvPayModelValue.setText(data.getPayMethodName());
            tvOrderStatusValue.setText(data.getOrderStatusName());
            // The pay time is passed unchanged to TimeUtils for a date-and-minutes format.
            tvPayTimeValue.setText(TimeUtils.dateToYYYYMMDDHHMM(data.getPayTime()));
            // Amounts arrive as strings. Double.parseDouble accepts text such as "12.5" but throws
            // NumberFormatException on non-numeric text and NullPointerException on null, which
            // stops this row from being bound.
            tvAmountReceivableValue.setText(StringUtils.priceFormat(Double.parseDouble(data.getAmountReceivable())));
            tvAmountCollectedValue.setText(StringUtils.priceFormat(Double.parseDouble(data.getAmountCollected())));
        }
    }


}
