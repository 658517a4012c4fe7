/*
 * Gives each thread its own lazily created java.util.Random behind the AbstractRandom interface.
 */
package random

class DefaultRandom : AbstractRandom() {

    private val implStorage = RandomStorage()

    override val impl: java.util.Random
        get() = implStorage.get()

    class RandomStorage : ThreadLocal<java.util.Random>() {

        override fun initialValue() = java.util.Random()
    }
}
