/*
 * Stand-in for the maker's rxresult library (not served), written from the app's callers:
 * starts an activity for a result and emits that result once, through the activity's
 * ActivityResultRegistry.
 */
package me.leon.rxresult;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

public final class RxResult {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;

    private RxResult(ComponentActivity activity) {
        this.activity = activity;
    }

    public static RxResult of(ComponentActivity activity) {
        return new RxResult(activity);
    }

    /**
     * On subscription starts {@code intent}; emits its result (also when cancelled), then
     * completes. Subscribe on the main thread.
     */
    public Observable<Result> start(Intent intent) {
        return Observable.create(emitter -> {
            String key = "rxresult#" + NEXT_KEY.incrementAndGet();
            AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher.get().unregister();
                        emitter.onNext(new Result(result.getResultCode(), result.getData()));
                        emitter.onComplete();
                    }));
            emitter.setCancellable(() -> launcher.get().unregister());
            launcher.get().launch(intent);
        });
    }
}
