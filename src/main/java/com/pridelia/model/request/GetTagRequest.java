/*
 * Builds a Retrofit `getTags` call whose payload is a `GetTagRequest` carrying a list of group
 * ids. The list reference is stored as given at each step, builder then request, so the payload
 * shares the caller's list instance.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class GetTagRequest {


    List<Integer> groupIds;

    private GetTagRequest(Builder builder) {
        setGroupIds(builder.groupIds);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public List<Integer> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    public static final class Builder {

        /**
         * Null unless `groupIds()` is called; `build()` then wraps a null list.
         */
        private List<Integer> groupIds;


        private Builder() {
        }



        public Builder groupIds(List<Integer> val) {
            groupIds = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().getTags(new GetTagRequest(this));
        }
    }
}
