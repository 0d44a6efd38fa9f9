// Stand-in for com.zhy.http.okhttp.cookie.store.PersistentCookieStore (hongyangAndroid okhttputils,
// not served here): keeps cookies by request host and saves the persistent ones in
// SharedPreferences, so they survive a restart.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;
    /**
     * host -> (name@domain/path -> cookie). Session cookies live only here; each store instance
     * reads the saved cookies once, when it is made.
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            Map<String, Cookie> hostCookies = new HashMap<>();
            try {
                JSONArray array = new JSONArray((String) entry.getValue());
                for (int i = 0; i < array.length(); i++) {
                    Cookie cookie = decodeCookie(array.getJSONObject(i));
                    if (cookie.expiresAt() > now) {
                        hostCookies.put(getCookieToken(cookie), cookie);
                    }
                }
            } catch (JSONException | RuntimeException e) {
                // An unreadable entry is dropped.
                continue;
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    /**
     * A cookie that is already expired removes the stored one of the same name, domain and path,
     * which is how a server deletes a cookie.
     */
    @Override
    public synchronized void add(HttpUrl url, List<Cookie> newCookies) {
        String host = url.host();
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(host, hostCookies);
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : newCookies) {
            if (cookie.expiresAt() <= now) {
                hostCookies.remove(getCookieToken(cookie));
            } else {
                hostCookies.put(getCookieToken(cookie), cookie);
            }
        }
        saveHost(host, hostCookies);
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        for (Cookie cookie : hostCookies.values()) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private void saveHost(String host, Map<String, Cookie> hostCookies) {
        JSONArray array = new JSONArray();
        for (Cookie cookie : hostCookies.values()) {
            if (cookie.persistent()) {
                array.put(encodeCookie(cookie));
            }
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        if (array.length() == 0) {
            editor.remove(host);
        } else {
            editor.putString(host, array.toString());
        }
        editor.apply();
    }

    private static String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private static JSONObject encodeCookie(Cookie cookie) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", cookie.name());
            json.put("value", cookie.value());
            json.put("expiresAt", cookie.expiresAt());
            json.put("domain", cookie.domain());
            json.put("path", cookie.path());
            json.put("secure", cookie.secure());
            json.put("httpOnly", cookie.httpOnly());
            json.put("hostOnly", cookie.hostOnly());
        } catch (JSONException e) {
            // put only fails for non-finite numbers, which a cookie does not hold.
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * Only persistent cookies are saved, so the expiry is always set again.
     */
    private static Cookie decodeCookie(JSONObject json) throws JSONException {
        Cookie.Builder builder = new Cookie.Builder()
                .name(json.getString("name"))
                .value(json.getString("value"))
                .expiresAt(json.getLong("expiresAt"))
                .path(json.getString("path"));
        if (json.getBoolean("hostOnly")) {
            builder.hostOnlyDomain(json.getString("domain"));
        } else {
            builder.domain(json.getString("domain"));
        }
        if (json.getBoolean("secure")) {
            builder.secure();
        }
        if (json.getBoolean("httpOnly")) {
            builder.httpOnly();
        }
        return builder.build();
    }
}
