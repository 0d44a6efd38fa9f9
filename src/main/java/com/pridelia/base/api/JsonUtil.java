/*
 * Wraps fastjson parsing and serialising so that failures return a default instead of throwing.
 * Both parse methods return null on failure and, when the input was not empty, log the raw text
 * and submit it through CrashUtils under json_parsing. toString returns an empty string if
 * serialising throws.
 */
package com.pridelia.base.api;

import android.text.TextUtils;
import android.util.Log;

import com.pridelia.utils.crash.CrashUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class JsonUtil {

    public static <T> T toObject(String jsonString, Class<T> clazz) {
        T t = null;
        String errorString = null;
        try {
            t = JSONObject.parseObject(jsonString, clazz);
        } catch (Exception e) {
            // A failed parse of null or empty input leaves errorString empty, so nothing is logged
            // or submitted; bad non-empty text such as {bad is submitted as the label followed by
            // a newline and {bad.
            errorString = TextUtils.isEmpty(jsonString) ? "" : jsonString;
        }
        if (!TextUtils.isEmpty(errorString)) {
            Log.d("AppUtils-Json", "JsonResponse Exception:" + errorString);
            String content = "Json解析异常：\n" + errorString;
            // The whole input goes into the report, so a large bad response produces an equally
            // large report.
            CrashUtils.getInstance().netSubmitLog("json_parsing", content, 3);
        }
        return t;
    }

    public static <T> List<T> toObjectList(String jsonString, Class<T> clazz) {
        List<T> list = null;
        String errorString = null;
        try {
            // Same flow as toObject but for a JSON array; a failure returns null rather than an
            // empty list, so callers must check for null.
            list = JSON.parseArray(jsonString, clazz);
        } catch (Exception e) {
            errorString = TextUtils.isEmpty(jsonString) ? "" : jsonString;
        }
        if (!TextUtils.isEmpty(errorString)) {
            Log.d("AppUtils-Json", "JsonResponse Exception:" + errorString);
            String content = "Json解析异常：\n" + errorString;
            CrashUtils.getInstance().netSubmitLog("json_parsing", content, 3);
        }
        return list;
    }


    public static String toString(Object object) {
        String jsonString = "";
        try {
            jsonString = JSONObject.toJSONString(object);
        } catch (Exception e) {

        }
        return jsonString;
    }
}
