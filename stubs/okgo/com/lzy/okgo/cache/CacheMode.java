/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.cache;

/** Cache modes; the app only asks for none, and the stand-in caches nothing. */
public enum CacheMode {
    /**
     * OkGo's CacheMode has more modes, such as DEFAULT.
     */
    NO_CACHE
}
