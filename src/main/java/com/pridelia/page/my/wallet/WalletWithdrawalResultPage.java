/*
 * Shows the outcome screen after a withdrawal. The close icon finishes the page, and the service
 * row dials the wallet support number supplied by WalletServiceModel.
 */
package com.pridelia.page.my.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.page.my.wallet.utils.WalletServiceModel;
import com.pridelia.utils.DialUtil;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/my/wallet/WalletWithdrawalResultPage", extras = 1)
public class WalletWithdrawalResultPage extends BaseActivity {

    /**
     * Created with the page; here it only supplies the number passed to DialUtil.
     */
    WalletServiceModel walletServiceModel = new WalletServiceModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wallet_withdrawal_result);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_call_wallet_service, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_call_wallet_service:
                DialUtil.dial(walletServiceModel.getServicePhone());
                break;
        }
    }
}
