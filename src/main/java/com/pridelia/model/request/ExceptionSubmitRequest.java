/*
 * Builds a Retrofit call that submits one `PrideliaExceptionModel` through `CrashReportManager`'s
 * service rather than `ApiManager`'s. `build()` sends the model directly and never constructs an
 * `ExceptionSubmitRequest`.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.CrashReportManager;
import com.pridelia.model.PrideliaExceptionModel;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ExceptionSubmitRequest {

    PrideliaExceptionModel prideliaExceptionModel;

    private ExceptionSubmitRequest(Builder builder) {
        prideliaExceptionModel = builder.prideliaExceptionModel;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private PrideliaExceptionModel prideliaExceptionModel;

        private Builder() {
        }

        public Builder prideliaExceptionModel(PrideliaExceptionModel val) {
            prideliaExceptionModel = val;
            return this;
        }

        public Call<ResponseBody> build() {
            // The full endpoint address is supplied with every call as the first argument, so
            // pointing crash reports elsewhere means changing this string.
            return CrashReportManager.getService().submitException("http://crash-report.example/insert_error.php",prideliaExceptionModel);
        }
    }
}
