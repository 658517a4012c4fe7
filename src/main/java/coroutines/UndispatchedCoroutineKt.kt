/*
 * Starts coroutines directly in the calling thread, skipping the dispatcher for the first step,
 * and forwards the outcome to a completion continuation. The two start functions differ only in
 * whether the block takes a receiver. undispatchedResult instead runs a block as a ScopeCoroutine
 * body. It turns the immediate result into a value, a thrown exception or a suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // The continuation returned by probeCoroutineCreated is the one resumed, so debug probes can
    // track this coroutine.
    probeCoroutineCreated(completion).let { actualCompletion ->
        kotlin.runCatching {
            completion.context.let { context ->
                // Runs the block in the current thread with the coroutine's thread context installed
                val oldValue = updateThreadContext(context, null)
                try {
                    startCoroutineUninterceptedOrReturn(actualCompletion)
                } finally {
                    restoreThreadContext(context, oldValue)
                }
            }
        }.onSuccess {
            // COROUTINE_SUSPENDED means the block paused; whoever resumes it later completes
            // actualCompletion, so resuming it here as well would complete it twice.
            if (it !== COROUTINE_SUSPENDED)
                actualCompletion.resume(it as T)
        }.onFailure {
            // Failures thrown while starting, including any from restoreThreadContext, reach the
            // completion rather than the caller.
            actualCompletion.resumeWithException(it)
        }
    }
}

@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    probeCoroutineCreated(completion).let { actualCompletion ->
        kotlin.runCatching {
            completion.context.let { context ->
                val oldValue = updateThreadContext(context, null)
                try {
                    startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
                } finally {
                    restoreThreadContext(context, oldValue)
                }
            }
        }.onSuccess {
            if (it !== COROUTINE_SUSPENDED)
                actualCompletion.resume(it as T)
        }.onFailure {
            actualCompletion.resumeWithException(it)
        }
    }
}

@Suppress("MemberVisibilityCanBePrivate")
internal fun <T, R> ScopeCoroutine<T>.undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    // Links this coroutine to its parent job before the body runs.
    this.initParentJob()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A synchronous throw is wrapped so it goes through the same completion path as a returned
        // value.
        CompletedExceptionally(e)
    }
    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> {
            val state = this.makeCompletingOnce(result)
            when {
                // The body has finished but child coroutines are still running, so the caller must
                // suspend until they complete.
                state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
                state is CompletedExceptionally -> throw state.cause
                else -> state.unboxState()
            }
        }
    }
}
