/*
 * Drives the forgot-password step by checking the phone number and verification code from an
 * IFindpasswordView and passing them to a FindPasswordImplement model. The constructor gives the
 * model the same view through setView, so the model can report to it directly. sendVerifyCode and
 * next both need checkInput to pass first. The code returned by a send is written into the view's
 * field by the callback.
 */
package com.pridelia.page.login.presenter;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.page.login.callbacks.ISendVerifyCodeCallBack;
import com.pridelia.page.login.model.IFindPasswordModel;
import com.pridelia.page.login.model.impl.FindPasswordImplement;
import com.pridelia.page.login.view.IFindpasswordView;
import com.pridelia.utils.ToastX;
import com.vondear.rxtools.RxDataTool;

public class FindPasswordPresenter {
	private IFindpasswordView mView;
	private IFindPasswordModel mModel;

	public FindPasswordPresenter(IFindpasswordView mView) {
		this.mView = mView;
		mModel = new FindPasswordImplement();
		mModel.setView(mView);
	}

	public void next() {
		if (checkInput()) {
			if (RxDataTool.isNullString(mView.getVerifyCode())) {
				ToastX.show(MyApp.getInstance().getString(R.string.phone_can_not_empty));
			} else if (mView.getVerifyCode().length() < 6) {
				ToastX.show(MyApp.getInstance().getString(R.string.verify_code_incomplete));
			} else {
				mModel.checkVerifyCode(mView.getUserName(), mView.getVerifyCode());
			}
		}
	}

	public void sendVerifyCode() {
		if (checkInput()) {
			mModel.sendVerifyCode(mView.getUserName(), new ISendVerifyCodeCallBack() {
				@Override
				public void success(String verifyCode) {
					// Fills the view's code field with the value the model reports after sending.
					mView.setVerifyCode(verifyCode);
				}
			});
		}
	}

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
