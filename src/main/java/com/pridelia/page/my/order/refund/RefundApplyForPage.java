/*
 * Buyer's refund request page. RefundReasonPage supplies the reason dialog, the submit check and
 * the injected order, and this page adds the paid amount, a description and a picture grid. The
 * grid adapter holds uploaded pictures followed by an add tile. Tapping the tile opens the picture
 * selector, and its result returns through onActivityResult. The picked file is then uploaded, and
 * the returned URL is inserted before the tile. submit then reads the description and the grid's
 * URLs, sends the request, and on success posts EventFinishRequestRefund and closes.
 */
package com.pridelia.page.my.order.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.OrderEntity;
import com.pridelia.page.my.order.adapter.refund.RefundImageEntity;
import com.pridelia.page.my.order.adapter.refund.RefundPicListAdapter;
import com.pridelia.page.my.order.event.EventFinishRequestRefund;
import com.pridelia.page.my.order.model.RefundReasonModel;
import com.pridelia.page.my.order.model.RequestRefund;
import com.pridelia.page.my.order.refund.util.RefundUtil;
import com.pridelia.setup.util.SetupUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UploadPhotoUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款: the buyer picks a reason from the apply_refund_reason setup group, may describe the
 * problem and add up to MAX_PICTURES pictures, and sends the refund request for the order.
 */
@Route(path = "/my/order/refund/RefundApplyForPage", extras = 1)
public class RefundApplyForPage extends RefundReasonPage {
    /**
     * This is also the grid's column count, so a full set of three pictures fills exactly one row.
     */
    private static final int MAX_PICTURES = 3;
    /**
     * Ties the selector's result to this page in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_PICTURE = 1201;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.et_refund_description)
    EditText etRefundDescription;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Rule kept by every change: TYPE_PIC entries come first. While fewer than MAX_PICTURES
     * pictures are present, a single TYPE_ADD tile is the last item.
     */
    private RefundPicListAdapter picAdapter;

    public RefundApplyForPage() {
        super(R.layout.page_refund_apply_for, R.string.apply_refund,
                SetupUtil.GROUP_TYPE_APPLY_REFUND_REASON, R.string.seller_refund_apply_reason_hint);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the passed order has no amount, the label keeps the text from its layout.
        if (orderEntity != null && orderEntity.getAmount() != null) {
            tvPayMoney.setText(getString(R.string.seller_money_value, StringUtils.priceFormat(orderEntity.getAmount().doubleValue())));
        }
        picAdapter = new RefundPicListAdapter();
        recyclerview.setLayoutManager(new GridLayoutManager(this, MAX_PICTURES));
        picAdapter.bindToRecyclerView(recyclerview);
        // The grid starts with nothing but the add tile.
        picAdapter.addData(new RefundImageEntity(RefundImageEntity.TYPE_ADD, null));
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RefundImageEntity entity = picAdapter.getItem(position);
                // The tile opens the gallery for a single image, with the camera offered as well.
                if (entity.getType() == RefundImageEntity.TYPE_ADD) {
                    PictureSelector.create(RefundApplyForPage.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .forResult(REQUEST_CODE_PICK_PICTURE);
                } else {
                    // A tapped picture is taken out again, and the add tile comes back.
                    picAdapter.remove(position);
                    // Removing a picture from a full grid brings the tile back. With fewer
                    // pictures the tile is still present, so it is not added twice.
                    if (!hasAddTile()) {
                        picAdapter.addData(new RefundImageEntity(RefundImageEntity.TYPE_ADD, null));
                    }
                }
            }
        });
    }

    private boolean hasAddTile() {
        for (RefundImageEntity entity : picAdapter.getData()) {
            if (entity.getType() == RefundImageEntity.TYPE_ADD) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects uploaded URLs in grid order, skipping the tile. This list is both the count checked
     * against MAX_PICTURES and the imageUrls sent.
     */
    private List<String> getPictureUrls() {
        List<String> urls = new ArrayList<>();
        for (RefundImageEntity entity : picAdapter.getData()) {
            if (entity.getType() == RefundImageEntity.TYPE_PIC) {
                urls.add(entity.getPath());
            }
        }
        return urls;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a foreign request code uploads nothing and still reaches the super
        // call.
        if (requestCode == REQUEST_CODE_PICK_PICTURE && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!ListUtil.isEmpty(selectList)) {
                LocalMedia media = selectList.get(0);
                // Uploads the compressed file when the selector produced one, and otherwise the
                // original.
                uploadPicture(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The picture goes up at once; its URL takes the place before the add tile, and the tile goes
     * when MAX_PICTURES are there.
     */
    private void uploadPicture(String path) {
        UploadPhotoUtil.newBuilder().photoLocalUrl(path).listener(new UploadPhotoUtil.Listener() {
            @Override
            public void onPreUpload() {
                showLoading(getString(R.string.uploading));
            }

            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onFail(Throwable t) {
                hideLoading();
                ToastX.show(t.getMessage());
            }

            @Override
            public void onFinish(String url) {
                hideLoading();
                // The tile is last while a picture can still be added, so size - 1 is its index,
                // and inserting there pushes the tile back one place. For example, [tile] gives
                // index 0 and then [pic, tile].
                int addPosition = picAdapter.getData().size() - 1;
                picAdapter.addData(addPosition, new RefundImageEntity(RefundImageEntity.TYPE_PIC, url));
                // With the third URL the list is [pic, pic, pic, tile]. Removing index 3 drops the
                // tile, so no fourth pick can start.
                if (getPictureUrls().size() >= MAX_PICTURES) {
                    picAdapter.remove(picAdapter.getData().size() - 1);
                }
            }
        }).build().upload();
    }

    /**
     * Sends the request. The answer is the new refund record with the changed order, which the
     * order pages get before this page closes.
     */
    @Override
    protected void submit(RefundReasonModel reason) {
        // The trimmed description and the URL list may both be empty, and they are sent as they
        // are.
        RequestRefund requestRefund = RequestRefund.newBuilder()
                .orderId(orderEntity.getOrderId())
                .refundReasonId(reason.getId())
                .refundReason(reason.getName())
                .refundDescription(etRefundDescription.getText().toString().trim())
                .imageUrls(getPictureUrls())
                .build();
        showLoading();
        ApiManager.getService().requestRefund(requestRefund).enqueue(RefundUtil.actionCallback(this, new RefundUtil.OrderCallback() {
            @Override
            public void onOrder(OrderEntity changed) {
                // Falls back to the order this page was opened with when the reply carries none.
                // onSubmit only calls submit with a non-null order, so listeners always get an
                // order.
                EventBus.getDefault().post(EventFinishRequestRefund.newBuilder()
                        .orderEntity(changed != null ? changed : orderEntity).build());
                ToastX.show(getString(R.string.seller_refund_applied_toast));
                finish();
            }
        }));
    }
}
