/*
 * Checks the phone number and verification code typed into an IBindingPhoneView and hands them to
 * a BindingPhoneImplement model. Both public actions go through checkInput first, so an empty user
 * name stops the flow with a toast. sendVerifyCode asks the model to send a code and writes the
 * code it returns into the view through a callback. next forwards only a code of at least six
 * characters. setView is not called on this model.
 */
package com.pridelia.page.login.presenter;

import android.app.Activity;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;
import com.pridelia.page.login.model.IBindingPhoneModel;
import com.pridelia.page.login.model.impl.BindingPhoneImplement;
import com.pridelia.page.login.view.IBindingPhoneView;
import com.pridelia.utils.ToastX;
import com.vondear.rxtools.RxDataTool;

public class BindingPhonePresenter {
	private IBindingPhoneView mView;
	private IBindingPhoneModel mModel;

	public BindingPhonePresenter(IBindingPhoneView mRegisterView) {
		mView = mRegisterView;
		mModel = new BindingPhoneImplement();
	}

	public void next(Activity activity) {
		if (checkInput()) {
			if (RxDataTool.isNullString(mView.getVerifyCode())) {
				ToastX.show(MyApp.getInstance().getString(R.string.phone_can_not_empty));
			} else if (mView.getVerifyCode().length() < 6) {
				ToastX.show(MyApp.getInstance().getString(R.string.verify_code_incomplete));
			} else {
				// The activity and getUserId_2 travel along with the phone and code, and what
				// happens after the check is left to the model.
				mModel.checkVerifyCode(activity, mView.getUserName(), mView.getVerifyCode(), mView.getUserId_2());
			}
		}
	}

	public void sendVerifyCode() {
		if (checkInput()) {
			mModel.sendVerifyCode(mView.getUserName(), new ISendVerifyCodeCallBack() {
				@Override
				public void success(String verifyCode) {
					mView.setVerifyCode(verifyCode);
				}
			});
		}
	}

	/**
	 * Returns true only for a non-empty user name. Otherwise it shows a toast and returns false,
	 * and the caller then does nothing more.
	 */
	private boolean checkInput() {
		boolean pass = false;
		if (!RxDataTool.isNullString(mView.getUserName())) {
			pass = true;
		} else {
			ToastX.show(MyApp.getAppContext().getString(R.string.phone_can_not_empty));
		}
		return pass;
	}
}
