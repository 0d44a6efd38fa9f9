/*
 * Two account flows behind one view. setPassword registers a new account from mobile, SMS code and
 * hashed password. bindPhoneAndPassword attaches a mobile number and password to an account. On
 * success each stores the resulting User, registers push tags and alias, and calls
 * IRegisterCallBack.success. Failures go to onFailure, which shows a toast, and setView must be
 * called before either flow.
 */
package com.pridelia.page.login.model.impl;

import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.base.api.ApiManager;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.jpush.TagAliasOperatorHelper;
import com.pridelia.model.Oauth2Register;
import com.pridelia.model.User;
import com.pridelia.model.request.RequestRegisterUserBody;
import com.pridelia.model.response.ErrorResponse;
import com.pridelia.page.login.callbacks.IRegisterCallBack;
import com.pridelia.page.login.model.ISetPasswordModel;
import com.pridelia.page.login.view.ISetPasswordView;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ToastX;
import com.vondear.rxtools.RxTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPasswordImplement implements ISetPasswordModel {

    public static final String TAG = SetPasswordImplement.class.getSimpleName();
    /**
     * Set through setView. Both flows use it to show and hide loading.
     */
    ISetPasswordView view;

    @Override
    public void setPassword(String code, String mobile, String passWord, IRegisterCallBack iRegisterCallBack) {
        view.showLoading();
        ApiManager.getService()
                .oauth2Register(code, new Oauth2Register(mobile, RxTool.Md5(passWord)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        view.hideLoading();
                        try {
                            if (response.isSuccessful()) {
                                User user = JsonUtil.toObject(response.body()
                                        .string(), User.class);
                                // The parsed User is wrapped in a new User and stored before push
                                // registration and the callback, so both use the new account.
                                User user1 = new User(user);
                                AccountUtil.updateCurrentUser(user1);
                                /*set tags and alias to jpush*/
                                TagAliasOperatorHelper.getInstance()
                                        .registerLoginTagAndAlias(MyApp.getAppContext(), user1);

                                iRegisterCallBack.success(user1);
                            } else {
                                ErrorResponse data = JsonUtil.toObject(response.errorBody()
                                        .string(), ErrorResponse.class);
                                onFailure(call, new Throwable(data.getMessage()));
                            }
                        } catch (Exception e) {
                            // e.toString() puts the exception's class name in the toast as well as
                            // its message.
                            onFailure(call, new Throwable(e.toString()));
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
    public void bindPhoneAndPassword(String code, String mobile, String passWord, String userId,
            IRegisterCallBack iRegisterCallBack) {
        view.showLoading();
        ApiManager.getService()
                .bindPhoneAndSetPassword(code, new RequestRegisterUserBody(mobile, RxTool.Md5(passWord), userId))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        view.hideLoading();
                        try {
                            if (response.isSuccessful()) {
                                User tempUser = JsonUtil.toObject(response.body()
                                        .string(), User.class);
                                User user;
                                // With a userId, as in the third-party binding route, the returned
                                // user replaces the current one. Without one, only the mobile
                                // number and its verified flag are copied onto the existing
                                // current user. If there is none, the exception is caught below
                                // and shown as a toast.
                                if (!TextUtils.isEmpty(userId)) {
                                    user = new User(tempUser);
                                } else {
                                    user = AccountUtil.getCurrentUser();
                                    user.setMobile(tempUser.getMobile());
                                    user.setMobileVerified(tempUser.getMobileVerified());
                                }
                                AccountUtil.updateCurrentUser(user);
                                /*set tags and alias to jpush*/
                                TagAliasOperatorHelper.getInstance()
                                        .registerLoginTagAndAlias(MyApp.getAppContext(), user);

                                iRegisterCallBack.success(user);


                            } else {
                                ErrorResponse data = JsonUtil.toObject(response.errorBody()
                                        .string(), ErrorResponse.class);
                                // Error replies reuse onFailure, so the user sees the server
                                // message as a toast and the callback gets nothing.
                                onFailure(call, new Throwable(data.getMessage()));
                            }
                        } catch (Exception e) {
                            onFailure(call, new Throwable(e.toString()));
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
    public void setView(ISetPasswordView view) {
        this.view = view;
    }
}
