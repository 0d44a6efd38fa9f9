// Stand-in for com.netease.nimlib.sdk.RequestCallback (NetEase IM SDK, an IM service that is not
// reachable here): the answer to an asynchronous IM request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    /**
     * code is the IM service's response code (e.g. 415 when the service cannot be reached).
     */
    void onFailed(int code);

    void onException(Throwable exception);
}
