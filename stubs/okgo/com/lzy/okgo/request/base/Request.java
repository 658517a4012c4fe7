/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served), written from the app's callers.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * A request being built: URL, params, headers, tag and converter. It is sent through the
 * OkHttpClient given to OkGo (so that client's interceptors apply), with OkGo's common headers
 * under the request's own, and retried OkGo's retry count times when the network fails.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    protected int retryCount;
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
        OkGo okGo = OkGo.getInstance();
        // OkGo's common params are not added, unlike OkGo's Request, which adds them with the
        // common headers.
        headers.put(okGo.getCommonHeaders());
        retryCount = okGo.getRetryCount();
    }

    public R params(HttpParams params) {
        if (params != null) this.params.urlParamsMap.putAll(params.urlParamsMap);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    /** The call through the given adapter, e.g. an Observable of the body with ObservableBody. */
    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(new NetCall<>(this, converter));
    }

    /**
     * Sends the request off the main thread; the callback converts the response there, and
     * onSuccess or onError is then called on the main thread.
     */
    public void execute(Callback<T> callback) {
        NetCall<T> call = new NetCall<>(this, callback);
        OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(() -> {
            Response<T> response = call.execute();
            HttpUtils.runOnUiThread(() -> {
                // Only onSuccess or onError is called; OkGo's also calls onStart before and
                // onFinish after.
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
            });
        });
    }

    /** The URL with the params as its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** The OkHttp request for this method, with its body and where the params go. */
    protected abstract okhttp3.Request.Builder generateRequest();

    okhttp3.Request build() {
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    private static final class NetCall<T> implements Call<T> {
        private final Request<T, ?> request;
        private final Converter<T> converter;
        private volatile boolean canceled;
        private volatile okhttp3.Call rawCall;

        NetCall(Request<T, ?> request, Converter<T> converter) {
            this.request = request;
            this.converter = converter;
        }

        @Override
        public Response<T> execute() {
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            okhttp3.Response raw;
            try {
                okhttp3.Request okRequest = request.build();
                for (int attempt = 0; ; attempt++) {
                    if (canceled) throw new IOException("Canceled");
                    rawCall = client.newCall(okRequest);
                    try {
                        raw = rawCall.execute();
                        break;
                    } catch (IOException e) {
                        // Retries after any IOException; OkGo's retries only after a
                        // SocketTimeoutException.
                        if (canceled || attempt >= request.retryCount) throw e;
                    }
                }
            } catch (Throwable e) {
                return Response.error(e);
            }
            try {
                // As OkGo: 404 and server errors fail; other codes go to the converter.
                if (raw.code() == 404 || raw.code() >= 500) {
                    throw new IOException("HTTP " + raw.code() + " " + raw.message() + ": " + raw.request().url());
                }
                return Response.success(converter.convertResponse(raw));
            } catch (Throwable e) {
                return Response.error(e);
            } finally {
                raw.close();
            }
        }

        @Override
        public void cancel() {
            canceled = true;
            okhttp3.Call c = rawCall;
            if (c != null) c.cancel();
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
