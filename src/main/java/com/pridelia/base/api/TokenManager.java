/*
 * Lazily creates and caches one Retrofit instance and TokenService per timeout value, built on the
 * auth-only OkHttp client, for token-refresh callers such as AuthIntercetpor.
 */
package com.pridelia.base.api;

import android.util.Pair;

import com.pridelia.base.api.service.TokenService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TokenManager {
  /**
   * Keyed by timeout in seconds and touched only inside the synchronized getService(int).
   */
  private static Map<Integer,Pair<Retrofit,TokenService>> map = new HashMap<>();

  /**
   * This field is public and not final, so changing it makes later no-argument calls build and
   * cache a new service under the new key.
   */
  public static int DEFAULT_TIMEOUT_S = 20;

  public static synchronized TokenService getService(int timeoutS){
    Pair<Retrofit,TokenService> pair = map.get(timeoutS);
    if(pair==null){
      OkHttpClient okHttpClient = OkHttpUtil.createOkHttpClientForAuth(timeoutS);
      // Nothing is cached when the client cannot be built, so the next call tries again; callers
      // get null until then.
      if(okHttpClient==null) return null;
      Retrofit retrofit = new Retrofit.Builder()
              .baseUrl(ApiManager.getBaseUrl())
              .client(okHttpClient)
              .addConverterFactory(GsonConverterFactory.create())
              .build();

      TokenService tokenService = retrofit.create(TokenService.class);
      pair = new Pair<Retrofit,TokenService>(retrofit,tokenService);
      map.put(timeoutS,pair);
    }
    return pair.second;
  }

  public static TokenService getService(){
    return getService(DEFAULT_TIMEOUT_S);
  }
}
