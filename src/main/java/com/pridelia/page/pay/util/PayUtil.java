/*
 * Payment helpers for the shop: they start WeChat payments from server-signed fields, build
 * confirmation dialogs, and drive the purchase flow against the backend. pay() first makes sure
 * the user is logged in, deferring through a login callback that retries. It then makes sure the
 * user has a bound mobile number before asking the server whether a moment can be bought.
 * createOrder() and changeQuantity() each send a one-product list, store the returned order id
 * into the caller's OrderModel, and open the confirm-pay page for a result with request code 1.
 * Server verdicts of already bought or changed goods reach the caller only through PayCallback; no
 * state is kept between calls.
 */
package com.pridelia.page.pay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.User;
import com.pridelia.model.eshop.CodeMsg;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.eshop.OrderCreateModel;
import com.pridelia.model.eshop.ProductsBackup;
import com.pridelia.model.request.CreateOrderRequest;
import com.pridelia.model.request.GetOrderDetailByMomentidRequest;
import com.pridelia.model.request.OrderChangeQuantityRequest;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.model.response.OrderCreateResponse;
import com.pridelia.page.login.LoginPage;
import com.pridelia.page.login.callbacks.ILoginCallBack;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.pay.model.OrderModel;
import com.pridelia.page.pay.model.PayResult;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields, so every method depends only on its arguments and the app-wide singletons it
 * reaches.
 */
public class PayUtil {
    /**
     * pay() queries the server only when the type is one of these two values; any other type makes
     * pay() return without any effect after the login and phone checks.
     */
    public static final int TYPE_LEARN_VIDEO = 1;//学习视频
    public static final int TYPE_COURSE = 2;//订阅专栏、升级专栏
    public static final int PAY_RESULT_SUCCEED = 1;
    public static final int PAY_RESULT_FAILED = 2;
    public static final String CONFIRM_PAY_ACTION_TYPE_CONTINUE_PAY = "CONFIRM_PAY_ACTION_TYPE_CONTINUE_PAY";
    public static final String CONFIRM_PAY_ACTION_TYPE_NEW_ORDER = "CONFIRM_PAY_ACTION_TYPE_NEW_ORDER";
    /**
     * Intent action and extra keys shared by the code that broadcasts payment outcomes and the
     * code that receives them; in this class only EXTRA_KEY_PAY_RESULT_DATA is read, by
     * obtainPayResult.
     */
    public static final String ACTION_WECHAT_PAY_RESULT = "com.pridelia.action.pay.ACTION_WECHAT_PAY_RESULT";
    public static final String EXTRA_KEY_WECHAT_PAY_RESULT_CODE = "com.pridelia.extra.pay.EXTRA_KEY_WECHAT_PAY_RESULT_CODE";
    public static final String EXTRA_KEY_WECHAT_PAY_RESULT_MSG = "com.pridelia.extra.pay.EXTRA_KEY_WECHAT_PAY_RESULT_MSG";
    public static final String ACTION_ALIPAY_RESULT = "com.pridelia.action.pay.ACTION_ALIPAY_RESULT";
    public static final String EXTRA_KEY_ALIPAY_RESULT = "com.pridelia.extra.pay.EXTRA_KEY_ALIPAY_RESULT";
    public static final String ACTION_PAY_RESULT = "com.pridelia.action.ACTION_PAY_RESULT";
    public static final String EXTRA_KEY_PAY_RESULT_DATA = "com.pridelia.extra.EXTRA_KEY_PAY_RESULT_DATA";

    /**
     * Codes carried in the CodeMsg body of a successful order-detail response; pay() switches on
     * them, and a code outside 0, 1 and 2 produces no navigation, toast or callback.
     */
    private class OrderVerifyStatus {
        public static final int NORMAL_0 = 0;
        public static final int BUYED_1 = 1;
        public static final int CHANGED_2 = 2;
    }

    /**
     * Copies the server-issued prepay fields unchanged into a PayReq, because the sign value is
     * computed over them. It then hands the request to the WeChat app through an API object bound
     * to the application context. The payment outcome is not returned here, and the boolean from
     * sendReq is discarded.
     */
    public static void payWithWX(final String appId, String partnedId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getAppContext(), null);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnedId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * Reads the PayResult parcelable stored under EXTRA_KEY_PAY_RESULT_DATA; it returns null when
     * that extra is absent, and data itself must not be null.
     */
    public static PayResult obtainPayResult(Intent data) {
        return data.getParcelableExtra(EXTRA_KEY_PAY_RESULT_DATA);
    }

