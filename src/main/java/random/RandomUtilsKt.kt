/*
 * Range checks and bit helpers; each require throws IllegalArgumentException unless until is
 * greater than from.
 */
package random

fun emptyRangeMessage(from: Any, until: Any): String {
    return "Random range is empty: [$from, $until)."
}

fun requireNonEmptyInt(from: Int, until: Int) {
    require(until > from) { emptyRangeMessage(from, until) }
}

fun requireNonEmptyLong(from: Long, until: Long) {
    require(until > from) { emptyRangeMessage(from, until) }
}

fun requireNonEmptyDouble(from: Double, until: Double) {
    require(until > from) { emptyRangeMessage(from, until) }
}

fun floorLog2(value: Int): Int =
    31 - value.countLeadingZeroBits()

/**
 * For bitCount 8, 0xF0000000 shifts down to 0xF0; for bitCount 0 the sign mask is 0, so the result
 * is 0.
 */
fun Int.takeUpperBits(bitCount: Int): Int = this.ushr(32 - bitCount) and (-bitCount).shr(31)
