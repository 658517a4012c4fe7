/*
 * Looks up Throwable's suppressed-exception methods once by reflection, in a holder object that is
 * set up on first use. addSuppressed calls the method only when it was found.
 */
package util

import java.lang.reflect.Method
import kotlin.random.Random

open class PlatformFunctions {
    open fun addSuppressed(cause:Throwable,exception:Throwable){
        SuppressedMethods.addSuppressedMethod?.invoke(cause,exception)
    }

    open fun newRandom(): Random {
        return t6.b_2()
    }

    // Throwable methods looked up by reflection; null where the runtime does not provide them
    private object SuppressedMethods{
        @JvmField
        val addSuppressedMethod:Method?=java.lang.Throwable::class.java.methods.find{
            // Matched by name and last parameter type, not by the full signature.
            it.name=="addSuppressed"&&it.parameterTypes.last()==Throwable::class.java
        }
        @JvmField
        val getSuppressedMethod:Method?=java.lang.Throwable::class.java.methods.find{
            it.name=="getSuppressed"
        }
    }
}
