/*
 * Drives the registration screen. The next button is enabled only for a non-empty user name and a
 * six-character verification code, and a tap on it is refused with a toast unless the agreement
 * toggle is on; otherwise RegisterPresenter.next runs. Send-code, WeChat, QQ and Weibo taps also
 * go to the presenter, while the countdown from VerifyCodeManager arrives through onTick and
 * onFinish. Country selection returns through onActivityResult, and any EventLogin closes the
 * page.
 */
package com.pridelia.page.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.arouter.config.ARouterConfig;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.model.Country;
import com.pridelia.page.login.callbacks.ITimerCallBack;
import com.pridelia.page.login.presenter.RegisterPresenter;
import com.pridelia.page.login.view.IRegisterView;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.VerifyCodeManager;
import com.pridelia.utils.widget.VerifyCodeInputView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/login/RegisterPage")
public class RegisterPage extends BaseActivity implements IRegisterView, ITimerCallBack {


    public static final String TAG = RegisterPage.class.getSimpleName();
    @BindView(R.id.tv_county_name)
    TextView countryName;
    @BindView(R.id.tv_county_number)
    TextView countryNumber;
    @BindView(R.id.btn_send_verify_code)
    Button btnSendVerifyCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    Country selectedCountry;
    /**
     * Starts true, so a user who never touches the toggle counts as having agreed; each tap on
     * rl_agreement or iv_agreement flips it.
     */
    boolean isAgreement = true;
    @BindView(R.id.widget_verify_code)
    VerifyCodeInputView widgetVerifyCode;
    /**
     * Built during field initialization with this page as its view, before any view is bound.
     */
    private RegisterPresenter presenter = new RegisterPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_register);
        ButterKnife.bind(this);


        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-reads both fields rather than using s, so the check also sees the current
                // code.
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
        // Turns on the base class's automatic EventBus registration, which onLoginEvent relies on.
        setAutoRegisterEventBus(true);
        // Registers for countdown callbacks; onDestroy removes the registration.
        VerifyCodeManager.getInstance().addLoginCallBack(this);
        // The keyboard action on the code input clicks next only while the button is enabled. It
        // therefore passes through the same agreement check in onViewClicked as a real tap.
        widgetVerifyCode.setInputAction(new VerifyCodeInputView.Callback() {
            @Override
            public void onNext() {
                if(btnNext.isEnabled()){
                    btnNext.performClick();
                }
            }
        });
    }

    /**
     * 校验表单
     */
    private void checkInput() {

        // Same rule as the find-password form: a user name with a four-character code fails the
        // length test and leaves next disabled.
        boolean isNull = isEmpty(getUserName()) || isEmpty(getVerifyCode()) || getVerifyCode().length() != 6;

        btnNext.setEnabled(!isNull);

    }

    @Subscribe
    public void onLoginEvent(EventLogin event) {
        finish();
    }

    /**
     * 获取手机号
     */
    @Override
    public String getUserName() {

        return etUsername.getText().toString().trim();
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
     * 微信登录
     */
    @Override
    public void loginWechat() {
        presenter.loginWeChat(this);
    }

    /**
     * QQ登录
     */
    @Override
    public void loginQQ() {
        presenter.loginQQ(this);
    }

    @Override
    public void loginWeibo() {
        presenter.loginWeibo(this);
    }

    /**
     * 选择国家
     */
    @Override
    public void gotoSelectCounty() {
        // The chosen country comes back in onActivityResult under request code 86.
        ARouter.getInstance().build(ARouterConfig.SelectCountryPage).navigation(this, 86);
    }

    @Override
    public void gotoUserAgreement() {

    }

    @Override
    public void gotoCallService() {

    }

    @Override
    public void showError(String errorDetail) {
        ToastX.show(this, errorDetail);
    }

    @OnClick({R.id.rl_select_county, R.id.iv_earth, R.id.tv_county_name, R.id.tv_county_number
            , R.id.btn_send_verify_code, R.id.btn_next, R.id.iv_login_wechat, R.id.iv_agreement, R.id.tv_agreement, R.id.tv_login
            , R.id.iv_right, R.id.rl_back, R.id.iv_login_qq, R.id.tv_call_service, R.id.iv_login_blog, R.id.rl_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
            case R.id.rl_select_county:
            case R.id.iv_earth:
            case R.id.tv_county_name:
            case R.id.tv_county_number:
                gotoSelectCounty();
                break;
            case R.id.btn_send_verify_code://发送验证码
                presenter.sendVerifyCode();
                break;
            case R.id.btn_next:
                //注册验证
                if (!isAgreement) {
                    // Without agreement the toast is shown and the break skips presenter.next, so
                    // no registration step starts.
                    ToastX.show(getString(R.string.please_agreement));
                    break;
                }
                presenter.next(this);

                break;
            case R.id.iv_login_wechat://微信登录
                loginWechat();
                break;
            case R.id.iv_login_qq://QQ登录
                loginQQ();
                break;
            case R.id.iv_login_blog://微博登录

                loginWeibo();


                break;
            case R.id.tv_login://登录
            // The login link and the back button both just close this page, returning to whatever
            // started it.
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_agreement:
            case R.id.iv_agreement:
                // Flips the flag and swaps the icon in the same step, so the picture matches the
                // value checked at btn_next.
                isAgreement = !isAgreement;
                ivAgreement.setImageResource(isAgreement ? R.drawable.login_agreed : R.drawable.login_disagree);
                break;
            case R.id.tv_agreement:
                // Opens the agreement in the in-app web page by route path, passing noTitleBar
                // false and disableNav true.
                ARouter.getInstance().build("/web/WebViewPage")
                        .withString("url", "https://app.example/agreement.html")
                        .withBoolean("noTitleBar", false).withBoolean("disableNav", true).navigation();
                break;
            case R.id.tv_call_service:
                // ACTION_DIAL only fills the number into the dialer; the user still has to start
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 验证码倒计时
     */
    @Override
    public void onTick(long l) {
        btnSendVerifyCode.setClickable(false);
        // Shows whole seconds left, with l in milliseconds: 30000 gives "30s". The button stays
        // unclickable until onFinish.
        btnSendVerifyCode.setText((l / 1000) + "s");
        btnSendVerifyCode.setTextColor(ContextCompat.getColor(this, R.color.aLightGrayColorb1b5c1));

    }

    @Override
    public void onFinish() {
        // Resets the send button so another code can be requested.
        btnSendVerifyCode.setTextColor(ContextCompat.getColor(this, R.color.aFontBlack111111));
        btnSendVerifyCode.setText(getResources().getString(R.string.get_verification_code));
        btnSendVerifyCode.setClickable(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        VerifyCodeManager.getInstance().removeLoginCallBack(this);
    }

    private void setCountry(Country country) {
        this.selectedCountry = country;
        countryName.setText(selectedCountry.getCountryName());
        countryNumber.setText(selectedCountry.getPhoneCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 86:
                try {
                    // Only the request code is checked. A null data intent throws inside the try
                    // and is ignored. A missing extra sets selectedCountry to null before the
                    // label update fails, leaving the labels unchanged.
                    Country country = (Country) data.getSerializableExtra("country");
                    setCountry(country);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }

    }
}
