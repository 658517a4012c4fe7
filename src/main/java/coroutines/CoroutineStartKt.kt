/*
 * Start helpers that turn a suspend lambda or an existing continuation into a running coroutine.
 * Each resumes it through its interceptor with Unit, so the first step runs on the dispatcher
 * rather than inline. Each helper catches anything thrown while starting and hands it to a
 * completion continuation. Start-up failures therefore arrive as an exceptional result instead of
 * escaping to the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.resumeWithException(e)
    }
}

@InternalCoroutinesApi
public fun <T> (suspend () -> T).startCoroutine(
    completion: Continuation<T>
) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

public fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
            Result.success(
                Unit
            ), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
