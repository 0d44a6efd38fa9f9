/*
 * Stateless wrapper whose two instance methods each return an unexecuted Retrofit call: one adds a
 * `FavoriteRecord`, the other deletes a favourite by its string id.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.moment.entity.FavoriteRecord;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class FavoriteRequest {

    public Call<ResponseBody> addFavorite(FavoriteRecord favoriteRecord) {
        return ApiManager.getService().addFavorite(favoriteRecord);
    }

    public Call<ResponseBody> deleteFavorite(String id) {
        return ApiManager.getService().deleteFavorite(id);
    }
}
