/*
 * Submits a new password for an IResetPasswordView through a ResetPasswordImplement model, which
 * also receives the view. Only the password is checked here, and the code and mobile number are
 * read from the view as they stand. On success it shows a toast, posts an EventLogin with the
 * returned user on the default EventBus and closes ResetPasswordPage, so a completed reset also
 * acts as a login.
 */
package com.pridelia.page.login.presenter;

import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.model.User;
import com.pridelia.page.login.ResetPasswordPage;
import com.pridelia.page.login.callbacks.ILoginCallBack;
import com.pridelia.page.login.model.IResetPasswordModel;
import com.pridelia.page.login.model.impl.ResetPasswordImplement;
import com.pridelia.page.login.view.IResetPasswordView;
import com.pridelia.utils.ToastX;
import com.vondear.rxtools.RxActivityTool;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordPresenter {
	private IResetPasswordView mView;
	private IResetPasswordModel mModel;

	public ResetPasswordPresenter(IResetPasswordView iResetPasswordView) {
		mView = iResetPasswordView;
		mModel = new ResetPasswordImplement();
		mModel.setView(mView);
	}

	public void netResetPassword() {
		if (TextUtils.isEmpty(mView.getPassword())) {
			ToastX.show(MyApp.getInstance().getString(R.string.password_empty));
		} else {
			// The arguments go in the order code, mobile, password, and the callback receives the
			// User the model returns.
			mModel.resetPassword(mView.getCode(), mView.getMobile(), mView.getPassword(), new ILoginCallBack() {

				@Override
				public void success(User user) {
					ToastX.show(MyApp.getInstance().getString(R.string.reset_password_success));
					EventBus.getDefault().post(new EventLogin(user));
					RxActivityTool.finishActivity(ResetPasswordPage.class);
				}

				// This presenter shows no toast when the reset fails.
				@Override
				public void error(String errorCode) {
				}
			});
		}
	}
}
