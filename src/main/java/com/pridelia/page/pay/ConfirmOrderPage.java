/*
 * Shows a confirm-order screen for one goods item: it loads the item in the background, turns it
 * into an OrderModel, renders it, and hands the order to PayUtil when the user confirms. onCreate
 * binds views, injects route extras, then starts RequestDataTask, which fills the shared moment,
 * maxBuyNum and orderModel fields before onPostExecute calls updateView. The quantity buttons, the
 * guarantee row, the consumer-protection link, the back button and the confirm button all depend
 * on orderModel, so they do nothing until a load has succeeded. Results from the payment flow
 * arrive in onActivityResult, which either closes the page or reopens the item's route first.
 */
package com.pridelia.page.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.pridelia.base.eventbus.EventMomentChanged;
import com.pridelia.model.User;
import com.pridelia.model.moment.entity.Guarantee;
import com.pridelia.model.moment.entity.Moment;
import com.pridelia.page.pay.adapter.GuaranteeAdapter;
import com.pridelia.page.pay.model.OrderModel;
import com.pridelia.page.pay.util.PayUtil;
import com.pridelia.page.publish.guarantee.model.GuaranteeItem;
import com.pridelia.page.webview.WebViewPage;
import com.pridelia.trace.model.Trace;
import com.pridelia.trace.util.TraceUtil;
import com.pridelia.track.TrackEvent;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.LabelImageView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@Route(path = "/pay/ConfirmOrderPage",extras = 1)
public class ConfirmOrderPage extends BaseActivity {
    /**
     * These codes are compared against resultCode in onActivityResult; ORDER_GOODS_IS_EMPTY and
     * CLASS_IS_STARTED have no case there and fall through to the superclass.
     */
    public static final int REQUEST_CODE_CONFIRM_PAY = 1;
    public static final int REQUEST_CODE_SELL_OUT = 2;
    public static final int UNDERSTOCK = 3;
    public static final int MOMENT_HAS_CHANGED = 4;
    public static final int DO_NOT_BUY_SELF_GOODS = 5;
    public static final int ORDER_GOODS_IS_EMPTY = 6;
    public static final int CLASS_IS_STARTED = 7;
    /**
     * Filled from route extras by ARouter injection; multiBuy decides whether the plus and minus
     * buttons are enabled, and buyNum seeds the order quantity.
     */
    @Autowired
    boolean multiBuy=false;
    @Autowired
    int buyNum=1;

    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.goodsNumTv)
    TextView goodsNumTv;
    @BindView(R.id.iv_head)
    ImageView avatarIv;
    @BindView(R.id.tv_name)
    TextView userNameTv;
    @BindView(R.id.iv_cover)
    LabelImageView coverIv;
    @BindView(R.id.tv_price)
    TextView singlePriceTv;
    @BindView(R.id.tv_title)
    TextView goodsTitleTv;
    @BindView(R.id.confirmMoneyTv)
    TextView confirmMoneyTv;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.minusBtn)
    ImageView minusBtn;
    @BindView(R.id.plusBtn)
    ImageView plusBtn;
    @BindView(R.id.confirmTotalMoneyLabel)
    TextView confirmTotalMoneyLabel;
    @BindView(R.id.guaranteeLayout)
    LinearLayout guaranteeLayout;
    @BindView(R.id.guaranteeRv)
    RecyclerView guaranteeRv;
    @BindView(R.id.consumer_protection_plan)
    View consumerPprotectionPlan;
    @BindView(R.id.errorLayout)
    View errorLayout;
    @BindView(R.id.loadingLayout)
    View loadingLayout;
    @BindView(R.id.confirmOrderBtn)
    TextView confirmOrderBtn;
    @BindView(R.id.currencySymbolTv1)
    TextView currencySymbolTv1;
    @BindView(R.id.currencySymbolTv2)
    TextView currencySymbolTv2;
    /**
     * The item to load; onCreate turns a missing or empty extra into an empty string.
     */
    @Autowired
    String goodsId;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_date_info)
    TextView tvDateInfo;
    @BindView(R.id.rl_set_count)
    RelativeLayout rlSetCount;

    @BindView(R.id.tv_content_count)
    TextView tvContentCount;

    @Autowired
    String source;
    @Autowired
    String sourceUrl;
    /**
     * When true, the order uses h5Tid and h5Code as its trace values instead of the trace on top
     * of TraceUtil; h5Tid becomes null if its extra is absent, because string extras do not keep
     * the initializer.
     */
    @Autowired
    boolean fromH5 = false;
    @Autowired
    String h5Tid = "";
    @Autowired
    int h5Code = 0;

    /**
     * Stays null until RequestDataTask succeeds, then the quantity buttons change it in place.
     */
    OrderModel orderModel;
    Moment moment;
    GuaranteeAdapter guaranteeAdapter;
    /**
     * Upper bound for the plus button; unbounded until a load sets it from the item's available
     * inventory.
     */
    int maxBuyNum = Integer.MAX_VALUE;
    TrackEvent trackEvent = new TrackEvent();
    /**
     * Checked before ordering and reset at the start of onActivityResult.
     */
    boolean understock = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_confirm_order);
        ButterKnife.bind(this);
        // Injection has to come before the multiBuy and goodsId reads below; until then those
        // fields hold only their initializers or null.
        ARouter.getInstance().inject(this);
        titleTv.setMaxLines(3);
        ll_count.setVisibility(View.GONE);
        tvDateInfo.setVisibility(View.GONE);
        titleTv.setText(R.string.confirm_order);
        // Empty strings replace null here, so the request and OrderModel never receive null for
        // goodsId, source or sourceUrl.
        if (TextUtils.isEmpty(goodsId)) {
            this.goodsId = "";
        }

        if (TextUtils.isEmpty(source)) {
            this.source = "";
        }
        if (TextUtils.isEmpty(sourceUrl)) {
            this.sourceUrl = "";
        }
        // Guarantee badges scroll horizontally; tapping any badge opens the guarantee page with
        // the whole adapter list, as tapping the guarantee row does.
        guaranteeRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        guaranteeAdapter=new GuaranteeAdapter();
        guaranteeAdapter.bindToRecyclerView(guaranteeRv);
        guaranteeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/publish/guarantee/GuaranteeShowPage")
                        .withObject("guaranteeItemArray", guaranteeAdapter.getData())
                        .navigation();
            }
        });
        // Being clickable lets the loading overlay take taps while it is visible.
        loadingLayout.setClickable(true);
        // The quantity buttons work only when this launch allows multiple units.
        plusBtn.setEnabled(multiBuy);
        minusBtn.setEnabled(multiBuy);
        requestData();
    }

    public void requestData() {
        // Each call starts a new task, which overwrites moment, maxBuyNum and orderModel when it
        // succeeds.
        new RequestDataTask().execute();
    }

    @Override
    public void onBackPressed() {
        PayUtil.cancelOrderDialog(this)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create()
                .show();
    }

    @OnClick({R.id.titleBackBtn, R.id.minusBtn, R.id.plusBtn, R.id.guaranteeLayout, R.id.confirmOrderBtn,R.id.consumer_protection_plan,R.id.errorLayout})
    public void onViewClicked(View view) {
        // retrying must work even when the first load failed
        if (view.getId() == R.id.errorLayout) {
            requestData();
            return;
        }
        // Every other button needs a loaded order, so taps before a successful load are ignored.
        if (orderModel == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.titleBackBtn:
                PayUtil.cancelOrderDialog(this)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton(R.string.no, null)
                        .create()
                        .show();
                break;
            case R.id.minusBtn:
                // The quantity never drops below 1: at buyNum 1, max(1, 0) keeps 1. Both totals
                // are recomputed from the unit price, e.g. 25 × 2 = 50.
                orderModel.setBuyNum(Math.max(1, orderModel.getBuyNum() - 1));
                orderModel.setTotalPrice(orderModel.getSinglePrice() * orderModel.getBuyNum());
                orderModel.setTotalPayPrice(orderModel.getSinglePrice() * orderModel.getBuyNum());
                updateView();
                break;
            case R.id.plusBtn:
                // The quantity is capped by inventory: with maxBuyNum 3 and buyNum 3, min(3, 4)
                // keeps 3.
                orderModel.setBuyNum(Math.min(maxBuyNum, orderModel.getBuyNum() + 1));
                orderModel.setTotalPrice(orderModel.getSinglePrice() * orderModel.getBuyNum());
                orderModel.setTotalPayPrice(orderModel.getSinglePrice() * orderModel.getBuyNum());
                updateView();
                break;
            case R.id.guaranteeLayout:
                ARouter.getInstance()
                        .build("/publish/guarantee/GuaranteeShowPage")
                        .withObject("guaranteeItemArray", guaranteeAdapter.getData())
                        .navigation();
                break;
            case R.id.consumer_protection_plan:
                WebViewPage.start("https://m.company.example/consumer-protection");
                break;
            case R.id.confirmOrderBtn:
               // When understock is set, tapping confirm does nothing.
               if(understock){
                   break;
               }
                //验证是否绑定手机号码，如果没绑定，跳到手机号绑定页面
                User user = AccountUtil.getCurrentUser();
                // Only a logged-in user with an empty mobile number goes to phone binding; with no
                // current user the order goes ahead.
                if(user != null && TextUtils.isEmpty(user.getMobile())){
                    ARouter.getInstance()
                            .build("/login/BindingPhonePage")
                            .navigation();
                    break;
                }
                trackEvent.sendEvent(this, "confirm_order", "确认订单");
                // The trace values stay an empty id and code 0 when the launch is not from H5 and
                // TraceUtil holds no trace.
                String tid="";
                int code = 0;
                if (fromH5) {
                    tid = h5Tid;
                    code = h5Code;
                } else {
                    Trace trace = TraceUtil.peek();
                    if (trace != null) {
                        tid = trace.getTraceId();
                        code = trace.getCode();
                    }
                }
                // Both outcomes close the page and post EventMomentChanged to EventBus
                // subscribers.
                PayUtil.createOrder(orderModel, (int) orderModel.getBuyNum(),tid,code,new PayUtil.PayCallback() {
                    @Override
                    public void payed() {
                        ConfirmOrderPage.this.finish();
                        EventBus.getDefault().post(EventMomentChanged.newBuilder().build());
                    }

                    @Override
                    public void momentChanged(){
                        ConfirmOrderPage.this.finish();
                        EventBus.getDefault().post(EventMomentChanged.newBuilder().build());
                    }
                },this);
                break;
        }
    }


    /**
     * Redraws every field from orderModel after each successful load and each quantity change, and
     * returns early while nothing is loaded.
     */
    public void updateView(){
        if(orderModel==null){
            return;
        }

        Glide.with(this)
                .load(orderModel.getSellerAvatar())
                .apply(RequestOptions.placeholderOf(R.drawable.default_head))
                .apply(RequestOptions.circleCropTransform())
                .into(avatarIv);

        Glide.with(this)
                .load(orderModel.getCoverUrl())
                .into(coverIv.getImageView());

        userNameTv.setText(orderModel.getSellerName());

        // Subject indexes 5, 6, 7 and 9 get a text label on the cover; any other index hides the
        // label with INVISIBLE, so its space is kept.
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

        singlePriceTv.setText(StringUtils.priceFormat(orderModel.getSinglePrice()));

        goodsTitleTv.setText(orderModel.getTitle());

        goodsNumTv.setText("" + orderModel.getBuyNum());


        // The guarantee row is hidden when the list is empty, but the adapter gets the list either
        // way.
        guaranteeLayout.setVisibility(ListUtil.isEmpty(orderModel.getGuaranteeItemList()) ? View.GONE : View.VISIBLE);
        guaranteeAdapter.setNewData(orderModel.getGuaranteeItemList());

        moneyTv.setText(StringUtils.priceFormat(orderModel.getTotalPrice()));

        confirmMoneyTv.setText(StringUtils.priceFormat(orderModel.getTotalPayPrice()));

        // Once the count row is hidden for a video course, this method never shows it again.
        if(!TextUtils.isEmpty(orderModel.getSubject()) && orderModel.getSubject().equals("video_course"))//视频不显示购买数量
            rlSetCount.setVisibility(View.GONE);

        // The consumer-protection link appears only when the loaded item has the
        // consumption-guarantee flag.
        consumerPprotectionPlan.setVisibility(moment!=null && moment.isConsumptionGuarantee() ? View.VISIBLE : View.GONE);

        confirmMoneyTv.setText(StringUtils.priceFormat(orderModel.getTotalPayPrice()));

        // An empty content-count string hides the view with INVISIBLE, so the layout keeps its
        // space.
        if(!TextUtils.isEmpty(orderModel.getContentCountString())) {
            tvContentCount.setVisibility(View.VISIBLE);
            tvContentCount.setText(orderModel.getContentCountString());

        }else {
            tvContentCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the item off the main thread and reports through its return value: null means
     * orderModel is ready, and an Exception means the load failed.
     */
    public class RequestDataTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected void onPreExecute() {
            loadingLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        protected Object doInBackground(Object... objects) {
            try {
                Response<ResponseBody> response = ApiManager.getService().getMoment(goodsId).execute();
                // Any reply other than 200 becomes an exception whose message comes from the error
                // body, and onPostExecute shows it as a toast.
                if (response.code() != 200) {
                    throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                }
                String json = RetrofitUtil.getResponseBodyAsString(response);
                Moment respMoment = JSON.parseObject(json,Moment.class);
                // The parsed item is copied into a new Moment, which the page keeps in the shared
                // moment field.
                moment = new Moment(respMoment);
                moment = moment;

                // The available inventory becomes the ceiling for the plus button.
                maxBuyNum = moment.getInventoryBackup().getAvailableInventory().intValue();

                List<GuaranteeItem> guaranteeItemList = new LinkedList<GuaranteeItem>();
                // Errors while reading guarantees are caught here, so the order keeps any items
                // added before the error, possibly none, and the load still succeeds.
                try {
                    for (Guarantee guarantee : moment.getDetailBackup().getGuarantee()) {
                        guaranteeItemList.add(GuaranteeItem.newBuilder()
                                .id(guarantee.getId())
                                .content(guarantee.getDetail())
                                .title(guarantee.getName())
                                .selected(true)
                                .build());
                    }
                } catch (Exception e) {
                }

                // Both totals start as unit price times the injected buyNum, e.g. 30 × 2 = 60. The
                // cover is the first image or an empty string, and at most four guarantees are
                // kept, so six become four while two stay two.
                orderModel = OrderModel.newBuilder()
                        .buyNum(buyNum)
                        .coverUrl(ListUtil.isEmpty(moment.getCover()) ? "" : moment.getCover().get(0))
                        .goodsId(goodsId)
                        .sellerAvatar(moment.getCreatorBackup().getAvatar())
                        .sellerName(moment.getCreatorBackup().getName())
                        .sellerId(moment.getCreatorBackup().getId())
                        .source(source)
                        .sourceUrl(sourceUrl)
                        .singlePrice(moment.getCommodityBackup().getPrice())
                        .totalPrice(moment.getCommodityBackup().getPrice() * buyNum)
                        .totalPayPrice(moment.getCommodityBackup().getPrice() * buyNum)
                        .subject(moment.getSubject())
                        .subjectIndex(moment.getSubjectIndex())
                        .title(moment.getTitle())
                        .guaranteeItemList(guaranteeItemList.subList(0, Math.min(guaranteeItemList.size(), 4)))
                        .version(moment.getVersion())
                        .contentCountString(OrderModel.getContentValue(moment))
                        .build();
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            loadingLayout.setVisibility(View.INVISIBLE);
            if (result instanceof Exception) {
                errorLayout.setVisibility(View.VISIBLE);
                ToastX.show(((Exception) result).getMessage());
            } else {
                updateView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        understock = false;
        switch (resultCode) {
            // A successful result and codes 1 and 5 close the page.
            case RESULT_OK:
                finish();
                break;
            case REQUEST_CODE_CONFIRM_PAY:
            case DO_NOT_BUY_SELF_GOODS:
                finish();
                break;
            // Sold-out, understock and changed-item results reopen the item through its router
            // when an item is loaded, then close this page.
            case REQUEST_CODE_SELL_OUT:
            case UNDERSTOCK:
            case MOMENT_HAS_CHANGED:
                if(moment!=null){
                    Router.start(moment.getRouter());
                }

                finish();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

}
