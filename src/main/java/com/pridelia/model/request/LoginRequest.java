package com.pridelia.model.request;

/**
 * Body type of ApiService.login (POST "auth"). Nothing in the app fills or reads it, so it has no
 * fields and is sent as an empty JSON object.
 */
public class LoginRequest {
}
