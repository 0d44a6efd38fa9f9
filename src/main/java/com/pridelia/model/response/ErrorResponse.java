package com.pridelia.model.response;

import android.text.TextUtils;

/**
 * Error body the API sends with a failing HTTP status. code is the API's own error code as a
 * String (see the String codes in ResponseCode), message the text to show.
 */
public class ErrorResponse {
    private String code;
    private String message;

    public ErrorResponse() {
    }

    /**
     * Null or empty values become "". A null argument throws NullPointerException.
     */
    public ErrorResponse(ErrorResponse errorResponse) {
        this.setCode(TextUtils.isEmpty(errorResponse.getCode()) ? "" : errorResponse.getCode());
        this.setMessage(TextUtils.isEmpty(errorResponse.getMessage()) ? "" : errorResponse.getMessage());
    }

    private ErrorResponse(Builder builder) {
        setCode(builder.code);
        setMessage(builder.message);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static final class Builder {
        private String code;
        private String message;

        private Builder() {
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder message(String val) {
            message = val;
            return this;
        }

        public ErrorResponse build() {
            return new ErrorResponse(this);
        }
    }
}
