/*
 * Builds a Retrofit `addCustomerFollowups` call. `build()` sends the `CustomerFollowupEntity`
 * given to the builder directly as the argument, not wrapped in a `CustomerAddFollowupRequest`.
 * The enclosing class only exposes that entity through its getter and setter.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.page.my.customer.model.CustomerFollowupEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class CustomerAddFollowupRequest {

    private CustomerFollowupEntity followupEntity;

    private CustomerAddFollowupRequest(Builder builder) {
        setFollowupEntity(builder.followupEntity);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public CustomerFollowupEntity getFollowupEntity() {
        return followupEntity;
    }

    public void setFollowupEntity(CustomerFollowupEntity followupEntity) {
        this.followupEntity = followupEntity;
    }

    public static final class Builder {

        private CustomerFollowupEntity followupEntity;


        private Builder() {
        }

        public Builder followupEntity(CustomerFollowupEntity val) {
            followupEntity = val;
            return this;
        }

        public Call<ResponseBody> build() {
            // If `followupEntity()` was never called, the argument passed here is null.
            return ApiManager.getService().addCustomerFollowups(followupEntity);
        }
    }
}
