package app.network

import okhttp3.HttpUrl
import okhttp3.Interceptor

/**
 * Points the API at one origin: when the system property `api.origin` is set (e.g.
 * `http://127.0.0.1:8089`), absolute URLs get its scheme, host and port, keeping path and query.
 * When it is not set, URLs are left alone.
 */
object ApiOrigin {
    /**
     * Read on every access, so a changed property applies to the next request; a blank or
     * unparsable value means no rewrite.
     */
    private val origin: HttpUrl?
        get() = System.getProperty("api.origin")?.takeIf { it.isNotBlank() }?.let { HttpUrl.parse(it) }

    private fun HttpUrl.onto(o: HttpUrl): HttpUrl =
        newBuilder().scheme(o.scheme()).host(o.host()).port(o.port()).build()

    fun rewrite(url: String): String {
        val o = origin ?: return url
        // A URL that does not parse comes back unchanged.
        return HttpUrl.parse(url)?.onto(o)?.toString() ?: url
    }

    /** Rewrites every request's URL the same way. */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val o = origin
        chain.proceed(if (o == null) request else request.newBuilder().url(request.url().onto(o)).build())
    }
}
