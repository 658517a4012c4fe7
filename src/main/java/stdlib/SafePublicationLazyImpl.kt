// InitializedLazyImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stdlib

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The initializer may run on several threads at once, and only the first value stored is kept.
 */
internal class SafePublicationLazyImpl<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer

    override val value: T
        get() {
            val _v1 = b
            if (_v1 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            val initializerValue = initializer
            // if we see null in initializer here, it means that the value is already set by another thread
            if (initializerValue != null) {
                val newValue = initializerValue()
                // The compare-and-set from UninitializedValue makes every caller see one value,
                // even when others also ran the initializer.
                if (valueUpdater.compareAndSet(this, UninitializedValue, newValue)) {
                    // Cleared after publishing so its captures can be collected.
                    initializer = null
                    return newValue
                }
            }
            // A thread that loses the race returns the winner's value and discards its own.
            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    private fun writeReplace(): Any = InitializedLazyImpl(value)

    override fun isInitialized(): Boolean = b !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    companion object {

        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
                SafePublicationLazyImpl::class.java, Any::class.java, "b")
    }

    // Field name is looked up by valueUpdater.
    @Volatile
    private var b: Any? = UninitializedValue
    private val lock: Any = UninitializedValue
}
