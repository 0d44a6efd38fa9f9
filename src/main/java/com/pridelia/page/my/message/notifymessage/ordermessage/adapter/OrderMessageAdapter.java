/*
 * Renders OrderMessage rows in the order_message_item layout. For each row, convert hands the item
 * to ViewHolder.bindData. Each ViewHolder binds its views once and registers three clickable child
 * ids, and the page's child-click listener handles those taps. bindData fills in the text and
 * images and shows at most one of the two refund panels, depending on the status.
 */
package com.pridelia.page.my.message.notifymessage.ordermessage.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.page.my.message.notifymessage.ordermessage.model.OrderMessage;
import com.pridelia.utils.DateFormatUtil;
import com.pridelia.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;

public class OrderMessageAdapter extends BaseQuickAdapter<OrderMessage, OrderMessageAdapter.ViewHolder> {


    public OrderMessageAdapter() {
        // Starts with an empty list; rows arrive later from the data view that this adapter is
        // configured with.
        super(R.layout.order_message_item, new LinkedList<OrderMessage>());
    }

    @Override
    protected void convert(ViewHolder helper, OrderMessage item) {
        // All binding logic lives in the holder, so this adapter only passes each item through.
        helper.bindData(item);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.otherHeadIv)
        ImageView otherHeadIv;
        @BindView(R.id.otherNameTv)
        TextView otherNameTv;
        @BindView(R.id.otherTimeTv)
        TextView otherTimeTv;
        @BindView(R.id.ordernoTv)
        TextView ordernoTv;
        @BindView(R.id.contactTv)
        TextView contactTv;
        @BindView(R.id.otherOrderMessageTv)
        TextView otherOrderMessageTv;
        @BindView(R.id.coverIv)
        ImageView coverIv;
        @BindView(R.id.coverLayout)
        FrameLayout coverLayout;
        @BindView(R.id.mediaTitleTv)
        TextView mediaTitleTv;
        @BindView(R.id.mediaReleaseDateTv)
        TextView mediaReleaseDateTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.quantityTv)
        TextView quantityTv;
        @BindView(R.id.refundedLayout)
        View refundedLayout;
        @BindView(R.id.rejectRefundLayout)
        View rejectRefundLayout;
        @BindView(R.id.rejectReasonTv)
        TextView rejectReasonTv;

        public ViewHolder(View view) {
            super(view);
            // Views are bound once per holder, so a recycled row keeps the same view fields and
            // bindData just refills them.
            ButterKnife.bind(this, view);
            // Registering these ids is what sends taps on them to the page's child-click listener.
            // orderLayout is registered even though no field is bound to it.
            addOnClickListener(R.id.otherHeadIv);
            addOnClickListener(R.id.otherNameTv);
            addOnClickListener(R.id.orderLayout);
        }

        public void bindData(OrderMessage item) {
            otherNameTv.setText(item.getOtherName());
            // The avatar is cropped to a circle, and the default head image shows while it loads.
            Glide.with(itemView.getContext()).load(item.getOtherAvatar()).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.placeholderOf(R.drawable.default_head)).into(otherHeadIv);
            Glide.with(itemView.getContext()).load(item.getCover()).apply(RequestOptions.placeholderOf(R.drawable.default_image_bg)).into(coverIv);
            // The message time is formatted as a full date and time, while the release date
            // further down shows only the day.
            otherTimeTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd HH:mm:ss", item.getOtherTime()));
            mediaTitleTv.setText(item.getMediaTitle());
            ordernoTv.setText(String.valueOf(item.getOrderNo()));
            contactTv.setText(item.getContact());
            otherOrderMessageTv.setText(item.getOtherOrderMessage());
            mediaReleaseDateTv.setText(DateFormatUtil.formatMS("yyyy-MM-dd", item.getMediaReleaseDate()));
            priceTv.setText(StringUtils.getString(R.string.currency_symbols) + StringUtils.priceFormat(item.getPrice()));
            // Shows the count with an x prefix, so a quantity of 2 appears as "x2".
            quantityTv.setText("x" + item.getQuantity());
            // Rows are recycled, so every branch sets the visibility of both panels; otherwise a
            // reused row could keep a panel from the item shown before it. Status 4 shows the
            // refunded panel, and status 5 shows the rejection panel with its reason.
            switch (item.getOrderStatus()) {
                case 4: {
                    refundedLayout.setVisibility(View.VISIBLE);
                    rejectRefundLayout.setVisibility(View.GONE);
                }
                break;
                case 5: {
                    refundedLayout.setVisibility(View.GONE);
                    rejectRefundLayout.setVisibility(View.VISIBLE);
                    rejectReasonTv.setText(item.getRejectReason());
                }
                break;
                default: {
                    refundedLayout.setVisibility(View.GONE);
                    rejectRefundLayout.setVisibility(View.GONE);
                }
                break;
            }
        }


    }
}
