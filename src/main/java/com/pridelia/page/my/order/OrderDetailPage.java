/*
 * Shows one order's detail to either its buyer or its seller, and offers the actions the server
 * lists for that order. onCreate binds the views, injects the routed orderId and isBuyer values
 * and calls requestData, whose callback stores the fetched order in detailEntity and calls
 * fillViews. Every later refresh follows the same store-then-fillViews path: event bus order
 * changes, the confirm-class dialog, a successful cancel, and a successful return from the pay
 * page. fillViews sets texts and visibility by role and status and rebuilds the operation buttons,
 * whose clicks open dialogs, other pages or buyer action requests. Most click handlers skip their
 * work while detailEntity is still null.
 */
package com.pridelia.page.my.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventBuySuccess;
import com.pridelia.base.eventbus.EventOrderChanged;
import com.pridelia.city.model.City;
import com.pridelia.im.SessionHelper;
import com.pridelia.model.AgreementBackup;
import com.pridelia.model.OperationModel;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.User;
import com.pridelia.model.enums.GoodsType;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.MajorCourse;
import com.pridelia.model.request.BuyerOrderActionRequest;
import com.pridelia.model.request.OrderStatusEnum;
import com.pridelia.page.detail.dialog.DialogSafeguard;
import com.pridelia.page.my.order.dialog.ConfirmInClassDialog;
import com.pridelia.page.my.order.orderDetail.OrderDetailManager;
import com.pridelia.page.pay.model.OrderModel;
import com.pridelia.page.webview.WebViewPage;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.DummyDataUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MomentUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TimeUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.UIHelper;
import com.pridelia.utils.widget.LabelImageView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.vondear.rxtools.RxClipboardTool;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */
@Route(path = "/my/OrderDetailPage")
public class OrderDetailPage extends BaseActivity {
    /**
     * Cover view with a goods-type label drawn on it; the image comes from the first cover URL and
     * the label from GoodsType.
     */
    @BindView(R.id.iv_cover)
    LabelImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Shows either the video stage count or, for major courses, the class count; fillViews sets
     * both its text and its visibility per goods type.
     */
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    /**
     * Holds the formatted order amount; the label beside it, tvPayAmount, switches to the
     * actually-paid wording once the order counts as paid.
     */
    @BindView(R.id.tv_pay_amount_value)
    TextView tvPayAmountValue;

    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_value)
    TextView tvOrderStatusValue;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;
    @BindView(R.id.tv_order_mode_of_payment)
    TextView tvOrderModeOfPayment;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_user_phone_value)
    TextView tvUserPhonePhone;
    @BindView(R.id.tv_source_value)
    TextView tvSourceValue;
    @BindView(R.id.tv_source_url_value)
    TextView tvSourceUrlValue;

    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.rl_im)
    RelativeLayout rlIm;
    /**
     * Copy-order-code action, visible only in the seller view.
     */
    @BindView(R.id.tv_order_id_copy)
    TextView tvIdCopy;
    @BindView(R.id.ll_city)
    RelativeLayout rlCityAndStartDate;
    @BindView(R.id.tv_city_and_start_date)
    TextView tvCityAndStartDate;
    /**
     * Section with the buyer's name, phone and source, shown only in the seller view.
     */
    @BindView(R.id.ll_seller_detail)
    LinearLayout llSellerDetail;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.ll_operation_list)
    LinearLayout llOperationList;
    @BindView(R.id.rl_operation)
    RelativeLayout rlOperationList;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;

    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;

    @BindView(R.id.rl_order_content)
    RelativeLayout rlOrderContent;

    /**
     * Container for at most four guarantee tags, filled once per page by fillViews.
     */
    @BindView(R.id.ll_safeguard)
    LinearLayout safeguardContentLayout;

    /**
     * Filled by ARouter injection in onCreate and passed unchanged to the detail request on every
     * reload.
     */
    @Autowired
    public String orderId;

    /**
     * Starts as true and may be replaced by injection; it picks the request side in requestData
     * and decides whose name, avatar, phone and chat account the page uses.
     */
    @Autowired
    public boolean isBuyer = true;

    @BindView(R.id.consumer_protection_plan)
    View consumerProtectionPlan;

    /**
     * The order currently shown; null until the first detail request succeeds, then replaced whole
     * by each refresh path and read by the click handlers.
     */
    private OrderEntity detailEntity;

    /**
     * Views are bound and extras injected before requestData, because the request reads orderId
     * and isBuyer and its callback writes into the bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_order_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setAutoRegisterEventBus(true);
        requestData();
    }

    private void requestData() {
        // The detail request takes 1 for the buyer side and 2 for the seller side.
        int user = isBuyer ? 1 : 2;
        // Only a success callback is supplied, so when a request fails detailEntity and the views
        // keep their previous state.
        OrderDetailManager.getInstance().requestOrderDetail(user, orderId, new OrderDetailManager.OrderDetailCallback() {
            @Override
            public void success(OrderEntity orderEntity) {
                detailEntity = orderEntity;
                fillViews();
            }
        });
    }

    /**
     * Runs on every refresh, not only the first, so the status branches set the payment rows both
     * visible and gone rather than relying on the layout's initial state.
     */
    private void fillViews() {
        if (detailEntity != null) {
            // The entity carries the viewer role from here on; the copy button below reads it back
            // through isBuyer().
            detailEntity.setBuyer(isBuyer);

            // Only the first cover URL is loaded.
            Glide.with(this).load(detailEntity.getCover().get(0)).into(ivCover.getImageView());
            // Avatar and name always show the other party: the seller to a buyer, the buyer to a
            // seller.
            String headerUrl = isBuyer ? detailEntity.getSellerAvatar() : detailEntity.getBuyerAvatar();
            GlideUtil.with(this)
                    .small()
                    .loadAvatar(headerUrl)
                    .into(ivHead);
            tvTitle.setText(detailEntity.getTitle());
            ivCover.setLabel(GoodsType.getValueByKey(detailEntity.getGoodsType()));

            tvPayAmountValue.setText(StringUtils.priceFormat(detailEntity.getAmount().doubleValue()));
            tvOrderTime.setText(getResources().getString(R.string.order_time_value, TimeUtils.dateToYYYYMMDDHHSS(detailEntity.getCreateTime())));
            tvOrderStatus.setText(getResources().getString(R.string.order_status_value, ""));
            tvOrderStatusValue.setText(OrderStatusEnum.getValueByKey(detailEntity.getStatus()));

            // Concatenating with an empty string turns the order code into the String the format
            // argument takes.
            tvOrderId.setText(getResources().getString(R.string.order_id_value, "" + detailEntity.getOrderCode()));

            tvName.setText(isBuyer ? detailEntity.getSellerName() : detailEntity.getBuyerName());
            // For example, a quantity of 3 is shown as "x3".
            tvCount.setText("x" + detailEntity.getNum());
            // Default content count is the number of video stages, INVISIBLE when zero so the row
            // keeps its space; the goods-type branches below may overwrite both the text and the
            // visibility.
            tvContentCount.setVisibility(detailEntity.getVideoStages() > 0 ? View.VISIBLE : View.INVISIBLE);
            tvContentCount.setText(getString(R.string.content_count_value, "" + detailEntity.getVideoStages()));
            tvPrice.setText("￥" + StringUtils.priceFormat(detailEntity.getAmount().doubleValue()));

            // The copy action is offered only to the seller, reading the role set on the entity
            // above.
            tvIdCopy.setVisibility(detailEntity.isBuyer() ? View.INVISIBLE : View.VISIBLE);
            AgreementBackup agreementBackup = null;
            // Only the first agreement backup is consulted, both here and in the safeguard click
            // handler.
            if (!ListUtil.isEmpty(detailEntity.getAgreementBackup())) {
                agreementBackup = detailEntity.getAgreementBackup().get(0);
            }
            // The safeguard row is shown only when that backup has a detail with a non-empty
            // guarantee list; otherwise its visibility is left as it was.
            if (agreementBackup != null && agreementBackup.getDetailBackup() != null && !ListUtil.isEmpty(agreementBackup.getDetailBackup().getGuarantee())) {
                findViewById(R.id.rl_safeguard_info).setVisibility(View.VISIBLE);
                // Tags are built only while the container is empty, so repeated fillViews calls do
                // not add them a second time.
                if (safeguardContentLayout.getChildCount() == 0) {
                    int count = 0;
                    for (Guarantee guarantee : agreementBackup.getDetailBackup().getGuarantee()) {
                        if (guarantee == null)
                            continue;
                        // Null guarantees are skipped before counting, and count rises before the
                        // check; with six non-null guarantees, tags are built for the first four
                        // and the loop stops at the fifth.
                        if (++count > 4) break;
                        LinearLayout tagItemLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_safeguard_tag, null);
                        TextView tagTitle = (TextView) tagItemLayout.findViewById(R.id.tv_tag1);
                        tagTitle.setText(guarantee.getName());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        tagItemLayout.setLayoutParams(layoutParams);
                        safeguardContentLayout.addView(tagItemLayout);
                    }
                }
            }

            // Major courses take their class count and opening date from JSON stored in the
            // backup's moreBackup string, and the city from the backup's city id.
            if (detailEntity.getGoodsType() != null && detailEntity.getGoodsType().equals("major_course")) {
                if (agreementBackup != null && !TextUtils.isEmpty(agreementBackup.getMoreBackup())) {
                    MajorCourse majorCourse = JsonUtil.toObject(agreementBackup.getMoreBackup(), MajorCourse.class);
                    // A null city result only drops the city prefix from the text below.
                    City city = DummyDataUtil.getCityById(agreementBackup.getCityId());
                    if (majorCourse != null) {
                        // Overrides the video-stage count set earlier; a class count of 0 hides
                        // the view.
                        tvContentCount.setVisibility(majorCourse.getClassCount() > 0 ? View.VISIBLE : View.INVISIBLE);
                        tvContentCount.setText(majorCourse.getClassCount() + getString(R.string.class_count));

                        // With a city the text is the city name and a slash, followed by the
                        // formatted start date; without one, only the date part is shown.
                        tvCityAndStartDate.setText((city == null ? "" : city.getCity() + "/") +
                                getString(R.string.open_class_date_value, majorCourse.getStartClassTime()));
                    }
                }

            } else if (detailEntity.getGoodsType() != null && detailEntity.getGoodsType().equals("video_course")) {
                // Video courses have no city/date row, so the price is pulled up by 63dp and the
                // count gets a 15dp bottom margin; the casts require a LinearLayout and a
                // RelativeLayout parent, and any exception here is only logged.
                try {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.tvPrice.getLayoutParams();
                    layoutParams.topMargin = UIHelper.dip2px(this, -63);
                    this.tvPrice.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) this.tvCount.getLayoutParams();
                    layoutParams1.bottomMargin = UIHelper.dip2px(this, 15);
                    this.tvCount.setLayoutParams(layoutParams1);
                } catch (Exception e) {
                    Log.i("", e.toString() + "");
                }
                // INVISIBLE rather than GONE, so the row still takes its space under the margins
                // set above.
                this.rlCityAndStartDate.setVisibility(View.INVISIBLE);
                tvContentCount.setVisibility(detailEntity.getVideoStages() > 0 ? View.VISIBLE : View.INVISIBLE);
                tvContentCount.setText(getString(R.string.content_count_value, "" + detailEntity.getVideoStages()));
            }
            // Set only in the paid branches of either role, and used only to switch the amount
            // label to the actually-paid wording.
            boolean isPayed = false;
            OrderActionUtils orderActionUtils = new OrderActionUtils();
            if (isBuyer) {
                // Buyer view: only paid or waiting-ship orders fill and show the payment method,
                // service number and pay time; in all three buyer branches the service row is
                // shown and the seller section hidden.
                if (detailEntity.getStatus() == OrderStatusEnum.STATUS_0_NOPAY.getStatus()) { //未支付
                    setViewsVisiable(View.GONE, tvOrderModeOfPayment, tvServiceNumber, tvPayTime, llSellerDetail);
                    setViewsVisiable(View.VISIBLE, rlService);
                } else if (detailEntity.getStatus() == OrderStatusEnum.STATUS_1_PAYED.getStatus() || detailEntity.getStatus() == OrderStatusEnum.STATUS_3_WAITING_SHIP.getStatus()) {//已支付
                    // Payment method, payment code and pay time are formatted into their labels
                    // only here and in the matching seller branch.
                    tvOrderModeOfPayment.setText(getResources().getString(R.string.order_mode_of_payment_value, detailEntity.getPayMethodString()));
                    tvServiceNumber.setText(getResources().getString(R.string.service_number_value, detailEntity.getPayCode()));
                    tvPayTime.setText(getResources().getString(R.string.pay_time_value, TimeUtils.dateToYYYYMMDDHHSS(detailEntity.getPayTime())));
                    setViewsVisiable(View.VISIBLE, tvOrderModeOfPayment, tvServiceNumber, tvPayTime, rlService);
                    setViewsVisiable(View.GONE, llSellerDetail);
                    isPayed = true;
                } else {   //其他
                    tvOrderStatus.setText(getResources().getString(R.string.order_status_value, ""));
                    tvOrderStatusValue.setText(OrderStatusEnum.getValueByKey(detailEntity.getStatus()));
                    setViewsVisiable(View.GONE, tvOrderModeOfPayment, tvServiceNumber, tvPayTime, llSellerDetail);
                    setViewsVisiable(View.VISIBLE, rlService);
                }

            } else {
                // Seller view: the buyer's name, phone and source are always filled, the service
                // row and source URL are hidden, and the seller section is shown.
                tvUsername.setText(getResources().getString(R.string.user_name_value, detailEntity.getBuyerUserName()));
                tvUserPhonePhone.setText(getResources().getString(R.string.user_phone_value, detailEntity.getBuyerMobile()));
                tvSourceValue.setText(getResources().getString(R.string.source_value, detailEntity.getSource()));
                tvSourceUrlValue.setText(getResources().getString(R.string.source_url_value, detailEntity.getSourceUrl()));
                setViewsVisiable(View.GONE, rlService, tvSourceUrlValue);
                setViewsVisiable(View.VISIBLE, llSellerDetail);
                // Only paid or waiting-ship orders show the payment rows in the seller view;
                // unpaid and all other states hide them.
                if (detailEntity.getStatus() == OrderStatusEnum.STATUS_1_PAYED.getStatus() || detailEntity.getStatus() == OrderStatusEnum.STATUS_3_WAITING_SHIP.getStatus()) {//已支付
                    tvOrderModeOfPayment.setText(getResources().getString(R.string.order_mode_of_payment_value, detailEntity.getPayMethodString()));
                    tvServiceNumber.setText(getResources().getString(R.string.service_number_value, detailEntity.getPayCode()));
                    tvPayTime.setText(getResources().getString(R.string.pay_time_value, TimeUtils.dateToYYYYMMDDHHSS(detailEntity.getPayTime())));
                    setViewsVisiable(View.VISIBLE, tvOrderModeOfPayment, tvServiceNumber, tvPayTime);
                    isPayed = true;
                } else if (detailEntity.getStatus() == OrderStatusEnum.STATUS_0_NOPAY.getStatus()) { //未支付
                    setViewsVisiable(View.GONE, tvOrderModeOfPayment, tvServiceNumber, tvPayTime);

                } else {
                    setViewsVisiable(View.GONE, tvOrderModeOfPayment, tvServiceNumber, tvPayTime);
                }
            }
            String payStatusTag = getString(R.string.the_amount_actually_paid);
            // Without payment the label keeps whatever text it already has.
            if (isPayed) {
                tvPayAmount.setText(payStatusTag);
            }
            //清空
            fillOperationLayout(llOperationList, detailEntity.getOperationList());

            // The consumer protection entry is GONE unless the order reports a consumption
            // guarantee.
            consumerProtectionPlan.setVisibility(detailEntity.hasConsumptionGuarantee() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Emptiness is checked on detailEntity's own list while the loop walks the list parameter; the
     * one caller passes that same list. Old buttons are removed first so a refresh replaces them,
     * and when the list is reported empty both the list and its container are hidden.
     */
    private void fillOperationLayout(LinearLayout linearLayout, List<OperationModel> list) {
        if (!ListUtil.isEmpty(detailEntity.getOperationList())) {
            linearLayout.removeAllViews();
            setViewsVisiable(View.VISIBLE, linearLayout, rlOperationList);
            for (OperationModel operation : list) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_operation_button, null);
                TextView tvOperation = (TextView) view.findViewById(R.id.tv_operation);
                // Only the pay button gets the green background and white text; every other key
                // keeps the item layout's style.
                if (operation.getOperationKey().equals("immediatePay")) {
                    tvOperation.setBackgroundResource(R.drawable.pridelia_green_selector);
                    tvOperation.setTextColor(ContextCompat.getColor(this, R.color.white));
                }
                // Button text comes from the operation key through OperationModel's mapping.
                tvOperation.setText(OperationModel.getValue(operation.getOperationKey()));
                // Each button dispatches on its operation key; a key not matched below leaves the
                // click doing nothing.
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel and delete ask for confirmation first; pay goes through orderPay;
                        // refund application and processing get the whole order, and refund detail
                        // gets only the refund id and role.
                        if (operation.getOperationKey().equals("cancelOrder")) {
                            //取消订单
                            cancelOrderDialog();
                        } else if (operation.getOperationKey().equals("immediatePay")) {
                            //立即支付
                            orderPay();
                        } else if (operation.getOperationKey().equals("applyRefund")) {
                            //申请退货
                            ARouter.getInstance()
                                    .build("/my/order/refund/RefundApplyForPage")
                                    .withParcelable("orderEntity", detailEntity)
                                    .navigation();
                        } else if (operation.getOperationKey().equals("confirmClassed")) {
                            //确认开课
                            ConfirmInClassDialog.newInstance(detailEntity.getOrderId())
                                    .setListener(new ConfirmInClassDialog.Listener() {
                                        // The dialog returns the updated order, which replaces
                                        // detailEntity and redraws the page without a new detail
                                        // request.
                                        @Override
                                        public void onConfirmClassed(OrderEntity orderEntity) {
                                            detailEntity = orderEntity;
                                            fillViews();
                                        }
                                    })
                                    .show(getSupportFragmentManager(), "");
                        } else if (operation.getOperationKey().equals("processRefund")) {
                            //处理退货
                            ARouter.getInstance()
                                    .build("/my/order/refund/RefundDisposePage")
                                    .withParcelable("orderEntity", detailEntity)
                                    .navigation();
                        } else if (operation.getOperationKey().equals("refundDetail")) {
                            //退货详情
                            ARouter.getInstance().build("/my/order/refund/RefundApplyDetailPage")
                                    .withString("refundId", detailEntity.getRefundId())
                                    .withBoolean("isBuyer", isBuyer)
                                    .navigation();
                        } else if (operation.getOperationKey().equals("deleteOrder")) {
                            //删除订单
                            deleteOrderDialog();
                        }
                    }
                });
                linearLayout.addView(view);
            }
            // Refund status text is set only when there are operations to show.
            tvRefundStatus.setText(detailEntity.getRefundStatusString());
        } else {
            linearLayout.setVisibility(View.GONE);
            rlOperationList.setVisibility(View.GONE);
        }
    }

    /**
     * Any posted order change that carries an entity, including the posts from this page's own
     * cancel and delete, replaces the shown order and redraws it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderChanged(EventOrderChanged event) {
        if (event != null && event.getOrderEntity() != null) {
            detailEntity = event.getOrderEntity();
            fillViews();
        }
    }

    /**
     * Applies one visibility constant (VISIBLE, INVISIBLE or GONE) to each view given.
     */
    private void setViewsVisiable(int action, View... views) {
        for (View view : views) {
            view.setVisibility(action);
        }
    }


    /**
     * Sends the buyer's cancel action with the loading indicator shown. On success it starts a
     * fresh detail request, parses the response body as an Order, wraps it in an OrderEntity,
     * posts it as an order change for every subscriber and shows a toast.
     */
    private void orderCancel() {    //取消订单
        if (detailEntity != null) {
            showLoading();
            BuyerOrderActionRequest.newBuilder()
                    .id("" + detailEntity.getOrderId())
                    .action_engine("cancelByBuyer")
                    .build()
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            hideLoading();
                            try {
                                if (response.isSuccessful()) {
                                    // The reload is started before the body is read, so it runs
                                    // even if the parsing below throws.
                                    requestData();
                                    String responseString = response.body().string();
                                    // An empty body skips the event and the toast; the reload
                                    // above has already started.
                                    if (!TextUtils.isEmpty(responseString)) {
                                        Order order = JsonUtil.toObject(responseString, Order.class);
                                        OrderEntity entity = new OrderEntity(order);
                                        EventBus.getDefault()
                                                .post(EventOrderChanged.newBuilder()
                                                        .orderEntity(entity)
                                                        .build());
                                        ToastX.show(getString(R.string.order_cancelled));
                                    }
                                } else {
                                    // A non-success status is turned into an exception so that the
                                    // catch passes it, like parse errors, to onFailure.
                                    throw new Exception(getString(R.string.request_failed));
                                }
                            } catch (Exception e) {
                                // Here this is the anonymous Callback, so the failure path hides
                                // the loading indicator and toasts the message when there is one.
                                this.onFailure(call, e);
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
    }

    /**
     * A completed purchase closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEventBuss(EventBuySuccess eventBuySuccess) {
        finish();
    }

    /**
     * A logged-in user whose mobile number isNull reports as empty is sent to bind a phone first.
     * Otherwise, including when no user is found, the order is copied into an OrderModel and the
     * confirm-pay page is opened with request code 1100, which onActivityResult answers by
     * reloading the detail.
     */
    private void orderPay() {
        if (detailEntity != null) {
            User user = AccountUtil.getCurrentUser();
            if (user != null && isNull(user.getMobile())) {
                ARouter.getInstance().build("/login/BindingPhonePage")
                        .navigation();

            } else {
                // The order amount fills the single, total and pay price fields alike, the goods
                // type gives both the subject and its index, and the content count text is left
                // empty.
                try {
                    //*************************************** 构建并跳转到订单页支付
                    OrderModel orderModel = OrderModel.newBuilder().orderId(detailEntity.getOrderId())
                            .goodsId(detailEntity.getMomentId())
                            .coverUrl(detailEntity.getCover().get(0))
                            .sellerId(detailEntity.getSellerId())
                            .sellerName(detailEntity.getSellerName())
                            .subjectIndex(MomentUtil.convertSubjectToSubjectIndex(detailEntity.getGoodsType()))
                            .subject(detailEntity.getGoodsType())
                            .buyNum(detailEntity.getNum()).totalPayPrice(detailEntity.getAmount())
                            .singlePrice(detailEntity.getAmount())
                            .sellerAvatar(detailEntity.getSellerAvatar())
                            .totalPrice(detailEntity.getAmount())
                            .totalPayPrice(detailEntity.getAmount())
                            .source(detailEntity.getSource())
                            .sourceUrl(detailEntity.getSourceUrl())
                            .title(detailEntity.getTitle())
                            .contentCountString("")
                            .build();
                    ARouter.getInstance()
                            .build("/pay/ConfirmPayPage")
                            .withParcelable("orderModel", orderModel)
                            .navigation(this, 1100);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * One handler serves the back button, the safeguard row, avatar and name, chat, order content,
     * copy, call and consumer protection views; the switch picks the work by view id.
     */
    @OnClick({R.id.titleBackBtn, R.id.rl_safeguard_info, R.id.iv_head, R.id.tv_name, R.id.rl_im, R.id.rl_order_content, R.id.tv_order_id_copy, R.id.rl_call, R.id.consumer_protection_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            // Repeats the guarantee checks from fillViews and opens the guarantee list as a
            // drop-down under the title layout.
            case R.id.rl_safeguard_info:
                if (detailEntity != null) {
                    AgreementBackup agreementBackup = null;
                    if (!ListUtil.isEmpty(detailEntity.getAgreementBackup())) {
                        agreementBackup = detailEntity.getAgreementBackup().get(0);
                    }
                    if (agreementBackup != null && agreementBackup.getDetailBackup() != null && !ListUtil.isEmpty(agreementBackup.getDetailBackup().getGuarantee())) {
                        DialogSafeguard.showAsDropDown(
                                this,
                                agreementBackup.getDetailBackup().getGuarantee(),
                                rlTitleLayout);
                    }
                }


                break;
            // Opens the profile of the other party; the guard checks the seller id in both views
            // before the role picks which id is sent.
            case R.id.iv_head:
            case R.id.tv_name:
                if (detailEntity != null && !TextUtils.isEmpty(detailEntity.getSellerId()))
                    ARouter.getInstance()
                            .build("/user/UserPage")
                            .withString("userId", isBuyer ? detailEntity.getSellerId() : detailEntity.getBuyerUserId())
                            .navigation();
                break;
            case R.id.rl_im:
                // The chat is opened with the other party: the seller's account id for the buyer
                // view. The order holds no account id of the buyer, so the seller view looks the
                // buyer up first and chats with the account id found.
                if (detailEntity != null && isBuyer && !isNull(detailEntity.getSellerAccid()))
                    SessionHelper.startP2PSession(this, detailEntity.getSellerAccid());
                else if (detailEntity != null && !isBuyer && !isNull(detailEntity.getBuyerUserId()))
                    ApiManager.getService().userCenterUsers(detailEntity.getBuyerUserId()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                if (!response.isSuccessful()) {
                                    throw new Exception(getString(R.string.request_failed));
                                }
                                User buyer = JsonUtil.toObject(response.body().string(), User.class);
                                if (buyer != null && !isNull(buyer.getAccid()))
                                    SessionHelper.startP2PSession(OrderDetailPage.this, buyer.getAccid());
                            } catch (Exception e) {
                                this.onFailure(call, e);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if (!TextUtils.isEmpty(t.getMessage())) {
                                ToastX.show(t.getMessage());
                            }
                        }
                    });
                break;
            // Goods types ending in major_course open the order's router value through the H5
            // router, all others through the general router.
            case R.id.rl_order_content:
                if (detailEntity != null) {
                    if (detailEntity.getGoodsType().endsWith("major_course")) {
                        Router.startPrideliaH5(detailEntity.getRouter());
                    } else {
                        Router.start(detailEntity.getRouter());
                    }
                }
                break;
            // Opens the consumer protection page in the in-app web view, whether or not an order
            // has loaded.
            case R.id.consumer_protection_plan:
                WebViewPage.start("https://m.shop.example/consumer-protection");
                break;
            // Copies the order code, the same value shown in the order id row, not the order id.
            case R.id.tv_order_id_copy:
                if (detailEntity != null) {
                    RxClipboardTool.copyText(this, detailEntity.getOrderCode());
                    ToastX.show(getString(R.string.copy_clipboard));
                }
                break;
            case R.id.rl_call:
                // The other party's number: the seller's for the buyer view, the buyer's for the
                // seller view.
                String mobile = detailEntity == null ? null : isBuyer ? detailEntity.getMobile() : detailEntity.getBuyerMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Confirm dismisses the dialog and runs orderCancel; back only dismisses it.
     */
    private void cancelOrderDialog() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.alert_cancel_order)

                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                orderCancel();  //取消订单
                            }
                        })
                .setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Confirm dismisses the dialog and runs orderDelete; back only dismisses it.
     */
    private void deleteOrderDialog() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(R.string.alert_delete_order)

                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                orderDelete();  //删除订单
                            }
                        })
                .setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends the buyer's hide action for this order. On success it sets the local entity's status
     * to -1, posts it as an order change, shows a toast and closes the page; failures hide the
     * loading indicator and toast the message when there is one.
     */
    private void orderDelete() {    //删除
        // Unlike orderCancel, an order with an empty id sends nothing at all.
        if (detailEntity != null && !TextUtils.isEmpty(detailEntity.getOrderId())) {
            showLoading();
            BuyerOrderActionRequest.newBuilder()
                    .id("" + detailEntity.getOrderId())
                    .action_engine("hideByBuyer")
                    .build()
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            hideLoading();
                            try {
                                if (response.isSuccessful()) {
                                    detailEntity.setStatus(-1);
                                    // This post also reaches this page's own subscriber, which
                                    // redraws the page before finish takes effect.
                                    EventBus.getDefault()
                                            .post(EventOrderChanged.newBuilder()
                                                    .orderEntity(detailEntity)
                                                    .build());
                                    ToastX.show(getString(R.string.order_deleted));
                                    finish();
                                } else {
                                    throw new Exception(getString(R.string.request_failed));
                                }
                            } catch (Exception e) {
                                this.onFailure(call, e);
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
    }

    /**
     * Only the pay page's request code 1100 returning RESULT_OK triggers a reload; any other
     * result leaves the page as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1100) {
            if (resultCode == Activity.RESULT_OK) {
                requestData();
            }
        }
    }
}
