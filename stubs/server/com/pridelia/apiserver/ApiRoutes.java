package com.pridelia.apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static com.pridelia.apiserver.ApiServer.Reply;

/**
 * The endpoints of the API replacement (stand-in for the app's API server), each working on
 * {@link ApiData}. Paths are those of base/api/service/ApiService.
 */
class ApiRoutes {

    static void install(final ApiServer server) {
        final ApiData data = server.data;

        // Ads of a position family: "app_open" gives app_open_image and app_open_video.
        server.on("GET", "promotion/ads/search/findByPosition", request -> {
            String position = request.param("position");
            JSONArray list = new JSONArray();
            for (JSONObject ad : data.ads) {
                if (position != null && ad.getString("position").startsWith(position)) {
                    JSONObject copy = new JSONObject(ad);
                    String url = ad.getString("appAdvertiseUrl");
                    copy.put("appAdvertiseUrl", url.startsWith("http") ? url : server.baseUrl() + url);
                    list.add(copy);
                }
            }
            return Reply.json(list);
        });

        server.on("GET", "files/{name}", request -> {
            byte[] file = data.files.get(request.pathParams.get(0));
            return file == null ? Reply.error(404, 404, "no such file") : Reply.bytes(file);
        });

        // The city list, when the app's copy (by md5) is not the current one; 304 otherwise.
        server.on("GET", "setup/cities", request -> {
            byte[] list = data.cities.toJSONString().getBytes(StandardCharsets.UTF_8);
            if (md5(list).equals(request.param("md5"))) {
                return new Reply(304, "application/json", new byte[0]);
            }
            return new Reply(200, "application/json;charset=UTF-8", list);
        });
    }

    static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }
}
