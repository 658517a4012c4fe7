/*
 * Walks an int progression from first towards finalElement by step, and stops once finalElement
 * itself has been returned.
 */
package ranges

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int,
                             private val finalElement: Int,
                             private val step: Int) : IntIterator() {
    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }

    private var hasNext: Boolean = if (step > 0) first <= finalElement else first >= finalElement
    /**
     * An empty progression starts at finalElement, so the first nextInt call reaches the equality
     * branch and throws.
     */
    private var next: Int = if (hasNext) first else finalElement
}
