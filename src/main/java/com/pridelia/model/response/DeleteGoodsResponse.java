/*
 * Plain holder for a public integer code and a message string.
 */
package com.pridelia.model.response;

public class DeleteGoodsResponse {
    public int code;
    public String message;
}
