// Stand-in for com.netease.nimlib.sdk.InvocationFuture (NetEase IM SDK, an IM service that is not
// reachable here): the pending answer to an IM request, handed to the callback set on it.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
