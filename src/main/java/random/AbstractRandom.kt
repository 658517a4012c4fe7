/*
 * Adapts a java.util.Random to the kotlin.random.Random API; subclasses supply it through impl,
 * which is read again on every call.
 */
package random

import kotlin.random.Random

abstract class AbstractRandom : Random() {
    abstract val impl: java.util.Random

    /**
     * Keeps the top bitCount bits of one 32-bit draw, as takeUpperBits shows.
     */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray {
        impl.nextBytes(array)
        return array
    }

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextLong(): Long = impl.nextLong()
}
