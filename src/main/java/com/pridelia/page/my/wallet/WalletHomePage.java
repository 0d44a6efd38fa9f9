/*
 * Shows the current user's wallet balance and routes to the details list, an instructions web
 * page, withdrawal or code verification, or a service phone call. onCreate asks walletUtil to fill
 * walletServiceModel, and the dial action later reads the phone number from it. The balance is
 * reread in every onResume, so it is current after returning from another page.
 */
package com.pridelia.page.my.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.model.User;
import com.pridelia.page.my.wallet.utils.WalletServiceModel;
import com.pridelia.page.my.wallet.utils.WalletUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.DialUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.widget.TitleLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/my/wallet/WalletHomePage", extras = 1)
public class WalletHomePage extends BaseActivity {

    public static String WALLET_CODE = null;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.iv_instructions)
    ImageView ivInstructions;
    @BindView(R.id.btn_submit)
    View btnSubmit;
    @BindView(R.id.ll_call_wallet_service)
    LinearLayout llCallWalletService;
    @BindView(R.id.setting_title_layout)
    TitleLayout settingTitleLayout;


    /**
     * Filled by walletUtil.getServiceNumber in onCreate and read when the service row is tapped.
     */
    WalletServiceModel walletServiceModel = new WalletServiceModel();
    WalletUtil walletUtil = new WalletUtil();

    int switchi = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wallet_home);
        ButterKnife.bind(this);
        initTitleLayout(getString(R.string.my_wallet), false);
        walletUtil.getServiceNumber(walletServiceModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate picks up balance changes made on other
        // pages.
        refreshViews();
    }

    private void refreshViews() {
        User user = AccountUtil.getCurrentUser();
        // Without a user or statistics the balance text is left unchanged.
        if (user != null && user.getStatisticsBackup() != null) {
            double balance = user.getStatisticsBackup().getPurseBalance();
            // priceFormat converts the double balance to its display text.
            tvBalance.setText(StringUtils.priceFormat(balance));
        }
    }

    @OnClick({R.id.tv_details, R.id.iv_instructions, R.id.btn_submit, R.id.ll_call_wallet_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_details:
                ARouter.getInstance().build("/my/wallet/WalletDetailsListPage").navigation();
                break;
            case R.id.iv_instructions:
                // Opens the web page with navigation and title bar disabled.
                ARouter
                        .getInstance()
                        .build("/web/WebViewPage")
                        .withString("url", "https://m.wallet-site.example/wallet-detail")
                        .withBoolean("disableNav", true)
                        .withBoolean("noTitleBar", true)
                        .navigation();
                break;
            case R.id.btn_submit:
                // Users with a wallet password go straight to withdrawal; others are sent to code
                // verification first.
                if (AccountUtil.hasWalletPassword()) {
                    ARouter.getInstance().build("/my/wallet/WalletWithdrawalPage").navigation();
                } else {
                    ARouter.getInstance().build("/my/wallet/WalletVerifyCodePage").navigation();
                }
                break;
            case R.id.ll_call_wallet_service:
                DialUtil.dial(walletServiceModel.getServicePhone());
                break;
        }
    }
}
