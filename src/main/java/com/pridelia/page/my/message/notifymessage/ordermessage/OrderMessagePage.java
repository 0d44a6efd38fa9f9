/*
 * Shows a paged list of order notifications and routes taps on them. onCreate binds the views and
 * builds the adapter with its two click listeners. It then hands the adapter and this page to the
 * data view as the request source and starts a refresh. The data view gets each page's request
 * from call and turns the reply into rows through handleResponse. That method maps raw messages to
 * OrderMessage rows, and the click listeners later read those rows back from the same adapter.
 */
package com.pridelia.page.my.message.notifymessage.ordermessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Page;
import com.pridelia.model.message.entity.Message;
import com.pridelia.model.message.view.OrderContent;
import com.pridelia.page.my.message.notifymessage.ordermessage.adapter.OrderMessageAdapter;
import com.pridelia.page.my.message.notifymessage.ordermessage.model.OrderMessage;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.widget.CommonDataView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

@Route(path = "/my/message/notifymessage/ordermessage/OrderMessagePage")
public class OrderMessagePage extends AppCompatActivity implements CommonDataView.RetrofitStub {
    /**
     * The click listeners and the data view share this adapter, so it must be assigned before
     * config and before any click can arrive.
     */
    OrderMessageAdapter orderMessageAdapter;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.cdv)
    CommonDataView cdv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_order_message);
        // Binding must happen before titleTv and cdv are touched on the next lines; until then
        // both fields are null.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.order);
        orderMessageAdapter = new OrderMessageAdapter();
        orderMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception while reading the row or routing is caught and dropped, so a
                // failed tap does nothing.
                try {
                    OrderMessage orderMessage = orderMessageAdapter.getItem(position);
                    // Status 3 is the refunding state set in handleResponse, so such a row opens
                    // its refund route. Every other status, for example 2 (confirmed), opens the
                    // normal order route.
                    switch (orderMessage.getOrderStatus()){
                        case 3:
                            Router.start(orderMessage.getRefundRouter());
                            break;
                        default:
                            Router.start(orderMessage.getRouter());
                            break;
                    }
                } catch (Exception e) {
                }
            }
        });
        orderMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // These ids are the ones the ViewHolder registers with addOnClickListener;
                    // taps on other child views never reach this switch.
                    switch (view.getId()) {
                        case R.id.otherHeadIv:
                        case R.id.otherNameTv: {
                            OrderMessage orderMessage = orderMessageAdapter.getItem(position);
                            // The avatar and the name both open the sender's user page, keyed by
                            // the sender id stored as otherId.
                            ARouter.getInstance().build("/user/UserPage")
                                    .withString("userId", orderMessage.getOtherId())
                                    .navigation();
                        }
                        break;
                        case R.id.orderLayout: {
                            OrderMessage orderMessage = orderMessageAdapter.getItem(position);
                          // Unlike a tap on the whole row, the order block always uses the normal
                          // route, even for status 3.
                          Router.start(orderMessage.getRouter());
                        }
                        break;
                    }
                } catch (Exception e) {
                }
            }

        });
        // config has to run before doRefreshRequest so the data view already knows its adapter and
        // its request source when the first request goes out.
        cdv.config(orderMessageAdapter,this);
        cdv.doRefreshRequest();
    }

    @OnClick(R.id.titleBackBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
        }
    }


    @Override
    public Call<ResponseBody> call(long currentPage) {
        // Asks for messages of type "order", 15 per page, passing through the page number the data
        // view supplies.
        return ApiManager.getService().message("order", 15L, currentPage);
    }

    @Override
    public CommonDataView.HandleResult handleResponse(String respJson, List resultList) {
        CommonDataView.HandleResult handleResult;
        try {
            Page page = JSON.parseObject(respJson, Page.class);
            List<Message> messageList = new LinkedList<>();
            // Empty or missing content leaves the list empty, so the page adds no rows but still
            // succeeds with its total page count.
            if (!TextUtils.isEmpty(page.getContent())) {
                messageList.addAll(JSON.parseArray(page.getContent(), Message.class));
            }
            for (Message item : messageList) {
                OrderContent orderContent = null;
                try {
                    // If the content cannot be converted, orderContent stays null and the message
                    // is skipped below rather than failing the page.
                    orderContent = item.getContent().toJavaObject(OrderContent.class);
                } catch (Exception e) {
                }
                if (orderContent != null) {
                    // map the moment subject to its numeric target type
                    int targetType;
                    // Any subject not listed falls to 5; for example "video_course" gives 7. A
                    // null subject makes the String switch throw, and the outer catch then fails
                    // the whole page.
                    switch (orderContent.getMoment().getSubject()) {
                        case "photo":{
                            targetType = 2;
                        }
                        break;
                        case "video":{
                            targetType = 1;
                        }
                        break;
                        case "article":{
                            targetType = 3;
                        }
                        break;
                        case "video_course":{
                            targetType = 7;
                        }
                        break;
                        case "major_course":{
                            targetType = 8;
                        }
                        break;
                        case "special_topic":{
                            targetType = 4;
                        }
                        break;
                        case "private_course":{
                            targetType = 9;
                        }
                        break;
                        case "training_course":{
                            targetType = 10;
                        }
                        break;
                        default:{
                            targetType = 5;
                        }
                        break;
                    }
                    // Stays empty only for an unknown status, which the default branch below does
                    // not set.
                    String otherMessage = "";
                    int orderStatus;
                    // Statuses 0 to 5 keep their own value and their own text. Any other value is
                    // treated as 0 but shows no text.
                    switch (orderContent.getStatus()) {
                        case 0: {
                            otherMessage = StringUtils.getString(R.string.order_message_status_nopay);
                            orderStatus = 0;
                            break;
                        }
                        case 1: {
                            otherMessage = StringUtils.getString(R.string.order_message_status_payed);
                            orderStatus = 1;
                            break;
                        }
                        case 2: {
                            // Only the confirmed text includes the formatted amount, so a null
                            // amount throws here and fails the whole page through the outer catch.
                            otherMessage = StringUtils.getString(R.string.order_message_status_confirmed, StringUtils.priceFormat(orderContent.getAmount().doubleValue()));
                            orderStatus = 2;
                            break;
                        }
                        case 3: {
                            otherMessage = StringUtils.getString(R.string.order_message_status_refunding);
                            orderStatus = 3;
                            break;
                        }
                        case 4: {
                            otherMessage = StringUtils.getString(R.string.order_message_status_refunded);
                            orderStatus = 4;
                            break;
                        }
                        case 5: {
                            otherMessage = StringUtils.getString(R.string.order_message_status_reject_refund);
                            orderStatus = 5;
                            break;
                        }
                        default: {
                            orderStatus = 0;
                            break;
                        }
                    }
                    // Each value is read straight from the parsed message. A null sender, moment
                    // or creation time throws and, through the outer catch, ends the page with an
                    // error result.
                    OrderMessage orderMessage = OrderMessage.newBuilder()
                            .otherAvatar(orderContent.getSender().getAvatar())
                            .otherId(orderContent.getSender().getId())
                            .otherName(orderContent.getSender().getName())
                            .goodsId(orderContent.getMoment().getId())
                            .otherTime(item.getCreateTime().longValue())
                            .mediaReleaseDate(orderContent.getMoment().getCreateTime().longValue())
                            .cover(orderContent.getMoment().getCover())
                            .targetType(targetType)
                            .mediaTitle(orderContent.getMoment().getTitle())
                            .orderNo(orderContent.getCode())
                            .orderId(orderContent.getId())
                            .refundRouter(orderContent.getRefundRouter())
                            .router(orderContent.getRouter())
                            .otherOrderMessage(otherMessage)
                            .orderStatus(orderStatus)
                            .rejectReason(orderContent.getRefundRejectReason())
                            .build();
                    // resultList belongs to the caller; rows are appended in the order the
                    // messages arrived.
                    resultList.add(orderMessage);
                }
            }
            // The total page count lets the data view decide whether more pages can be requested.
            handleResult = new CommonDataView.HandleResult(page.getTotalPages());
        } catch (Exception e) {
            // Any failure in parsing or mapping becomes an error result carrying the exception's
            // message, and no page count is returned.
            handleResult = new CommonDataView.HandleResult(e.getMessage());
        }
        return handleResult;
    }

}
