/*
 * Runs each submitted object on a dedicated background HandlerThread and passes it to the
 * registered Callback. onCreate must run before submitTask, because submitTask reads taskThread
 * and taskHandler, which onCreate creates. Tasks travel as HANDLE_TASK messages from submitTask
 * through taskHandler to handleMessage on the worker thread. onDestroy quits the thread's looper,
 * after which submitTask returns early once the thread is no longer alive.
 */
package com.pridelia.utils.TaskQueue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import timber.log.Timber;

public class TaskQueue
{
    public static final int HANDLE_TASK = 1;

    HandlerThread taskThread;
    Handler taskHandler;
    String taskQueueName;
    Callback callback = null;

    public TaskQueue(String taskQueueName) {
        this.taskQueueName = taskQueueName;
    }

    public void onCreate() {


        taskThread = new HandlerThread(taskQueueName);
        taskThread.start();

        // The handler is bound to the worker thread's looper, so handleMessage and the callback
        // run on that thread and not on the caller's.
        taskHandler = new Handler(taskThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLE_TASK:
                    {
                        // The callback is read when the message is handled, so clearing it before
                        // then drops the task silently.
                        if (callback != null) {
                            callback.handleTask(msg.obj);
                        }

                        break;
                    }
                    default: break;
                }
            }
        };
    }

    public void submitTask(Object task) {
        if (task == null) {
            return;
        }
        if (!taskThread.isAlive()) {
            return; // TaskQueue已退出
        }
        Message msg = Message.obtain();
        msg.what = HANDLE_TASK;
        msg.obj = task;

        // Removing pending HANDLE_TASK messages first leaves at most one waiting task: submitting
        // A, B and C while an earlier task is still running leaves only C queued, and the running
        // task is not interrupted.
        taskHandler.removeMessages(HANDLE_TASK);
        taskHandler.sendMessage(msg);
    }

    public void onDestroy() {
        try {
            if (taskThread != null) {
                taskThread.quit();
            }
        }
        catch(Exception e) {
            Timber.e("onDestroy:" + Log.getStackTraceString(e));
        }
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void handleTask(Object task);
    }

}
