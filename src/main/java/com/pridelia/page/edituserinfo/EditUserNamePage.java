/*
 * Lets the user change their account name. A TextWatcher shows the clear button only while the
 * field has text, and onResume refills the field from the stored current user each time the page
 * comes to the foreground. Confirm rejects a name that is blank after trimming. Otherwise an
 * AsyncTask sends an update carrying only the account, and on HTTP 201 it copies the returned
 * account into the stored user, toasts success and closes the page. On failure the page toasts the
 * exception message and stays open. One non-cancelable LoadingDialog created in onCreate serves
 * every submission.
 */
package com.pridelia.page.edituserinfo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.User;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.InputNumFilter;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Route(path = "/edituserinfo/EditUserNamePage")
public class EditUserNamePage extends AppCompatActivity {


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.userNameEt)
    EditText userNameEt;
    @BindView(R.id.clearBtn)
    ImageView clearBtn;
    @BindView(R.id.titleBackBtn)
    ImageView titleBackBtn;

    /**
     * Created once in onCreate and reused by each confirm. setCancelable(false) keeps the user
     * from dismissing it while a request is running.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_edit_user_name);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        loadingDialog=new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        titleTv.setText(R.string.input_user_name);
        userNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the setText in onResume and the clear button,
                // so the button hides whenever the field becomes empty. INVISIBLE keeps its layout
                // space.
                clearBtn.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Uses the same filter class as the introduction page with a cap of 14 and the flag false.
        // No count listener is set here.
        userNameEt.setFilters(new InputFilter[]{new InputNumFilter(14, false)});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so text typed before the page went to the background is replaced
        // by the stored account name.
        userNameEt.setText(AccountUtil.getCurrentUser().getAccount());
        userNameEt.setSelection(userNameEt.getText().length());
    }

    @OnClick({R.id.titleBackBtn, R.id.clearBtn, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.clearBtn:
                userNameEt.setText("");
                break;
            case R.id.confirmBtn:
                // Whitespace-only input is rejected before any request. The same trimmed value is
                // what execute passes as the task's parameter.
                if (TextUtils.isEmpty(userNameEt.getText().toString().trim())) {
                    ToastX.show(R.string.can_not_empty);
                    return;
                }
                new AsyncTask<String, Object, Object>() {
                    @Override
                    protected void onPreExecute() {
                        loadingDialog.showLoading();
                    }

                    @Override
                    protected Object doInBackground(String... params) {
                        try {
                            String userName = params[0];
                            Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(),
                                    User.newBuilder().account(userName).build()).execute();
                            if (response.code() == HttpURLConnection.HTTP_CREATED) {
                                // OkHttp's string() consumes the body, so it can be read only
                                // once.
                                String json = response.body().string();
                                User tempUser = JSON.parseObject(json, User.class);
                                User user = AccountUtil.getCurrentUser();
                                // Stores the account the server returned rather than the typed
                                // text.
                                user.setAccount(tempUser.getAccount());
                                AccountUtil.updateCurrentUser(user);
                            } else {
                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                            }
                        } catch (Exception e) {
                            // Returned rather than thrown so the UI-thread onPostExecute can toast
                            // its message. A null result means success.
                            return e;
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        loadingDialog.dismiss();
                        if (result instanceof Exception) {
                            ToastX.show(((Exception) result).getMessage());
                        } else {
                            // The success toast appears after the dialog is dismissed and before
                            // the page closes.
                            ToastX.show(R.string.edit_user_name_success);
                            finish();
                        }
                    }
                }.execute(userNameEt.getText().toString().trim());
                break;
        }
    }
}
