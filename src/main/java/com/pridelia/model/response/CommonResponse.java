/*
 * Minimal holder of a public integer code and a message string, nothing more.
 */
package com.pridelia.model.response;

public class CommonResponse {
    public int code;
    public String message;

}
