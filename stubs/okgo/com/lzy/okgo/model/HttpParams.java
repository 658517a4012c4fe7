/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/** Request parameters by name; a later value for a name replaces the earlier one, nulls are skipped. */
public class HttpParams {
    /**
     * One value per name here; OkGo's keeps a list per name.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) urlParamsMap.put(key, value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }
}
