/*
 * Collects a phone number and a six-character SMS code and keeps the Next button enabled only
 * while both pass checkInput. Sending the code and going on are handed to BindingPhonePresenter.
 * onCreate must bind the views with ButterKnife before it attaches listeners, and must inject
 * userId before the presenter can read it through getUserId_2. VerifyCodeManager calls onTick and
 * onFinish to run the resend countdown, from registration in onCreate until removal in onDestroy.
 * The EventLogin subscription, switched on with setAutoRegisterEventBus, closes the page once
 * binding ends in a login.
 */
package com.pridelia.page.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.page.login.callbacks.ITimerCallBack;
import com.pridelia.page.login.presenter.BindingPhonePresenter;
import com.pridelia.page.login.view.IBindingPhoneView;
import com.pridelia.utils.VerifyCodeManager;
import com.pridelia.utils.widget.VerifyCodeInputView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;

/**
 * Binds a phone number checked by an SMS verify code; a right code goes on to SetPasswordPage,
 * which binds the phone with a password. userId is the account of a third-party login that has no
 * phone yet (LoginManager passes it); without it the phone is bound to the signed-in user.
 */
@Route(path = "/login/BindingPhonePage")
public class BindingPhonePage extends BaseActivity implements IBindingPhoneView, ITimerCallBack {

    public static final String TAG = BindingPhonePage.class.getSimpleName();
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.widget_verify_code)
    VerifyCodeInputView widgetVerifyCode;
    @BindView(R.id.btn_send_verify_code)
    Button btnSendVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Filled from the intent extra of the same name by the ARouter inject call in onCreate.
     */
    @Autowired
    public String userId;

    /**
     * Created with the activity, before onCreate has bound any view.
     */
    private BindingPhonePresenter presenter = new BindingPhonePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_bindingphone);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Both text watchers run checkInput after every edit, so the Next button follows the
        // fields as the user types.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        widgetVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
        widgetVerifyCode.setInputAction(new VerifyCodeInputView.Callback() {
            @Override
            public void onNext() {
                // The keyboard's next action on the code field clicks Next only when it is
                // enabled, so it cannot skip the checks in checkInput.
                if (btnNext.isEnabled()) {
                    btnNext.performClick();
                }
            }
        });
        setAutoRegisterEventBus(true);
        // Disabled until a phone and a 6-character code are typed.
        checkInput();
        // Registers for the resend countdown. It is paired with removeLoginCallBack in onDestroy,
        // so the manager stops calling into this page once the page is gone.
        VerifyCodeManager.getInstance().addLoginCallBack(this);
    }

    /**
     * 校验表单
     */
    private void checkInput() {
        // Any failing check disables Next: a code of '12345' has length 5 and keeps Next off,
        // while '123456' turns it on if a phone is typed. The phone is trimmed first, so a field
        // holding only spaces counts as empty.
        boolean isNull = isEmpty(getUserName()) || isEmpty(getVerifyCode()) || getVerifyCode().length() != 6;
        btnNext.setEnabled(!isNull);
    }

    /**
     * 获取手机号
     */
    @Override
    public String getUserName() {
        return etUsername.getText().toString().trim();
    }

    @Override
    public String getUserId_2() {
        // Null when the page was opened without the userId extra, which is the case of binding for
        // the signed-in user.
        return userId;
    }

    /**
     * 获取验证码
     */
    @Override
    public String getVerifyCode() {
        return widgetVerifyCode.getVerifyCode();
    }

    /**
     * 设置验证码
     */
    @Override
    public void setVerifyCode(String verifyCode) {
        widgetVerifyCode.setVerifyCode(verifyCode);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Binding ends with a login event (posted by SetPasswordPage's presenter), which closes this
     * page.
     */
    @Subscribe
    public void onLoginEvent(EventLogin event) {
        finish();
    }

    /**
     * 验证码倒计时
     */
    @Override
    public void onTick(long l) {
        // The button is not clickable while the countdown runs, so no second code can be requested
        // before it ends. Dividing by 1000 truncates, so 59999 shows as 59s.
        btnSendVerifyCode.setClickable(false);
        btnSendVerifyCode.setText((l / 1000) + "s");
        btnSendVerifyCode.setTextColor(ContextCompat.getColor(this, R.color.aLightGrayColorb1b5c1));
    }

    @Override
    public void onFinish() {
        // Restores the color, label and clickability that onTick changed.
        btnSendVerifyCode.setTextColor(ContextCompat.getColor(this, R.color.aFontBlack111111));
        btnSendVerifyCode.setText(getResources().getString(R.string.get_verification_code));
        btnSendVerifyCode.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VerifyCodeManager.getInstance().removeLoginCallBack(this);
    }

    @OnClick({R.id.rl_back, R.id.btn_send_verify_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_verify_code://发送验证码
                presenter.sendVerifyCode();
                break;
            case R.id.btn_next:
                // Reached only while Next is enabled, either by a tap or through onNext's
                // performClick.
                presenter.next(this);
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }
}
