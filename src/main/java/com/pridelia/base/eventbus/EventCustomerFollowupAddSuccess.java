/*
 * Event that carries one CustomerFollowupEntity. It can be created empty and filled by the setter,
 * given the entity directly, or put together with the nested builder.
 */
package com.pridelia.base.eventbus;

import com.pridelia.page.my.customer.model.CustomerFollowupEntity;

public class EventCustomerFollowupAddSuccess {

    CustomerFollowupEntity customerFollowupEntity;

    public CustomerFollowupEntity getCustomerFollowupEntity() {
        return customerFollowupEntity;
    }

    public void setCustomerFollowupEntity(CustomerFollowupEntity customerFollowupEntity) {
        this.customerFollowupEntity = customerFollowupEntity;
    }

    public EventCustomerFollowupAddSuccess() {
    }

    public EventCustomerFollowupAddSuccess(CustomerFollowupEntity customerFollowupEntity) {
        this.customerFollowupEntity = customerFollowupEntity;
    }

    private EventCustomerFollowupAddSuccess(Builder builder) {
        setCustomerFollowupEntity(builder.customerFollowupEntity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private CustomerFollowupEntity customerFollowupEntity;

        private Builder() {
        }

        /**
         * This method stores the follow-up entity even though it is named customerRequestModel.
         * build() then passes that entity to the event through the setter, and if it was never set
         * the event holds null.
         */
        public Builder customerRequestModel(CustomerFollowupEntity customerFollowupEntity) {
            this.customerFollowupEntity = customerFollowupEntity;
            return this;
        }

        public EventCustomerFollowupAddSuccess build() {
            return new EventCustomerFollowupAddSuccess(this);
        }
    }
}
