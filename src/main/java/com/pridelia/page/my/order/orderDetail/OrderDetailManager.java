/*
 * Loads one order for the detail page and hands it to the caller as an OrderEntity. A single
 * lazily created instance serves every caller. Each request picks the seller or buyer endpoint by
 * the user constant and runs asynchronously through Retrofit. HTTP errors, unparsable bodies and
 * transport failures all end in onFailure. onFailure only toasts a non-empty message, so the
 * callback hears only of success.
 */
package com.pridelia.page.my.order.orderDetail;

import android.text.TextUtils;

import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.eshop.Order;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches one order for the order detail page, as the buyer or as the seller sees it.
 */
public class OrderDetailManager {
    public static final int USER_BUYER = 1;
    public static final int USER_SELLER = 2;

    private static OrderDetailManager instance;

    /**
     * It is synchronized so that two threads calling at the same moment cannot each create their
     * own instance.
     */
    public static synchronized OrderDetailManager getInstance() {
        if (instance == null) {
            instance = new OrderDetailManager();
        }
        return instance;
    }

    public interface OrderDetailCallback {
        void success(OrderEntity orderEntity);
    }

    /**
     * user is USER_BUYER (eShop/buyerOrders/{id}) or USER_SELLER (eShop/sellerOrders/{id}). The
     * reply is the Order; the callback gets it wrapped in an OrderEntity. A failure only shows its
     * message.
     */
    public void requestOrderDetail(int user, String orderId, final OrderDetailCallback callback) {
        // Any value other than USER_SELLER takes the buyer endpoint, including USER_BUYER, 0 or an
        // unknown number.
        Call<ResponseBody> call = user == USER_SELLER
                ? ApiManager.getService().getSellerOrderDetail(orderId)
                : ApiManager.getService().getBuyerOrderDetail(orderId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful()) {
                        // The server's error text becomes the exception message, so onFailure
                        // shows it as the toast.
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    Order order = JsonUtil.toObject(RetrofitUtil.getResponseBodyAsString(response), Order.class);
                    if (order == null) {
                        // The empty message reaches onFailure, which then shows no toast, and the
                        // caller gets no callback at all.
                        throw new Exception("");
                    }
                    if (callback != null) {
                        callback.success(new OrderEntity(order));
                    }
                } catch (Exception e) {
                    // Routing through onFailure keeps one failure path. An exception thrown inside
                    // callback.success is also caught here and toasted.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!TextUtils.isEmpty(t.getMessage())) {
                    ToastX.show(t.getMessage());
                }
            }
        });
    }
}
