package random

/**
 * Joins two integers to create a Double value with most significant 26 bits
 * equal to [high] 26 bits and least significant 27 bits equal to [low] 27 bits.
 */
fun bitsToDouble(high: Int, low: Int): Double = (high.toLong().shl(27) + low).toDouble() / 9.007199254740992E15
