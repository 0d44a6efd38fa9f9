/*
 * Plain holder of a seller id with a public no-arg constructor and a builder. Unlike the other
 * request builders here, `build()` returns the request object itself rather than a Retrofit call,
 * so the caller must send it.
 */
package com.pridelia.model.request;

public class CreateCustomerRequest {

    String sellerId;

    public CreateCustomerRequest() {
    }

    private CreateCustomerRequest(Builder builder) {
        setSellerId(builder.sellerId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public static final class Builder {
        private String sellerId;

        private Builder() {
            // `build()` without `sellerId()` yields a request whose `getSellerId()` is null.
            sellerId = null;
        }

        public Builder sellerId(String val) {
            sellerId = val;
            return this;
        }

        public CreateCustomerRequest build() {
            return new CreateCustomerRequest(this);
        }
    }
}
