/*
 * Stand-in for the maker's net library (me.leon.lib.net, not served), written from the app's
 * callers (app/net/JsonConverter).
 */
package me.leon.lib.net;

/** A JSON reply {code, msg} without data. Read by Gson. */
public class SimpleResponse {
    int code;
    String msg;

    /** The same reply as an ApiResponse without data. */
    public ApiResponse<Void> toHTTPResponse() {
        ApiResponse<Void> response = new ApiResponse<>();
        response.code = code;
        response.msg = msg;
        return response;
    }
}
