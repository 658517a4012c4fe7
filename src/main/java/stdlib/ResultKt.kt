// Result.Failure is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stdlib

fun createFailure(exception: Throwable): Any =
        Result.Failure(exception)

/**
 * Rethrows the stored exception for failures, and any other value returns normally.
 */
fun throwOnFailure(o: Any) {
    if (o is Result.Failure) throw o.exception
}
