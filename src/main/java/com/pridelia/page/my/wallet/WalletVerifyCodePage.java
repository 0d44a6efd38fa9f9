/*
 * Drives the SMS verification step before setting a wallet password. On creation it shows the
 * current user's mobile, requests a code straight away and registers itself with the shared
 * VerifyCodeManager, whose timer calls onTick and onFinish to lock and unlock the send button
 * during the countdown. The server reply is stored as an SmsCode in that manager, and Next checks
 * the typed code against it locally before routing to the first password page with the code.
 * EventBus events refresh the mobile after a login and close this page once the password has been
 * set.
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
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.base.eventbus.EventSetWalletPwdSuccess;
import com.pridelia.model.SmsCode;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.page.login.callbacks.ITimerCallBack;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.TextWatcherAdapter;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VerifyCodeManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vondear.rxtools.RxTool;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = "/my/wallet/WalletVerifyCodePage", extras = 1)
public class WalletVerifyCodePage extends BaseActivity implements ITimerCallBack {
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.btn_send)
    Button btnSend;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_wallet_verify_code);
        ButterKnife.bind(this);
        initTitleLayout(getString(R.string.set_wallet_password));
        setAutoRegisterEventBus(true);
        // Re-evaluates the Next button after every edit; the before and on callbacks only defer to
        // the adapter.
        etVerificationCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                super.beforeTextChanged(charSequence, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkInput();
            }
        });

        // The mobile shown is the logged-in user's; onEvent refreshes it after a login.
        tvMobile.setText(AccountUtil.getCurrentUser().getMobile());
        // The request is asynchronous, and the countdown only starts in its success callback.
        sendVerifyCode();
        VerifyCodeManager.getInstance().addLoginCallBack(this);
    }


    /**
     * Enables Next only when the code has at least 4 characters: '123' keeps it disabled and
     * '1234' enables it. No upper bound or digit check is applied here.
     */
    private void checkInput() {
        String code = etVerificationCode.getText().toString();

        if (TextUtils.isEmpty(code) || code.length() < 4) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLogin event) {
        // Updates only when a user is logged in and LoginManager reports a bound phone.
        if (AccountUtil.isLogin() && LoginManager.getInstance().checkBindingPhone()) {
            tvMobile.setText(AccountUtil.getCurrentUser().getMobile());
        }
    }

    /**
     * Verifies without a server call. A stored SmsCode must exist, its mobile must equal the
     * current user's, and the MD5 of the typed code must equal its stored code. Any mismatch,
     * including no code having been fetched yet, shows an error toast.
     */
    private void checkVerifyCode() {
        String code = etVerificationCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastX.show("验证码不能为空");
            return;
        }
        String mobile = AccountUtil.getCurrentUser().getMobile();
        if (VerifyCodeManager.getInstance().getSmsCode() != null &&
                !TextUtils.isEmpty(code) &&
                VerifyCodeManager.getInstance().getSmsCode().getMobile().equals(mobile)
                && RxTool.Md5(code).equals(VerifyCodeManager.getInstance().getSmsCode().getCode())) {

            // The plain code, not its hash, is passed to the next password page as the 'code'
            // extra.
            ARouter.getInstance().build("/my/wallet/WalletSetPwdPage1")
                    .withString("code", code).navigation();
        } else {
            ToastX.show("验证码不正确");
        }
    }


    /**
     * Does nothing unless LoginManager reports a bound phone. Otherwise it requests a code for the
     * current mobile, with the literal 'password' as the second argument.
     */
    private void sendVerifyCode() {
        if (LoginManager.getInstance().checkBindingPhone()) {
            ApiManager.getService().fetchByMobile(AccountUtil.getCurrentUser().getMobile(), "password").enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A non-2xx reply has its error body parsed for a message. Any exception
                        // from parsing or a missing body is also turned into a toast through
                        // onFailure. The outer catch only logs what onFailure itself throws.
                        try {
                            if (response.isSuccessful()) {
                                VerifyCodeManager.getInstance().setSmsCode(JsonUtil.toObject(response.body().string(), SmsCode.class));
                                // The code is stored before the timer starts, so checkVerifyCode
                                // can compare against it while the countdown runs.
                                VerifyCodeManager.getInstance().start();
                            } else {
                                ErrorResponse errorResponse = JsonUtil.toObject(response.errorBody().string(), ErrorResponse.class);
                                onFailure(call, new Throwable(errorResponse.getMessage()));
                            }
                        } catch (Exception e) {
                            onFailure(call, new Throwable(e.toString()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Shows the message as a toast; a null throwable is ignored.
                    if (t != null) {
                        ToastX.show(t.getMessage());
                    }
                }
            });
        }
    }
    /**
     * Closes this verification step once a wallet password has been set elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPwdSuccess(EventSetWalletPwdSuccess eventSetWalletPwdSuccess){
        if (eventSetWalletPwdSuccess != null) {
            finish();
        }
    }
    @OnClick({R.id.tv_next,R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                checkVerifyCode();
                break;
            case R.id.btn_send:
                sendVerifyCode();
                break;
        }
    }

    /**
     * Runs on each countdown tick. It blocks clicks and shows whole seconds left: 59500 ms gives
     * '59s' by integer division.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        btnSend.setClickable(false);
        btnSend.setText(millisUntilFinished / 1000 + "s");
    }

    /**
     * When the countdown ends, this restores the label and lets the user request a new code.
     */
    @Override
    public void onFinish() {
        btnSend.setText(getResources().getString(R.string.get_verification_code));
        btnSend.setClickable(true);
    }
}
