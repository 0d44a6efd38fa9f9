package com.pridelia.model.response;

import com.pridelia.model.resource.UserResource;

/**
 * One page of the user's bought resources (moment/moments/collect/mine_study_zone).
 */
public class MyBuyListResponse extends BaseListResponse<UserResource> {

}
