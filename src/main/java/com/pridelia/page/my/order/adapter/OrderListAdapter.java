/*
 * Renders a list of orders as cards and runs the buyer-side order actions (pay, cancel, delete,
 * refund, confirm class) that each card's buttons expose. BaseQuickAdapter asks
 * onCreateDefViewHolder for an OrderHolder, and convert hands each OrderEntity to its bindData,
 * which fills the card and builds one button per OperationModel through fillOperationLayout.
 * Button clicks either navigate through ARouter or show a confirmation dialog. Confirmed cancels
 * and deletes send a BuyerOrderActionRequest, then change the adapter's data list in place and
 * post an EventOrderChanged. The isBuyer flag and the hide flags are adapter-wide state that every
 * bind reads, so set them before data is shown.
 */
package com.pridelia.page.my.order.adapter;

import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventOrderChanged;
import com.pridelia.model.OperationModel;
import com.pridelia.model.OrderEntity;
import com.pridelia.model.User;
import com.pridelia.model.eshop.Order;
import com.pridelia.model.request.BuyerOrderActionRequest;
import com.pridelia.model.request.OrderStatusEnum;
import com.pridelia.page.login.LoginPage;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.page.my.order.OrderActionUtils;
import com.pridelia.page.my.order.dialog.ConfirmInClassDialog;
import com.pridelia.page.my.order.model.KeyValue;
import com.pridelia.page.my.order.myOrder.SearchTypeMyOrderPage;
import com.pridelia.page.my.order.sellerOrder.SearchTypeOrderManagerPage;
import com.pridelia.page.pay.model.OrderModel;
import com.pridelia.page.user.UserPage;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.MomentUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TimeUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.LabelImageView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter's isBuyer flag decides whose name, avatar and level each card shows and which search
 * page the "more" link opens. The hide flags can suppress whole sections of every card.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {
    /**
     * Supplies the current search text when a card's "more" link is tapped, so it must be set
     * before such a click happens.
     */
    SearchValueCallback callback;
    /**
     * Applied in bindData after the per-record visibility has been set, so a true value always
     * hides the type header.
     */
    boolean hideTypeLayout=false;
    /**
     * When true, bindData hides the order body even though it made it visible just before.
     */
    boolean hideContentLayout=false;
    boolean hideOperationLayout=false;

    public void setSearchValueCallback(SearchValueCallback callback) {
        this.callback = callback;
    }

    /**
     * A plain method with the class's name, not a constructor; it stores the callback exactly like
     * setSearchValueCallback.
     */
    public void OrderListAdapter(SearchValueCallback callback) {
        this.callback = callback;
    }

    public boolean isHideTypeLayout() {
        return hideTypeLayout;
    }

    public void setHideTypeLayout(boolean hideTypeLayout) {
        this.hideTypeLayout = hideTypeLayout;
    }

    public boolean isHideContentLayout() {
        return hideContentLayout;
    }

    public void setHideContentLayout(boolean hideContentLayout) {
        this.hideContentLayout = hideContentLayout;
    }

    /**
     * Returns true when the order has no operations (null or empty as ListUtil judges it);
     * bindData uses this to show or hide the operation row.
     */
    public boolean isHideOperationLayout(OrderEntity orderEntity) {
        return ListUtil.isEmpty(orderEntity.getOperationList());
    }

    public void setHideOperationLayout(boolean hideOperationLayout) {
        this.hideOperationLayout = hideOperationLayout;
    }

    /**
     * Implemented by the hosting screen to expose its search box value.
     */
    public interface SearchValueCallback {
        String getSearchValue();
    }

    /**
     * Starts with an empty LinkedList; later updates remove and insert items in this same list by
     * index.
     */
    public OrderListAdapter() {
        super(new LinkedList<>());
    }

    /**
     * Defaults to the buyer view. It is also copied onto each OrderEntity during binding and
     * passed to the detail and refund pages.
     */
    boolean isBuyer = true;

    public boolean isBuyer() {
        return isBuyer;
    }

    public void setBuyer(boolean buyer) {
        isBuyer = buyer;
    }

    /**
     * The cast holds because onCreateDefViewHolder only ever creates OrderHolder instances.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        ((OrderHolder) helper).bindData(item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its viewType, uses the item_order layout.
        return new OrderHolder(getItemView(R.layout.item_order, parent));
    }

    @Override
    public void setNewData(@Nullable List<OrderEntity> data) {
        super.setNewData(data);
    }

    /**
     * Holds one card's views, bound by ButterKnife, and refills all of them on each bind so that a
     * recycled holder shows the new order.
     */
    public class OrderHolder extends BaseViewHolder {

        @BindView(R.id.iv_seller_level)
        ImageView ivSellerLevel;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_cover)
        LabelImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_feedback)
        TextView tvFeedback;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_content_count)
        TextView tvContentCount;
        @BindView(R.id.tv_date_info)
        TextView tvDateInfo;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.ll_operation_list)
        LinearLayout llOperationList;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.operation_layout)
        View operationLayout;
        @BindView(R.id.rl_type)
        View rlType;
        @BindView(R.id.ll_city)
        LinearLayout llCity;
        @BindView(R.id.ll_count)
        LinearLayout llCount;
        @BindView(R.id.centerLayout)
        View llCenterLayout;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.order_layout)
        View orderLayout;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_containerLayout)
        LinearLayout llContent;

        /**
         * The order bound most recently; the "more" click listener reads its status at click time.
         */
        OrderEntity record;

        /**
         * Builds the type-specific city, count and date fields for a card's goods type.
         */
        OrderActionUtils itemDataUtils;

        public OrderHolder(View view) {
            super(view);
            // Must run before bindData touches any @BindView field, since those stay unset until
            // then.
            ButterKnife.bind(this, view);
            itemDataUtils = new OrderActionUtils();
        }

        public void bindData(OrderEntity order) {
            this.record = order;
            // Mutates the shared entity so it knows which side is viewing it; the same object
            // later travels to the detail and refund pages.
            record.setBuyer(isBuyer());
            // Waiting-to-ship orders get a fixed resource label in the header instead of the
            // status text the entity supplies.
            if (record.getStatus() == OrderStatusEnum.STATUS_3_WAITING_SHIP.getStatus()) {
                tvTypeName.setText(mContext.getString(R.string.waiting_service_page));
            } else {
                tvTypeName.setText(record.getStatusString());
            }
            // An entry without an order id serves as a "no search result" row: the order body and
            // arrow are hidden and only the message row shows.
            if (TextUtils.isEmpty(record.getOrderId())) {
                orderLayout.setVisibility(View.GONE);
                tvMore.setText(mContext.getString(R.string.no_search_result));
                ivRight.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                // Clears any "more" listener left from an earlier bind of this recycled holder, so
                // the placeholder row does nothing when tapped.
                llMore.setOnClickListener(null);
            } else {
                rlType.setVisibility(record.isShowTypeNameLayout()?View.VISIBLE:View.GONE);
                llContent.setVisibility(View.VISIBLE);
                orderLayout.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                // For example, a buyer tapping "more" on a row with status 3 opens
                // SearchTypeMyOrderPage.start(3, current search text), and a seller opens
                // SearchTypeOrderManagerPage with the same arguments.
                if (record.isHasMore()) {
                    llMore.setVisibility(View.VISIBLE);
                    tvMore.setText(mContext.getString(R.string.more));
                    llMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isBuyer()) {
                                SearchTypeMyOrderPage.start(record.getStatus(), callback.getSearchValue());
                            } else {
                                SearchTypeOrderManagerPage.start(record.getStatus(), callback.getSearchValue());
                            }
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the row's space, so cards with and without
                    // "more" keep the same height.
                    llMore.setVisibility(View.INVISIBLE);
                }
                // The adapter-wide hide flags come after the per-record settings above, so they
                // override them.
                if (isHideTypeLayout()){
                    rlType.setVisibility(View.GONE);
                }if (isHideContentLayout()){
                    orderLayout.setVisibility(View.GONE);
                }
                if (isHideOperationLayout(order)){
                    operationLayout.setVisibility(View.GONE);
                }else {
                    operationLayout.setVisibility(View.VISIBLE);
                }
                // Shows the other party: a buyer sees the seller's avatar, level and name, and a
                // seller sees the buyer's.
                GlideUtil.with(itemView.getContext()).small()
                        .loadAvatar(isBuyer() ? order.getSellerAvatar() : order.getBuyerAvatar())
                        .into(ivHead);
                // The level badge appears only for a level above zero; INVISIBLE keeps its slot in
                // the layout.
                ivSellerLevel.setVisibility((isBuyer() ? order.getSellerLevel() : order.getBuyerLevel()) > 0 ? View.VISIBLE : View.INVISIBLE);
                tvName.setText(isBuyer() ? order.getSellerName() : order.getBuyerName());
                tvStatus.setText(order.getStatusString());
                // Only the first cover image is shown.
                GlideUtil.with(itemView.getContext()).big().loadCover(order.getCover().get(0))
                        .into(ivCover.getImageView());
                Spanned result;
                // From API 24 the flagged overload is used; older versions only have the
                // single-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    result = Html.fromHtml(order.getTitle(), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    result = Html.fromHtml(order.getTitle());
                }
                tvTitle.setText(result);
                // The cover overlay label is the order's type name.
                ivCover.setLabel(order.getTypeName());
                llCount.setVisibility(View.VISIBLE);
                // Prefixing with "" turns the number into a String, so the CharSequence overload
                // of setText is chosen rather than the one taking a resource id.
                tvCount.setText("" + order.getNum());
                // Type-specific fields are filled only when a goods type is present.
                if (!TextUtils.isEmpty(order.getGoodsType())) {
                    itemDataUtils.fillViews(order.getGoodsType(), llCity, tvCity, order.getCityName(), order.getMoreBackupJson(), tvContentCount, tvDateInfo, order.getVideoStages());
                }
                tvFeedback.setText(order.getRefundStatusString());
                // The amount is converted to double and formatted by StringUtils.priceFormat.
                tvPrice.setText(StringUtils.priceFormat(order.getAmount().doubleValue()));
                tvOrderTime.setText(mContext.getString(R.string.order_time_value, TimeUtils.dateToYYYYMMDDHHSS(order.getCreateTime())));
                // Listeners are attached again on every bind so each one captures the order now
                // shown, not one from an earlier use of the holder.
                llCenterLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/my/OrderDetailPage")
                                .withBoolean("isBuyer", isBuyer())
                                .withString("orderId", order.getOrderId()).navigation();
                    }
                });
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserPage.start(isBuyer() ? order.getSellerId() : order.getBuyerUserId());
                    }
                });
                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserPage.start(isBuyer() ? order.getSellerId() : order.getBuyerUserId());
                    }
                });
                // Rebuilds the operation buttons for this order.
                fillOperationLayout(llOperationList, order, order.getOperationList());
            }
        }
    }

    /**
     * Checks login, then phone binding, and only then opens the payment confirmation page for an
     * existing order. The order's single amount is used as unit price, total price and total pay
     * price, and the cover URL falls back to an empty string when there are no covers.
     */
    private void doOrderPayNow(OrderEntity orderEntity) {
        if (!LoginManager.isLogin()) {
            LoginPage.start();
        } else {
            if (orderEntity != null) {
                User user = AccountUtil.getCurrentUser();
                if (user != null && TextUtils.isEmpty(user.getMobile())) {
                    ARouter.getInstance().build("/login/BindingPhonePage").navigation();
                } else {
                    try {
                        OrderModel orderModel = OrderModel.newBuilder().orderId(orderEntity.getOrderId()).sellerId(orderEntity.getSellerId()).goodsId(orderEntity.getMomentId()).coverUrl(ListUtil.isEmpty(orderEntity.getCover()) ? "" : orderEntity.getCover().get(0)).sellerName(orderEntity.getSellerName()).sellerAvatar(orderEntity.getSellerAvatar()).singlePrice(orderEntity.getAmount()).totalPayPrice(orderEntity.getAmount()).totalPrice(orderEntity.getAmount()).buyNum(orderEntity.getNum()).subject(orderEntity.getGoodsType()).subjectIndex(MomentUtil.convertSubjectToSubjectIndex(orderEntity.getGoodsType())).source(orderEntity.getSource()).sourceUrl(orderEntity.getSourceUrl()).title(orderEntity.getTitle()).build();
                        ARouter.getInstance().build("/pay/ConfirmPayPage").withParcelable("orderModel", orderModel).navigation();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Cancels the order on the server with action "cancelByBuyer" while the activity's loading
     * indicator is shown. On success the response body is parsed as an Order and replaces the
     * matching row. An EventOrderChanged carrying the new entity is posted so other screens can
     * refresh.
     */
    private void doOrderCancel(OrderEntity orderEntity) {
        showDialog();
        BuyerOrderActionRequest.newBuilder().id("" + orderEntity.getOrderId()).action_engine("cancelByBuyer").build().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissDialog();
                try {
                    // A non-success HTTP code is turned into an exception so that it reaches the
                    // same toast path as a network failure.
                    if (!response.isSuccessful()) {
                        throw new Exception(mContext.getString(R.string.request_failed));
                    } else {
                        String json = response.body().string();
                        // An empty body only dismisses the loading indicator: no row update, event
                        // or toast follows.
                        if (!TextUtils.isEmpty(json)) {
                            Order order = JsonUtil.toObject(json, Order.class);
                            OrderEntity orderEntity1 = new OrderEntity(order);
                            if (orderEntity1 != null) {
                                notifyItemDataSetChanged(orderEntity1);
                            }
                            EventBus.getDefault().post(EventOrderChanged.newBuilder().orderEntity(orderEntity1).build());
                            ToastX.show(mContext.getString(R.string.order_cancelled));
                        }
                    }
                } catch (Exception e) {
                    // Parsing or any other error raised above ends in onFailure, which shows the
                    // exception message when there is one.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissDialog();
                // Failures with no message close the loader without showing a toast.
                if (!TextUtils.isEmpty(t.getMessage())) {
                    ToastX.show(t.getMessage());
                }
            }
        });
    }

    /**
     * Replaces the first row whose order id equals the given entity's id, keeping its position;
     * e.g. rows [A, B, C] and an updated B' give [A, B', C]. A full refresh is requested whenever
     * the list is non-empty, even if no row matched.
     */
    private void notifyItemDataSetChanged(OrderEntity orderEntity) {
        if (!ListUtil.isEmpty(getData())) {
            for (int i = 0; i < getData().size(); i++) {
                if (orderEntity.getOrderId().equals(getData().get(i).getOrderId())) {
                    getData().remove(i);
                    getData().add(i, orderEntity);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Requires the adapter's context to be a BaseActivity, since it casts mContext.
     */
    private void showDialog() {
        ((BaseActivity) mContext).showLoading();
    }

    private void dismissDialog() {
        ((BaseActivity) mContext).hideLoading();
    }


    /**
     * Asks for confirmation; only the positive button goes on to doOrderCancel, and "back" just
     * closes the dialog.
     */
    private void cancelOrderDialog(OrderEntity orderEntity) {
        new AlertDialog.Builder(mContext).setTitle(R.string.alert_cancel_order).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                doOrderCancel(orderEntity);
            }
        }).setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Same confirmation pattern as cancelOrderDialog, leading to doOrderDelete.
     */
    private void deleteOrderDialog(OrderEntity orderEntity) {
        new AlertDialog.Builder(mContext).setTitle(R.string.alert_delete_order).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                doOrderDelete(orderEntity);
            }
        }).setNegativeButton(R.string.back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Triggered by the "immediatePay" operation; builds the same OrderModel as doOrderPayNow,
     * after the same login and phone-binding checks, and opens the confirm-pay page.
     */
    private void doOrderReBuy(OrderEntity orderEntity) {
        if (!LoginManager.isLogin()) {
            LoginPage.start();
        } else {
            if (orderEntity != null) {
                User user = AccountUtil.getCurrentUser();
                if (user != null && TextUtils.isEmpty(user.getMobile())) {
                    ARouter.getInstance().build("/login/BindingPhonePage").navigation();
                } else {
                    try {
                        OrderModel orderModel = OrderModel.newBuilder().orderId(orderEntity.getOrderId()).sellerId(orderEntity.getSellerId()).goodsId(orderEntity.getMomentId()).coverUrl(ListUtil.isEmpty(orderEntity.getCover()) ? "" : orderEntity.getCover().get(0)).sellerName(orderEntity.getSellerName()).sellerAvatar(orderEntity.getSellerAvatar()).singlePrice(orderEntity.getAmount()).totalPayPrice(orderEntity.getAmount()).totalPrice(orderEntity.getAmount()).buyNum(orderEntity.getNum()).subject(orderEntity.getGoodsType()).subjectIndex(MomentUtil.convertSubjectToSubjectIndex(orderEntity.getGoodsType())).source(orderEntity.getSource()).sourceUrl(orderEntity.getSourceUrl()).title(orderEntity.getTitle()).build();
                        ARouter.getInstance().build("/pay/ConfirmPayPage").withParcelable("orderModel", orderModel).navigation();
                    } catch (Exception e) {
                    }
                }
            }
        }

    }

    /**
     * Hides the order for the buyer on the server with action "hideByBuyer". On success the
     * response body is not read; the row with the same order id is removed locally and the list
     * refreshed.
     */
    private void doOrderDelete(OrderEntity orderEntity) {
        showDialog();
        BuyerOrderActionRequest.newBuilder().id("" + orderEntity.getOrderId()).action_engine("hideByBuyer").build().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissDialog();
                try {
                    if (!response.isSuccessful()) {
                        throw new Exception(mContext.getString(R.string.request_failed));
                    } else {
                        orderEntity.setStatus(OrderStatusEnum.STATUS_2_CANCEL.getStatus());
                        List<OrderEntity> list = getData();
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.equals(orderEntity.getOrderId(), list.get(i).getOrderId())) {
                                // Only the first matching row is removed; if none matches the list
                                // is unchanged but still refreshed.
                                list.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                        ToastX.show(mContext.getString(R.string.order_deleted));
                        // The status is set to -1 just before the event is posted, so listeners
                        // receive -1 rather than the cancel status set earlier in this block.
                        orderEntity.setStatus(-1);
                        EventBus.getDefault().post(EventOrderChanged.newBuilder().orderEntity(orderEntity).build());
                    }
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissDialog();
                if (!TextUtils.isEmpty(t.getMessage())) {
                    ToastX.show(t.getMessage());
                }
            }
        });
    }

    /**
     * Builds two options keyed 0 (pay now) and 1 (cancel), with labels taken from string
     * resources.
     */
    private List<KeyValue> getNoPayMoreList() {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue(0,mContext.getResources().getString(R.string.pay_now)));
        list.add(new KeyValue(1, mContext.getResources().getString(R.string.order_cancel)));
        return list;
    }

    /**
     * Checks the order's own operation list for emptiness but iterates the list argument; bindData
     * passes the same list for both.
     */
    private void fillOperationLayout(LinearLayout linearLayout, OrderEntity orderEntity, List<OperationModel> list) {
        if (!ListUtil.isEmpty(orderEntity.getOperationList())) {
            // Clears buttons from an earlier bind so that rebinding a recycled holder does not
            // pile up duplicates.
            linearLayout.removeAllViews();
            for (OperationModel operation : list) {
                // Inflating with a null parent means the button root's layout_ attributes are not
                // applied; addView later gives the child the LinearLayout's default params.
                View item = LayoutInflater.from(mContext).inflate(R.layout.item_operation_button, null);
                TextView itemOperation = item.findViewById(R.id.tv_operation);
                itemOperation.setText(operation.getOperationValue());
                itemOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Operation keys map to actions: cancel and delete ask for confirmation
                        // first, pay and refund keys navigate, and confirmClassed opens a dialog.
                        // A key not listed here makes the button do nothing when tapped.
                        if (operation.getOperationKey().equals("cancelOrder")) {
                            cancelOrderDialog(orderEntity);
                        } else if (operation.getOperationKey().equals("immediatePay")) {
                            doOrderReBuy(orderEntity);
                        } else if (operation.getOperationKey().equals("applyRefund")) {
                            ARouter.getInstance().build("/my/order/refund/RefundApplyForPage").withParcelable("orderEntity", orderEntity).navigation();
                        } else if (operation.getOperationKey().equals("confirmClassed")) {
                            // The dialog is shown through the hosting BaseActivity's fragment
                            // manager; when the class is confirmed it hands back an updated
                            // entity, which replaces the row in place.
                            ConfirmInClassDialog.newInstance(orderEntity.getOrderId())
                                    .setListener(new ConfirmInClassDialog.Listener() {
                                        @Override
                                        public void onConfirmClassed(OrderEntity orderEntity) {
                                            notifyItemDataSetChanged(orderEntity);
                                        }
                                    }).show(((BaseActivity) (mContext)).getSupportFragmentManager(), "");
                        } else if (operation.getOperationKey().equals("refundDetail")) {
                            // The refund detail page gets the refund id and the adapter's isBuyer
                            // flag.
                            ARouter.getInstance().build("/my/order/refund/RefundApplyDetailPage")
                                    .withString("refundId", orderEntity.getRefundId())
                                    .withBoolean("isBuyer", isBuyer).navigation();
                        } else if (operation.getOperationKey().equals("deleteOrder")) {
                            deleteOrderDialog(orderEntity);
                        } else if (operation.getOperationKey().equals("processRefund")) {
                            ARouter.getInstance().build("/my/order/refund/RefundDisposePage")
                                    .withParcelable("orderEntity", orderEntity).navigation();
                        }
                    }
                });
                linearLayout.addView(item);
            }
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a single option with key 1 and the "delete order" label.
     */
    private List<KeyValue> getCanceledMoreList() {
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue(1, mContext.getResources().getString(R.string.delete_order)));
        return list;
    }
}
