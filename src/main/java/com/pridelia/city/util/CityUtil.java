package com.pridelia.city.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Log;

import com.pridelia.MyApp;
import com.pridelia.base.api.ApiManager;
import com.pridelia.city.service.UpdateCityService;
import com.pridelia.city.model.City;
import com.pridelia.utils.PreferenceUtil;
import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps the city list. The bundled assets/city.json (a JSON array of City objects) is copied once
 * into the app's files dir; that copy is what is read into memory and what a newer list from the
 * server ("setup/cities", same format) replaces.
 */
public class CityUtil {

    public static final String CITY_FILE_NAME = "city.json";
    /**
     * Sent as the "version" query of allCity; it names the format of the list, like the "1.0" that
     * UpdateSetupService sends for setup.
     */
    public static final String CITY_DATA_VERSION = "1.0";
    public static final long UPDATE_CITY_INTERVAL_MS = DateUtils.DAY_IN_MILLIS;
    public static final String PREF_KEY_LAST_UPDATE_CITY_TIMESTAMP = "com.pridelia.pref.city.PREF_KEY_LAST_UPDATE_CITY_TIMESTAMP";

    /**
     * Guards the city file, so a reader never sees it half-replaced.
     */
    private static final Object FILE_LOCK = new Object();

    /**
     * Replaced as a whole (never changed in place), so a list handed out stays consistent.
     */
    private static volatile List<City> cityList = Collections.emptyList();

    /**
     * The list read by the last successful populateCityList or server update; empty before that.
     * The list is read-only.
     */
    public static List<City> getCityList() {
        return cityList;
    }

    /**
     * Installs an inexact daily alarm that starts UpdateCityService, as SetupUtil does for the
     * setup; FLAG_CANCEL_CURRENT replaces any alarm installed earlier.
     */
    public static void installUpdateAlarm() {
        Intent intent = new Intent(MyApp.getAppContext(), UpdateCityService.class);
        PendingIntent pintent = PendingIntent.getService(MyApp.getAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarm = (AlarmManager) MyApp.getAppContext().getSystemService(Context.ALARM_SERVICE);
        if (null != alarm) {
            alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, UPDATE_CITY_INTERVAL_MS, UPDATE_CITY_INTERVAL_MS, pintent);
        }
    }

    /**
     * Copies assets/city.json into the files dir unless a copy is already there. A failed copy
     * leaves no file behind and throws.
     */
    public static void copyCityFromAsset() throws Exception {
        synchronized (FILE_LOCK) {
            File cityFile = getCityFile();
            if (cityFile.exists()) {
                return;
            }
            File tempFile = new File(cityFile.getPath() + ".tmp");
            InputStream inStream = MyApp.getAppContext().getAssets().open(CITY_FILE_NAME);
            try {
                writeToFile(inStream, tempFile);
            } finally {
                inStream.close();
            }
            if (!tempFile.renameTo(cityFile)) {
                tempFile.delete();
                throw new IOException("cannot rename " + tempFile + " to " + cityFile);
            }
        }
    }

    /**
     * Reads the local city file into memory. Throws when the file is missing, is not a JSON array
     * of cities, or holds no city; the list in memory is then left as it was.
     */
    public static void populateCityList() throws Exception {
        String json;
        synchronized (FILE_LOCK) {
            json = readFile(getCityFile());
        }
        cityList = parseCityList(json);
    }

    /**
     * Reads the local city file into memory as populateCityList() does; unless force is set, a
     * list already read is kept and the file is not read again.
     */
    public static void populateCityList(boolean force) throws Exception {
        if (force || cityList.isEmpty()) {
            populateCityList();
        }
    }

    /**
     * If the last check is older than UPDATE_CITY_INTERVAL_MS, fetches the list from the server on
     * a background thread. The time is stored before the fetch, so a failed fetch is retried only
     * after the next interval.
     */
    public static void updateCityIfTooOld() {
        long lastUpdateCityTimestamp = PreferenceUtil.getLong(PREF_KEY_LAST_UPDATE_CITY_TIMESTAMP, 0L);
        if (System.currentTimeMillis() - lastUpdateCityTimestamp > UPDATE_CITY_INTERVAL_MS) {
            PreferenceUtil.putLong(PREF_KEY_LAST_UPDATE_CITY_TIMESTAMP, System.currentTimeMillis());
            Timber.e("updateCityIfTooOld:detect city too old and will update immediately...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    updateCityFromServer();
                }
            }, "UpdateCity").start();
        }
    }

    /**
     * Sends the md5 of the local file; only a 200 answer carries a new list. The download is
     * parsed before it replaces the local file, so a broken answer never reaches the next start.
     */
    private static void updateCityFromServer() {
        File downloadFile = new File(getCityFile().getPath() + ".download");
        try {
            Response<ResponseBody> response = ApiManager.getService().allCity(CITY_DATA_VERSION, getCityFileHash()).execute();
            ResponseBody body = response.body();
            if (response.code() != HttpURLConnection.HTTP_OK || body == null) {
                if (body != null) {
                    body.close();
                }
                Timber.e("updateCityFromServer:no new city list, code " + response.code());
                return;
            }
            try {
                writeToFile(body.byteStream(), downloadFile);
            } finally {
                body.close();
            }
            List<City> newCityList = parseCityList(readFile(downloadFile));
            synchronized (FILE_LOCK) {
                if (!downloadFile.renameTo(getCityFile())) {
                    throw new IOException("cannot rename " + downloadFile + " to " + getCityFile());
                }
            }
            cityList = newCityList;
        } catch (Exception e) {
            downloadFile.delete();
            Timber.e("updateCityFromServer:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Lower-case hex MD5 of the local city file, or "" when there is none.
     */
    private static String getCityFileHash() throws Exception {
        byte[] content;
        synchronized (FILE_LOCK) {
            File cityFile = getCityFile();
            if (!cityFile.exists()) {
                return "";
            }
            content = readBytes(cityFile);
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(content);
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static List<City> parseCityList(String json) throws Exception {
        // fastjson throws JSONException on text that is not a JSON array of objects.
        List<City> list = JSON.parseArray(json, City.class);
        if (list == null || list.isEmpty()) {
            throw new Exception("city list is empty");
        }
        return Collections.unmodifiableList(list);
    }

    private static File getCityFile() {
        return new File(MyApp.getAppContext().getFilesDir(), CITY_FILE_NAME);
    }

    private static String readFile(File file) throws IOException {
        return new String(readBytes(file), "UTF-8");
    }

    private static byte[] readBytes(File file) throws IOException {
        InputStream inStream = new FileInputStream(file);
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, count);
            }
            return outStream.toByteArray();
        } finally {
            inStream.close();
        }
    }

    /**
     * A failed write deletes the partly written file before rethrowing.
     */
    private static void writeToFile(InputStream inStream, File file) throws IOException {
        OutputStream outStream = new FileOutputStream(file);
        boolean written = false;
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, count);
            }
            written = true;
        } finally {
            outStream.close();
            if (!written) {
                file.delete();
            }
        }
    }
}
