/*
 * Handles the text decoded by the inherited camera scanner. A string containing "webkey=" sends a
 * web-login request whose reply either closes the page or restarts scanning after two seconds.
 * http URLs on the app's own domain go to Router, other URLs are offered in a confirm dialog
 * before opening, and plain text is shown in a dialog. The waittingResponse flag and the delayed
 * Handler message tie the asynchronous login reply back to the scanner.
 */
package com.pridelia.page.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Locale;

import com.pridelia.R;
import com.pridelia.arouter.Router;
import com.pridelia.base.api.JsonUtil;
import com.pridelia.model.request.ScanQRRequest;
import com.pridelia.model.request.WebLoginRequest;
import com.pridelia.model.response.ScanResponse;
import com.pridelia.utils.ErrorUtil;
import com.pridelia.utils.ToastX;
import com.alibaba.android.arouter.facade.annotation.Route;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@Route(path = "/login/ScanQRCodePage", extras = 17)
public class ScanQRcodePage extends CaptureActivity {
    protected Activity mActivity = ScanQRcodePage.this;
    private AlertDialog mDialog;
    /**
     * True from the moment a web-login request is sent until its reply or failure callback runs;
     * requestLogin drops any scan that arrives meanwhile.
     */
    private boolean waittingResponse = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.mActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleResult(String resultString) {
        // An empty decode shows a toast and resumes the preview so the user can scan again.
        if (TextUtils.isEmpty(resultString)) {
            Toast.makeText(mActivity, R.string.scan_failed, Toast.LENGTH_SHORT).show();
            restartPreview();
        } else {
            requestLogin(resultString);
        }
    }

    private void requestLogin(final String resultString) {

        if (!TextUtils.isEmpty(resultString) && !waittingResponse) {


            if (resultString.contains("webkey=")) {
                String webkey = "";
                try {
                    // Takes the text between the first "webkey=" and any next one, so
                    // "a?webkey=k1" gives "k1". If the string ends with "webkey=", split drops the
                    // trailing empty piece, index 1 is out of range and the page closes.
                    webkey = resultString.split("webkey=")[1];
                } catch (Exception e) {
                    finish();
                    return;
                }
                waittingResponse = true;
                WebLoginRequest.newBuilder().scanQRRequest(ScanQRRequest.newBuilder().webkey(webkey).build())
                        .build().enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Cleared first, so each path below leaves the page ready for another
                        // scan.
                        waittingResponse = false;
                        if (response != null) {
                            if (response.isSuccessful()) {

                                try {
                                    ScanResponse scanResponse = JsonUtil.toObject(response.body().string(), ScanResponse.class);
                                    // Only a parsed body with code 201 counts as success. Any
                                    // other code, a null parse result, or a read or parse
                                    // exception goes to onFailure, which shows the retry toast and
                                    // schedules a restart.
                                    if (scanResponse != null && scanResponse.getCode() == 201) {
                                        ToastX.show(getString(R.string.login_success));
                                        finish();
                                    } else {
                                        onFailure(call, null);
                                    }
                                } catch (Exception e) {
                                    onFailure(call, e);
                                }
                            } else {
                                ErrorUtil.handleErrorResponse(response, true);
                                // After ErrorUtil reports the unsuccessful HTTP status, scanning
                                // resumes 2000 ms later through handler.
                                handler.sendEmptyMessageDelayed(0, 2000);
                            }
                        } else {
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        waittingResponse = false;
                        ToastX.show(getString(R.string.login_failed_please_retry));
                        handler.sendEmptyMessageDelayed(0, 2000);
                    }
                });
            } else {
                if (resultString.startsWith("http")) {

                    // Only app-domain links to these three paths are rewritten to the pridelia
                    // scheme; other app-domain links go to Router unchanged below.
                    if (isAppHost(resultString) && (resultString.contains("/index/detail_photo")
                            || resultString.contains("/index/detail_video") || resultString.contains("/learn/detail_video_course"))) {
                        String router = "";

                        try {
                            // https is tested first because an https link also starts with "http".
                            // Either way the scheme name is cut off and "pridelia" is put before
                            // the remaining "://", so host and path stay the same.
                            if (resultString.startsWith("https")) {
                                router = "pridelia" + resultString.substring(5);
                            } else if (resultString.startsWith("http")) {
                                router = "pridelia" + resultString.substring(4);
                            }

                        } catch (Exception e) {
                        }
                        Router.start(router);
                        finish();
                        return;
                    }


                    if (isAppHost(resultString)) {
                        Router.start(resultString);
                        finish();
                        return;
                    }

                    // Links on other hosts open only after the user confirms. Cancel resumes
                    // scanning; confirm hands the URL to whatever app handles ACTION_VIEW, then
                    // closes the page.
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setTitle(R.string.open_url_hint)//设置对话框的标题
                            .setMessage(resultString)//设置对话框的内容
                            //设置对话框的按钮
                            .setPositiveButton(R.string.open_url, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri uri = Uri.parse(resultString);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            restartPreview();
                        }
                    }).show();

                } else {
                    // Non-URL text is only displayed; confirming closes the page.
                    new android.support.v7.app.AlertDialog.Builder(this)
                            .setTitle(R.string.scan_result)//设置对话框的标题
                            .setMessage(resultString)//设置对话框的内容
                            //设置对话框的按钮
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
                }
            }
        }
    }

    private static boolean isAppHost(String url) {
        // Uri.parse yields a null host for strings without an authority, and such strings count as
        // not matching.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Lowercases with Locale.ROOT so the result does not depend on the device language.
        host = host.toLowerCase(Locale.ROOT);
        // Matches the domain itself or any subdomain, since the suffix includes the leading dot. A
        // host that only ends in the same letters, such as one ending in "xapp.example", does not
        // match.
        return host.equals("app.example") || host.endsWith(".app.example");
    }

    /**
     * Every message restarts the preview, whatever its what value; requestLogin posts only message
     * 0, with a 2000 ms delay.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            restartPreview();
        }

    };
}
