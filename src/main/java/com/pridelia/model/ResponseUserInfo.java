package com.pridelia.model;

/**
 * The user that a login answers with: the user with its access token (User.getAccessToken).
 */
public class ResponseUserInfo extends User {
}
