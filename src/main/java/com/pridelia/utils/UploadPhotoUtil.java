package com.pridelia.utils;

import com.pridelia.base.api.ApiManager;
import com.pridelia.model.Oss;
import com.pridelia.page.publish.util.PublishUtil;
import com.alibaba.fastjson.JSON;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads one local photo to the image bucket, as the publish service uploads its files: an upload
 * token for a fresh photo store key from authentication/osses, then the upload manager. The
 * listener hears onPreUpload at once, onProgress (0 to 1) while the file goes up, then either
 * onFinish with the photo's URL (image domain + "/" + store key) or onFail. All of them run on the
 * main thread, so upload() is called there.
 */
public class UploadPhotoUtil {

    /**
     * One upload manager for all photo uploads.
     */
    private static UploadManager uploadManager;

    private String photoLocalUrl;
    private Listener listener;

    private UploadPhotoUtil(Builder builder) {
        photoLocalUrl = builder.photoLocalUrl;
        listener = builder.listener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager(new Configuration.Builder().build());
        }
        return uploadManager;
    }

    public void upload() {
        listener.onPreUpload();
        final String storeKey;
        try {
            // "photo/<userId>_<millis>_<uuid>", the key the publish service gives photos.
            storeKey = PublishUtil.generatePhotoFileStoreKey(photoLocalUrl);
        } catch (Exception e) {
            listener.onFail(e);
            return;
        }
        // The token is asked for this store key.
        ApiManager.getService().oss(storeKey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() != 200) {
                        throw new Exception(ErrorUtil.extractMessageFromErrorResponse(response));
                    }
                    List<Oss> ossList = JSON.parseArray(RetrofitUtil.getResponseBodyAsString(response), Oss.class);
                    if (ListUtil.isEmpty(ossList)) {
                        throw new Exception("OSS列表为空");
                    }
                    Oss.Bucket bucket = ossList.get(0).getImage();
                    final String photoUrl = bucket.getDomain() + "/" + storeKey;
                    UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                        @Override
                        public void progress(String key, double percent) {
                            listener.onProgress(percent);
                        }
                    }, null);
                    getUploadManager().put(photoLocalUrl, storeKey, bucket.getToken().getToken(), new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                listener.onFinish(photoUrl);
                            } else {
                                listener.onFail(new Exception(info.error));
                            }
                        }
                    }, uploadOptions);
                } catch (Exception e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t);
            }
        });
    }

    public interface Listener {
        void onPreUpload();

        /**
         * The part of the file sent so far, 0 to 1.
         */
        void onProgress(double progress);

        void onFail(Throwable t);

        /**
         * url: where the uploaded photo is served.
         */
        void onFinish(String url);
    }

    public static final class Builder {
        private String photoLocalUrl;
        private Listener listener;

        private Builder() {
        }

        public Builder photoLocalUrl(String val) {
            photoLocalUrl = val;
            return this;
        }

        public Builder listener(Listener val) {
            listener = val;
            return this;
        }

        public UploadPhotoUtil build() {
            return new UploadPhotoUtil(this);
        }
    }
}
