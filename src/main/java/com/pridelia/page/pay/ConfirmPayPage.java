/*
 * Shows an order that already exists and takes its payment. onCreate injects orderModel, registers
 * weChatPayReceiver and fills the screen from orderModel. Taps either change payMethonObject or,
 * on confirm, call payOrder. payOrder's answer can open the result page at once, or pass the
 * parameters to WeChat or to AlipayTask. WeChat's verdict comes back later as a broadcast to
 * weChatPayReceiver, and Alipay's arrives in onPostExecute; both end in showPayResult. Refusals go
 * to handlePayError, and sellerPhone, taken from the answer, is later passed on by showPayResult.
 */
package com.pridelia.page.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.api.ResponseCode;
import com.pridelia.model.eshop.CreateOrderResponse;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.page.pay.model.OrderModel;
import com.pridelia.page.pay.util.PayUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.LabelImageView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pays an order that already exists (orderModel.orderId): the buyer picks WeChat or Alipay and
 * confirms. The shop answers the pay request with the app payment parameters (appPay), which go
 * to WeChat or Alipay; what comes back opens PayResultPage. A paid order closes this page with
 * RESULT_OK. Shop errors about the goods close it with the result codes of ConfirmOrderPage.
 */
@Route(path = "/pay/ConfirmPayPage", extras = 1)
public class ConfirmPayPage extends BaseActivity {

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.iv_head)
    ImageView avatarIv;
    @BindView(R.id.tv_name)
    TextView userNameTv;
    @BindView(R.id.iv_cover)
    LabelImageView coverIv;
    @BindView(R.id.tv_title)
    TextView goodsTitleTv;
    @BindView(R.id.tv_count)
    TextView goodsBuyNumTv;
    @BindView(R.id.tv_price)
    TextView singlePriceTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.wechatIv)
    ImageView wechatIv;
    @BindView(R.id.wechatMethodIv)
    ImageView wechatMethodIv;
    @BindView(R.id.alipayIv)
    ImageView alipayIv;
    @BindView(R.id.alipayMethodIv)
    ImageView alipayMethodIv;
    @BindView(R.id.confirmTotalMoneyLabel)
    TextView confirmTotalMoneyLabel;
    @BindView(R.id.currencySymbolTv2)
    TextView currencySymbolTv2;
    @BindView(R.id.confirmMoneyTv)
    TextView confirmMoneyTv;
    @BindView(R.id.confirmOrderBtn)
    TextView confirmOrderBtn;
    /**
     * The count row and the date info are hidden in onCreate, and nothing else on this page shows
     * them.
     */
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_date_info)
    TextView tvDateInfo;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    /**
     * The order to pay; orderId must be set.
     */
    @Autowired
    OrderModel orderModel;

    /**
     * The chosen method: Order.PAY_METHOD_WECHATPAY_APP (the default) or
     * Order.PAY_METHOD_ALIPAY_APP.
     */
    PayMethonObject payMethonObject = PayMethonObject.newBuilder()
            .payMethod(Order.PAY_METHOD_WECHATPAY_APP)
            .build();
    /**
     * From the pay answer, for the result page's contact button.
     */
    String sellerPhone = "";

    /**
     * WeChat's answer to payWithWX, broadcast by the app's WeChat pay callback: code 0 paid, -2
     * cancelled by the buyer, anything else failed.
     */
    BroadcastReceiver weChatPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1 and falls into the failed branch: code 0 opens a success
            // result, -2 only shows a toast, and -1 opens a failure result.
            int code = intent.getIntExtra(PayUtil.EXTRA_KEY_WECHAT_PAY_RESULT_CODE, -1);
            if (code == 0) {
                showPayResult(PayUtil.PAY_RESULT_SUCCEED);
            } else if (code == -2) {
                // A cancel leaves the page and the order as they were, so the buyer can confirm
                // again or switch method.
                ToastX.show(R.string.pay_cancelled);
            } else {
                showPayResult(PayUtil.PAY_RESULT_FAILED);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_confirm_pay);
        ButterKnife.bind(this);
        // Must come before updateView, because orderModel is set only by this injection and
        // updateView reads it right away.
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.pay_confirm_title);
        ll_count.setVisibility(View.GONE);
        tvDateInfo.setVisibility(View.GONE);
        // Registered from onCreate to onDestroy, not only while the page is visible, so a verdict
        // broadcast while WeChat's app is in front still reaches the page.
        registerReceiver(weChatPayReceiver, new IntentFilter(PayUtil.ACTION_WECHAT_PAY_RESULT));
        updateView();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the page.
        unregisterReceiver(weChatPayReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the page directly; the buyer must first confirm leaving an unpaid
        // order.
        showCancelPayDialog();
    }

    @OnClick({R.id.titleBackBtn, R.id.confirmOrderBtn, R.id.wechatPayLayout, R.id.alipayLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                showCancelPayDialog();
                break;
            case R.id.wechatPayLayout:
                // Choosing a method only changes the local choice and the ticks; nothing is sent
                // until confirm.
                payMethonObject.setPayMethod(Order.PAY_METHOD_WECHATPAY_APP);
                updatePayMethodView();
                break;
            case R.id.alipayLayout:
                payMethonObject.setPayMethod(Order.PAY_METHOD_ALIPAY_APP);
                updatePayMethodView();
                break;
            case R.id.confirmOrderBtn:
                // WeChat pays only through the WeChat app, so without it nothing is asked of the
                // shop.
                if (payMethonObject.getPayMethod() == Order.PAY_METHOD_WECHATPAY_APP && !PayUtil.checkWeChatPaySupport()) {
                    ToastX.show(R.string.pay_wechat_not_installed);
                    break;
                }
                payOrder();
                break;
        }
    }

    /**
     * Leaving keeps the order unpaid (it stays in the buyer's orders, waiting for payment); the
     * result code closes ConfirmOrderPage too.
     */
    private void showCancelPayDialog() {
        // The No button has no listener, so it only dismisses the dialog and the page stays.
        PayUtil.cancelPayDialog(this)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(ConfirmOrderPage.REQUEST_CODE_CONFIRM_PAY);
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create()
                .show();
    }

    public void updateView() {
        // The placeholder shows until the seller's avatar loads, and the avatar is then cropped to
        // a circle.
        Glide.with(this)
                .load(orderModel.getSellerAvatar())
                .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                .apply(RequestOptions.circleCropTransform())
                .into(avatarIv);
        Glide.with(this)
                .load(orderModel.getCoverUrl())
                .into(coverIv.getImageView());
        userNameTv.setText(orderModel.getSellerName());
        // Only subject indexes 5, 6, 7 and 9 carry a label; any other value, say 8, hides the
        // label with INVISIBLE, which keeps its space in the cover.
        switch (orderModel.getSubjectIndex()) {
            case 5:
                coverIv.setLabel(getString(R.string.learn_video));
                break;
            case 6:
                coverIv.setLabel(getString(R.string.major_course));
                break;
            case 7:
                coverIv.setLabel(getString(R.string.traing_class));
                break;
            case 9:
                coverIv.setLabel(getString(R.string.traing_card));
                break;
            default:
                coverIv.getLabelTv().setVisibility(View.INVISIBLE);
                break;
        }
        goodsTitleTv.setText(orderModel.getTitle());
        goodsBuyNumTv.setText(getString(R.string.pay_buy_num, orderModel.getBuyNum()));
        // The single price, the total and the amount to pay are three separate values of
        // orderModel, each formatted the same way.
        singlePriceTv.setText(StringUtils.priceFormat(orderModel.getSinglePrice()));
        moneyTv.setText(StringUtils.priceFormat(orderModel.getTotalPrice()));
        confirmMoneyTv.setText(StringUtils.priceFormat(orderModel.getTotalPayPrice()));
        // A null or empty count hides the text and keeps its space.
        if (!TextUtils.isEmpty(orderModel.getContentCountString())) {
            tvContentCount.setVisibility(View.VISIBLE);
            tvContentCount.setText(orderModel.getContentCountString());
        } else {
            tvContentCount.setVisibility(View.INVISIBLE);
        }
        // At first this ticks WeChat, the default in payMethonObject.
        updatePayMethodView();
    }

    private void updatePayMethodView() {
        // Both ticks are set from the same field, so at most one of them is selected.
        wechatMethodIv.setSelected(payMethonObject.getPayMethod() == Order.PAY_METHOD_WECHATPAY_APP);
        alipayMethodIv.setSelected(payMethonObject.getPayMethod() == Order.PAY_METHOD_ALIPAY_APP);
    }

    /**
     * Asks the shop to pay the order with the chosen method. The answer carries the app payment
     * parameters (appPay), or payed 1 when nothing is left to pay.
     */
    private void payOrder() {
        // The request body is a fresh Order that carries only the chosen method.
        Order order = new Order();
        order.setPayMethod(payMethonObject.getPayMethod());
        showLoading();
        ApiManager.getService().payOrder(orderModel.getOrderId(), order).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Loading is hidden before any branch, so every outcome leaves the screen usable.
                hideLoading();
                if (response.isSuccessful()) {
                    CreateOrderResponse payResp = null;
                    // An IOException while reading the body leaves payResp null, which is reported
                    // below as an unknown error.
                    try {
                        payResp = JsonUtil.toObject(response.body().string(), CreateOrderResponse.class);
                    } catch (IOException e) {
                    }
                    if (payResp == null) {
                        ToastX.show(R.string.unknown_error);
                        return;
                    }
                    // Stored before the branches, because the WeChat and Alipay verdicts arrive
                    // later and showPayResult passes this number on.
                    sellerPhone = payResp.getSellerPhone();
                    // An order with nothing left to pay skips WeChat and Alipay and goes straight
                    // to the success result.
                    if (payResp.alreadyPayed()) {
                        showPayResult(PayUtil.PAY_RESULT_SUCCEED);
                    } else if (payResp.getAppPay() == null) {
                        ToastX.show(R.string.unknown_error);
                    } else if (payMethonObject.getPayMethod() == Order.PAY_METHOD_WECHATPAY_APP) {
                        Map<String, Object> appPay = payResp.getAppPay();
                        // Missing keys go to WeChat as empty strings through appPayValue; the
                        // outcome arrives later in weChatPayReceiver, not here.
                        PayUtil.payWithWX(appPayValue(appPay, "appId"), appPayValue(appPay, "partnerId"),
                                appPayValue(appPay, "prepayId"), appPayValue(appPay, "packageValue"),
                                appPayValue(appPay, "nonceStr"), appPayValue(appPay, "timeStamp"),
                                appPayValue(appPay, "sign"));
                    } else {
                        // Alipay takes the single orderInfo string and runs in AlipayTask, off the
                        // main thread.
                        new AlipayTask().execute(appPayValue(payResp.getAppPay(), "orderInfo"));
                    }
                } else {
                    handlePayError(response);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure shows a generic error and keeps the page, so the buyer can
                // tap confirm again.
                hideLoading();
                ToastX.show(R.string.unknown_error);
            }
        });
    }

    /**
     * Reads one appPay value as text. A missing key or a null value gives "", and anything else
     * gives its toString, so an Integer 12345 becomes "12345".
     */
    private static String appPayValue(Map<String, Object> appPay, String key) {
        Object value = appPay.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * The shop's refusals about the goods close this page with ConfirmOrderPage's result codes,
     * after its message is shown; an order paid before shows the no-repeat notice.
     */
    private void handlePayError(Response<ResponseBody> response) {
        ErrorResponse error = ErrorUtil.handleErrorResponse(response);
        // An unparsed error, or one without a code, ends here with no toast and no result from
        // this method.
        if (error == null || TextUtils.isEmpty(error.getCode())) {
            return;
        }
        int resultCode;
        // Each goods refusal maps to the ConfirmOrderPage constant with the same meaning, then
        // reaches the shared toast, setResult and finish below.
        switch (error.getCode()) {
            // An order paid before is treated as paid: confirming the notice closes the page with
            // RESULT_OK, just as a successful payment does.
            case ResponseCode.DO_NOT_REPEAT_PAY:
                PayUtil.repeatPayAlertDialog(this)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        })
                        .create()
                        .show();
                return;
            case ResponseCode.DO_NOT_BUY_SELF_GOODS:
                resultCode = ConfirmOrderPage.DO_NOT_BUY_SELF_GOODS;
                break;
            case ResponseCode.ORDER_GOODS_IS_EMPTY:
                resultCode = ConfirmOrderPage.ORDER_GOODS_IS_EMPTY;
                break;
            case ResponseCode.UNDERSTOCK:
                resultCode = ConfirmOrderPage.UNDERSTOCK;
                break;
            case ResponseCode.CLASS_IS_STARTED:
                resultCode = ConfirmOrderPage.CLASS_IS_STARTED;
                break;
            case ResponseCode.MOMENT_HAS_CHANGED_PLEASE_CREATE_NEW_ORDER:
                resultCode = ConfirmOrderPage.MOMENT_HAS_CHANGED;
                break;
            case ResponseCode.SELL_OUT:
                resultCode = ConfirmOrderPage.REQUEST_CODE_SELL_OUT;
                break;
            // Any other code shows only its message; the page stays, so the buyer can retry.
            default:
                ToastX.show(error.getMessage());
                return;
        }
        ToastX.show(error.getMessage());
        setResult(resultCode);
        finish();
    }

    /**
     * Opens the result page. A paid order also closes this page (RESULT_OK); after a failure
     * this page stays under the result page, whose repay button comes back here.
     */
    private void showPayResult(int payResult) {
        // The result page receives the outcome together with orderId, goodsId and the seller
        // number taken from the pay answer.
        ARouter.getInstance()
                .build("/pay/PayResultPage")
                .withInt("payResult", payResult)
                .withString("orderId", orderModel.getOrderId())
                .withString("sellerPhone", sellerPhone)
                .withString("goodsId", orderModel.getGoodsId())
                .navigation(this);
        // Only success closes this page, and finish runs after the result page is started, so that
        // page stays on top.
        if (payResult == PayUtil.PAY_RESULT_SUCCEED) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Alipay's SDK blocks until it answers, so it runs off the main thread. resultStatus "9000"
     * is paid and "6001" cancelled by the buyer (the page stays); any other answer failed.
     */
    public class AlipayTask extends AsyncTask<String, Object, Map<String, String>> {
        @Override
        protected Map<String, String> doInBackground(String... orderInfo) {
            // orderInfo[0] is the single string passed to execute, and the returned map goes to
            // onPostExecute.
            return new PayTask(ConfirmPayPage.this).payV2(orderInfo[0], true);
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            // onPostExecute runs on the main thread, so showPayResult and toasts are allowed here.
            // A missing resultStatus is null, matches neither code and is treated as a failure.
            String resultStatus = result.get("resultStatus");
            if ("9000".equals(resultStatus)) {
                showPayResult(PayUtil.PAY_RESULT_SUCCEED);
            } else if ("6001".equals(resultStatus)) {
                ToastX.show(R.string.pay_cancelled);
            } else {
                showPayResult(PayUtil.PAY_RESULT_FAILED);
            }
        }
    }
}
