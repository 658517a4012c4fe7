/*
 * Delegates the comparison of two nullable Comparable values to ComparableHelper.
 */
package util

@Suppress("UNCHECKED_CAST")
fun compareNullable(v1: Comparable<*>?, v2: Comparable<*>?): Int {
    return ComparableHelper.compareNullable(v1, v2)
}
