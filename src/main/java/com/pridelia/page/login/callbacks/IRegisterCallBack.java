/*
 * Receives a registration result: the resulting User, or an error message.
 */
package com.pridelia.page.login.callbacks;

import com.pridelia.model.User;

public interface IRegisterCallBack {
    void success(User user);
    void error(String msg);
}
