/*
 * Resets the password for a mobile number, checked by an SMS code and sent as an MD5 hash. On
 * success the returned User is stored as the current account and passed to the callback. Every
 * failure ends as a toast, and setView must be called before resetPassword.
 */
package com.pridelia.page.login.model.impl;

import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.Oauth2ResetPassword;
import com.pridelia.model.User;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.page.login.callbacks.ILoginCallBack;
import com.pridelia.page.login.model.IResetPasswordModel;
import com.pridelia.page.login.view.IResetPasswordView;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ToastX;
import com.vondear.rxtools.RxTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordImplement implements IResetPasswordModel {
    /**
     * Set through setView. Both response paths use it, and resetPassword shows loading on it.
     */
    IResetPasswordView view;

    @Override
    public void resetPassword(String code, String mobile, String passWord, ILoginCallBack iLoginCallBack) {
        view.showLoading();
        ApiManager.getService()
                .oauth2ResetPassword(code, new Oauth2ResetPassword(mobile, RxTool.Md5(passWord)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        view.hideLoading();
                        try {
                            if (response.isSuccessful()) {
                                User user = JsonUtil.toObject(response.body()
                                        .string(), User.class);
                                // The parsed User is wrapped in a new User and stored before the
                                // callback runs, so listeners see the updated account.
                                User user1 = new User(user);
                                AccountUtil.updateCurrentUser(user1);
                                iLoginCallBack.success(user1);
                            } else {
                                ErrorResponse data = JsonUtil.toObject(response.errorBody()
                                        .string(), ErrorResponse.class);
                                // Error replies and any exception are sent to onFailure, which
                                // hides loading again and shows a toast. The callback gets no
                                // error.
                                onFailure(call, new Throwable(data.getMessage()));
                            }
                        } catch (Exception e) {
                            onFailure(call, e);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        view.hideLoading();
                        if (t != null) {
                            ToastX.show(t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void setView(IResetPasswordView view) {
        this.view = view;
    }
}
