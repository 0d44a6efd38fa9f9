/*
 * Drives the find-password screen. The finish button is enabled only when a user name and a
 * six-character verification code are present, and send-code and finish taps go to
 * FindPasswordPresenter, which reads the form back through getUserName and getVerifyCode. The
 * countdown reported by VerifyCodeManager arrives through onTick and onFinish. Country selection
 * opens a separate page whose result comes back in onActivityResult to update the shown name and
 * phone code. Any EventLogin closes the page.
 */
package com.pridelia.page.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pridelia.arouter.config.ARouterConfig;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.model.Country;
import com.pridelia.page.login.callbacks.ITimerCallBack;
import com.pridelia.page.login.presenter.FindPasswordPresenter;
import com.pridelia.page.login.view.IFindpasswordView;
import com.pridelia.utils.VerifyCodeManager;
import com.pridelia.utils.widget.VerifyCodeInputView;
import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/login/FindPasswordPage")
public class FindPasswordPage extends BaseActivity implements ITimerCallBack, IFindpasswordView {

    public static final String TAG = FindPasswordPage.class.getSimpleName();
    @BindView(R.id.tv_county_name)
    TextView countryName;
    @BindView(R.id.tv_county_number)
    TextView countryNumber;
    @BindView(R.id.btn_send_verify_code)
    Button btnSendVerifyCode;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.widget_verify_code)
    VerifyCodeInputView widgetVerifyCode;
    Country selectedCountry;
    /**
     * Built during field initialization with this page as its view, before ButterKnife has bound
     * any views in onCreate.
     */
    private FindPasswordPresenter presenter = new FindPasswordPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_findpassword);

        // Must run after setContentView and before the listeners below, which use the bound fields
        // etUsername and widgetVerifyCode.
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

                // Passes the trimmed text directly, the same value getUserName would return.
                checkPassword(s.toString().trim());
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
                // A change to the code re-checks the form too, reading the user name from its
                // field.
                checkPassword(getUserName());
            }
        });
        // Turns on the base class's automatic EventBus registration, which onLoginEvent needs in
        // order to receive EventLogin.
        setAutoRegisterEventBus(true);

        // Runs the check once before any typing, so the finish button's starting state follows the
        // same rule as later edits.
        checkPassword(null);
        // Registers for countdown ticks; onDestroy removes the registration so the manager stops
        // calling into this page once it is gone.
        VerifyCodeManager.getInstance().addLoginCallBack(this);
    }

    /**
     * 校验表单
     */
    private void checkPassword(String userName) {
        // The button is enabled only for a non-empty user name and a code of exactly six
        // characters. A five-character code gives length 5, so isNull is true and the button stays
        // disabled.
        boolean isNull = isEmpty(userName) || isEmpty(getVerifyCode())
                || getVerifyCode().length() != 6;

        btnFinish.setEnabled(!isNull);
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

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * 选择国家
     */
    @Override
    public void gotoSelectCounty() {
        // The chosen country comes back in onActivityResult under request code 86.
        ARouter.getInstance().build(ARouterConfig.SelectCountryPage).navigation(this, 86);
    }

    /**
     * 设置验证码
     */
    @Override
    public void setVerifyCode(String verifyCode) {
        widgetVerifyCode.setVerifyCode(verifyCode);
    }


    /**
     * 验证码倒计时
     */
    @Override
    public void onTick(long l) {
        btnSendVerifyCode.setClickable(false);
        // Treats l as milliseconds and truncates: 59999 shows "59s". The button stays unclickable
        // until onFinish.
        btnSendVerifyCode.setText((l / 1000) + "s");
        btnSendVerifyCode.setTextColor(ContextCompat.getColor(this, R.color.aLightGrayColorb1b5c1));
    }

    @Override
    public void onFinish() {
        // Restores the colour, label and clickability that onTick changed, so a new code can be
        // requested.
        btnSendVerifyCode.setTextColor(ContextCompat.getColor(this, R.color.aFontBlack111111));
        btnSendVerifyCode.setText(getResources().getString(R.string.get_verification_code));
        btnSendVerifyCode.setClickable(true);

    }

    @Subscribe
    public void onLoginEvent(EventLogin event) {
        // A login posted from anywhere else closes this page.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VerifyCodeManager.getInstance().removeLoginCallBack(this);
    }

    @OnClick({R.id.rl_select_county, R.id.iv_earth, R.id.tv_county_name, R.id.tv_county_number
            , R.id.btn_send_verify_code, R.id.btn_finish, R.id.iv_right, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
            case R.id.rl_select_county:
            case R.id.iv_earth:
            case R.id.tv_county_name:
            case R.id.tv_county_number:
                gotoSelectCounty();
                break;
            case R.id.btn_send_verify_code:
                presenter.sendVerifyCode();
                break;
            case R.id.btn_finish:
                presenter.next();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 86:
                try {
                    // Only the request code is checked. A null data intent throws inside the try
                    // and is ignored. A missing extra sets selectedCountry to null before the
                    // label update fails, so the labels keep their old text.
                    Country country = (Country) data.getSerializableExtra("country");
                    setCountry(country);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }

    }

    private void setCountry(Country country) {
        this.selectedCountry = country;
        countryName.setText(selectedCountry.getCountryName());
        countryNumber.setText(selectedCountry.getPhoneCode());
    }
}
