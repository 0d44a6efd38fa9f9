/*
 * Two-outcome callback: success with no data, or error with a message.
 */
package com.pridelia.page.login.callbacks;

public interface ISetPasswordCallBack {
    void success();
    void error(String msg);
}
