/*
 * Infix pair builder, so a to b yields Pair(a, b).
 */
package stdlib

infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
