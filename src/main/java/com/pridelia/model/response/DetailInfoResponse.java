/*
 * Binds BaseResponse to DetailInfo as its data type, adding no members.
 */
package com.pridelia.model.response;

import com.pridelia.model.DetailInfo;

public class DetailInfoResponse extends BaseResponse<DetailInfo> {

}
