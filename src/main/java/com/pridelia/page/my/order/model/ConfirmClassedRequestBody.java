package com.pridelia.page.my.order.model;

/**
 * JSON body of the confirm-classed call (eShop/buyerOrders/{id}/action/confirmClassed). id is the
 * buyer order id, the same value as the path id.
 */
public class ConfirmClassedRequestBody {

    private String id;

    private ConfirmClassedRequestBody(Builder builder) {
        setId(builder.id);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final class Builder {
        private String id;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public ConfirmClassedRequestBody build() {
            return new ConfirmClassedRequestBody(this);
        }
    }
}
