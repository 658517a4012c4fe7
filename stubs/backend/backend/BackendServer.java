/*
 * Stands in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers every call the app makes (routed by method and path only, whatever host the app names),
 * the Aliyun OSS calls of the OSS SDK, and downloads. Data comes from stubs/backend/data.json (or
 * the file named by the system property backend.data) and lives in memory.
 */
package backend;

import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final String origin;
    final Store store;
    final Oss oss;
    private final Router router = new Router();
    private final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, expiry millis}
    private final SecureRandom random = new SecureRandom();
    private final boolean log = Boolean.getBoolean("backend.log");

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        if (!Files.isRegularFile(data))
            throw new IOException("backend data file not found: " + data.toAbsolutePath() + " (set -Dbackend.data)");
        store = new Store(new String(Files.readAllBytes(data), StandardCharsets.UTF_8), origin);
        oss = new Oss(store, random);
        new Accounts(this).register(router);
        new Messages(store).register(router);
        new Releases(store).register(router);
        new Work(store).register(router);
        new Stats(store).register(router);
        oss.register(router);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The origin to send every call to, e.g. http://127.0.0.1:41234. */
    public String origin() {
        return origin;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The verify code last made for the phone by the verify-code call, or null. */
    public synchronized String verifyCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** Method and path of every route served. */
    public List<String> routes() {
        return router.routes();
    }

    synchronized String newVerifyCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        System.out.println("[backend] verify code for " + phone + ": " + code);
        return code;
    }

    /** Checks the code and uses it up; a message saying what is wrong, or null if it is right. */
    synchronized String useVerifyCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null) return "请先获取验证码";
        if (System.currentTimeMillis() > Long.parseLong(c[1])) {
            codes.remove(phone);
            return "验证码已过期，请重新获取";
        }
        if (!c[0].equals(code == null ? "" : code.trim())) return "验证码错误";
        codes.remove(phone);
        return null;
    }

    /**
     * A call made for a lawyer (telPhoneNumber header) from another device than the one the lawyer
     * last signed in on (equipmentCode header).
     */
    private boolean signedInElsewhere(Req r) {
        String phone = r.header("telPhoneNumber");
        String device = r.header("equipmentCode");
        JsonObject lawyer = phone == null || device == null ? null : store.lawyerByPhone(phone);
        String current = lawyer == null || !lawyer.has("equipmentCode") ? "" : lawyer.get("equipmentCode").getAsString();
        return !current.isEmpty() && !current.equals(device);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        Req r = null;
        try {
            r = Req.read(ex);
            Router.Handler h = router.find(r);
            synchronized (store) {
                if (h != null && signedInElsewhere(r)) out = Api.envelope(false, "10032", "您的账号已在其他设备登录，请重新登录");
                else if (h != null) out = h.handle(r);
                else if (!r.path.startsWith("/api/") && (out = oss.handle(r)) != null) {
                    // an OSS object or a download
                } else out = Reply.json(404, Api.envelope(false, "404", "接口不存在: " + r.method + " " + r.path));
            }
        } catch (Req.BadRequest e) {
            out = Api.fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = Reply.json(500, Api.envelope(false, "500", "服务器内部错误: " + e));
        }
        Reply reply = out instanceof Reply ? (Reply) out : Reply.json(200, out);
        if (log) System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        if (System.getProperty("backend.log") == null) System.setProperty("backend.log", "true");
        BackendServer s = start(port);
        System.out.println(s.origin());
    }
}
