package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The filter options (courses) of one category of the customer screen page: subject is the course
 * kind, tagId the category id. One large page is asked for.
 */
public class GetCustomerFilterRequest {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String subject;
        private String tagId;
        private String pageNum = "0";
        private String pageSize = "100";

        private Builder() {
        }

        public Builder subject(String val) {
            subject = val;
            return this;
        }

        public Builder tagId(String val) {
            tagId = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().getCustomerFilter(subject, tagId, pageNum, pageSize);
        }
    }
}
