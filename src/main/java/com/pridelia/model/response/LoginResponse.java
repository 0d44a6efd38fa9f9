/*
 * Binds BaseResponse to ResponseUserInfo and declares nothing further.
 */
package com.pridelia.model.response;

import com.pridelia.model.ResponseUserInfo;

public class LoginResponse extends BaseResponse<ResponseUserInfo> {

}
