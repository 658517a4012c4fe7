/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

import java.net.URLDecoder;
import java.util.List;

import okhttp3.HttpUrl;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * The file name of a download: the Content-Disposition filename if the server sends one,
     * else the last segment of the URL's path, else "download".
     */
    public static String getNetFileName(okhttp3.Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("filename=")) {
                    String name = p.substring("filename=".length()).replace("\"", "").trim();
                    if (!name.isEmpty()) return decode(name);
                }
            }
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            List<String> segments = httpUrl.pathSegments();
            String last = segments.get(segments.size() - 1);
            if (!last.isEmpty()) return last;
        }
        // OkGo's falls back to "unknownfile_" plus the current time; this stub always gives
        // "download".
        return "download";
    }

    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (Exception e) {
            return name;
        }
    }
}
