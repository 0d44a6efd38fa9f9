package com.pridelia.model.response;

import com.pridelia.base.api.ResponseCode;

/**
 * The API's response wrapper: a body-level code, a message and the payload in data. Subclasses
 * either fix T or override getData with a narrower type.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True when the body code is ResponseCode.SUCCESS. Not named isSuccess so that JSON writers
     * do not add it as a property.
     */
    public boolean success() {
        return code == ResponseCode.SUCCESS;
    }

    /**
     * True for any body code other than ResponseCode.SUCCESS, a missing code (0) included.
     */
    public boolean hasError() {
        return code != ResponseCode.SUCCESS;
    }
}
