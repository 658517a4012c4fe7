package app.util;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * Shared threading helpers: work runs on io and results arrive on the main thread.
 */
public class RxSchedulers {

    // Subscribes on the io scheduler and delivers results on the main thread.
    private static ObservableSource applyObservableSchedulers(Observable observable) {
        // Disposal also runs on the io scheduler.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Flowable version of applyObservableSchedulers.
     */
    private static Publisher applyFlowableSchedulers(Flowable flowable) {
        return flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The returned Disposable is dropped, so the task cannot be cancelled. An exception it throws
     * goes to the RxJavaPlugins error handler.
     */
    public static void runInBackground(Runnable task) {
        // just emits at once on the calling thread, and observeOn moves the run onto io.
        Flowable.just(task)
                .observeOn(Schedulers.io())
                .subscribe(Runnable::run);
    }

    /**
     * Ticks count from 0. Ticks arriving while downstream is busy are dropped. take(count) ends
     * the stream after count ticks, and count 0 completes at once.
     */
    public static Flowable<Long> intervalTimer(int initialDelay, int period, int count, TimeUnit timeUnit) {
        return Flowable.interval(initialDelay, period, timeUnit)
                .onBackpressureDrop()
                .take(count)
                .compose(flowableSchedulers());
    }

    /**
     * Emits a single 0 after initialDelay ms. The period never matters because of take(1).
     */
    public static Flowable<Long> timerMillis(int initialDelay) {
        return intervalTimer(initialDelay, initialDelay, 1, TimeUnit.MILLISECONDS);
    }

    /**
     * Raw-typed underneath, so the result is cast back to T without a check.
     */
    public static <T> ObservableTransformer<T, T> observableSchedulers() {
        return observable -> applyObservableSchedulers(observable);
    }

    public static <T> FlowableTransformer<T, T> flowableSchedulers() {
        return flowable -> applyFlowableSchedulers(flowable);
    }

    /**
     * The first tick is immediate. timerSeconds(1, 3) emits 0, 1, 2 at 0 s, 1 s and 2 s.
     */
    public static Flowable<Long> timerSeconds(int period, int count) {
        return intervalTimer(0, period, count, TimeUnit.SECONDS);
    }

    /** Subscribes on io and delivers on the main thread; the same as observableSchedulers(). */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observableSchedulers();
    }

    /** Subscribes on io and delivers on the main thread; the same as observableSchedulers(). */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return observableSchedulers();
    }

    /** Subscribes on io and delivers on the main thread; the same as observableSchedulers(). */
    public static <T> ObservableTransformer<T, T> ioMain() {
        return observableSchedulers();
    }

    /** Emits a single 0 on the main thread after millis ms. */
    public static Flowable<Long> timer(int millis) {
        return timerMillis(millis);
    }

    /**
     * Counts down on the main thread: emits 0, 1, ... count - 1, one every period seconds with the
     * first at once, then completes.
     */
    public static Flowable<Long> countdown(int period, int count) {
        return timerSeconds(period, count);
    }

    /**
     * Emits 0, 1, ... count - 1 on the main thread, one every period seconds with the first after
     * one period, then completes.
     */
    public static Flowable<Long> interval(int period, int count) {
        // e.g. interval(2, 3) emits 0, 1 and 2 at 2 s, 4 s and 6 s.
        return intervalTimer(period, period, count, TimeUnit.SECONDS);
    }

    /** Runs the task on the main thread. */
    public static void runOnMain(Runnable task) {
        // Posts even when already on the main thread, so the task runs later, not inline.
        AndroidSchedulers.mainThread().scheduleDirect(task);
    }
}
