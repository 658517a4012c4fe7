// InitializedLazyImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stdlib

import java.io.Serializable

/**
 * Holds a Lazy value that is computed at most once under a lock. The lock defaults to this
 * instance when none is given.
 */
internal class SynchronizedLazyImpl<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * Volatile, so the unlocked fast path sees a value written inside the lock.
     */
    @Volatile private  var cachedValue: Any? = UninitializedValue
    private  val lock: Any
    override  val value: T get() {
        val _v1 = cachedValue
        if (_v1 !== UninitializedValue) {
            return (_v1 as T)
        }

        return synchronized(lock) {
            val _v2 = cachedValue
            // Checked again inside the lock, because another thread may have initialised the value
            // while this one waited.
            if (_v2 !== UninitializedValue) {
                (_v2 as T)
            }
            else {
                // If the initializer throws, nothing is cached and the next access runs it again.
                val typedValue = initializer!!()
                cachedValue = typedValue
                // Dropping the initializer releases whatever it captured. Later reads return
                // cachedValue before ever reaching here.
                initializer = null
                typedValue
            }
        }
    }

    override  fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    override  fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private  fun writeReplace(): Any = InitializedLazyImpl(value)

    init {
        if(lock != null) this.lock = lock else this.lock = this
    }
}
