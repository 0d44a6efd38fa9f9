package com.pridelia.model.response;

import com.pridelia.model.moment.entity.FavoriteRecord;

/**
 * One page of the user's favorites (moment/favoriteRecords/search/findByUserId).
 */
public class MyFavoriteListResponse extends BaseListResponse<FavoriteRecord> {
}
