/*
 * Adds app-wide headers to every request: a Bearer token, URL-encoded signed device information,
 * fixed app version and application names, the user's industry ids as a channel, and the selected
 * city id. The values are read from AccountUtil, InterestUtil and LocationUtil on each call, so a
 * change to the user or a selection applies to the next request.
 */
package com.pridelia.base.api.httpinterceptor;

import android.os.Build;
import android.text.TextUtils;

import com.pridelia.MyApp;
import com.pridelia.R;
import com.pridelia.location.LocationUtil;
import com.pridelia.location.model.RegionData;
import com.pridelia.model.DeviceInfo;
import com.pridelia.page.selectinterest.util.InterestUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.ListUtil;
import com.pridelia.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.vondear.rxtools.RxDeviceTool;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiHeaderInterceptor implements Interceptor {

    private static final String TAG = ApiHeaderInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        addHeaders(builder);//添加头文件

        Request request = builder.build();
        // Any IOException from further down the chain is rethrown with only the localized
        // request_failed text, so everything above sees that message instead of the original one.
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            throw new IOException(StringUtils.getString(R.string.request_failed));
        }
    }

    private void addHeaders(Request.Builder builder) {
        List<String> industryIdList = InterestUtil.getIndustryId();
        final RegionData regionData = LocationUtil.getCurrentUserSelectRegion();
        // addHeader appends rather than replaces. An empty access token gives an empty token
        // header, not a missing one. For industry ids 3 and 7 the channel becomes 3,7, an empty
        // list gives all, and a null region gives an empty city.
        builder.addHeader("token", TextUtils.isEmpty(AccountUtil.getCurrentUser().getAccessToken().getAccess_token()) ? "" : "Bearer " + AccountUtil.getCurrentUser().getAccessToken().getAccess_token())
                .addHeader("deviceInfo", getPrideliaDeviceInfo())
                .addHeader("Eig_AppVersion", "1.0")
                .addHeader("Eig_Application", "Pridelia_App")
                .addHeader("channel", ListUtil.isEmpty(industryIdList) ? "all" : TextUtils.join(",", industryIdList))
                .addHeader("city", regionData == null ? "" : regionData.getId());
    }

    //发送的请求头 deviceInfo
    private String getPrideliaDeviceInfo() {
        String os = "android";
        String osVersion = Build.VERSION.RELEASE;
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setSignAccesstoken(AccountUtil.getCurrentUser().getAccessToken().getAccess_token());
        deviceInfo.setSignDeviceBrand(RxDeviceTool.getBuildBrand());
        deviceInfo.setSignDeviceType(RxDeviceTool.getBuildMANUFACTURER());
        deviceInfo.setSignDeviceCode(RxDeviceTool.getSerialNumber());
        // getCountry returns the region part of the locale, for example US for en_US, and that
        // goes into the language field.
        String lang = MyApp.getInstance().getResources().getConfiguration().locale.getCountry();
        deviceInfo.setSignLanguage(lang);
        deviceInfo.setSignOs(os);
        deviceInfo.setSignOsVersion(osVersion);
        deviceInfo.setSignAppVersion("1.0");
        // The signature is taken only after every other field is set, then stored on the same
        // object before serialising.
        String signature = deviceInfo.getSignature();
        deviceInfo.setSignSignature(signature);
        String deviceInfoStr = JSON.toJSONString(deviceInfo);
        try {
            // Java always supports UTF-8, so the catch is not expected to run; if it did, the
            // unencoded JSON would be returned.
            deviceInfoStr = URLEncoder.encode(deviceInfoStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return deviceInfoStr;
    }

}
