/*
 * Runs the app's launch screen. It first makes sure camera and storage permissions are granted
 * through LaunchPagePermissionsDispatcher, then runs InitTask to pick an ad and load city data in
 * the background. After a 100 ms timer it routes to the main page, passing the chosen ad if there
 * is one, and finishes itself. If permissions are denied, a dialog either asks again or sends the
 * user to the app settings, and checking restarts on return. Cancelling any of these dialogs
 * closes the activity.
 */
package com.pridelia.page.launch;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.pridelia.R;
import com.pridelia.base.BaseActivity;
import com.pridelia.base.db.table.AdModel;
import com.pridelia.city.util.CityUtil;
import com.pridelia.page.advertisement.util.AdUtil;
import com.pridelia.utils.AppUtils;
import com.pridelia.utils.PermissionUtil;
import com.pridelia.utils.StringUtils;
import com.pridelia.utils.ToastX;
import com.pridelia.utils.widget.RequestPermissionDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@Route(path = "/launch/LaunchPage")
@RuntimePermissions
public class LaunchPage extends BaseActivity implements DialogInterface.OnCancelListener {

    /**
     * Request code for the app settings screen; onActivityResult matches it to re-run the
     * permission check when the user comes back.
     */
    public static final int REQUEST_CODE_GO_TO_APP_SETTING = 123;
    View initLayout;
    private CountDownTimer countDownTimer;
    /**
     * Written by InitTask.doInBackground on a worker thread and read later in the timer's onFinish
     * on the main thread, after onPostExecute has started the countdown.
     */
    AdModel adModel = null;
    InitTask initTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_launch);
        initLayout = findViewById(R.id.initLayout);
        // Entry point of the launch flow: the dispatcher calls checkPermission straight away if
        // all three permissions are held, otherwise it shows the rationale dialog or the system
        // request.
        LaunchPagePermissionsDispatcher.checkPermissionWithPermissionCheck(this);
    }

    /**
     * Empty body, so Back does nothing here; the screen closes only through the finish calls
     * below.
     */
    @Override
    public void onBackPressed() {
    }

    public void startCountDown() {
        // Total and interval are both 100 ms, so onFinish fires once about 100 ms after start and
        // onTick has no work.
        countDownTimer = new CountDownTimer(100,100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                Postcard postcard = ARouter.getInstance().build("/main/MainPage")
                        .withTransition(R.anim.activity_still_short, 0);
               // The extra is attached only when InitTask found an ad to play; otherwise the main
               // page gets no adModel.
               if( adModel != null )
                postcard.withParcelable("adModel", adModel);
                postcard.navigation(LaunchPage.this);
                // Finishing after navigation removes the launch page from the back stack.
                finish();

            }
        };
        countDownTimer.start();
    }

    public void initApp() {
        initTask = new InitTask();
        // Each call builds a new task, because an AsyncTask instance can be executed only once.
        initTask.execute();
    }

    /**
     * Reached only when the dispatcher has confirmed that all three permissions are granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void checkPermission() {
        initApp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls checkPermission, onNeverAskAgain or
        // onPermissionDenied depending on the grants.
        LaunchPagePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(final PermissionRequest request) {
        // The dialog lists only the permissions still missing, turned into readable names and
        // joined one per line.
        List<String> ungrantedPermissionList = PermissionUtil.pickUngrantedPremission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> ungrantedPermissionTitleList = PermissionUtil.batchConvertPermissionToReadableString(this, ungrantedPermissionList);
        RequestPermissionDialog requestPermissionDialog = RequestPermissionDialog.newInstance(StringUtils.getString(R.string.app_need_permission), TextUtils.join("\n", ungrantedPermissionTitleList));
        requestPermissionDialog.setListner(new RequestPermissionDialog.Listener() {
            @Override
            public void onClickOk() {
                // Proceeding issues the system permission request again.
                request.proceed();
            }

            @Override
            public void onCancel() {
                // Cancelling closes the launch screen instead of calling request.cancel().
                finish();
            }
        });
        requestPermissionDialog.show(getSupportFragmentManager(), "");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDenied() {
        List<String> ungrantedPermissionList = PermissionUtil.pickUngrantedPremission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> ungrantedPermissionTitleList = PermissionUtil.batchConvertPermissionToReadableString(this, ungrantedPermissionList);
        RequestPermissionDialog requestPermissionDialog = RequestPermissionDialog.newInstance(StringUtils.getString(R.string.app_need_permission), TextUtils.join("\n", ungrantedPermissionTitleList));
        requestPermissionDialog.setListner(new RequestPermissionDialog.Listener() {
            @Override
            public void onClickOk() {
                // OK restarts the whole check, which can lead to the rationale dialog or the
                // system request again.
                LaunchPagePermissionsDispatcher.checkPermissionWithPermissionCheck(LaunchPage.this);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        requestPermissionDialog.show(getSupportFragmentManager(), "");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain() {
        List<String> ungrantedPermissionList = PermissionUtil.pickUngrantedPremission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> ungrantedPermissionTitleList = PermissionUtil.batchConvertPermissionToReadableString(this, ungrantedPermissionList);
        // The title asks the user to grant the permissions in the settings, since the system
        // prompt will no longer appear.
        RequestPermissionDialog requestPermissionDialog = RequestPermissionDialog.newInstance(StringUtils.getString(R.string.grant_permission_in_setting), TextUtils.join("\n", ungrantedPermissionTitleList));
        requestPermissionDialog.setListner(new RequestPermissionDialog.Listener() {
            @Override
            public void onClickOk() {
                // The result comes back to onActivityResult under REQUEST_CODE_GO_TO_APP_SETTING.
                AppUtils.gotoAppSetting(LaunchPage.this, REQUEST_CODE_GO_TO_APP_SETTING);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        requestPermissionDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_GO_TO_APP_SETTING:
                // resultCode is ignored; the permissions are re-checked whatever the user did in
                // the settings.
                LaunchPagePermissionsDispatcher.checkPermissionWithPermissionCheck(this);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns null on success, or the caught Exception from the city steps, which onPostExecute
     * uses to choose between failing and navigating.
     */
    public class InitTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground starts.
            CityUtil.installUpdateAlarm();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            long start = System.currentTimeMillis();
            // The ad lookup sits before the try, so only failures in the two city steps become the
            // returned result.
            adModel = AdUtil.getShouldPlayAd();
            try {
                // If either city step throws, the steps after it are skipped and the exception is
                // returned.
                CityUtil.copyCityFromAsset();
                CityUtil.populateCityList();
                // Logs the elapsed milliseconds of the whole initialization.
                Timber.e("init use time:" + (System.currentTimeMillis() - start));
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Object ret) {
            // Hides the loading layout whether initialization succeeded or failed.
            initLayout.setVisibility(View.INVISIBLE);

            //城市列表过旧时进行更新
            CityUtil.updateCityIfTooOld();
            // These update calls run before the failure check, so they also happen when
            // initialization failed.
            AdUtil.maybeUpdateAd();
            // On failure a toast is shown and the activity finishes without navigating; on success
            // the countdown leads to the main page.
            if(ret instanceof Exception) {
                ToastX.show(R.string.app_init_failed);
                finish();
                return;
            }
            startCountDown();
        }
    }

}
