/*
 * Bare result holder with a public integer code and a message string.
 */
package com.pridelia.model.response;

public class CancelPublishResponse {
    public int code;
    public String message;
}
