/*
 * Wraps OkGo requests as RxJava2 Observables. Each JSON helper builds a request, parses the body
 * with a JsonConverter for the given class, adapts it with ObservableBody and applies the shared
 * RxSchedulers transformer. The short variants just pass null for headers, params or tag.
 * Downloads are exposed as an Observable that emits Progress values while a FileCallback writes
 * the file, and it completes after the optional DownloadCallback has been given the file.
 */
package app.net;

import android.util.Log;

import app.util.RxSchedulers;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

/**
 * 描述　: 基于okgo封装的RxJava2请求,
 */
public class RxRequests {

    /**
     * Same request as getNormal; both delegate to getWithTag with no tag.
     */
    public static <T> Observable<T> get(String url, HttpParams params, HttpHeaders headers, Class<T> clazz) {
        return getWithTag(url, params, headers, clazz, null);
    }

    public static <T> Observable<T> getWithParams(String url, HttpParams params, Class<T> clazz) {
        return getWithTag(url, params, null, clazz, null);
    }

    /** A GET with params and headers, its body converted to clazz. */
    public static <T> Observable<T> getNormal(String url, HttpParams params, HttpHeaders headers, Class<T> clazz) {
        return getWithTag(url, params, headers, clazz, null);
    }

    /**
     * @param url     请求地址
     * @param params  请求参数
     * @param headers 请求头
     * @param clazz   解析类
     * @param tag     请求的tag
     * @param <T>     类型
     * @return 请求结果的 Observable
     */
    public static <T> Observable<T> getWithTag(String url, HttpParams params, HttpHeaders headers, Class<T> clazz, Object tag) {
        // Nothing is sent until the returned Observable is subscribed; the tag groups the request
        // in OkGo, for example so it can be cancelled by that object.
        return OkGo.<T>get(url)
                .params(params)
                .tag(tag)
                .headers(headers)
                .converter(new JsonConverter<T>(clazz))
                .adapt(new ObservableBody<T>())
                .compose(RxSchedulers.applySchedulers());
    }

    public static <T> Observable<T> postJson(String url, String json, HttpHeaders headers, Class<T> clazz) {
        // upJson sends the string as the request body, with the JSON Content-Type header set
        // before the caller's headers.
        return OkGo.<T>post(url)
                .headers("Content-Type", "application/json")
                .headers(headers)
                .upJson(json)
                .converter(new JsonConverter<T>(clazz))
                .adapt(new ObservableBody<T>())
                .compose(RxSchedulers.applySchedulers());
    }

    public static <T> Observable<T> putJson(String url, String json, HttpHeaders headers, Class<T> clazz) {
        return OkGo.<T>put(url)
                .headers("Content-Type", "application/json")
                .headers(headers)
                .upJson(json)
                .converter(new JsonConverter<T>(clazz))
                .adapt(new ObservableBody<T>())
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Same as the three-argument postJson below.
     */
    public static <T> Observable<T> postJsonSimple(String url, String json, Class<T> clazz) {
        return postJson(url, json, null, clazz);
    }

    /** A POST of a JSON body without headers, its body converted to clazz. */
    public static <T> Observable<T> postJson(String url, String json, Class<T> clazz) {
        return postJson(url, json, null, clazz);
    }

    /**
     * Unlike delete below, the payload here is a JSON body rather than params.
     */
    public static <T> Observable<T> deleteJson(String url, String json, HttpHeaders headers, Class<T> clazz) {
        return OkGo.<T>delete(url)
                .headers("Content-Type", "application/json")
                .headers(headers)
                .upJson(json)
                .converter(new JsonConverter<T>(clazz))
                .adapt(new ObservableBody<T>())
                .compose(RxSchedulers.applySchedulers());
    }

    public static <T> Observable<T> delete(String url, HttpParams params, HttpHeaders headers, Class<T> clazz) {
        return OkGo.<T>delete(url)
                .headers(headers)
                .params(params)
                .converter(new JsonConverter<T>(clazz))
                .adapt(new ObservableBody<T>())
                .compose(RxSchedulers.applySchedulers());
    }

    /** A DELETE with params (sent as a form body) and headers, its body converted to clazz. */
    public static <T> Observable<T> deleteNormal(String url, HttpParams params, HttpHeaders headers, Class<T> clazz) {
        return delete(url, params, headers, clazz);
    }

    public static Observable<Progress> downloadObservable(String url, final DownloadCallback callback) {
        // create runs downloadFile once per subscriber, so every subscription starts its own
        // download.
        return Observable.create(emitter -> downloadFile(url, callback, emitter));
    }

    private static void downloadFile(String url, final DownloadCallback callback, final ObservableEmitter emitter) throws Exception {
        GetRequest request = OkGo.get(url);
        request.headers("Content-Type", "application/octet-stream")
                .execute(new FileCallback(){
            @Override
            public void onSuccess(Response<File> response) {
                Log.d("OkRx2Manager", response.body().getAbsolutePath());
                if (callback != null) {
                    // The file goes to the caller before onComplete, so a subscriber's completion
                    // handler runs after the DownloadCallback.
                    callback.onSuccess(response.body().getAbsoluteFile());
                }
                emitter.onComplete();
            }

            @Override
            public void onError(Response<File> response) {
                emitter.onError(response.getException());
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Progress arrives here from FileConverter, which posts it to the UI thread, so
                // onNext is called there.
                emitter.onNext(progress);
            }
        });
    }


    /**
     * Receives the downloaded file on success; pass null to rely on the Observable alone.
     */
    public interface DownloadCallback {
        void onSuccess(File file);
    }


}
