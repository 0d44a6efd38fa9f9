/*
 * Collects a wallet payment password in a bottom-sheet dialog and submits a withdrawal with it.
 * When the password widget reports the entry is complete, requestWithdraw reads account, name and
 * amount from the Listener and sends them with an MD5 digest of the password and a timestamp,
 * while a loading GIF plays. On success it stores the returned purse balance on the current user
 * and calls onWithdrawalFinish one second later; every failure shows a toast and dismisses. The
 * Listener must be set through setLisenter before entry completes, or nothing is sent.
 */
package com.pridelia.page.my.wallet.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridelia.R;
import com.pridelia.base.api.ApiManager;
import com.pridelia.model.User;
import com.pridelia.model.request.WithdrawModel;
import com.pridelia.page.my.wallet.WalletSetPwdPage1;
import com.pridelia.page.my.wallet.model.WithdrawResp;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.GlideUtil;
import com.pridelia.utils.RetrofitUtil;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.BaseBottomDialogFragment;
import com.pridelia.utils.widget.PayPwdEditText;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.vondear.rxtools.RxTool;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyWalletPwdDialog extends BaseBottomDialogFragment {

    /**
     * These views are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * are valid only between those two calls.
     */
    @BindView(R.id.pay_pwd_edittext)
    PayPwdEditText payPwdEdittext;
    @BindView(R.id.rl_verifying)
    RelativeLayout rlVerifying;
    @BindView(R.id.iv_loading)
    ImageView tvLoading;

    Unbinder unbinder;

    /**
     * Supplies the withdrawal data and receives the completion callback; while it is null,
     * requestWithdraw returns without sending anything.
     */
    Listener listener;

    public static VerifyWalletPwdDialog newInstance() {
        return new VerifyWalletPwdDialog();
    }

    public void setLisenter(Listener callback) {
        listener = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_wallet_pwd, container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Sizes the widget to WalletSetPwdPage1.PWD_LENGTH cells; onFinish fires once that many
        // digits are entered, which starts the request with no confirm button.
        payPwdEdittext.initStyle(R.drawable.edit_num_bg, WalletSetPwdPage1.PWD_LENGTH, 0.5f, R.color.aColorbfbfbf, R.color.aFontBlack111111, 32);
        payPwdEdittext.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                requestWithdraw();
            }
        });
        // Clearing FLAG_ALT_FOCUSABLE_IM and focusing the field lets the soft keyboard open for
        // it; the show call is posted 100 ms later rather than made at once.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        payPwdEdittext.getEditText().setFocusableInTouchMode(true);
        payPwdEdittext.getEditText().requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) payPwdEdittext.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(payPwdEdittext.getEditText(), 0);
            }
        }, 100);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Both targets dismiss the dialog; the set-password hint then routes to the verify-code page
     * through ARouter.
     */
    @OnClick({R.id.iv_close, R.id.tv_setpwd_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_setpwd_hint:
                dismiss();
                ARouter.getInstance().build("/my/wallet/WalletVerifyCodePage").navigation();
                break;
        }
    }

    private String getPassword() {
        return payPwdEdittext.getPwdText();
    }

    /**
     * Guards run before any UI change, so a missing listener or empty password never shows the
     * verifying overlay.
     */
    private void requestWithdraw() {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(getPassword())) {
            ToastX.show(R.string.password_empty);
            return;
        }
        rlVerifying.setVisibility(View.VISIBLE);
        GlideUtil.with(getContext()).loadGif(tvLoading, R.drawable.withdrawal_load_gif, 0);

        // Only the MD5 digest of the password is sent; actionTime is the device clock in epoch
        // milliseconds.
        WithdrawModel model = WithdrawModel.newBuilder()
                .account(listener.getAccount())
                .name(listener.getName())
                .amount(listener.getAmount())
                .password(RxTool.Md5(getPassword()))
                .actionTime(System.currentTimeMillis())
                .build();
        ApiManager.getService().withdraw(model).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx status becomes an exception carrying the server message, so the
                    // catch below sends it to onFailure and all errors share one path: toast, then
                    // dismiss.
                    if (!response.isSuccessful()) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    GlideUtil.with(getContext()).loadGif(tvLoading, R.drawable.withdrawal_finish_gif, 1);
                    String json = RetrofitUtil.getResponseBodyAsString(response);
                    WithdrawResp withdrawResp = JSON.parseObject(json, WithdrawResp.class);
                    // After successful withdraw
                    // 1. update purse balance
                    User user = AccountUtil.getCurrentUser();
                    // The new balance is written to the user's statistics backup and saved through
                    // updateCurrentUser, so later reads of the current user see it.
                    user.getStatisticsBackup().setPurseBalance(withdrawResp.getPurseBalance());
                    AccountUtil.updateCurrentUser(user);
                    // 2. notify the listener after a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onWithdrawalFinish();
                            }
                        }
                    }, 1000);

                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            // Reached both for network errors and from the catch above; t.getMessage() is the text
            // shown in the toast.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastX.show(t.getMessage());
                dismiss();
            }

        });

    }

    public interface Listener {
        void onWithdrawalFinish();
        String getAccount();
        String getName();
        double getAmount();
    }

}
