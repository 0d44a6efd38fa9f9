/*
 * Entry page that first secures camera and storage permissions, then loads city data on a
 * background task, then routes the launch intent and always finishes itself.
 * PortalPagePermissionsDispatcher decides which annotated method runs, and only checkPermission
 * leads on to initApp. InitTask's onPostExecute calls handleIntent on success or finishes on
 * failure. A data URI is passed to Router. Without one, a chat-notification extra or a push
 * payload is turned into an IMMessage, and only a P2P session type opens a chat. Every path out of
 * permission handling or routing ends in finish.
 */
package com.pridelia.page.portal;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.city.util.CityUtil;
import com.pridelia.im.SessionHelper;
import com.pridelia.utils.AppUtils;
import com.pridelia.utils.PermissionUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.RequestPermissionDialog;
import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission methods below are package-private so that PortalPagePermissionsDispatcher, in the
 * same package, can call them once it has checked the grant state.
 */
@RuntimePermissions
public class PortalPage extends AppCompatActivity implements DialogInterface.OnCancelListener {
    /**
     * Passed to gotoAppSetting and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_GO_TO_APP_SETTING = 123;
    /**
     * Assigned a new task on each initApp call; nothing else reads it.
     */
    InitTask initTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the permission flow. App initialization starts only once all three permissions
        // are held, when the dispatcher calls checkPermission.
        PortalPagePermissionsDispatcher.checkPermissionWithPermissionCheck(this);
    }

    /**
     * The empty body makes back presses do nothing, so the page leaves only through its own finish
     * calls.
     */
    @Override
    public void onBackPressed() {
    }

    public void initApp() {
        this.initTask = new InitTask();
        // execute runs onPreExecute on this thread right away, then doInBackground on a worker
        // thread.
        this.initTask.execute(new Object[0]);
    }

    /**
     * Reached only when the dispatcher finds all three permissions granted, either at once or
     * after a request.
     */
    @NeedsPermission({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void checkPermission() {
        initApp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which picks checkPermission, onNeverAskAgain
        // or onPermissionDenied.
        PortalPagePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs when the system says a rationale is due. Only the still-ungranted permissions are
     * listed, one readable name per line. OK proceeds to the system request and cancel closes the
     * page.
     */
    @OnShowRationale({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void onShowRationale(final PermissionRequest request) {
        List<String> premissionListUngranted = PermissionUtil.pickUngrantedPremission(this, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> premissionStringList = PermissionUtil.batchConvertPermissionToReadableString(this, premissionListUngranted);
        RequestPermissionDialog requestPermissionDialog = RequestPermissionDialog.newInstance(StringUtils.getString(R.string.app_need_permission), TextUtils.join("\n", premissionStringList));
        requestPermissionDialog.setListner(new RequestPermissionDialog.Listener() {
            @Override
            public void onClickOk() {
                request.proceed();
            }

            @Override
            public void onCancel() {
                PortalPage.this.finish();
            }
        });
        requestPermissionDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Runs after a denial while a rationale may still be shown. OK restarts the whole check, which
     * may show the rationale again or ask the system again.
     */
    @OnPermissionDenied({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void onPermissionDenied() {
        List<String> premissionListUngranted = PermissionUtil.pickUngrantedPremission(this, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> premissionStringList = PermissionUtil.batchConvertPermissionToReadableString(this, premissionListUngranted);
        RequestPermissionDialog requestPermissionDialog = RequestPermissionDialog.newInstance(StringUtils.getString(R.string.app_need_permission), TextUtils.join("\n", premissionStringList));
        requestPermissionDialog.setListner(new RequestPermissionDialog.Listener() {
            @Override
            public void onClickOk() {
                PortalPagePermissionsDispatcher.checkPermissionWithPermissionCheck(PortalPage.this);
            }

            @Override
            public void onCancel() {
                PortalPage.this.finish();
            }
        });
        requestPermissionDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Runs when a request was denied and the system no longer offers a rationale, so the system
     * dialog can't be shown again. OK opens the app's settings screen, and the result comes back
     * through onActivityResult with REQUEST_CODE_GO_TO_APP_SETTING.
     */
    @OnNeverAskAgain({"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void onNeverAskAgain() {
        List<String> premissionListUngranted = PermissionUtil.pickUngrantedPremission(this, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> premissionStringList = PermissionUtil.batchConvertPermissionToReadableString(this, premissionListUngranted);
        RequestPermissionDialog requestPermissionDialog = RequestPermissionDialog.newInstance(StringUtils.getString(R.string.grant_permission_in_setting), TextUtils.join("\n", premissionStringList));
        requestPermissionDialog.setListner(new RequestPermissionDialog.Listener() {
            @Override
            public void onClickOk() {
                AppUtils.gotoAppSetting(PortalPage.this, REQUEST_CODE_GO_TO_APP_SETTING);
            }

            @Override
            public void onCancel() {
                PortalPage.this.finish();
            }
        });
        requestPermissionDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Any dialog that reports this activity as its cancel listener closes the page.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_GO_TO_APP_SETTING:
                // The user may have granted the permissions in settings, so the check runs again.
                // If they are still missing, the dialogs appear again.
                PortalPagePermissionsDispatcher.checkPermissionWithPermissionCheck(this);
                return;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
    }

    /**
     * A data URI takes precedence, and notification extras are then ignored. For example, a link
     * intent is handed to Router.start as its string form. Both paths finish the page afterwards.
     */
    public void handleIntent() {
        Uri parsedUri = getIntent().getData();
        if (parsedUri != null) {
            Router.start(parsedUri.toString());
            finish();
            return;
        }
        onIntent();
        finish();
    }

    /**
     * Inner class, so its callbacks can finish the page or route the intent. It must be started
     * from the UI thread.
     */
    public class InitTask extends AsyncTask<Object, Object, Object> {
        public InitTask() {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground starts.
            CityUtil.installUpdateAlarm();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Any exception is returned as the result instead of thrown, so onPostExecute can
            // handle failure on the UI thread.
            try {
                CityUtil.copyCityFromAsset();
                CityUtil.populateCityList(false);
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // Called on both the success path and the failure path.
            CityUtil.updateCityIfTooOld();
            if (result instanceof Exception) {
                // On failure, the page shows a toast and closes without routing the intent.
                ToastX.show(R.string.app_init_failed);
                PortalPage.this.finish();
                return;
            }
            PortalPage.this.handleIntent();
        }
    }

    /**
     * The chat-notification extra holds an ArrayList of messages. Only the first one is used,
     * rewrapped as a single IMMessage extra on a fresh Intent, which is the form parseNotifyIntent
     * reads. Without that extra, the push service is asked whether this is an FCM intent.
     */
    private void onIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> messages = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            parseNotifyIntent(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages.get(0)));
        } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
            String payloadString = NIMClient.getService(MixPushService.class).parseFCMPayload(intent);
            parseFCMNotifyIntent(payloadString);
        }
    }

    /**
     * Only P2P sessions open a chat, using the message's session id. Other session types fall
     * through and do nothing.
     */
    private void parseNotifyIntent(Intent intent) {
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The payload is a JSON object of strings. For example, {"sessionID":"abc","sessionType":"0"}
     * gives an empty message for session "abc" with SessionTypeEnum.typeOfValue(0) and time 0,
     * which exists only to carry the id and type. If either key is missing, nothing happens. A
     * non-numeric sessionType makes Integer.valueOf throw NumberFormatException, which this method
     * does not catch.
     */
    private void parseFCMNotifyIntent(String payloadString) {
        Map<String, String> payload = JSON.parseObject(payloadString, Map.class);
        String sessionID = payload.get("sessionID");
        String sessionType = payload.get("sessionType");
        if (sessionID != null && sessionType != null) {
            IMMessage message = MessageBuilder.createEmptyMessage(sessionID, SessionTypeEnum.typeOfValue(Integer.valueOf(sessionType).intValue()), 0L);
            onParseIntent(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message));
        }
    }

    /**
     * Uses the same routing rule as parseNotifyIntent: a P2P session opens a chat, and anything
     * else is ignored.
     */
    private void onParseIntent(Intent intent) {
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    return;
                default:
                    return;
            }
        }
    }
}
