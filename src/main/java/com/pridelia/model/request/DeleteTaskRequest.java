/*
 * Builds a Retrofit `deleteTasks` call. `build()` sends the `Task` given to `task()` directly, and
 * a `DeleteTaskRequest` is never constructed on that path.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.task.Task;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class DeleteTaskRequest {
    Task task;

    private DeleteTaskRequest(Builder builder) {
        setTask(builder.task);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public static final class Builder {
        /**
         * Stays null if `task()` is not called, and `build()` passes that null on.
         */
        private Task task;

        private Builder() {
        }

        public Builder task(Task val) {
            task = val;
            return this;
        }

        public Call<ResponseBody> build() {
            return ApiManager.getService().deleteTasks(task);
        }
    }
}
