/*
 * Stateless wrapper that turns praise add and delete actions into Retrofit Calls from the shared
 * service; neither method sends anything until the Call runs.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.moment.entity.Praise;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PraiseRequest {
    public Call<ResponseBody> addPraises(Praise request) {
        return ApiManager.getService().addPraises(request);
    }

    public Call<ResponseBody> deletePraises(String id) {
        return ApiManager.getService().deletePraises(id);
    }
}
