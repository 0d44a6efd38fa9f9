/*
 * Binds BaseResponse to User as its data type, adding nothing.
 */
package com.pridelia.model.response;

import com.pridelia.model.User;

public class RegisterResponse extends BaseResponse<User> {

}
