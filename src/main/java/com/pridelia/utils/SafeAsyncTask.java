package com.pridelia.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.pridelia.utils.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask bound to the activity that started it. The activity is held weakly, and the result
 * reaches safeOnPostExecute only while that activity is still alive, so a task that outlives its
 * page does not touch the page's views. Tasks made with a string resource show a loading dialog
 * with that text while they run.
 */
public abstract class SafeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private WeakReference<Activity> activityReference;
    private LoadingDialog loadingDialog;

    public SafeAsyncTask(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public SafeAsyncTask(Activity activity, int loadingStrResId) {
        this(activity);
        if (activity != null) {
            loadingDialog = LoadingDialog.newBuilder().with(activity).message(loadingStrResId).build();
        }
    }

    /**
     * The activity that started the task; null once it has been garbage collected. Inside
     * safeOnPostExecute it is always the live activity.
     */
    public Activity getActivity() {
        return activityReference.get();
    }

    /**
     * True while the activity that started the task is neither gone, finishing nor destroyed.
     */
    private boolean isActivityAlive() {
        Activity activity = activityReference.get();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (loadingDialog != null && isActivityAlive()) {
            loadingDialog.showLoading();
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (isActivityAlive()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            safeOnPostExecute(result);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (loadingDialog != null && isActivityAlive()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs on the main thread with doInBackground's result, and only while the activity is alive.
     */
    public abstract void safeOnPostExecute(Result result);
}
