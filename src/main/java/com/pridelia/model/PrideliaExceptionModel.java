/*
 * Describes one app error report, combining a caller-chosen type, rating and info text with user,
 * device, network and version details. Field initializers capture those details when an instance
 * is constructed, so each report reflects the state at that moment, not when it is sent. Only
 * type, rating and info can be changed afterwards; the rest is read through getters.
 */
package com.pridelia.model;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.pridelia.MyApp;
import com.pridelia.page.my.settings.VersionUtil;
import com.pridelia.utils.AccountUtil;
import com.pridelia.utils.crash.CrashUtils;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxNetTool;

public class PrideliaExceptionModel {

    /**
     * Values for type. The field starts as type_app_crash, and setType accepts any string, not
     * only these.
     */
    public static final String type_json_parsing = "json_parsing";//json解析异常
    public static final String type_network_timeout = "network_timeout";//网络请求超时
    public static final String type_high_memory = "high_memory";//内存过高->OOM
    public static final String type_app_crash = "app_crash";//APP崩溃
    public static final String type_server_error_500 = "server_error_500";//服务器错误
    public static final String type_im_login_exception = "im_not_login_exception";//IM未登录异常
    public static final String type_video_player = "video_player";//视频播放错误
    public static final String type_pay_error = "pay_error";//支付回调错误


    /**
     * Candidate values for rating, which defaults to 0; setRating does not check the range.
     */
    public static final int rating_0 = 0;
    public static final int rating_1 = 1;
    public static final int rating_2 = 2;
    public static final int rating_3 = 3;
    public static final int rating_4 = 4;

    private String type = type_app_crash;
    private String device_from = "app_android";
    private int rating;
    private int log_status;
    /**
     * Initializers run in declaration order before the constructor body; these call instance
     * helpers that use only the application context and the current account, not other fields.
     */
    private String phone = getUserPhone();
    private String user_id = getUserId();
    private String user_nickname = getUserName();
    private String device_name = RxDeviceTool.getBuildBrandModel();
    private String device_brand = RxDeviceTool.getBuildBrand();
    private String address_info = CrashUtils.address_info;
    private String lan_ip = getLanIp();
    private String net_type = getNetStatus();
    /**
     * Stored as 1 when connected and 0 otherwise, instead of as a boolean.
     */
    private int net_connected = RxNetTool.isConnected(getContext())?1:0;
    private String mac_address = "";
    private String osVersion = Build.VERSION.RELEASE;
    private String appVersion = VersionUtil.getCurrentVersion(getContext());
    private String info ;

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }


    private Context getContext(){
        return MyApp.getAppContext();
    }

    private String getLanIp() {
        // Returns an empty string when Wi-Fi is switched off; otherwise the address comes from the
        // current connection info.
        WifiManager wm = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        String stringIp;
        if(!wm.isWifiEnabled()) {
            stringIp = "";
        } else {
            WifiInfo wi = wm.getConnectionInfo();
            int ipAdd = wi.getIpAddress();
            stringIp = intToIp(ipAdd);
        }
        return stringIp;
    }

    private  String intToIp(int i) {
        // The int holds the address lowest byte first, so each byte is masked out from low to
        // high; for example 0x04030201 becomes 1.2.3.4.
        return ( i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    private String getNetStatus(){
        // The checks run in a fixed order, so Wi-Fi wins over mobile data; a connection matching
        // none of them, including no connection, stays unknown.
        String net_status = "unknown";
        if (RxNetTool.isWifi(getContext())){
            net_status = "WIFI";
        }else if (RxNetTool.is4G(getContext())){
            net_status = "4G";
        }else if (RxNetTool.is3rd(getContext())){
            net_status = "3G";
        }
        return net_status;
    }

    private String getUserPhone() {
        return AccountUtil.getCurrentUser().mobile;
    }

    private String getUserId() {
        return AccountUtil.getCurrentUser().getId();
    }

    private String getUserName() {
        return AccountUtil.getCurrentUser().getAccount();
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getDevice_from() {
        return device_from;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_brand() {
        return device_brand;
    }

    public String getAddress_info() {
        return address_info;
    }

    public String getLan_ip() {
        return lan_ip;
    }

    public String getNet_type() {
        return net_type;
    }

    public int getNet_connected() {
        return net_connected;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getLog_status() {
        return log_status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
