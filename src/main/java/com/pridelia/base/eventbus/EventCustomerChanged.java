/*
 * Event that carries one CustomerRequestModel, given through the one-argument constructor, the
 * setter or the builder. Each of these ways stores the reference it receives and nothing more.
 */
package com.pridelia.base.eventbus;

import com.pridelia.model.CustomerRequestModel;

public class EventCustomerChanged {

    CustomerRequestModel customerRequestModel;

    public EventCustomerChanged() {
    }

    public EventCustomerChanged(CustomerRequestModel customerRequestModel) {
        this.customerRequestModel = customerRequestModel;
    }

    private EventCustomerChanged(Builder builder) {
        setCustomerRequestModel(builder.customerRequestModel);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public CustomerRequestModel getCustomerRequestModel() {
        return customerRequestModel;
    }

    public void setCustomerRequestModel(CustomerRequestModel customerRequestModel) {
        this.customerRequestModel = customerRequestModel;
    }


    /**
     * Its build() passes the single value through the setter. If the value is never set, the event
     * holds null.
     */
    public static final class Builder {
        private CustomerRequestModel customerRequestModel;

        private Builder() {
        }

        public Builder customerRequestModel(CustomerRequestModel customerRequestModel) {
            this.customerRequestModel = customerRequestModel;
            return this;
        }

        public EventCustomerChanged build() {
            return new EventCustomerChanged(this);
        }
    }
}
