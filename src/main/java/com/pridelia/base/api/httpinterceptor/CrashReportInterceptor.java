/*
 * Reports server errors and failed calls through CrashUtils while passing responses through. A
 * status of 500 or above submits a server_error_500 log with the URL and body, and any exception
 * submits a network_timeout log before it is rethrown as IOException.
 */
package com.pridelia.base.api.httpinterceptor;

import com.pridelia.utils.crash.CrashUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CrashReportInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    // This interceptor is added last in the general client, so the request here already carries
    // access_token from AuthTokenInterceptor.
    Request request = chain.request();
    // 上报的地址不带access_token
    String reportUrl = request.url().newBuilder().removeAllQueryParameters("access_token").build().toString();

    try {
      Response response = chain.proceed(request);
      if (response.code()>=500){
        String responseString = response.body().string();
        // string() consumed the body, so the response is rebuilt with the same text as text/plain.
        response = response.newBuilder().body(ResponseBody.create(MediaType.parse("text/plain"), responseString)).build();
        String errorMsg = "服务器异常告警：\n"
                + "responseCode:" + response.code() + "\n"
                + "请求地址：" + reportUrl + "\n"
                + responseString;
        CrashUtils.getInstance().netSubmitLog("server_error_500",errorMsg,4);
      }

      return  response;
    } catch (Exception e) {
      String responseString = "服务器连接异常\n" + "请求地址："+ reportUrl;
      CrashUtils.getInstance().netSubmitLog("network_timeout",responseString,4);

      throw new IOException(e.getMessage());
    }
  }
}
