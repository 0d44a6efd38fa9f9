/*
 * Shows a customer's follow-up records as list rows. The adapter creates a MyHolder for each row
 * from the follow-up remark layout, and convert passes each CustomerFollowupEntity to the holder's
 * bindData. bindData fills in the times, source and product, then two labelled remark fields in
 * which the text after a fixed-length label prefix is coloured.
 */
package com.pridelia.page.my.customer.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.my.customer.model.CustomerFollowupEntity;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class CustomerBaseDataListAdapter extends BaseQuickAdapter<CustomerFollowupEntity, BaseViewHolder> {

    /**
     * The adapter starts with an empty LinkedList, so rows appear only after data is given to it
     * through the base adapter.
     */
    public CustomerBaseDataListAdapter() {
        super(new LinkedList<CustomerFollowupEntity>());

    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerFollowupEntity item) {
        // The cast relies on onCreateDefViewHolder below building every data-row holder as a
        // MyHolder.
        MyHolder myHolder = (MyHolder) helper;
        myHolder.bindData(item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getItemView(R.layout.item_customer_follow_up_remark, parent));
    }

    public void onViewClicked() {
    }

    public class MyHolder extends BaseViewHolder {
        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bindData(final CustomerFollowupEntity data) {
            setText(R.id.tv_follow_up_time, TimeUtils.dateToYYYYMMDDHHMM(data.getFollowupTime()));
            setText(R.id.tv_next_follow_up_value, TimeUtils.dateToYYYYMMDDHHMM(data.getNextFollowupTime()));
            // The source field takes the signed-in user's account rather than a value from the
            // entity, so every row shows the same text here.
            setText(R.id.tv_customer_from_value, AccountUtil.getCurrentUser().getAccount());
            setText(R.id.tv_intention_product_value, data.getInterestProductValues());
            // The text is the label string resource followed by the content. Java string
            // concatenation turns a null content into the text "null". The span below starts at
            // index 5, so the first five characters keep the view's default colour; for a
            // 20-character string the span covers indexes 5 to 20. The combined text must be at
            // least five characters long or setSpan throws IndexOutOfBoundsException.
            SpannableString followUpRemarkText = new SpannableString(mContext.getString(R.string.follow_up_content_tag) + data.getFollowupContent());
            // colour everything after the tag prefix
            followUpRemarkText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.aFontBlack111111)),
                    5, followUpRemarkText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // getView finds the view by id through the base holder, which caches lookups per row.
            TextView tvFollowUpContentValue = (TextView) getView(R.id.tv_follow_up_content_value);
            tvFollowUpContentValue.setText(followUpRemarkText);

            // This uses the same scheme with the span starting at index 7, so the first seven
            // characters of the next-follow-up label stay uncoloured and the combined string must
            // be at least seven characters long.
            SpannableString nextFollowUpRemarkText = new SpannableString(mContext.getString(R.string.next_follow_up_content_tag) + data.getNextFollowupContent());
            nextFollowUpRemarkText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.aFontBlack111111)),
                    7, nextFollowUpRemarkText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvNextFollowUpContentValue = (TextView) getView(R.id.tv_next_follow_up_content_value);
            tvNextFollowUpContentValue.setText(nextFollowUpRemarkText);
        }
    }


}
