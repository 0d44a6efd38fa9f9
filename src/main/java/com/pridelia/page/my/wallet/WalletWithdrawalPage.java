/*
 * Collects an Alipay account, account name and amount for a wallet withdrawal and hands them to a
 * password dialog. Each field's watcher re-runs checkInput, which enables submit only when all
 * three trimmed fields are non-empty. Submitting rejects amounts with more than two decimals, then
 * shows VerifyWalletPwdDialog with this page as its Listener. The dialog can read the values
 * through getAccount, getName and getAmount and calls onWithdrawalFinish. That callback saves the
 * account and name under keys suffixed with the user id, which onCreate uses to prefill the form,
 * then opens the result page and closes this one.
 */
package com.pridelia.page.my.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.wallet.dialog.VerifyWalletPwdDialog;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.PreferenceUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/my/wallet/WalletWithdrawalPage", extras = 1)
public class WalletWithdrawalPage extends BaseActivity implements VerifyWalletPwdDialog.Listener{
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.et_alipay_username)
    EditText etAlipayUsername;
    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wallet_withdrawal);
        ButterKnife.bind(this);
        initTitleLayout(getString(R.string.withdrawal));
        setAutoRegisterEventBus(true);

        etAlipayAccount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkInput();
            }
        });
        etAlipayUsername.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkInput();
            }
        });
        etWithdrawalAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkInput();
            }
        });
        // The balance is read from the current user's statistics object and formatted by
        // priceFormat for display.
        double balance = AccountUtil.getCurrentUser().getStatisticsBackup().getPurseBalance();

        tvBalance.setText(getString(R.string.the_current_wallet_balance, StringUtils.priceFormat(balance)));

        // Saved values are keyed per user id, so each user on a device keeps separate details. If
        // nothing is saved, the field's current text is the fallback. setText fires the watcher,
        // so checkInput also runs for prefilled values.
        String alipayAccount = PreferenceUtil.getString("alipayAccount" + AccountUtil.getCurrentUser().getId(), getAlipayAccount());
        if(!isNull(alipayAccount))
            etAlipayAccount.setText(alipayAccount);

        String alipayAName = PreferenceUtil.getString("alipayUsername" + AccountUtil.getCurrentUser().getId(), getAlipayUsername());
        if(!isNull(alipayAName))
            etAlipayUsername.setText(alipayAName);
    }


    /**
     * Checks only that the fields are present, not that the amount is numeric or within the
     * balance.
     */
    private void checkInput() {

        if (TextUtils.isEmpty(getAlipayAccount())
                || TextUtils.isEmpty(getAlipayUsername())
                || TextUtils.isEmpty(getWithdrawalAmount())) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }


    private String getAlipayAccount() {
        return etAlipayAccount.getText().toString().trim();
    }

    private String getAlipayUsername() {
        return etAlipayUsername.getText().toString().trim();
    }

    private String getWithdrawalAmount() {
        return etWithdrawalAmount.getText().toString().trim();
    }

    @OnClick({R.id.allWithdrawBtn, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Fills the amount with the full balance as priceFormat renders it; the watcher then
            // updates submit.
            case R.id.allWithdrawBtn:
                double balance = AccountUtil.getCurrentUser().getStatisticsBackup().getPurseBalance();

                etWithdrawalAmount.setText(StringUtils.priceFormat(balance));
                break;
            case R.id.btn_submit:
                // Reads the untrimmed text and rejects more than two digits after the first dot.
                // '10.123' splits into '10' and '123' and is refused, while '10.12' passes. '10.'
                // splits into one element, so decimals[1] throws, the empty catch swallows it, and
                // the dialog still opens.
                String price = etWithdrawalAmount.getText().toString();
                try {
                    if(!TextUtils.isEmpty(price) && price.contains(".")) {
                        String[] decimals = price.split("\\.");
                        if (!TextUtils.isEmpty(decimals[1]) && decimals[1].length() > 2) {
                            ToastX.show("提现金额小数点最多2位");
                            return;
                        }
                    }
                }catch (Exception e) {

                }

                // No request is made here; the dialog receives this page as Listener and obtains
                // the values from it.
                VerifyWalletPwdDialog dialog = VerifyWalletPwdDialog.newInstance();
                dialog.setLisenter(this);
                dialog.show(getSupportFragmentManager(), "");
                break;
        }
    }


    /**
     * The account and name are saved only when the dialog calls back, so the prefill changes only
     * at that point.
     */
    @Override
    public void onWithdrawalFinish() {
        PreferenceUtil.putString("alipayAccount" + AccountUtil.getCurrentUser().getId(), getAlipayAccount());
        PreferenceUtil.putString("alipayUsername" + AccountUtil.getCurrentUser().getId(), getAlipayUsername());
        ARouter.getInstance().build("/my/wallet/WalletWithdrawalResultPage").navigation();
        finish();
    }


    @Override
    public String getAccount() {
        return etAlipayAccount.getText().toString().trim();
    }

    @Override
    public String getName() {
        return etAlipayUsername.getText().toString().trim();
    }

    /**
     * Returns 0 for a value isNull accepts or for text Double cannot parse; for example '12.5'
     * gives 12.5 and 'abc' gives 0.
     */
    @Override
    public double getAmount() {
        String amount = etWithdrawalAmount.getText().toString().trim();
        try {
            return isNull(amount)? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
