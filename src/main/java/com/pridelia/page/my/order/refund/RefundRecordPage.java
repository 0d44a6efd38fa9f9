/*
 * Fills the record part of a refund page from one RefundDetailModel: three money amounts, the
 * reason, the buyer's description or a fallback text, and a three-column picture grid. The fields
 * are set by the subclass's view binding, so fillDetailViews may only run after binding, typically
 * once RefundUtil.requestDetail hands over a record.
 */
package com.pridelia.page.my.order.refund;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridelia.R;
import com.pridelia.page.my.order.adapter.refund.RefundImageEntity;
import com.pridelia.page.my.order.adapter.refund.RefundPicListAdapter;
import com.pridelia.page.my.order.refund.model.RefundDetailModel;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A refund page that shows a refund record (RefundDetailPage, RefundDisposePage): its amounts,
 * reason and pictures. Each page's binding sets these views.
 */
public abstract class RefundRecordPage extends RefundBaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_upload_title)
    TextView tvUploadTitle;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_but_the_refund_amount)
    TextView tvButTheRefundAmount;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_detail)
    TextView tvRefundDetail;
    @BindView(R.id.include_images)
    View includeImages;

    /**
     * The picture part is hidden when the buyer sent no pictures.
     */
    void fillDetailViews(RefundDetailModel detail) {
        // Each amount is formatted by priceFormat and then put into the seller_money_value string;
        // the two lines below follow the same pattern.
        tvPayMoney.setText(StringUtils.getString(R.string.seller_money_value, StringUtils.priceFormat(detail.getPayAmount())));
        tvServiceCharge.setText(StringUtils.getString(R.string.seller_money_value, StringUtils.priceFormat(detail.getUserFee())));
        tvButTheRefundAmount.setText(StringUtils.getString(R.string.seller_money_value, StringUtils.priceFormat(detail.getRefundAmount())));
        tvRefundType.setText(detail.getRefundReason());
        // The getter turns null into "", so both a missing and an empty description show the
        // no-description text; text of only spaces is shown as it is.
        tvRefundDetail.setText(TextUtils.isEmpty(detail.getRefundDescription())
                ? StringUtils.getString(R.string.seller_refund_no_description) : detail.getRefundDescription());
        // Unlike the string getters, getImageUrls can return null, and this test comes before any
        // use of the list.
        if (ListUtil.isEmpty(detail.getImageUrls())) {
            includeImages.setVisibility(View.GONE);
        } else {
            includeImages.setVisibility(View.VISIBLE);
            // The count goes in as text, e.g. three URLs give "3".
            tvUploadTitle.setText(StringUtils.getString(R.string.seller_refund_pictures_value, detail.getImageUrls().size() + ""));
            // A new adapter is made on each call, so filling the page again replaces the old grid.
            RefundPicListAdapter adapter = new RefundPicListAdapter();
            adapter.setDetail(true);
            // Three columns: five pictures, for example, fill one full row and then a row of two.
            recyclerview.setLayoutManager(new GridLayoutManager(recyclerview.getContext(), 3));
            adapter.bindToRecyclerView(recyclerview);
            List<RefundImageEntity> images = new ArrayList<>();
            // Each URL becomes one picture entity, in the order the record lists them.
            for (String url : detail.getImageUrls()) {
                images.add(new RefundImageEntity(RefundImageEntity.TYPE_PIC, url));
            }
            adapter.setNewData(images);
        }
    }
}
