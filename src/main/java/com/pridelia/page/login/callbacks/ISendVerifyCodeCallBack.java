/*
 * Callback with one success method that receives a key string.
 */
package com.pridelia.page.login.callbacks;

public interface ISendVerifyCodeCallBack {
    void success(String key);
}
