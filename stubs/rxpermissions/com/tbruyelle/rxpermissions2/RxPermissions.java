/*
 * Stand-in for RxPermissions 0.10+ for RxJava 2 (com.github.tbruyelle:rxpermissions is not
 * served), written from the app's caller (app.util.PermissionHelper). requestEach asks the
 * platform when subscribed: permissions already granted are emitted at once, the others are
 * requested together through the activity's ActivityResultRegistry (which calls
 * ActivityCompat.requestPermissions) and emitted from the result, in the order asked for. Subscribe
 * on the main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

public class RxPermissions {

    private static final AtomicInteger nextKey = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission per name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            // A single request for all the missing ones, made when the first of them is reached.
            Observable<Map<String, Boolean>> answer = missing.isEmpty()
                    ? Observable.empty() : request(missing.toArray(new String[0])).cache();
            List<Observable<Permission>> each = new ArrayList<>();
            for (String permission : permissions) {
                each.add(missing.contains(permission)
                        ? answer.map(result -> new Permission(permission, Boolean.TRUE.equals(result.get(permission))))
                        : Observable.just(new Permission(permission, true)));
            }
            return Observable.concat(each);
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the user; emits what each permission came to, then completes. */
    private Observable<Map<String, Boolean>> request(String[] permissions) {
        return Observable.create(emitter -> {
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(
                    "rxpermissions_" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher.get().unregister();
                        emitter.onNext(result);
                        emitter.onComplete();
                    }));
            launcher.get().launch(permissions);
        });
    }
}
