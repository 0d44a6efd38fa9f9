/*
 * Signs a user in with a phone number and password, or through WeChat, QQ or Weibo. LoginPresenter
 * carries out each sign-in and reads the form and the target page back through the ILoginView
 * getters. The password can be submitted with the button or with the keyboard's done or Enter key.
 * onCreate turns on event-bus registration, so an EventLogin finishes the page. Two click targets
 * toggle whether the password field shows its text, without leaving the page.
 */
package com.pridelia.page.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.page.login.model.impl.LoginManager;
import com.pridelia.arouter.config.ARouterConfig;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.page.login.presenter.LoginPresenter;
import com.pridelia.page.login.view.ILoginView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.Subscribe;

/**
 * Login by phone number and password, with links to registering and finding a lost password, and
 * WeChat, QQ and Weibo sign-in. After a password login the page closes and, if the intent names a
 * target page (extra "targetPage", with the Bundle extra "targetData"), that page opens.
 */
@Route(path = "/login/LoginPage")
public class LoginPage extends BaseActivity implements ILoginView {
    public static final String TAG = LoginPage.class.getSimpleName();
    public static final String EXTRA_TARGET_PAGE = "targetPage";
    public static final String EXTRA_TARGET_DATA = "targetData";

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Flipped by each tap on the eye icon or its container; false means the password is masked.
     */
    boolean isPasswordVisible = false;

    /**
     * Created with the activity, before onCreate binds any view.
     */
    private LoginPresenter presenter = new LoginPresenter(this);

    /** Opens the login page from anywhere (a new task when started from the application). */
    public static void start() {
        LoginManager.getInstance().startLoginActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_login);
        ButterKnife.bind(this);
        setAutoRegisterEventBus(true);

        // The keyboard's "done" on the password field logs in like the button does.
        etLoginPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A soft keyboard's done action comes with a null event, while a hardware
                    // Enter comes as a down and then an up event. Logging in only on a null or
                    // down event runs login once per press. Returning true for both events keeps
                    // the up event from reaching other handlers.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        presenter.login();
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * 获取手机号
     */
    @Override
    public String getUserName() {
        // The phone is trimmed but getPassword is not, so leading or trailing spaces count as part
        // of a password.
        return etUsername.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etLoginPassword.getText().toString();
    }

    @Override
    public void clearUserName() {
        etUsername.setText("");
    }

    @Override
    public void clearPassword() {
        etLoginPassword.setText("");
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public String getTargetPage() {
        // Null when the page was opened without the targetPage extra.
        return getIntent().getStringExtra(EXTRA_TARGET_PAGE);
    }

    @Override
    public Bundle getTargetData() {
        // Null when no data Bundle was passed.
        return getIntent().getBundleExtra(EXTRA_TARGET_DATA);
    }

    /**
     * A login made elsewhere (register, reset password, bind phone) closes this page too.
     */
    @Subscribe
    public void onLoginEvent(EventLogin event) {
        finish();
    }

    @OnClick({R.id.rl_back, R.id.btn_login, R.id.rl_password_visible, R.id.iv_password_visible, R.id.tv_register,
            R.id.tv_find_password, R.id.iv_login_wechat, R.id.iv_login_qq, R.id.iv_login_blog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_login:
                presenter.login();
                break;
            case R.id.rl_password_visible:
            // The icon and its container share one case, so a tap on either one toggles
            // visibility.
            case R.id.iv_password_visible:
                isPasswordVisible = !isPasswordVisible;
                ivPasswordVisible.setImageResource(isPasswordVisible ? R.drawable.login_eye_y : R.drawable.login_eye_n);
                etLoginPassword.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation is
                // replaced.
                etLoginPassword.setSelection(getPassword().length());
                break;
            case R.id.tv_register:
                // Register and find-password open as separate pages; this page stays underneath
                // until an EventLogin finishes it.
                ARouter.getInstance().build(ARouterConfig.RegisterPage).navigation();
                break;
            case R.id.tv_find_password:
                ARouter.getInstance().build(ARouterConfig.FindPasswordPage).navigation();
                break;
            case R.id.iv_login_wechat://微信登录
                // The social sign-ins hand this activity to the presenter, while the password
                // login passes nothing and reads the form through the getters.
                presenter.loginWeChat(this);
                break;
            case R.id.iv_login_qq://QQ登录
                presenter.loginQQ(this);
                break;
            case R.id.iv_login_blog://微博登录
                presenter.loginWeibo(this);
                break;
            default:
                break;
        }
    }
}
