/*
 * First step of setting the wallet password. The user types six digits into PayPwdEditText, and
 * once all six are present, WalletSetPwdPage2 opens with the injected code and the digits as
 * password1. The page registers for EventSetWalletPwdSuccess, so it closes itself once a success
 * event is posted while it is still open.
 */
package com.pridelia.page.my.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventSetWalletPwdSuccess;
import com.pridelia.utils.KeyboardUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.PayPwdEditText;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * First step of setting the wallet password: the six digits are typed here and passed, with the
 * verify code from WalletVerifyCodePage, to WalletSetPwdPage2 to be typed again.
 */
@Route(path = "/my/wallet/WalletSetPwdPage1", extras = 1)
public class WalletSetPwdPage1 extends BaseActivity {

    /**
     * This one constant sets both the number of boxes in the input and the minimum length checked
     * before moving on.
     */
    public static final int PWD_LENGTH = 6;

    @BindView(R.id.tv_next)
    TextView tvFinish;
    @BindView(R.id.tv_setpwd_hint)
    TextView tvSetpwdHint;
    @BindView(R.id.pay_pwd_edittext)
    PayPwdEditText payPwdEdittext;

    /**
     * The SMS verify code the user typed on WalletVerifyCodePage.
     */
    @Autowired
    String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wallet_set_pwd);
        ButterKnife.bind(this);
        // code is injected here and read only when moving on. If the extra is missing, it stays
        // null.
        ARouter.getInstance().inject(this);
        initTitleLayout(getString(R.string.set_wallet_password));
        // Without auto-registration, onSetPwdSuccess would never be called and this step would
        // stay open after the password is set.
        setAutoRegisterEventBus(true);
        tvSetpwdHint.setText(R.string.wallet_set_pwd_hint_first);
        tvFinish.setText(R.string.next_step);
        // The input is set up with PWD_LENGTH boxes. The other arguments are the style values for
        // the boxes and the text.
        payPwdEdittext.initStyle(R.drawable.edit_num_bg, PWD_LENGTH, 0.5f, R.color.aColorbfbfbf, R.color.aFontBlack111111, 32);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPwdSuccess(EventSetWalletPwdSuccess eventSetWalletPwdSuccess) {
        // This runs on the main thread, as the annotation asks, so finishing the activity from
        // here is allowed.
        finish();
    }

    /**
     * A tap on next calls this first (with the view), then onViewClicked().
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        // Hiding the keyboard is all this overload does. The length check and the navigation are
        // in the no-argument method.
        KeyboardUtil.hideKeyboard(this, view);
    }

    public void onViewClicked() {
        String password = payPwdEdittext.getPwdText();
        // Any input shorter than six digits stops here with a toast. For example, "1234" has
        // length 4 and does not navigate.
        if (password.length() < PWD_LENGTH) {
            ToastX.show(R.string.wallet_pwd_incomplete);
            return;
        }
        // The code is passed on unchanged, even if it is null, next to the first password, so the
        // next page can compare the second entry with it.
        ARouter.getInstance().build("/my/wallet/WalletSetPwdPage2")
                .withString("code", code)
                .withString("password1", password)
                .navigation();
    }
}
