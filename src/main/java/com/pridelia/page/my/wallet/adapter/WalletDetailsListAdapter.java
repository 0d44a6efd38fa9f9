package com.pridelia.page.my.wallet.adapter;

import android.support.v4.content.ContextCompat;

import com.pridelia.R;
import com.pridelia.model.WalletDetailEntity;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

/**
 * Rows of the wallet details: what the money was for, when, and the amount, "+" and green for an
 * income, "-" and red for an outlay. An entry without values shows an empty row.
 */
public class WalletDetailsListAdapter extends BaseQuickAdapter<WalletDetailEntity, BaseViewHolder> {

    public static final String TYPE_INCOME = "income";

    public WalletDetailsListAdapter() {
        super(R.layout.item_wallet_details, new LinkedList<WalletDetailEntity>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailEntity item) {
        boolean income = TYPE_INCOME.equals(item.getType());
        helper.setText(R.id.tv_title, StringUtils.escapeEmptyString(item.getTitle()));
        helper.setText(R.id.tv_time, item.getCreateTime() == null ? "" : TimeUtils.dateToYYYYMMDDHHSS(item.getCreateTime()));
        helper.setText(R.id.tv_amount, item.getAmount() == null ? ""
                : (income ? "+" : "-") + StringUtils.priceFormat(item.getAmount()));
        helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext,
                income ? R.color.wallet_income : R.color.wallet_outlay));
    }
}
