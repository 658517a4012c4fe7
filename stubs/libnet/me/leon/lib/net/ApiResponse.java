/*
 * Stand-in for the maker's net library (me.leon.lib.net, not served), written from the app's
 * callers (app/net/JsonConverter).
 */
package me.leon.lib.net;

/** A JSON reply {code, msg, data}; code 0 is success. Read by Gson. */
public class ApiResponse<T> {
    int code;
    String msg;
    T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
