/*
 * Uploads an avatar image from a local file path as a multipart form part.
 */
package com.pridelia.model.request;

import com.pridelia.base.api.ApiManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class UploadAvatarRequest {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String imagePath = "";
        private Builder() {
        }

        public Builder imagePath(String val) {
            imagePath = val;
            return this;
        }

        public Call<ResponseBody> build() {
            // OkHttp reads the file when the body is written, not here, so the file must still
            // exist when the Call is executed.
            File imageFile = new File(imagePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
            // The part is named "file" and uses the last path segment as its file name; for
            // example, "/sdcard/pics/me.jpg" is sent as "me.jpg".
            MultipartBody.Part part = MultipartBody.Part.createFormData(
                    "file",
                    imageFile.getName(),
                    requestBody);

            return ApiManager.getService().uploadAvatar(part);
        }
    }
}
