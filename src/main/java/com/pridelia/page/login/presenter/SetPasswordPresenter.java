/*
 * Finishes account setup for an ISetPasswordView through a SetPasswordImplement model that gets
 * the view through setView. bindPhoneAndPassword and setPassword read the same code, mobile and
 * password from the view, and the first one also sends getUserId_2. Neither method checks input
 * here. Both share one success path: they post an EventLogin with the returned User on the default
 * EventBus and close SetPasswordPage. Their error callbacks do nothing.
 */
package com.pridelia.page.login.presenter;

import com.pridelia.base.eventbus.EventLogin;
import com.pridelia.model.User;
import com.pridelia.page.login.SetPasswordPage;
import com.pridelia.page.login.callbacks.IRegisterCallBack;
import com.pridelia.page.login.model.ISetPasswordModel;
import com.pridelia.page.login.model.impl.SetPasswordImplement;
import com.pridelia.page.login.view.ISetPasswordView;
import com.vondear.rxtools.RxActivityTool;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordPresenter {
	private ISetPasswordView mView;
	private ISetPasswordModel mModel;

	public SetPasswordPresenter(ISetPasswordView iSetPasswordView) {
		mView = iSetPasswordView;
		mModel = new SetPasswordImplement();
		mModel.setView(mView);
	}

	public void bindPhoneAndPassword() {
		mModel.bindPhoneAndPassword(mView.getCode(), mView.getMobile(), mView.getPassword(), mView.getUserId_2(),
				new IRegisterCallBack() {
					@Override
					public void success(User session) {
						// The event is posted before the page finishes, so subscribers get the new
						// session while SetPasswordPage closes.
						EventBus.getDefault().post(new EventLogin(session));
						RxActivityTool.finishActivity(SetPasswordPage.class);
					}

					@Override
					public void error(String errorCode) {
					}
				});
	}

	public void setPassword() {
		// Works like bindPhoneAndPassword but leaves out the getUserId_2 argument.
		mModel.setPassword(mView.getCode(), mView.getMobile(), mView.getPassword(), new IRegisterCallBack() {
			@Override
			public void success(User session) {
				EventBus.getDefault().post(new EventLogin(session));
				RxActivityTool.finishActivity(SetPasswordPage.class);
			}

			@Override
			public void error(String errorCode) {
			}
		});
	}
}
