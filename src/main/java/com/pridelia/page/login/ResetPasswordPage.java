/*
 * Shows the mobile taken from the intent, takes a new password and asks ResetPasswordPresenter to
 * submit it. The presenter reads mobile, code and password back through the IResetPasswordView
 * getters, so nothing is passed as arguments. onCreate binds views first, then injects the extras,
 * then checks mobile. An empty mobile toasts and finishes before the keyboard listener is set. The
 * finish button and the keyboard's done key both lead to the same presenter call, after a
 * minimum-length check of six characters.
 */
package com.pridelia.page.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.pridelia.base.BaseActivity;
import com.pridelia.page.login.presenter.ResetPasswordPresenter;
import com.pridelia.page.login.view.IResetPasswordView;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Chooses a new password for a mobile whose verify code FindPasswordPage has already checked. The
 * code goes along with the reset so the server can check it again.
 */
@Route(path = "/login/ResetPasswordPage")
public class ResetPasswordPage extends BaseActivity implements IResetPasswordView {
    public static final String TAG = ResetPasswordPage.class.getSimpleName();
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Filled from intent extras of the same names by the ARouter inject call in onCreate.
     */
    @Autowired
    public String mobile;
    @Autowired
    public String code;

    /**
     * False means the input is masked. Each tap on the eye row or the eye icon flips it and swaps
     * icon and masking to match.
     */
    boolean isPasswordVisible = false;

    /**
     * Created when the field is initialised, with this as its view, so it exists before onCreate.
     * It only reads from the page when netResetPassword is called.
     */
    private ResetPasswordPresenter presenter = new ResetPasswordPresenter(this);

    /**
     * The extra keys here must match the field names read at injection.
     */
    public static void start(String mobile, String code) {
        // Routes by path, so the caller needs no instance. For example, start(m, c) puts m and c
        // as extras that inject later copies into mobile and code.
        ARouter.getInstance().build("/login/ResetPasswordPage").withString("mobile", mobile).withString("code", code).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_resetpassword);
        // Binding must come first: the text watcher and editor listener below are set on
        // etLoginPassword, which is null until bind runs.
        ButterKnife.bind(this);
        // Inject has to run before the isEmpty(mobile) check below, or mobile would still be unset
        // there.
        ARouter.getInstance().inject(this);
        etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-checks the text, so clearing the field disables the finish button
                // again.
                checkPassword(s.toString());
            }
        });

        // With no mobile there is nobody to reset for. finish() does not leave onCreate, so the
        // else branch is what keeps the rest of setup from running.
        if (isEmpty(mobile)) {
            showToast("mobile is empty");
            finish();
        } else {
            // Makes the soft keyboard offer a done action, which arrives in the listener below as
            // IME_ACTION_DONE.
            etLoginPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Accepts either the soft keyboard's done action or a hardware enter key. From
                    // the soft keyboard the event can be null, which is why it is checked before
                    // getKeyCode.
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // Enter arrives as ACTION_DOWN and then ACTION_UP. Acting only on down, or
                        // on a null event, turns one press into one request instead of two.
                        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                            // For example, "abc12" (5 characters) shows the length toast, while
                            // "abc123" (6) submits.
                            if (getPassword().length() < 6) {
                                ToastX.show(getString(R.string.password_length_is_not_correct));
                            } else {
                                presenter.netResetPassword();
                            }
                        }
                        // Set for the up half of enter too, so both halves are consumed and the
                        // editor's own handling never runs for this key.
                        handled = true;
                    }
                    return handled;
                }
            });
            tvUserName.setText(mobile);
            // The finish button stays disabled until a password is typed.
            checkPassword(null);
        }
    }

    private void checkPassword(String password) {
        btnFinish.setEnabled(!isEmpty(password));
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getPassword() {
        // Read fresh on each call, so the presenter always sees the current text.
        return etLoginPassword.getText().toString();
    }

    @Override
    public void showLoading() {
        // Overridden only to expose the base activity's loading indicator through
        // IResetPasswordView.
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @OnClick({R.id.rl_back, R.id.btn_finish, R.id.rl_password_visible, R.id.iv_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_password_visible:
            case R.id.iv_password_visible:
                isPasswordVisible = !isPasswordVisible;
                ivPasswordVisible.setImageResource(isPasswordVisible ? R.drawable.login_eye_y : R.drawable.login_eye_n);
                // HideReturnsTransformationMethod shows the text in plain form, and
                // PasswordTransformationMethod masks it again.
                etLoginPassword.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor after the last character, for example at 8 for an 8-character
                // password, so typing continues at the end after a toggle.
                etLoginPassword.setSelection(getPassword().length());
                break;
            case R.id.btn_finish:
                // Same rule as SetPasswordPage: a new password needs at least 6 characters.
                if (!TextUtils.isEmpty(getPassword()) && getPassword().length() < 6) {
                    ToastX.show(getString(R.string.password_length_is_not_correct));
                } else {
                    presenter.netResetPassword();
                }
                break;
            case R.id.rl_back:
                // Leaves without calling the presenter, so nothing is reset.
                finish();
                break;
        }
    }
}
