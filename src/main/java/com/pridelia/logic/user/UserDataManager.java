/*
 * Lazily created singleton for per-user data work. Its main job is reporting play progress for a
 * logged-in user, by uploading it to the server and announcing it on the default EventBus.
 */
package com.pridelia.logic.user;

import android.util.Log;

import com.pridelia.base.eventbus.EventLastPlayProgressUpdate;
import com.pridelia.model.request.UploadPlayProgressRequest;
import com.pridelia.page.login.model.impl.LoginManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDataManager {
    public static final String TAG = UserDataManager.class.getSimpleName();

    private static UserDataManager mInstance;

    public static UserDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserDataManager();
        }
        return mInstance;
    }

    public void logout() {
        releaseData();
    }

    private void releaseData() {
    }

    public void updatePlayProgress(String value, int index, long currentPosition) {
        // Logged-out users get neither the upload nor the event, so the whole call does nothing
        // for them.
        if (LoginManager.isLogin()) {
            UploadPlayProgressRequest.newBuilder()
                    .resourceId(value)
                    .stage(index)
                    .progress(currentPosition)
                    .build()
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                response.isSuccessful();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
            EventBus.getDefault().post(EventLastPlayProgressUpdate.newBuilder().resourceId(value).stage(index).progress(currentPosition).build());
            Log.i("xiachaoPlayerIndex", value + ":" + index + ":" + currentPosition);
        }
    }

}
