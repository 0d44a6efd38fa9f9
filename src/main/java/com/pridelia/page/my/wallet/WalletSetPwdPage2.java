/*
 * Confirms the wallet password on a second entry screen. ButterKnife.bind fills the view fields
 * and the click route, and ARouter.inject then fills code and password1 from the intent. A tap on
 * the finish button checks the length, then checks that the digits equal password1, and only then
 * sends the request. The request's callback updates the cached user, posts the success event and
 * closes the page.
 */
package com.pridelia.page.my.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.eventbus.EventSetWalletPwdSuccess;
import com.pridelia.model.User;
import com.pridelia.model.request.WalletPwdModel;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.PayPwdEditText;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vondear.rxtools.RxTool;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of setting the wallet password: the digits are typed again, and when they match
 * the first ones, their MD5 is sent with the verify code. On success the user is marked as having
 * a wallet password and EventSetWalletPwdSuccess closes the pages of the flow.
 */
@Route(path = "/my/wallet/WalletSetPwdPage2", extras = 1)
public class WalletSetPwdPage2 extends BaseActivity {

    /**
     * Named tvFinish here but bound to the shared tv_next button; onCreate relabels it as the
     * finish button.
     */
    @BindView(R.id.tv_next)
    TextView tvFinish;
    @BindView(R.id.tv_setpwd_hint)
    TextView tvSetpwdHint;
    @BindView(R.id.pay_pwd_edittext)
    PayPwdEditText payPwdEdittext;

    @Autowired
    String code;
    /**
     * The digits typed on WalletSetPwdPage1.
     */
    @Autowired
    String password1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wallet_set_pwd);
        ButterKnife.bind(this);
        // Must run before any click reaches onViewClicked, because code and password1 are set only
        // by this injection.
        ARouter.getInstance().inject(this);
        initTitleLayout(getString(R.string.set_wallet_password));
        tvSetpwdHint.setText(R.string.wallet_set_pwd_hint_again);
        tvFinish.setText(R.string.finish);
        // Uses WalletSetPwdPage1.PWD_LENGTH so that both entries require the same number of
        // digits.
        payPwdEdittext.initStyle(R.drawable.edit_num_bg, WalletSetPwdPage1.PWD_LENGTH, 0.5f, R.color.aColorbfbfbf, R.color.aFontBlack111111, 32);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        String password = payPwdEdittext.getPwdText();
        // A short entry keeps its digits so the user can finish typing; only a mismatch below
        // clears them.
        if (password.length() < WalletSetPwdPage1.PWD_LENGTH) {
            ToastX.show(R.string.wallet_pwd_incomplete);
            return;
        }
        // password1 is compared as plain text; if the intent had no "password1" extra it is null,
        // and every entry counts as a mismatch.
        if (!password.equals(password1)) {
            ToastX.show(R.string.wallet_pwd_not_same);
            payPwdEdittext.clearText();
            return;
        }
        showLoading();
        // Only the MD5 of the digits leaves the device, and both callbacks hide the loading shown
        // above.
        ApiManager.getService().setWalletPassword(code, new WalletPwdModel(RxTool.Md5(password)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        hideLoading();
                        // A refused request shows the server's message and keeps the page open for
                        // another try, with the cached user unchanged.
                        if (!response.isSuccessful()) {
                            ToastX.show(ErrorUtil.extractMessageFromErrorResponse(response));
                            return;
                        }
                        // The cached user is updated locally, so screens that read AccountUtil see
                        // the wallet password without another fetch.
                        User user = AccountUtil.getCurrentUser();
                        user.setHasWalletPassword(true);
                        AccountUtil.updateCurrentUser(user);
                        ToastX.show(R.string.wallet_set_pwd_success);
                        EventBus.getDefault().post(new EventSetWalletPwdSuccess());
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        hideLoading();
                        // A network or transport failure shows the exception text; nothing is
                        // retried.
                        ToastX.show(t.getMessage());
                    }
                });
    }
}
