/*
 * Screen where the user sets a password for the phone number passed in through routing. start
 * sends mobile, code, userId and isBindPhone as extras, and onCreate binds the views and then
 * injects those extras. The finish button is enabled only while the password field has text.
 * Submitting checks the length and then calls the presenter, which reads its input back through
 * the ISetPasswordView getters.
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
import com.pridelia.page.login.presenter.SetPasswordPresenter;
import com.pridelia.page.login.view.ISetPasswordView;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/login/SetPasswordPage")
public class SetPasswordPage extends BaseActivity implements ISetPasswordView {
    public static final String TAG = SetPasswordPage.class.getSimpleName();
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.btn_finish)
    Button btnFinish;


    /**
     * These four fields are filled by ARouter.inject in onCreate, not set directly.
     */
    @Autowired
    public String mobile;
    @Autowired
    public String code;
    @Autowired
    public String userId;
    @Autowired
    public boolean isBindPhone;

    /**
     * Controls both the eye icon and whether the password text is masked; false means masked.
     */
    boolean isPasswordVisible = false;

    /**
     * Built with this page as its view when the field is initialised, so its calls read the
     * current screen values through the getters.
     */
    private SetPasswordPresenter presenter = new SetPasswordPresenter(this);

    public static void start(String mobile, String code, boolean isBindPhone, String userId) {
        ARouter.getInstance().build("/login/SetPasswordPage").withString("mobile", mobile).withString("userId", userId).withBoolean("isBindPhone", isBindPhone).withString("code", code).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_setpassword);
        ButterKnife.bind(this);
        // Injection must come before the mobile check below; before it runs, mobile is still null.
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
                checkPassword(s.toString());
            }
        });


        // Without a mobile number the page closes straight away, and the editor action listener is
        // not attached.
        if (isEmpty(mobile)) {
            showToast("mobile is empty");
            finish();
        } else {
            etLoginPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
            etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // With a key event, only ACTION_DOWN submits, so one Enter press submits
                        // once and not twice. A null event comes from the IME Done action and
                        // submits directly. The action is reported as handled even when the button
                        // is disabled.
                        if (btnFinish.isEnabled() && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                            onViewClicked(btnFinish);
                        }
                        handled = true;
                    }
                    return handled;
                }
            });
            tvUserName.setText(mobile);
            // A null password counts as empty, so the finish button starts disabled.
            checkPassword(null);
        }
    }

    private void checkPassword(String password) {
        btnFinish.setEnabled(!isEmpty(password));
    }

    @Override
    public String getMobile() {
        // Returns the displayed text, which was set from the mobile extra in onCreate.
        return tvUserName.getText().toString();
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getPassword() {
        return etLoginPassword.getText().toString();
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

    @OnClick({R.id.rl_back, R.id.btn_finish, R.id.rl_password_visible, R.id.iv_password_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_password_visible:
            case R.id.iv_password_visible:
                isPasswordVisible = !isPasswordVisible;
                ivPasswordVisible.setImageResource(isPasswordVisible ? R.drawable.login_eye_y : R.drawable.login_eye_n);
                etLoginPassword.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation resets the cursor, so this moves it to the end
                // again. For "abc" the selection becomes 3.
                etLoginPassword.setSelection(!isEmpty(getPassword()) ? getPassword().length() : 0);
                break;
            case R.id.btn_finish:
                // Non-empty passwords shorter than 6 are rejected; "abc12" shows the toast and
                // "abcdef" goes on. An empty password cannot reach here, because the button is
                // disabled while the field is empty.
                if (!TextUtils.isEmpty(getPassword()) && getPassword().length() < 6) {
                    ToastX.show(getString(R.string.password_length_is_not_correct));
                } else {
                    // The flag from the route decides whether the presenter binds the phone
                    // together with the password or only sets the password.
                    if (isBindPhone) {
                        presenter.bindPhoneAndPassword();
                    } else {
                        presenter.setPassword();
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
