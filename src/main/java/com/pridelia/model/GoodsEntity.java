package com.pridelia.model;

import com.pridelia.model.moment.entity.Moment;

/**
 * Goods that a detail lists (the owner's others, the recommended), as a moment.
 */
public class GoodsEntity extends Moment {
}
