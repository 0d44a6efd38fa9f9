/*
 * Builds configured OkHttpClient instances in three variants. Every variant applies one timeoutS
 * value to connect, read and write, retries on connection failure, and keeps cookies in a
 * PersistentCookieStore bound to the application context. Each also builds its TLS socket factory
 * and trust manager from a certificate file opened from the app assets. The variants differ only
 * in their interceptors: the general client chains auth, query-token, header, logging and
 * crash-report interceptors, the auth client has headers and logging, and the crash-report client
 * has headers alone. Each returns null when the certificate asset cannot be opened, so callers
 * must check for null.
 */
package com.pridelia.base.api;

import android.util.Log;

import com.pridelia.MyApp;
import com.pridelia.base.api.httpinterceptor.ApiHeaderInterceptor;
import com.pridelia.base.api.httpinterceptor.AuthIntercetpor;
import com.pridelia.base.api.httpinterceptor.AuthTokenInterceptor;
import com.pridelia.base.api.httpinterceptor.CrashReportInterceptor;
import com.pridelia.base.api.httpinterceptor.TokenInterceptor;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpUtil {

  public static final String TAG = OkHttpUtil.class.getSimpleName();




  /**
   * Client with only the header interceptor attached, so its requests get no access_token query
   * parameter, no 401 handling and no crash-report interceptor.
   */
  public static OkHttpClient createOkHttpClientForCrashReport(long timeoutS){
    ApiHeaderInterceptor prideliaHeaderInterceptor = new ApiHeaderInterceptor();
    TokenInterceptor tokenInterceptor=new TokenInterceptor();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    CrashReportInterceptor crashReportInterceptor = new CrashReportInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

    CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(MyApp.getAppContext()));
    InputStream cerInputStream = null;
    try {
      cerInputStream = MyApp.getAppContext().getAssets().open("dance365com.cer");
    } catch (IOException e) {
      Log.e(TAG, "getOkHttpClient:" + Log.getStackTraceString(e));
      // A missing or unreadable certificate asset is logged and turned into a null return instead
      // of an exception.
      return null;
    }
    HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new InputStream[]{cerInputStream}, null, null);

    // With timeoutS of 20, as TokenManager passes by default, the connect, read and write phases
    // may each take up to 20 seconds.
    return new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(timeoutS, TimeUnit.SECONDS)
            .readTimeout(timeoutS, TimeUnit.SECONDS)
            .writeTimeout(timeoutS, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
            .addInterceptor(prideliaHeaderInterceptor)
            .build();
  }

  /**
   * OkHttp runs application interceptors in the order added, so AuthIntercetpor wraps everything
   * after it. When it replays a request after a token refresh, AuthTokenInterceptor and
   * ApiHeaderInterceptor run again and read the updated current user. CrashReportInterceptor is
   * innermost and sees the request with access_token already added.
   */
  public static OkHttpClient createOkHttpClient(long timeoutS) {

    ApiHeaderInterceptor prideliaHeaderInterceptor = new ApiHeaderInterceptor();
    TokenInterceptor tokenInterceptor=new TokenInterceptor();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    AuthIntercetpor authIntercetpor = new AuthIntercetpor();
    AuthTokenInterceptor authTokenInterceptor = new AuthTokenInterceptor();
    CrashReportInterceptor crashReportInterceptor = new CrashReportInterceptor();
    // Level NONE keeps the logging interceptor in the chain but makes it write nothing.
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

    CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(MyApp.getAppContext()));
    InputStream cerInputStream = null;
    try {
      cerInputStream = MyApp.getAppContext().getAssets().open("dance365com.cer");
    } catch (IOException e) {
      Log.e(TAG, "getOkHttpClient:" + Log.getStackTraceString(e));
      return null;
    }
    HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new InputStream[]{cerInputStream}, null, null);

    return new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(timeoutS, TimeUnit.SECONDS)
            .readTimeout(timeoutS, TimeUnit.SECONDS)
            .writeTimeout(timeoutS, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
            .addInterceptor(authIntercetpor)
            .addInterceptor(authTokenInterceptor)
            .addInterceptor(prideliaHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(crashReportInterceptor)
            .build();
  }

  /**
   * Client used by TokenManager for token-refresh calls. It has neither AuthIntercetpor nor
   * AuthTokenInterceptor, so a 401 from the refresh endpoint comes back as a plain response to the
   * code that made the call instead of re-entering the refresh logic.
   */
  public static OkHttpClient createOkHttpClientForAuth(long timeoutS) {

    ApiHeaderInterceptor prideliaHeaderInterceptor = new ApiHeaderInterceptor();
    AuthTokenInterceptor authTokenInterceptor = new AuthTokenInterceptor();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

    CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(MyApp.getAppContext()));
    InputStream cerInputStream = null;
    try {
      cerInputStream = MyApp.getAppContext().getAssets().open("dance365com.cer");
    } catch (IOException e) {
      Log.e(TAG, "getOkHttpClient:" + Log.getStackTraceString(e));
      return null;
    }
    HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(new InputStream[]{cerInputStream}, null, null);

    return new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(timeoutS, TimeUnit.SECONDS)
            .readTimeout(timeoutS, TimeUnit.SECONDS)
            .writeTimeout(timeoutS, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
            .addInterceptor(prideliaHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .build();
  }

}
