@file:JvmMultifileClass
@file:JvmName("RangesKt")

package ranges

/**
 * Returns the greater of two values.
 */
public fun Int.maxOf(b: Int): Int {
    // Delegates to the two-argument standard library maxOf.
    return maxOf(this, b)
}

/**
 * Returns the greater of two values.
 */
public fun Long.maxOf(b: Long): Long {
    return maxOf(this, b)
}

/**
 * Returns the smaller of two values.
 */
public fun Int.minOf(b: Int): Int {
    return minOf(this, b)
}

/**
 * Returns the smaller of two values.
 */
public fun Long.minOf(b: Long): Long {
    return minOf(this, b)
}

/**
 * Ensures that this value lies in the specified range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue], or [maximumValue] if this value is greater than [maximumValue].
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // An inverted range is rejected before this value is compared to either bound.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

/**
 * Returns a progression from this value down to the specified [to] value with the step -1.
 *
 * The [to] value needs to be less than or equal to this value to make the progression non-empty.
 */
public infix fun Int.downTo(to: Int): IntProgression {
    // Example: 5 downTo 2 yields 5, 4, 3, 2, and 2 downTo 5 yields nothing.
    return IntProgression.fromClosedRange(this, to, -1)
}

/**
 * Creates a range from this value up to the specified [to] value *excluding* the [to] value.
 *
 * [to] should be greater than this value to make the range non-empty.
 */
public infix fun Int.until(to: Int): IntRange2 {
    // to - 1 would overflow at Int.MIN_VALUE, so that case returns the shared empty range.
    // Example: 3 until 3 gives 3..2, which is also empty.
    if (to <= Integer.MIN_VALUE) return IntRange2.empty
    return IntRange2(this, to - 1)
}
