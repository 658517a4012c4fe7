/*
 * Creates lazy values and defaults to the lock-guarded SYNCHRONIZED mode.
 */
package stdlib

fun <T> lazy(initializer: () -> T): Lazy<T> =
        lazyImpl(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazyImpl(mode, initializer)
