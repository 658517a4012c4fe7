/*
 * Stands in for the app's backend, which can't be had here: a raw answer (status, headers,
 * bytes) for what is not a JSON envelope, such as OSS objects and downloads.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    static Reply json(int status, Object json) {
        return new Reply(status, "application/json;charset=UTF-8",
                Api.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
