/*
 * Holds a long code, a string data payload and a message.
 */
package com.pridelia.model.response;

public class PublishCourseVideoImmediateResponse {
    public long code;
    public String data;
    public String message;
}
