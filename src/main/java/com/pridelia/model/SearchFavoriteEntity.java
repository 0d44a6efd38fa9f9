package com.pridelia.model;

import com.pridelia.model.moment.entity.FavoriteRecord;

/**
 * A favorite found by the favorites search: a favorite record.
 */
public class SearchFavoriteEntity extends FavoriteRecord {
}
