package com.pridelia.page.my.order.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.eventbus.EventRefundReject;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.RefundRejectModel;
import com.pridelia.model.request.RefundRejectRequest;
import com.pridelia.page.my.order.model.RefundReasonModel;
import com.pridelia.page.my.order.refund.util.RefundUtil;
import com.pridelia.setup.util.SetupUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拒绝退款: the seller picks a reason from the reject_refund_reason setup group, may add words of
 * his own, and rejects the buyer's refund request. The buyer sees the reason in the refund detail.
 */
@Route(path = "/my/order/refund/RefundRejectPage", extras = 1)
public class RefundRejectPage extends RefundBaseActivity implements SelectRefundReasonDialog.Listener {
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.et_reject_description)
    EditText etRejectDescription;

    @Autowired
    public OrderEntity orderEntity;

    /**
     * Loaded on the first tap on the reason row and kept, so the dialog shows the last pick.
     */
    private List<RefundReasonModel> reasonList;
    private RefundReasonModel selectedReason;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before the base onCreate, which shows the order in the header.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        initTitleLayout(R.string.seller_refund_reject_title);
    }

    @OnClick({R.id.rl_reject_reason, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reject_reason:
                if (reasonList == null) {
                    RefundUtil.requestReasons(this, SetupUtil.GROUP_TYPE_REJECT_REFUND_REASON, new RefundUtil.ReasonCallback() {
                        @Override
                        public void onReasons(List<RefundReasonModel> reasons) {
                            reasonList = reasons;
                            showReasonDialog();
                        }
                    });
                } else {
                    showReasonDialog();
                }
                break;
            case R.id.tv_submit:
                if (selectedReason == null) {
                    ToastX.show(getString(R.string.seller_refund_reject_reason_hint));
                } else if (orderEntity != null) {
                    doReject();
                }
                break;
        }
    }

    private void showReasonDialog() {
        SelectRefundReasonDialog dialog = SelectRefundReasonDialog.newInstance();
        dialog.setData(reasonList);
        dialog.setSelected(selectedReason);
        dialog.setLisenter(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onSelect(RefundReasonModel selected) {
        selectedReason = selected;
        tvRejectReason.setText(selected.getName());
    }

    /**
     * The reason goes first; the seller's own words, when there are any, follow after "：".
     */
    private String getRejectDescription() {
        String description = etRejectDescription.getText().toString().trim();
        return TextUtils.isEmpty(description) ? selectedReason.getName() : selectedReason.getName() + "：" + description;
    }

    private void doReject() {
        showLoading();
        RefundRejectRequest.newBuilder()
                .id(orderEntity.getRefundId())
                .refundRejectModel(RefundRejectModel.newBuilder().rejectDescription(getRejectDescription()).build())
                .build()
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideLoading();
                        try {
                            if (!response.isSuccessful()) {
                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                            }
                            RefundUtil.postOrderChanged(RetrofitUtil.getResponseBodyAsString(response));
                            // Reloads the seller's order lists and closes the handling page.
                            EventBus.getDefault().post(new EventRefundReject());
                            ToastX.show(getString(R.string.seller_refund_rejected_toast));
                            finish();
                        } catch (Exception e) {
                            onFailure(call, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideLoading();
                        if (!TextUtils.isEmpty(t.getMessage())) {
                            ToastX.show(t.getMessage());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.page_refund_reject;
    }

    @Override
    protected OrderEntity getOrderEntity() {
        return orderEntity;
    }
}
