/*
 * Routes every call to the calling thread's ThreadLocalRandom: impl fetches
 * ThreadLocalRandom.current() on each access, and the bounded range methods call it directly
 * instead of the inherited versions.
 */
package threadlocalrandom

import random.AbstractRandom
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomAdapter : AbstractRandom() {
    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * Throws IllegalArgumentException when until is not greater than from.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
