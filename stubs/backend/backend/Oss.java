/*
 * Stands in for the app's backend, which can't be had here, on its Aliyun OSS side: the STS token
 * call that OSSAuthCredentialsProvider makes, and object PUT/GET/HEAD/DELETE in the path style the
 * OSS Android SDK uses for an IP endpoint (http://127.0.0.1:PORT/{bucket}/{key}), with the SDK's
 * V1 signature checked against the issued STS keys. Objects live in memory; an uploaded object is
 * also served at /{key}, the path of its public URL https://{bucket}.{endpoint}/{key}. The files of
 * data.json are served the same way, for downloads.
 *
 * The JDK server sends header names as "Etag" and "X-oss-request-id"; SDK 2.9.21 looks response
 * headers up case-sensitively ("ETag", "x-oss-hash-crc64ecma"), so it sees no ETag, request id or
 * CRC from here (uploads still succeed; its CRC check is then skipped). Other clients read them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static backend.Api.s;

final class Oss {
    private static final List<String> SIGNED_PARAMS = Arrays.asList("acl", "append", "position", "uploads", "uploadId",
            "partNumber", "delete", "symlink", "restore", "tagging", "objectMeta", "security-token", "sequential",
            "x-oss-process", "response-content-type", "response-content-language", "response-expires",
            "response-cache-control", "response-content-disposition", "response-content-encoding");
    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC_TABLE[n] = c;
        }
    }

    private static final class Obj {
        final byte[] data;
        final String contentType;
        final String md5Hex;
        final String lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));

        Obj(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType;
            this.md5Hex = hex(digest("MD5", data));
        }
    }

    private final Map<String, Obj> objects = new HashMap<>();
    private final Map<String, String[]> keys = new HashMap<>(); // AccessKeyId -> {secret, token, expiry millis}
    private final SecureRandom random;

    Oss(Store store, SecureRandom random) {
        this.random = random;
        for (JsonObject f : store.all("files")) {
            byte[] data = f.has("base64") ? Base64.getDecoder().decode(s(f, "base64"))
                    : s(f, "text").getBytes(StandardCharsets.UTF_8);
            Obj o = new Obj(data, s(f, "contentType"));
            if (f.has("path")) objects.put(s(f, "path"), o);
            for (JsonElement p : Api.arr(f, "paths")) objects.put(p.getAsString(), o);
        }
    }

    void register(Router r) {
        r.add("GET", "/api/oss/getStstoken", this::stsToken); // E10
    }

    /** The STS answer OSSAuthCredentialsProvider reads; the keys hold for an hour. */
    private Object stsToken(Req r) {
        String id = "STS.stub" + token(12);
        String secret = token(30);
        String securityToken = "CAIS" + token(60);
        long expiry = System.currentTimeMillis() + 3600_000L;
        keys.put(id, new String[]{secret, securityToken, String.valueOf(expiry)});
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", id);
        o.addProperty("AccessKeySecret", secret);
        o.addProperty("SecurityToken", securityToken);
        o.addProperty("Expiration", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .format(ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(expiry), ZoneOffset.UTC)));
        return o;
    }

    /** Object calls and downloads; null if the request is none of them. */
    Object handle(Req r) throws Exception {
        switch (r.method) {
            case "GET":
            // GET and HEAD are served with no signature check and no bucket check, for any stored
            // path. Real OSS checks the signature on a private bucket and answers AccessDenied to
            // an unsigned request.
            case "HEAD": {
                Obj o = objects.get(r.path);
                if (o == null) return error(404, "NoSuchKey", "The specified key does not exist.");
                return ossReply(200, o.contentType, o.data).header("ETag", "\"" + o.md5Hex.toUpperCase(Locale.ROOT) + "\"")
                        .header("Last-Modified", o.lastModified)
                        .header("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(o.data)));
            }
            case "PUT":
            case "DELETE": {
                int slash = r.path.indexOf('/', 1);
                if (slash < 0 || slash == r.path.length() - 1) return error(400, "InvalidObjectName", "Bucket and key are needed.");
                String bucket = r.path.substring(1, slash), key = r.path.substring(slash + 1);
                Reply denied = checkSignature(r, bucket, key);
                if (denied != null) return denied;
                if (r.method.equals("DELETE")) {
                    objects.remove(r.path);
                    objects.remove("/" + key);
                    return ossReply(204, "application/xml", null);
                }
                if (r.query.containsKey("uploads") || r.query.containsKey("partNumber") || r.query.containsKey("append"))
                    return error(501, "NotImplemented", "Only simple PutObject is served here.");
                String md5 = r.header("Content-MD5");
                if (md5 != null && !md5.isEmpty()
                        && !md5.equals(Base64.getEncoder().encodeToString(digest("MD5", r.body))))
                    return error(400, "InvalidDigest", "The Content-MD5 you specified was invalid.");
                Obj o = new Obj(r.body, r.header("Content-Type"));
                objects.put(r.path, o);
                objects.put("/" + key, o);
                System.out.println("[backend] stored object " + r.path + " (" + r.body.length + " bytes)");
                // with an upload callback, OSS answers what the callback server says; none is called here
                boolean callback = r.header("x-oss-callback") != null;
                return ossReply(200, callback ? "application/json" : "application/xml",
                        callback ? ("{\"Status\":\"OK\",\"object\":\"" + key.replace("\"", "") + "\"}").getBytes(StandardCharsets.UTF_8) : null).header("ETag", "\"" + o.md5Hex.toUpperCase(Locale.ROOT) + "\"")
                        .header("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(o.data)));
            }
            default:
                return null;
        }
    }

    /** MD5 (hex) of the object that an URL of this server names, or null. */
    String md5Of(String url) {
        String path = url;
        int scheme = url.indexOf("://");
        if (scheme >= 0) {
            int slash = url.indexOf('/', scheme + 3);
            path = slash < 0 ? "/" : url.substring(slash);
        }
        Obj o = objects.get(path);
        return o == null ? null : o.md5Hex;
    }

    /** Checks "Authorization: OSS AccessKeyId:Signature" (V1); an error reply, or null if valid. */
    private Reply checkSignature(Req r, String bucket, String key) throws Exception {
        String auth = r.header("Authorization");
        // Only the Authorization header is accepted here. Real OSS also takes a signed URL that
        // carries OSSAccessKeyId, Expires and Signature in the query, but here such a URL gets
        // AccessDenied.
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0)
            return error(403, "AccessDenied", "You have no right to access this object because of bucket acl.");
        String id = auth.substring(4, auth.lastIndexOf(':')).trim(), signature = auth.substring(auth.lastIndexOf(':') + 1);
        String[] k = keys.get(id);
        if (k == null) return error(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
        if (System.currentTimeMillis() > Long.parseLong(k[2])) return error(403, "SecurityTokenExpired", "The security token you provided has expired.");
        if (!k[1].equals(r.header("x-oss-security-token"))) return error(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("content-md5", "");
        signed.put("content-type", "");
        for (Map.Entry<String, List<String>> h : r.headers.entrySet()) {
            // The Date header goes only into the string to sign and is never compared with the
            // clock. Real OSS rejects a request whose Date is too far off with
            // RequestTimeTooSkewed.
            String name = h.getKey().toLowerCase(Locale.ROOT);
            if (name.equals("content-md5") || name.equals("content-type") || name.equals("date") || name.startsWith("x-oss-"))
                signed.put(name, h.getValue().get(0).trim());
        }
        StringBuilder sb = new StringBuilder(r.method).append('\n');
        for (Map.Entry<String, String> e : signed.entrySet())
            sb.append(e.getKey().startsWith("x-oss-") ? e.getKey() + ":" + e.getValue() : e.getValue()).append('\n');
        sb.append('/').append(bucket).append('/').append(key);
        TreeMap<String, String> sub = new TreeMap<>();
        r.query.forEach((name, value) -> { if (SIGNED_PARAMS.contains(name)) sub.put(name, value); });
        char sep = '?';
        for (Map.Entry<String, String> e : sub.entrySet()) {
            sb.append(sep).append(e.getKey());
            if (!e.getValue().isEmpty()) sb.append('=').append(e.getValue());
            sep = '&';
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(k[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8)));
        if (!expected.equals(signature))
            return error(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided. StringToSign: "
                    + sb.toString().replace("\n", "\\n"));
        return null;
    }

    private Reply ossReply(int status, String type, byte[] body) {
        return new Reply(status, type, body).header("Server", "AliyunOSS").header("x-oss-request-id", token(24))
                .header("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
    }

    private Reply error(int status, String code, String message) {
        String id = token(24);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message.replace("&", "&amp;").replace("<", "&lt;") + "</Message>\n  <RequestId>" + id
                + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        Reply reply = ossReply(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        reply.headers.put("x-oss-request-id", id);
        return reply;
    }

    /** CRC-64/XZ (ECMA-182), the x-oss-hash-crc64ecma value. */
    static long crc64(byte[] data) {
        long c = ~0L;
        for (byte b : data) c = CRC_TABLE[(int) ((c ^ b) & 0xff)] ^ (c >>> 8);
        return ~c;
    }

    private String token(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < length; k++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
