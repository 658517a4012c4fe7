/*
 * A step-1 progression that is also a ClosedRange: every empty range equals every other and hashes
 * to -1, while non-empty ones compare by first and last.
 */
package ranges

class IntRange2(start:Int, endInclusive:Int) :IntProgression(start, endInclusive, 1), ClosedRange<Int>{
    override val start: Int
        get() = first

    override val endInclusive: Int
        get() = last


    override fun isEmpty(): Boolean {
        return first > last
    }

    override fun equals(other: Any?): Boolean {
        if (other is IntRange2) {
            return isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        // For 2..5 the hash is 31*2+5 = 67.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun toString() = "$first..$last"

    companion object{
        private val EMPTY = IntRange2(1, 0)

        val empty get() = EMPTY
    }
}
