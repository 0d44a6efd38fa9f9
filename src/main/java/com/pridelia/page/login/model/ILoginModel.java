/*
 * Declares login by phone and password with a callback result, login through a social platform
 * given as SHARE_MEDIA, and a view setter.
 */
package com.pridelia.page.login.model;

import com.pridelia.base.BaseActivity;
import com.pridelia.page.login.callbacks.ILoginCallBack;
import com.pridelia.page.login.view.ILoginView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ILoginModel {
    void setView(ILoginView iLoginView);
    void login(String phone, String pwd, ILoginCallBack iLoginCallBack);

    void loginByOther(BaseActivity activity, SHARE_MEDIA share_media);
}
