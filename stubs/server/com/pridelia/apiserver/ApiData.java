package com.pridelia.apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The API replacement's data, held in memory (part of the stand-in for the app's API server).
 * It starts with a little content so that the app has something to show; tests change it.
 */
public class ApiData {

    /** Ads as the app reads them (AdResponse). */
    public final List<JSONObject> ads = new ArrayList<>();

    /** Files served under files/{name}, e.g. ad images. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    /** The city list (City rows), sent when the app's copy differs. */
    public JSONArray cities;

    ApiData() {
        try {
            cities = JSON.parseArray(new String(Files.readAllBytes(new File("src/main/assets/city.json").toPath()), "UTF-8"));
        } catch (Exception e) {
            cities = new JSONArray();
        }
        long now = System.currentTimeMillis();
        files.put("ad-open.png", solidPng(0xE8384F));
        JSONObject deploy = new JSONObject();
        deploy.put("startTime", now - 86400000L);
        deploy.put("endTime", now + 30 * 86400000L);
        JSONObject ad = new JSONObject();
        ad.put("id", "ad-1");
        ad.put("position", "app_open_image");
        ad.put("status", "process");
        ad.put("createTime", now);
        ad.put("updateTime", now);
        ad.put("creator", "admin");
        ad.put("appAdvertiseUrl", "files/ad-open.png");
        ad.put("positionDetail", new JSONArray(Collections.<Object>singletonList(deploy)));
        ads.add(ad);
    }

    /** A small one-colour PNG, standing in for uploaded pictures. */
    static byte[] solidPng(int rgb) {
        try {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
