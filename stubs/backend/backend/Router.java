/*
 * Stands in for the app's backend, which can't be had here: routes by method and path, where a
 * {name} segment matches any one segment. Trailing slashes don't matter.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Router {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();
    private final List<String> listing = new ArrayList<>();

    Router add(String method, String path, Handler h) {
        String p = trim(path);
        listing.add(method + " " + path);
        if (p.contains("{")) patterns.add(new Object[]{method, p.split("/"), h});
        else exact.put(method + " " + p, h);
        return this;
    }

    /** The handler for the request, its {name} values put into the request; null if none. */
    Handler find(Req r) {
        String p = trim(r.path);
        Handler h = exact.get(r.method + " " + p);
        if (h != null) return h;
        String[] segs = p.split("/");
        for (Object[] route : patterns) {
            String[] pat = (String[]) route[1];
            if (!route[0].equals(r.method) || pat.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{")) vars.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                else ok = pat[i].equals(segs[i]);
            }
            if (ok) {
                r.vars.putAll(vars);
                return (Handler) route[2];
            }
        }
        return null;
    }

    List<String> routes() {
        return listing;
    }

    private static String trim(String path) {
        return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
