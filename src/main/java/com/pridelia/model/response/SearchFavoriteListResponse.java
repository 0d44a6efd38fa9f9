/*
 * Overrides the inherited getData to return the list of SearchFavoriteEntity items stored by
 * setData, or null before any is set.
 */
package com.pridelia.model.response;

import com.pridelia.model.SearchFavoriteEntity;

import java.util.List;

public class SearchFavoriteListResponse extends BaseResponse {
    List<SearchFavoriteEntity> data;

    @Override
    public List<SearchFavoriteEntity> getData() {
        return data;
    }

    public void setData(List<SearchFavoriteEntity> data) {
        this.data = data;
    }
}
