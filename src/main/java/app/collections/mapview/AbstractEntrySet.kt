/*
 * Routes the final contains and remove of an entry set to the abstract containsEntry and
 * removeEntry, so each subclass implements entry lookup and removal once.
 */
package app.collections.mapview

/**
 * 为MapBuilder的 key/value pair 集合 提供默认实现.
 */
internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> internal constructor() :
    AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean = containsEntry(element)

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    final override fun remove(element: E): Boolean = removeEntry(element)

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
}
