/*
 * Shows the outcome of a payment passed in as payResult. A value of 1 shows the success views and,
 * on first creation, records a tracking event and posts EventBuySuccess; 2 shows the failure
 * views; any other value shows an error toast and closes the page. In onCreate, ButterKnife binds
 * the views and ARouter fills payResult, orderId, sellerPhone and goodsId from the Intent, both
 * before the switch runs. The buttons then lead to the main page, to the order details, back to
 * the caller with RESULT_CANCELED, or to a call to the seller.
 */
package com.pridelia.page.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventBuySuccess;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.DialUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/pay/PayResultPage")
public class PayResultPage extends BaseActivity {

    @BindView(R.id.failBackToHomeBtn)
    TextView failBackToHomeBtn;
    @BindView(R.id.repayBtn)
    TextView repayBtn;
    @BindView(R.id.failLayout)
    View failLayout;
    @BindView(R.id.viewOrderBtn)
    TextView viewOrderBtn;
    @BindView(R.id.successBackToHomeBtn)
    TextView successBackToHomeBtn;
    @BindView(R.id.successLayout)
    View successLayout;
    @BindView(R.id.paySuccessLayout)
    View paySuccessLayout;
    @BindView(R.id.payFailLayout)
    View payFailLayout;

    @Autowired
    int payResult;
    @Autowired
    String orderId;
    @Autowired
    String sellerPhone;
    @Autowired
    String goodsId;

    TrackEvent trackEvent = new TrackEvent();

    /**
     * Each case is keyed by view id; the five ids listed here match the click listeners set by the
     * view binding.
     */
    @OnClick({R.id.failBackToHomeBtn, R.id.repayBtn, R.id.viewOrderBtn, R.id.successBackToHomeBtn, R.id.contactLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.failBackToHomeBtn:
            case R.id.successBackToHomeBtn:
                // finish() only schedules the close, so navigation still starts from this
                // activity; FLAG_ACTIVITY_CLEAR_TOP brings an existing main page forward and
                // closes the activities above it.
                finish();
                ARouter.getInstance().build("/main/MainPage").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this);
                break;
            case R.id.repayBtn:
                // Hands RESULT_CANCELED to the activity that started this one for a result, then
                // closes.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.viewOrderBtn:
                ARouter.getInstance()
                        .build("/my/OrderDetailPage")
                        .withBoolean("isBuyer", true)
                        .withString("orderId", orderId)
                        .navigation();
                finish();
                break;
            case R.id.contactLayout:
                // sellerPhone is null when the Intent carried no such extra.
                DialUtil.dial(sellerPhone);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, and inject must run before the
        // switch reads payResult.
        setContentView(R.layout.page_activity_pay_result);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        switch (payResult) {
            case 1:
                // savedInstanceState is non-null when the activity is recreated, for example after
                // rotation, so the check keeps recreation from sending the event again.
                if (savedInstanceState == null) {
                    trackEvent.sendEvent(PayResultPage.this,"pay_success","最终付款");
                    // Posted only on the first creation with payResult 1, along with the tracking event.
                    EventBus.getDefault().post(EventBuySuccess.newBuilder().goodsId(goodsId).orderId(orderId).build());
                }
                paySuccessLayout.setVisibility(View.VISIBLE);
                // INVISIBLE hides the other state's views while keeping their space in the layout.
                payFailLayout.setVisibility(View.INVISIBLE);
                successLayout.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                paySuccessLayout.setVisibility(View.INVISIBLE);
                payFailLayout.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.INVISIBLE);
                failLayout.setVisibility(View.VISIBLE);
                break;
            default:
                // A missing payResult extra leaves payResult at 0 and ends here.
                ToastX.show(R.string.unknown_error);
                finish();
                break;
        }
    }
}
