/*
 * Lets the signed-in user edit a free-text self-introduction and save it to the server. onCreate
 * installs a length-limiting InputNumFilter, whose listener keeps the character counter in step,
 * and then preloads the stored introduction. The confirm button runs an AsyncTask with three
 * steps. A loading dialog opens before the work. A user-center update request carrying only the
 * introduction runs on a background thread, and on HTTP 201 the returned value is copied into the
 * locally stored current user. Any failure comes back as the task's result and is shown as a
 * toast, while success closes the page.
 */
package com.pridelia.page.edituserinfo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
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
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.dialog.LoadingDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import retrofit2.Response;

@Route(path = "/edituserinfo/EditUserIntroductionPage")
public class EditUserIntroductionPage extends AppCompatActivity {


    /**
     * Cap handed to InputNumFilter in onCreate. The "/300" label beside the counter is set as a
     * separate literal.
     */
    public static final int MAX_INTRODUCTION_LENGTH = 300;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.charNumTv)
    TextView charNumTv;
    @BindView(R.id.introductionEt)
    EditText introductionEt;


    @BindView(R.id.totalCharNumTv)
    TextView totalCharNumTv;
    /**
     * The number its listener reports through inputNum is what charNumTv displays.
     */
    InputNumFilter inputNumFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_edit_user_introduction);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        titleTv.setText(R.string.self_introduction);
        totalCharNumTv.setText("/300");
        charNumTv.setText("0");
        inputNumFilter = new InputNumFilter(MAX_INTRODUCTION_LENGTH);
        inputNumFilter.setListener(new InputNumFilter.Listener() {
            @Override
            public void inputNum(int num) {
                charNumTv.setText(String.valueOf(num) + "");
            }
        });
        // The filter is installed before setText, so the preloaded introduction also passes
        // through it.
        introductionEt.setFilters(new InputFilter[]{inputNumFilter});

        introductionEt.setText(AccountUtil.getCurrentUser().getMoreBackup().getIntroduce());
        // Puts the cursor after the last character of the loaded text.
        introductionEt.setSelection(introductionEt.getText().length());
    }

    @OnClick({R.id.titleBackBtn, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBackBtn:
                finish();
                break;
            case R.id.confirmBtn:
                // The trimmed text of the field is the task's single parameter, read as params[0]
                // in doInBackground.
                new AsyncTask<String, Object, Object>() {
                    LoadingDialog loadingDialog;

                    @Override
                    protected void onPreExecute() {
                        // Shown on the UI thread before the request starts. onPostExecute
                        // dismisses it on both success and failure.
                        loadingDialog = LoadingDialog.newBuilder().with(EditUserIntroductionPage.this).show();
                    }

                    @Override
                    protected Object doInBackground(String... params) {
                        try {
                            String introduce = params[0];
                            // The request body is a User that only has moreBackup.introduce set.
                            // execute() is the blocking Retrofit call, which is used here because
                            // this code already runs off the main thread.
                            Response<ResponseBody> response = ApiManager.getService().userCenterUsers(AccountUtil.getCurrentUser().getId(),
                                    User.newBuilder().moreBackup(User.MoreBackup.newBuilder().introduce(introduce).build()).build()).execute();
                            // Only 201 Created counts as success. Any other status, including 200,
                            // becomes an exception carrying the message taken from the error
                            // response.
                            if (response.code() == HttpURLConnection.HTTP_CREATED) {
                                String json = RetrofitUtil.getResponseBodyAsString(response);
                                User tempUser = JSON.parseObject(json, User.class);
                                User user = AccountUtil.getCurrentUser();
                                // Stores the introduction the server returned, not the typed text,
                                // so the local user matches the server.
                                user.getMoreBackup().setIntroduce(tempUser.getMoreBackup().getIntroduce());
                                AccountUtil.updateCurrentUser(user);
                                ToastX.show(R.string.edit_user_introduction_success);
                            } else {
                                throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                            }
                        } catch (Exception e) {
                            // The exception is returned instead of thrown so that onPostExecute,
                            // on the UI thread, can show its message. A null result means success.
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
                            finish();
                        }
                    }
                }.execute(introductionEt.getText().toString().trim());
                break;
        }
    }
}
