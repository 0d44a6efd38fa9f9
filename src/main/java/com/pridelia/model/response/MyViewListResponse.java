package com.pridelia.model.response;

import com.pridelia.model.moment.entity.ViewRecord;

/**
 * One page of the user's view history (moment/viewRecords).
 */
public class MyViewListResponse extends BaseListResponse<ViewRecord> {
}
