/*
 * Stand-in for the maker's rxbus library (not served), written from the app's callers:
 * one process-wide event bus over RxJava 2. What is posted reaches the observers of its type.
 */
package me.leon.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Events posted from now on that are instances of {@code type}. A primitive class (Kotlin's
     * {@code Boolean::class.java}) stands for its boxed type.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> toObservable(Class<T> type) {
        Class<?> boxed = box(type);
        return bus.filter(boxed::isInstance).map(event -> (T) event);
    }

    public <T> Observable<T> subscribe(Class<T> type) {
        return toObservable(type);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return toObservable(type);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        return Void.class;
    }
}
