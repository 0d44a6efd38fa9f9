/*
 * Shows a full-screen popup for filtering customers into all, intention or transaction groups,
 * each tied to a string code. The constructor stores the current code and callback and inflates
 * the layout; initData shows the intention or transaction row bold and selected when the code
 * matches. A row tap goes through setCurrentType, which records the code, rebuilds the content,
 * reports the code to the callback and dismisses; tapping the spacer only dismisses.
 */
package com.pridelia.page.my.customer.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;

public class DialogCustomerScreen extends PopupWindow {

    @BindView(R.id.tv_all_customer)
    TextView tvAllCustomer;
    @BindView(R.id.tv_intention_customer)
    TextView tvIntentionCustomer;
    @BindView(R.id.tv_transaction_customer)
    TextView tvTransactionCustomer;
    View mView;
    Context mContext;
    Unbinder unbinder;
    /**
     * Codes set by the rows: "0" for all, "20" for intention, "40" for transaction; the all row
     * gets no highlight in initData.
     */
    private String currentType = "0";//默认表示全部客户
    CallBack callBack;

    public DialogCustomerScreen(Context context, String currentType, CallBack callBack) {
        this.mContext = context;
        this.currentType = currentType;
        this.setCallBack(callBack);
        initData();
    }

    @OnClick({R.id.tv_all_customer, R.id.tv_transaction_customer, R.id.tv_intention_customer, R.id.id_space})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_customer:
                setCurrentType("0");
                break;
            case R.id.tv_transaction_customer:
                setCurrentType("40");
                break;
            case R.id.tv_intention_customer:
                setCurrentType("20");
                break;
            case R.id.id_space:
                dismiss();
                break;
        }

    }


    /**
     * Inflates a fresh layout and binds it on each call, so it can run again after a type change;
     * match-parent size with focusable and outside-touchable settings lets the popup cover the
     * screen and close on outside touches.
     */
    private void initData() {
        mView = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_customer_list_screen, null);
        this.setContentView(mView);
        ButterKnife.bind(this, mView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        tvTransactionCustomer.getPaint().setFakeBoldText(getCurrentType().equals("40"));
        tvTransactionCustomer.setSelected(getCurrentType().equals("40"));
        tvIntentionCustomer.getPaint().setFakeBoldText(getCurrentType().equals("20"));
        tvIntentionCustomer.setSelected(getCurrentType().equals("20"));


    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    public String getCurrentType() {
        return currentType;
    }

    /**
     * Order matters: the code is stored before initData so the rebuilt rows reflect it, and the
     * callback gets the new code before the popup closes.
     */
    public void setCurrentType(String clientType) {
        this.currentType = clientType;
        initData();
        if (getCallBack() != null) {
            getCallBack().selectedCallback(currentType);
        }
        dismiss();
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    //界面选中之后回调
    public interface CallBack {
        void selectedCallback(String clientType);

    }
}