    /**
     * The builder is returned unbuilt so the caller can add its own buttons before calling show();
     * back or outside taps dismiss it.
     */
    public static AlertDialog.Builder cancelOrderDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.remind)
                .setMessage(R.string.confirm_cancel_order)
                .setCancelable(true);
    }

    /**
     * Same shape as cancelOrderDialog but with the cancel-payment message, and it also stays
     * cancelable.
     */
    public static AlertDialog.Builder cancelPayDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.remind)
                .setMessage(R.string.confirm_cancel_pay)
                .setCancelable(true);
    }

    /**
     * Not cancelable, so the dialog can only be closed through a button the caller attaches to the
     * returned builder.
     */
    public static AlertDialog.Builder repeatPayAlertDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.remind)
                .setMessage(R.string.you_have_bought_this_goods_can_not_repeat_buy)
                .setCancelable(false);
    }

    /**
     * Both checks must pass: the WeChat app must be installed and must support the open API; a
     * missing app returns false before the second check runs.
     */
    public static boolean checkWeChatPaySupport() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(MyApp.getAppContext(), null);
        return iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI();
    }

    /**
     * Drives a purchase in up to three steps: login, mobile binding, then a server check of the
     * moment's order state. The server's answer either opens the confirm-order page or is reported
     * through payCallback. Nothing is returned; all results arrive asynchronously, and payCallback
     * may be null.
     */
    public static void pay(final int type, final String momentId, final int version, final PayCallback payCallback) {
        // When not logged in, the login page opens and a callback is registered that reruns pay()
        // with the same four arguments after a successful login, so the flow resumes without the
        // caller retrying; a login error is ignored.
        if (!com.pridelia.page.login.model.impl.LoginManager.isLogin()) {
            LoginPage.start();
            LoginManager.getInstance().addLoginCallBack(new ILoginCallBack() {
                @Override
                public void success(User userInfo) {
                    pay(type, momentId, version, payCallback);
                }

                @Override
                public void error(String errorCode) {

                }
            });
        } else {
            // A null user skips the phone check and continues; a user with an empty mobile number
            // is routed to the binding page and the purchase stops, with no callback and no retry
            // after binding.
            User user = AccountUtil.getCurrentUser();
            if (user != null && TextUtils.isEmpty(user.getMobile())) {
                ARouter.getInstance()
                        .build("/login/BindingPhonePage")
                        .navigation();
                return;
            }
            // Passed on to the confirm-order page as its sourceUrl extra together with the fixed
            // source "app".
            String sourceUrl = "https://api.shop.example/";
            // An empty momentId, or a type other than the two listed, makes the method end
            // silently here.
            if (!TextUtils.isEmpty(momentId) && (type == TYPE_LEARN_VIDEO || type == TYPE_COURSE)) {
                GetOrderDetailByMomentidRequest.newBuilder()
                        .momentId(momentId).version(version)
                        .build()
                        .enqueue(new retrofit2.Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // A 2xx response carries a CodeMsg: 0 opens the confirm-order page
                                // for this momentId, 1 toasts the server message and calls
                                // payed(), and 2 toasts and calls momentChanged().
                                if (response.isSuccessful()) {
                                    // 操作成功
                                    try {
                                        // OkHttp's string() consumes the body, so it can be read
                                        // only once; a null or unparsable result leaves codeMsg
                                        // null and nothing further happens.
                                        String json = response.body().string();
                                        Log.v("", json);
                                        CodeMsg codeMsg = JsonUtil.toObject(json, CodeMsg.class);
                                        if (codeMsg != null) {
                                            switch (codeMsg.code) {
                                                case OrderVerifyStatus.NORMAL_0:
                                                    ARouter.getInstance()
                                                            .build("/pay/ConfirmOrderPage")
                                                            .withString("goodsId", momentId)
                                                            .withString("source", "app")
                                                            .withString("sourceUrl", sourceUrl)
                                                            .navigation();
                                                    break;
                                                case OrderVerifyStatus.BUYED_1:
                                                    ToastX.show(codeMsg.msg);
                                                    if (payCallback != null) {
                                                        payCallback.payed();
                                                    }
                                                    break;
                                                case OrderVerifyStatus.CHANGED_2:
                                                    ToastX.show(codeMsg.msg);
                                                    if (payCallback != null) {
                                                        payCallback.momentChanged();
                                                    }
                                                    break;
                                            }
                                        }
                                    } catch (IOException e) {
                                        // A read failure is logged and its message toasted; no
                                        // payCallback method is called in this case.
                                        Log.e("PayUtil", "read order detail failed", e);
                                        ToastX.show(e.getMessage());
                                    }
                                } else {
                                    // 操作失败
                                    if (response != null) {
                                        // A non-2xx response is parsed into an ErrorResponse.
                                        // 211018 calls payed(), and 211022, 211025 and 211026 call
                                        // momentChanged(). 211020, 211021, 211023 and any unlisted
                                        // code only reach the toast below.
                                        ErrorResponse error = ErrorUtil.handleErrorResponse(response);
                                        if (error != null && !TextUtils.isEmpty(error.getCode())) {
                                            switch (error.getCode()) {
                                                case "211018":
                                                    if (payCallback != null) {
                                                        payCallback.payed();
                                                    }
                                                    break;
                                                case "211022":
                                                    if (payCallback != null) {
                                                        payCallback.momentChanged();
                                                    }
                                                    break;
                                                case "211025":
                                                    if (payCallback != null) {
                                                        payCallback.momentChanged();
                                                    }
                                                    break;
                                                case "211026":
                                                    if (payCallback != null) {
                                                        payCallback.momentChanged();
                                                    }
                                                    break;
                                                case "211020":
                                                    break;
                                                case "211021":
                                                    break;
                                                case "211023":
                                                    break;
                                            }
                                            // Runs after the switch for every non-empty code, so
                                            // the server message is shown even when a callback
                                            // already fired.
                                            ToastX.show(error.getMessage());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                            }
                        });
            }
        }
    }

    /**
     * Creates an order for a single product with the given count from orderModel's goods id,
     * version, seller and subject. tid and code are forwarded on the request. A null orderModel
     * does nothing. On success orderModel is changed in place, and activity may be null, in which
     * case no loading indicator is shown.
     */
    public static void createOrder(final OrderModel orderModel, int count, String tid, int code, final PayCallback payCallback, final BaseActivity activity) {
        if (orderModel != null) {
            // The backend takes a product list even for one item; the version is set both on the
            // product and on the order model.
            List<ProductsBackup> productsBackupList = new LinkedList<>();
            ProductsBackup productsBackup = new ProductsBackup();
            productsBackup.setMomentId(orderModel.getGoodsId());
            productsBackup.setCount(count);
            productsBackup.setVersion(orderModel.getVersion());
            productsBackupList.add(productsBackup);
            String sellerId = orderModel.getSellerId();
            String sourceUrl = "https://api.shop.example/";
            OrderCreateModel model = OrderCreateModel.newBuilder()
                    .sellerId(sellerId)
                    .sourceUrl(sourceUrl)
                    .subject(orderModel.getSubject())
                    .version(orderModel.getVersion())
                    .productsBackup(productsBackupList)
                    .build();
            if (activity != null) {
                // Shown before enqueueing and hidden at the start of both onResponse and
                // onFailure, so every outcome clears it.
                activity.showLoading();
            }
            CreateOrderRequest.newBuilder()
                    .orderCreateModel(model).tid(tid).code(code)
                    .build()
                    .enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (activity != null) {
                                activity.hideLoading();
                            }
                            if (response.isSuccessful()) {
                                // 操作成功
                                try {
                                    String json = response.body().string();
                                    Log.v("", json);
                                    OrderCreateResponse orderCreateResponse = JsonUtil.toObject(json, OrderCreateResponse.class);
                                    // Only a response with a non-null order continues. The new id
                                    // is written into the caller's orderModel before it is
                                    // parcelled, so the confirm-pay page receives the id. That
                                    // page is started for a result with request code 1 on the
                                    // given activity.
                                    if (orderCreateResponse != null && orderCreateResponse.getOrder() != null) {
                                        Order order = orderCreateResponse.getOrder();
                                        orderModel.setOrderId(order.getId());
                                        ARouter.getInstance()
                                                .build("/pay/ConfirmPayPage")
                                                .withParcelable("orderModel", orderModel)
                                                .navigation(activity, 1);
                                    }
                                } catch (IOException e) {
                                    Log.e("PayUtil", "read created order failed", e);
                                    ToastX.show(e.getMessage());
                                }
                            } else {
                                // 操作失败
                                if (response != null) {
                                    ErrorResponse error = ErrorUtil.handleErrorResponse(response);
                                    // Unlike pay() and changeQuantity(), the toast comes before
                                    // the callback here. Codes 211020, 211021 and 211023 also
                                    // trigger momentChanged(), so all six listed non-purchase
                                    // codes share one branch.
                                    if (error != null && !TextUtils.isEmpty(error.getCode())) {
                                        ToastX.show(error.getMessage());
                                        switch (error.getCode()) {
                                            case "211018":
                                                if (payCallback != null) {
                                                    payCallback.payed();
                                                }
                                                break;
                                            case "211020":
                                            case "211021":
                                            case "211022":
                                            case "211023":
                                            case "211025":
                                            case "211026":
                                                if (payCallback != null) {
                                                    payCallback.momentChanged();
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if (activity != null) {
                                activity.hideLoading();
                            }
                        }
                    });
        }
    }

    /**
     * Sends a new quantity for the goods in orderModel. The success path matches createOrder():
     * store the returned id, then open the confirm-pay page with request code 1. No loading
     * indicator is shown, and the error codes map the same way as in pay().
     */
    public static void changeQuantity(final OrderModel orderModel, int count, final PayCallback payCallback, final Activity activity) {
        if (orderModel != null) {
            List<ProductsBackup> productsBackupList = new LinkedList<>();
            ProductsBackup productsBackup = new ProductsBackup();
            productsBackup.setMomentId(orderModel.getGoodsId());
            productsBackup.setCount(count);
            productsBackup.setVersion(orderModel.getVersion());
            productsBackupList.add(productsBackup);
            // A locally built Order carrying only the product list, the count and the moment id;
            // the count appears both at order level and inside the single product entry.
            Order order = new Order();
            order.setProductsBackup(productsBackupList);
            order.setCount(count);
            order.setMomentId(orderModel.getGoodsId());
            OrderChangeQuantityRequest.newBuilder().order(order).build()
                    .enqueue(new retrofit2.Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                // 操作成功
                                try {
                                    String json = response.body().string();
                                    Log.v("", json);
                                    OrderCreateResponse orderCreateResponse = JsonUtil.toObject(json, OrderCreateResponse.class);
                                    if (orderCreateResponse != null && orderCreateResponse.getOrder() != null) {
                                        // This local order is the one returned by the server and
                                        // shadows the request order built above; its id replaces
                                        // whatever id orderModel held before.
                                        Order order = orderCreateResponse.getOrder();
                                        orderModel.setOrderId(order.getId());
                                        ARouter.getInstance()
                                                .build("/pay/ConfirmPayPage")
                                                .withParcelable("orderModel", orderModel)
                                                .navigation(activity, 1);
                                    }
                                } catch (IOException e) {
                                    Log.e("PayUtil", "read quantity change failed", e);
                                    ToastX.show(e.getMessage());
                                }
                            } else {
                                // 操作失败
                                if (response != null) {
                                    // Same mapping as pay(): only 211018 maps to payed(), and
                                    // 211022, 211025 and 211026 map to momentChanged(). The
                                    // remaining listed codes fall through to the toast.
                                    ErrorResponse error = ErrorUtil.handleErrorResponse(response);
                                    if (error != null && !TextUtils.isEmpty(error.getCode())) {
                                        switch (error.getCode()) {
                                            case "211018":
                                                if (payCallback != null) {
                                                    payCallback.payed();
                                                }
                                                break;
                                            case "211022":
                                                if (payCallback != null) {
                                                    payCallback.momentChanged();
                                                }
                                                break;
                                            case "211025":
                                                if (payCallback != null) {
                                                    payCallback.momentChanged();
                                                }
                                                break;
                                            case "211026":
                                                if (payCallback != null) {
                                                    payCallback.momentChanged();
                                                }
                                                break;
                                            case "211020":
                                                break;
                                            case "211021":
                                                break;
                                            case "211023":
                                                break;
                                        }
                                        ToastX.show(error.getMessage());
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * Callers receive the server's verdict through this interface. payed() means the goods are
     * already bought, from status 1 or error 211018. momentChanged() covers status 2 and the
     * listed change error codes. Retrofit on Android delivers these on the main thread.
     */
    public interface PayCallback {
        void payed();

        void momentChanged();
    }
}
