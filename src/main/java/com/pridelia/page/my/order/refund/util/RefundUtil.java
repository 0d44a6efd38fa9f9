package com.pridelia.page.my.order.refund.util;

import android.text.TextUtils;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventOrderChanged;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.request.RefundDetailRequest;
import com.pridelia.page.my.order.model.RefundReasonModel;
import com.pridelia.page.my.order.refund.model.RefundDetailModel;
import com.pridelia.page.my.order.refund.model.RefundRespModel;
import com.pridelia.setup.model.Setup;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the refund pages share: loading a refund record or a reason list, and passing on the order
 * that a refund action sent back (RefundRecordPage shows a record).
 */
public class RefundUtil {

    public interface DetailCallback {
        void onDetail(RefundDetailModel detail);
    }

    public interface ReasonCallback {
        void onReasons(List<RefundReasonModel> reasons);
    }

    public interface OrderCallback {
        void onOrder(OrderEntity changed);
    }

    /**
     * Hides the page's loading view when the answer comes, and hands the body of a successful
     * answer to onBody. The message of an error answer, of a failure or of what onBody throws is
     * toasted.
     */
    private abstract static class PageCallback implements Callback<ResponseBody> {
        private final BaseActivity page;

        PageCallback(BaseActivity page) {
            this.page = page;
        }

        abstract void onBody(String body) throws Exception;

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            page.hideLoading();
            try {
                if (!response.isSuccessful()) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                onBody(RetrofitUtil.getResponseBodyAsString(response));
            } catch (Exception e) {
                onFailure(call, e);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            page.hideLoading();
            if (!TextUtils.isEmpty(t.getMessage())) {
                ToastX.show(t.getMessage());
            }
        }
    }

    /**
     * Loads eShop/orderRefunds/{refundId} for the given side, with the page's loading view. A
     * failure is toasted and the callback is not called.
     */
    public static void requestDetail(final BaseActivity page, String refundId, boolean isBuyer, final DetailCallback callback) {
        page.showLoading();
        RefundDetailRequest.newBuilder().id(refundId).isBuyer(isBuyer).build().enqueue(new PageCallback(page) {
            @Override
            void onBody(String body) throws Exception {
                RefundDetailModel detail = JsonUtil.toObject(body, RefundDetailModel.class);
                if (detail == null) {
                    throw new Exception(page.getString(R.string.request_failed));
                }
                callback.onDetail(detail);
            }
        });
    }

    /**
     * Loads the reasons of a setup group (SetupUtil.GROUP_TYPE_APPLY_REFUND_REASON or
     * GROUP_TYPE_REJECT_REFUND_REASON): each entry's id and its data "name".
     */
    public static void requestReasons(final BaseActivity page, String groupType, final ReasonCallback callback) {
        page.showLoading();
        ApiManager.getService().getSetup(groupType, "1.0", "all").enqueue(new PageCallback(page) {
            @Override
            void onBody(String body) {
                List<RefundReasonModel> reasons = new ArrayList<>();
                List<Setup> setups = JSON.parseArray(body, Setup.class);
                if (setups != null) {
                    for (Setup setup : setups) {
                        Object name = setup.getData() != null ? setup.getData().get("name") : null;
                        if (name != null) {
                            reasons.add(new RefundReasonModel(setup.getId(), name.toString()));
                        }
                    }
                }
                callback.onReasons(reasons);
            }
        });
    }

    /**
     * The answer to a refund action (apply, agree or reject) sent with the page's loading view:
     * the order it carries goes to the order pages (postOrderChanged) and then to the callback,
     * null when the answer has none. A failure is toasted and the callback is not called.
     */
    public static Callback<ResponseBody> actionCallback(BaseActivity page, final OrderCallback callback) {
        return new PageCallback(page) {
            @Override
            void onBody(String body) {
                callback.onOrder(postOrderChanged(body));
            }
        };
    }

    /**
     * Reads the refund record that an apply, agree or reject answered with and tells the order
     * pages about the order it carries. Returns that order, or null when the answer has none.
     */
    public static OrderEntity postOrderChanged(String json) {
        RefundRespModel resp = JsonUtil.toObject(json, RefundRespModel.class);
        if (resp == null || resp.getOrderBackup() == null) {
            return null;
        }
        OrderEntity orderEntity = new OrderEntity(resp.getOrderBackup());
        EventBus.getDefault().post(EventOrderChanged.newBuilder().orderEntity(orderEntity).build());
        return orderEntity;
    }
}
