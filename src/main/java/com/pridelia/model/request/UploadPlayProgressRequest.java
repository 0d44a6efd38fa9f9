/*
 * Reports video course study progress as a resource id, a stage and a progress value. The Builder
 * collects these values. build() copies them into a PlayProgressModel through that model's own
 * builder and passes it to videoCourseStudyProgresses. Unset numeric values go as 0 and an unset
 * resource id as null.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.PlayProgressModel;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class UploadPlayProgressRequest {

    private UploadPlayProgressRequest(Builder builder) {
        setResourceId(builder.resourceId);
        setStage(builder.stage);
        setProgress(builder.progress);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private String resourceId;

    /**
     * Reads back null as an empty string, though the setter stores whatever it is given.
     */
    public String getResourceId() {
        return resourceId == null ? "" : resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    private int stage;

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    private long progress;

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public static final class Builder {
        private String resourceId;
        private int stage;
        private long progress;

        private Builder() {
        }

        public Builder resourceId(String val) {
            resourceId = val;
            return this;
        }

        public Builder stage(int val) {
            stage = val;
            return this;
        }

        public Builder progress(long val) {
            progress = val;
            return this;
        }

        /**
         * The outer request object is not created here; only the PlayProgressModel goes to the
         * service.
         */
        public Call<ResponseBody> build() {
            return ApiManager.getService().videoCourseStudyProgresses(PlayProgressModel.newBuilder()
                    .resourceId(resourceId)
                    .stage(stage)
                    .progress(progress)
                    .build());
        }
    }
}
