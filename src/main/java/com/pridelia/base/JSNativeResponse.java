package com.pridelia.base;

/**
 * Answer returned to the page's JavaScript for a native event, sent as JSON. result is "success"
 * or "failed".
 */
public class JSNativeResponse {

    String result;//处理结果

    private JSNativeResponse(Builder builder) {
        setResult(builder.result);
    }

    public JSNativeResponse() {

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static final class Builder {
        private String result = "";

        private Builder() {
        }

        public Builder result(String val) {
            result = val;
            return this;
        }

        public JSNativeResponse build() {
            return new JSNativeResponse(this);
        }
    }
}
